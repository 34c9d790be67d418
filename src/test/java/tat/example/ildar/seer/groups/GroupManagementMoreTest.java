/*
 * Robolectric tests that drive the group create, change and hashtag-list screens against the local
 * test server and check the outcome three ways: the screen's own fields, the latest toast, and
 * direct queries to the server scripts. The helper pick writes a red JPEG into the cache, serves
 * it through a stub gallery provider and feeds it back as the picker's result. The helper
 * myGroupId looks a group up by its unique name, and settle waits out a reply that must not come.
 * Upload failures are armed with ReplacementServer.failForTest before the click that starts the
 * upload.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;
import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

/** Upload failures on create and change, the remove-image button, the privacy box, Cancel on delete and hashtag dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagementMoreTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts the test server and the Picasso provider first, because the screens and
        // the server queries below both need them.
        AppTest.server();
        AppTest.setUpPicassoProvider();
        // Marks the terms of use as accepted in the mysettings preferences before any screen
        // opens; commit writes synchronously, so the value is already there when a screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("termsofuse", 1).commit();
    }

    /** The gallery holds a picture of this name; the picker answers with it. */
    static void pick(Activity activity, int pickButton, String fileName, int item) throws Exception {
        // The picture is an 1100 by 700 JPEG at quality 90, written to the app's cache directory
        // under the caller's file name, so each test's file is kept apart from the others.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        Bitmap bitmap = Bitmap.createBitmap(1100, 700, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The stub gallery serves whatever file this static path names, so it must be set before
        // the provider is queried.
        AppTest.PickedImageGallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "media");
        // All three read permissions are granted before the click, so the screen's pick path finds
        // the permission it checks already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE");
        activity.findViewById(pickButton).performClick();
        // The click starts an activity for a result; receiveResult must be given that same intent
        // so the result reaches the screen's pending request.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The item number becomes the last path segment of the returned URI. The tests use 3, 4
        // and 5, so no two of them ask for the same media row.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + item)));
    }

    /** My group of this name as the server lists it: its id. */
    static String myGroupId(String name) throws Exception {
        // Searches the current user's groups by name with a zero location. The assertion below
        // needs exactly one match, which is why the tests append a nanoTime suffix to every name.
        JSONArray rows = AppTest.postFormForJsonArray("groups/load_my_groups_list.php", "user_id", AppTest.appUserId(),
                "lat", "0", "lon", "0", "up_or_down", "0", "search", name);
        assertEquals(1, rows.length());
        // The group id comes back under the key "gi".
        return rows.getJSONObject(0).getString("gi");
    }

    /** Lets a reply that should not come have the time to come. */
    static void settle() throws InterruptedException {
        // Each round runs GroupsListTest.await with a condition that already holds and then sleeps
        // 50 ms, so ten rounds wait at least half a second.
        for (int i = 0; i < 10; i++) {
            GroupsListTest.await(() -> true);
            Thread.sleep(50);
        }
    }

    /** The large picture's upload fails: the error is shown, the form stays and can be sent again. */
    @Test
    public void createUploadFailureShowsTheError() throws Exception {
        Group_Create_Activity activity = GroupCreateTest.open();
        pick(activity, R.id.hintTV, "create-fail.jpg", 3);
        assertTrue(activity.imageSelected);
        // nanoTime % 100000 adds a number from 0 to 99999, so a name left over from an earlier run
        // is unlikely to clash with this one.
        GroupCreateTest.fill(activity, "Upload fails " + System.nanoTime() % 100000, GroupCreateTest.DESCRIPTION, true);
        // The failure is armed after the form is filled and before Save, so only the upload
        // triggered by Save is affected.
        ReplacementServer.failForTest("groups/control/upload_large_group_image.php", 1);
        activity.findViewById(R.id.saveUpdatesButton).performClick();
        // The test waits until the uploading flag has dropped and the common error text is the
        // latest toast; both must hold, because the toast may appear before the flag resets.
        assertTrue(GroupsListTest.await(() -> !activity.uploading
                && activity.getString(R.string.common_error_messaage).equals(GroupCreateTest.toastText())));
        // A hidden progress bar and an unfinished activity together mean the form is still open
        // and can be sent again.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Removing the picked picture brings the placeholder back; the group is made without a picture. */
    @Test
    public void removedImageIsNotUploaded() throws Exception {
        Group_Create_Activity activity = GroupCreateTest.open();
        pick(activity, R.id.hintTV, "removed.jpg", 4);
        assertTrue(activity.imageSelected);
        assertEquals(View.VISIBLE, activity.removeImageButton.getVisibility());

        // Removing the image must clear imageSelected; otherwise Save would still try to upload
        // the picture.
        activity.removeImageButton.performClick();
        assertFalse(activity.imageSelected);
        // The shadow records which resource the current drawable was made from, which proves the
        // placeholder is back.
        assertEquals(R.drawable.group_placeholder, shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
        String name = "No picture " + System.nanoTime() % 100000;
        GroupCreateTest.fill(activity, name, GroupCreateTest.DESCRIPTION, true);
        activity.findViewById(R.id.saveUpdatesButton).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        String id = myGroupId(name);
        // A 404 for the small avatar of the new id shows that no picture was stored for the group.
        assertEquals(404, GroupCreateTest.status("images/groups/avatars/small/" + id + ".jpg"));
    }

    /** The privacy box is sent as open_wall: ticked 1, unticked 0. */
    @Test
    public void privacyBoxSetsTheOpenWall() throws Exception {
        // Both states run in one test, and each opens a fresh create screen with its own name.
        for (boolean ticked : new boolean[] {true, false}) {
            Group_Create_Activity activity = GroupCreateTest.open();
            String name = "Wall " + ticked + " " + System.nanoTime() % 100000;
            GroupCreateTest.fill(activity, name, GroupCreateTest.DESCRIPTION, true);
            ((CheckBox) activity.findViewById(R.id.checkBoxPrivacy)).setChecked(ticked);
            activity.findViewById(R.id.saveUpdatesButton).performClick();
            assertTrue(GroupsListTest.await(activity::isFinishing));
            // The server reports the open-wall flag of the group as "ows": "1" when the box is
            // ticked and "0" when it is not.
            assertEquals(ticked ? "1" : "0", GroupChangeTest.info(myGroupId(name)).getString("ows"));
        }
    }

    /** The change screen's small picture upload fails: the error is shown and the form is free again. */
    @Test
    public void changeUploadFailureShowsTheError() throws Exception {
        String name = "Change fails " + System.nanoTime() % 100000;
        // The group is made directly on the server, so only the change screen's own upload is
        // under test.
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = GroupChangeTest.open(id, name);
        // The change screen's picker button is group_add_button, not the create screen's hintTV;
        // picking an image sets the changed flag.
        pick(activity, R.id.group_add_button, "change-fail.jpg", 5);
        assertTrue(activity.changed);
        ReplacementServer.failForTest("groups/control/upload_small_group_image.php", 1);
        activity.findViewById(R.id.group_small_image_button).performClick();
        // This failure is expected to produce the url_invalid toast rather than the common error
        // used by the create screen.
        assertTrue(GroupsListTest.await(() -> !activity.loading
                && activity.getString(R.string.url_invalid).equals(GroupCreateTest.toastText())));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Cancel in the delete dialog keeps the group and the screen. */
    @Test
    public void deleteCancelKeepsTheGroup() throws Exception {
        String name = "Kept " + System.nanoTime() % 100000;
        String id = GroupsListTest.createGroup(AppTest.appUserId(), name);
        Group_Change_Activity activity = GroupChangeTest.open(id, name);
        // group_save_button opens the delete confirmation, and the latest dialog is taken to be
        // that confirmation.
        activity.findViewById(R.id.group_save_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // settle gives any delete request time to reach the server before the group's state is
        // read.
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // gvs stays "1" on a group that still exists; a deleted group reads "0".
        assertEquals("1", GroupChangeTest.info(id).getString("gvs"));
    }

    /** Cancel in the add, rename and delete dialogs of the hashtag list changes nothing. */
    @Test
    public void hashtagDialogsCancelSendNothing() throws Exception {
        // The group starts with a single hashtag; the final check proves it is still the only row,
        // with the same id and name.
        String group = HashTagsListTest.newGroup();
        String id = HashTagsListTest.hashtag(group, "#stays_as_is", null, null);
        Group_HashTags_List_Activity activity = HashTagsListTest.open(group, 1);
        // The list loads asynchronously, so the test waits for the row before it looks the row up
        // by text.
        assertTrue(GroupsListTest.await(() -> HashTagsListTest.item("#stays_as_is") != null));

        // controlbutton opens the add dialog; text is typed into it before Cancel, so a request
        // would carry a visible value if Cancel sent one.
        activity.findViewById(R.id.controlbutton).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(2131362145)).setText("never added");
        add.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The rename and delete dialogs are opened from the hashtag's own row, found by its text.
        HashTagsListTest.row(activity, "#stays_as_is").findViewById(R.id.hashtagChange).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131362145)).setText("#never_renamed");
        rename.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        HashTagsListTest.row(activity, "#stays_as_is").findViewById(R.id.hashtagDelete).performClick();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        // All three dialogs must be dismissed after their Cancel buttons are pressed.
        assertFalse(add.isShowing() || rename.isShowing() || delete.isShowing());

        // The server is queried the way the screen asks, with control and return_coor set to 1.
        JSONArray rows = AppTest.postFormForJsonArray("groups/hashtags/load_hashtags.php", "user_id", AppTest.appUserId(),
                "group_id", group, "control", "1", "return_coor", "1");
        assertEquals(1, rows.length());
        // The reply gives the hashtag id as "hi" and its name as "hn"; both must be unchanged.
        assertEquals(id, rows.getJSONObject(0).getString("hi"));
        assertEquals("#stays_as_is", rows.getJSONObject(0).getString("hn"));
    }
}
