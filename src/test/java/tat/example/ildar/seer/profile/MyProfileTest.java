/*
 * Drives My_Profile_Activity against the test server through sign-in, sign-out, a name change,
 * avatar upload, viewing and deleting the avatar, a failed upload, and the rate button. start
 * brings up the server and the Picasso provider and stores termsofuse 1 before each test, and
 * signOut clears the Google account after it. Each test opens the screen through open(), then
 * waits for markersText to turn numeric as the sign that the profile has loaded. pickAvatar,
 * deleteAvatar and chooseItem drive the gallery pick and the avatar menu dialog shared by the
 * avatar tests.
 */
package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.AppTest.ServerLog;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    /**
     * One fixed Google account, signed in by the tests that need a signed-in screen.
     */
    private static final GoogleSignInAccount ACCOUNT = new GoogleSignInAccount("g-1", "user@example.org", "User");

    @Before
    public void start() throws Exception {
        // The server and the Picasso provider must exist before any screen is built, since the
        // profile is loaded from the server and the avatar through Picasso.
        AppTest.server();
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
        // the terms were accepted earlier (Terms_Of_Use_Activity)
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .edit().putInt("termsofuse", 1).commit();
    }

    @After
    public void signOut() {
        // Runs after every test, so a signed-in account never carries into the next one.
        GoogleSignIn.signOut();
    }

    /** The menu opens the screen with its server extra. */
    private static My_Profile_Activity open() {
        // Opens the screen as the menu does, with server 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_Profile_Activity.class).putExtra("server", 1);
        return Robolectric.buildActivity(My_Profile_Activity.class, intent).setup().get();
    }

    /**
     * Signed out, the avatar only says so; signing in through the sign-in screen loads the profile
     * from the server, and signing out shows the signed-out state again.
     */
    @Test
    public void signInLoadsTheProfileAndSignOutClearsIt() throws Exception {
        My_Profile_Activity activity = open();
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        activity.avatarView.performClick();
        // Signed out, a tap on the avatar only shows this toast, looked up by its resource id.
        assertEquals(activity.getString(2131886765), ShadowToast.getTextOfLatestToast());

        // The account is signed in before the button is pressed, so the sign-in screen's result
        // finds it.
        GoogleSignIn.signIn(ACCOUNT);
        activity.signInButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        // Hands back RESULT_OK for the sign-in request, as the sign-in screen would when it
        // finishes.
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent());
        // The marker count turning into digits marks that the profile came back from the server.
        assertTrue(AppTest.waitFor(() -> activity.markersText.getText().toString().matches("\\d+")));
        assertTrue(activity.signedIn);
        assertEquals(View.VISIBLE, activity.signOutButton.getVisibility());
        assertTrue(activity.nameText.getText().length() > 0);

        activity.signOutButton.performClick();
        assertTrue(AppTest.waitFor(() -> activity.signInButton.getVisibility() == View.VISIBLE));
        assertFalse(activity.signedIn);
    }

    /** A new name typed in the name dialog is saved on the server and shown; the placeholder name is refused. */
    @Test
    public void changedNameIsSavedAndShown() throws Exception {
        GoogleSignIn.signIn(ACCOUNT);
        My_Profile_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> activity.markersText.getText().toString().matches("\\d+")));
        activity.changeNameButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // inputText is the dialog's text field, and the positive button submits it.
        activity.inputText.setText("Rustam");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> activity.nameText.getText().toString().equals("Rustam")));

        // the placeholder name is not taken as a name: nothing is sent
        ServerLog.start();
        // The placeholder name is a string resource looked up by its id. Submitting it must not
        // reach change_my_name.php.
        String placeholder = activity.getString(2131886131);
        activity.changeNameButton.performClick();
        activity.inputText.setText(placeholder);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A valid name submitted right after the placeholder shows that the dialog still works
        // once the placeholder is refused.
        activity.changeNameButton.performClick();
        activity.inputText.setText("Ildar");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> activity.nameText.getText().toString().equals("Ildar")));
        // Checked only after the valid name has shown, so any request for the placeholder would
        // have been logged by then.
        assertFalse(ServerLog.has("change_my_name.php", "user_name=" + placeholder));

        // a fresh screen reads the name back from the server
        My_Profile_Activity again = open();
        assertTrue(AppTest.waitFor(() -> again.nameText.getText().toString().equals("Ildar")));
    }

    /**
     * Without an avatar, the avatar opens the gallery; the picked image is uploaded (small, then
     * large) and shown. With one, the menu views the large image or deletes it.
     */
    @Test
    public void avatarUploadViewAndDelete() throws Exception {
        GoogleSignIn.signIn(ACCOUNT);
        My_Profile_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> activity.markersText.getText().toString().matches("\\d+")));
        // A leftover avatar from an earlier run is deleted first, so the menu opens the gallery
        // rather than the avatar choices.
        if (activity.entryCount != 0) {
            deleteAvatar(activity);
        }

        pickAvatar(activity);
        // entryCount reaching 3 marks the finished upload, and deleteAvatar waits for it to return
        // to 0.
        assertTrue(AppTest.waitFor(() -> activity.entryCount == 3));
        // the new avatar is loaded into the screen (Picasso hands loads on after a short delay of the paused clock)
        assertTrue(AppTest.waitFor(() -> {
            // Each poll advances the paused main clock by 250 ms, so delayed Picasso work actually
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return activity.avatarLoaded == 1;
        }));

        activity.avatarView.performClick();
        // Item 0 of the avatar menu views the image, and it must point at the large avatar path.
        chooseItem(0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getStringExtra("image_url").contains("images/users/avatars/large/"));

        deleteAvatar(activity);
        // After the delete, pendingFlag must be false.
        assertFalse(activity.pendingFlag);
    }

    /** A failed large upload shows the upload error and closes the upload's progress dialog. */
    @Test
    public void failedAvatarUploadClosesItsDialog() throws Exception {
        GoogleSignIn.signIn(ACCOUNT);
        My_Profile_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> activity.markersText.getText().toString().matches("\\d+")));
        if (activity.entryCount != 0) {
            deleteAvatar(activity);
        }
        // Makes the large-image upload path fail, with a count of 1, before the pick starts the
        // upload.
        server.ReplacementServer.failForTest("users/profiles/upload_large_image_profile.php", 1);
        pickAvatar(activity);
        // The progress dialog is awaited first and kept, so its closing can be checked after the
        // error.
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        Dialog upload = ShadowDialog.getLatestDialog();
        // The upload error toast, looked up by its resource id, must show, and the progress dialog
        // must no longer be showing.
        assertTrue(AppTest.waitFor(() -> ShadowToast.showedToast(activity.getString(2131886316)) && !upload.isShowing()));
    }

    /** The avatar opens the gallery; the picked picture is confirmed for upload. */
    private static void pickAvatar(My_Profile_Activity activity) throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a small 40×30 JPEG into the cache, as the file the gallery hands back.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppTest.PickedImageGallery.path = picked.getAbsolutePath();
        // The gallery provider serves the file at this path under the "gallery.test" authority, so
        // the content URI below can be opened.
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "gallery.test");
        Uri uri = Uri.parse("content://gallery.test/images/7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");

        activity.avatarView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Returns the content URI as the pick result, and the confirmation dialog that follows is
        // accepted.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The rate button opens the app's store page. */
    @Test
    public void rateButtonOpensTheStorePage() {
        My_Profile_Activity activity = open();
        activity.findViewById(R.id.rate_button).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertNotNull(rate);
        // The started intent must point at a store details page.
        assertTrue(rate.getDataString().startsWith("market://details?id="));
    }

    private static void deleteAvatar(My_Profile_Activity activity) throws InterruptedException {
        activity.avatarView.performClick();
        // Item 2 of the avatar menu deletes, and the wait ends once entryCount is 0.
        chooseItem(2);
        assertTrue(AppTest.waitFor(() -> activity.entryCount == 0));
    }

    private static void chooseItem(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = ((AlertDialog) dialog).getListView();
        // Clicks the item in the latest dialog's list, which must be an AlertDialog.
        shadowOf(list).performItemClick(index);
    }
}
