/*
 * Robolectric tests for Other_Profile_Activity, the screen showing another user's profile. @Before
 * prepares the server side: it calls AppTest.server() and the Picasso setup, then posts the name
 * Alice and a three-byte avatar for OTHER. open() first writes the terms preference and then
 * builds the activity, so each test chooses whether the terms dialog appears. Tests wait until the
 * posted name is shown before they act; choose() drives the action menu. post() is package-visible
 * and static so OpenImageTest can upload through it too.
 */
package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {
    /** Another user (ids are numbers in the app) who named himself and has an avatar. */
    static final String OTHER = "5550001";

    @Before
    public void otherUser() throws Exception {
        // Runs before the two posts below, which are the first requests sent.
        AppTest.server();
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
        post("users/profiles/change_my_name.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", OTHER).addFormDataPart("user_name", "Alice"));
        post("users/profiles/upload_small_image_profile.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", OTHER)
                .addFormDataPart("image", OTHER + ".jpg", RequestBody.create(MediaType.parse("image/*"), new byte[] {1, 2, 3})));
    }

    /**
     * Sends the form synchronously on the test thread to the endpoint path joined onto the app's
     * base URL. Reading the body to the end means the request has finished before the caller goes
     * on. Try-with-resources closes the response.
     */
    static void post(String endpoint, MultipartBody.Builder form) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:8089/app/v2/" + endpoint).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        }
    }

    private static Other_Profile_Activity open(boolean termsAccepted) {
        // commit() writes at once, so the value is in place before setup() creates the activity; 1
        // means accepted and 0 brings up the terms dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .edit().putInt("termsofuse", termsAccepted ? 1 : 0).commit();
        // as the map, chats and comments open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other_Profile_Activity.class)
                .putExtra("user_id", OTHER)
                .putExtra("server", 1);
        return Robolectric.buildActivity(Other_Profile_Activity.class, intent).setup().get();
    }

    /** The profile loads from the server; tapping the photo opens the large avatar. */
    @Test
    public void profileLoadsAndPhotoOpensTheLargeAvatar() throws Exception {
        Other_Profile_Activity activity = open(true);
        // messageText shows the name posted in @Before once the profile has loaded; until then the
        // wait keeps checking.
        assertTrue(AppTest.waitFor(() -> activity.messageText.getText().toString().equals("Alice")));
        assertEquals(View.INVISIBLE, activity.loadingBar.getVisibility());

        activity.photoView.performClick();
        // This is the intent the click asked to start, not a running activity, so only its target
        // and extra are checked.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/app/v2/images/users/avatars/large/555/" + OTHER + ".jpg",
                image.getStringExtra("image_url"));
    }

    /** Report is sent and confirmed; block hides the profile (also on a new screen), unblock shows it again. */
    @Test
    public void reportBlockAndUnblock() throws Exception {
        Other_Profile_Activity activity = open(true);
        assertTrue(AppTest.waitFor(() -> activity.messageText.getText().toString().equals("Alice")));

        // Item 0 is report; its confirming toast is awaited rather than checked at once.
        choose(activity, 0);
        String reported = activity.getString(2131886767);
        assertTrue(AppTest.waitFor(() -> reported.equals(ShadowToast.getTextOfLatestToast())));

        // Item 1 blocks, and the state and views are checked right after the click with no wait.
        choose(activity, 1);
        assertTrue(activity.isBlocked);
        assertEquals(View.GONE, activity.nameText.getVisibility());
        assertEquals(activity.getString(2131886148), activity.messageText.getText().toString());
        // A second, fresh activity is also blocked, so the block outlives the instance that set
        // it.
        Other_Profile_Activity reopened = open(true);
        assertTrue(reopened.isBlocked);

        // Item 1 on a blocked profile unblocks it, so the same menu entry toggles.
        choose(reopened, 1);
        assertFalse(reopened.isBlocked);
        assertEquals(View.VISIBLE, reopened.nameText.getVisibility());
        // After unblocking, the name comes back only after a reload, so it is awaited.
        assertTrue(AppTest.waitFor(() -> reopened.messageText.getText().toString().equals("Alice")));
    }

    /** Until the terms are accepted the dialog comes up; an unticked box keeps it open with a hint. */
    @Test
    public void termsDialogNeedsTheTickedBox() throws Exception {
        Other_Profile_Activity activity = open(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The box is still unticked, so the positive button leaves the dialog showing and a hint
        // toast appears.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(2131886768), ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.post_checkbox)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Ticking the box and pressing the positive button stores 1, read back through the
        // activity's own preferences.
        assertEquals(1, activity.prefs.getInt("termsofuse", 0));
    }

    /**
     * Opens the action menu and clicks the list entry at the given index in the dialog it showed.
     */
    private static void choose(Other_Profile_Activity activity, int item) {
        activity.actionButton.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options.getListView()).performItemClick(item);
    }
}
