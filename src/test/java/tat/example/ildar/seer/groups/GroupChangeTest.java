/*
 * Robolectric tests for the group edit screen. Each test creates a group on the server, opens
 * Group_Change_Activity with that group's id and waits until the stored name appears in the name
 * box. It then acts through the screen's buttons and reads the group back through
 * load_group_info.php to check what was kept. The helpers open, info and edit are static, so other
 * test classes in the package can reuse them.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class GroupChangeTest {
    /**
     * Runs before every test, so AppTest's server and Picasso provider are in place before open
     * asks the screen to load the group.
     */
    @Before
    public void setUp() throws Exception {
        AppTest.server();
        AppTest.setUpPicassoProvider();
    }

    /** The messages screen's menu opens the form with its server and group; the group's text comes in. */
    static Group_Change_Activity open(String groupId, String name) throws Exception {
        // Server 1 and the group's id are the two extras the screen reads. Waiting for the name
        // box to show the loaded name means the caller's edits are made only after the loaded text
        // has arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Change_Activity.class)
                .putExtra("server", 1).putExtra("groupid", groupId);
        Group_Change_Activity activity = Robolectric.buildActivity(Group_Change_Activity.class, intent).setup().get();
        // assertTrue fails the test if await gives up before the name box holds the expected name.
        assertTrue(GroupsListTest.await(() -> activity.nameInput.getText().toString().equals(name)));
        return activity;
    }

    /**
     * Asks for the group as the app's user sees it and returns the first object of the JSON array.
     * Callers read gn for the name, gd for the description and, in the delete test, gvs.
     */
    static JSONObject info(String groupId) throws Exception {
        return AppTest.postFormForJsonArray("groups/load_group_info.php", "user_id", AppTest.appUserId(), "group_id", groupId)
                .getJSONObject(0);
    }

    /**
     * Writes into the title and description boxes by view id. Nothing is sent until the small
     * image button is clicked.
     */
    static void edit(Group_Change_Activity activity, String name, String description) {
        ((EditText) activity.findViewById(R.id.group_title_input)).setText(name);
        ((EditText) activity.findViewById(R.id.group_description_input)).setText(description);
    }

    /** The admin changes the name and description; the screen closes. */
    @Test
    public void savesTheChanges() throws Exception {
        // nanoTime modulo 100000 leaves at most five digits, e.g. 123456789012 % 100000 = 89012,
        // so repeated runs on one server get differing group names.
        String name = "Before " + System.nanoTime() % 100000;
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = open(id, name);
        String renamed = "After " + System.nanoTime() % 100000;
        edit(activity, renamed, GroupCreateTest.DESCRIPTION + " Changed.");
        // On this screen group_small_image_button is the view that submits the form;
        // group_save_button, used in the delete test, deletes instead.
        activity.findViewById(R.id.group_small_image_button).performClick();
        // Finishing is awaited before the stored fields are read back, so the checks see the saved
        // state.
        assertTrue(GroupsListTest.await(activity::isFinishing));
        assertEquals(renamed, info(id).getString("gn"));
        assertEquals(GroupCreateTest.DESCRIPTION + " Changed.", info(id).getString("gd"));
    }

    /** The form's rules hold on the change screen too: nothing is sent, the reason is shown. */
    @Test
    public void theFormRulesBlockTheChange() throws Exception {
        String name = "Ruled " + System.nanoTime() % 100000;
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = open(id, name);
        // A 31-character name breaks the name rule while the description stays valid, so exactly
        // one rule fails; the next case does the same with a 30-character description.
        edit(activity, "N".repeat(31), GroupCreateTest.DESCRIPTION);
        activity.findViewById(R.id.group_small_image_button).performClick();
        // The condition is true at once, so the result is ignored; the call is made before the
        // toast is read.
        GroupsListTest.await(() -> true);
        // The expected text is a string resource given as a raw id, the same id GroupCreateTest
        // expects for its over-long name case.
        assertEquals(activity.getString(2131886742), GroupCreateTest.toastText());
        edit(activity, "Short", "D".repeat(30));
        activity.findViewById(R.id.group_small_image_button).performClick();
        GroupsListTest.await(() -> true);
        assertEquals(activity.getString(2131886746), GroupCreateTest.toastText());
        // loading stays false because a refused form never starts a request, and the server still
        // holds the original name.
        assertFalse(activity.loading);
        assertEquals(name, info(id).getString("gn"));
    }

    /** A new picture goes up small, then large, under the group's id after the text is saved. */
    @Test
    public void changesTheImage() throws Exception {
        // A 900 by 1300 green PNG in the cache directory becomes the picked picture. Its path goes
        // to AppTest.PickedImageGallery, which is registered as the media provider so the returned
        // content URI resolves to it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new-avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(900, 1300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppTest.PickedImageGallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "media");
        // Read permissions for images, video and external storage are granted first, so the pick
        // is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE");
        String name = "Pictured " + System.nanoTime() % 100000;
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = open(id, name);

        // The add button must start an ACTION_PICK activity for a result. The test answers that
        // same intent with RESULT_OK and a media URI, which must set changed.
        activity.findViewById(R.id.group_add_button).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/2")));
        assertTrue(activity.changed);

        // Submitting saves the text and then uploads the image. Afterwards both the small and the
        // large JPEG named by the group id must answer 200.
        activity.findViewById(R.id.group_small_image_button).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        assertEquals(200, GroupCreateTest.status("images/groups/avatars/small/" + id + ".jpg"));
        assertEquals(200, GroupCreateTest.status("images/groups/avatars/large/" + id + ".jpg"));
    }

    /** Delete asks first; yes removes the group from the server and closes the screen. */
    @Test
    public void deletesTheGroup() throws Exception {
        String name = "Doomed " + System.nanoTime() % 100000;
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = open(id, name);
        // group_save_button only opens a confirmation dialog here; its positive button performs
        // the delete.
        activity.findViewById(R.id.group_save_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        // Deletion shows as gvs reading "0" in the group info. An exception from the request or
        // from parsing returns false, so the check never throws.
        assertTrue(GroupsListTest.await(() -> {
            try {
                return info(id).getString("gvs").equals("0");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
