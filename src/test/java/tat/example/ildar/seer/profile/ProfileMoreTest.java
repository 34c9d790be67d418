/*
 * Robolectric tests for the remaining profile and menu cases. These cover the terms gate on the
 * own and other profile screens, a failed own-profile load, a missing image, the terms screen once
 * accepted, and the support form's Cancel. @Before calls AppTest.server() and the Picasso setup,
 * and @After signs out so later tests start signed out. In the terms tests the order is fixed:
 * terms() writes the preference before the screen opens, a tapped link starts the terms screen,
 * and acceptOnTermsScreen builds that screen from the captured intent. The
 * pause-stop-restart-start-resume chain then plays the return to the profile, where the dialog
 * decision is made again.
 */
package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/** The terms gate on both profiles, a failed profile load, a missing image, accepted terms, support's Cancel. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreTest {
    @Before
    public void start() throws Exception {
        AppTest.server();
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
    }

    @After
    public void signOut() {
        // Undoes the sign-in done in failedProfileLoadShowsTheFailure.
        GoogleSignIn.signOut();
    }

    /**
     * commit() writes at once, so the screen built next reads this value in setup(); 0 brings up
     * the terms dialog and 1 does not.
     */
    private static void terms(int accepted) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .edit().putInt("termsofuse", accepted).commit();
    }

    /** The terms screen as the link starts it; its accept button is pressed. */
    private static void acceptOnTermsScreen(Intent started) {
        // Checks that the captured intent targets the terms screen before building an activity
        // from it.
        assertEquals(Terms_Of_Use_Activity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent plays the screen the link started;
        // pressing accept there is what the later checks show as stored acceptance.
        Robolectric.buildActivity(Terms_Of_Use_Activity.class, started).setup().get()
                .findViewById(R.id.accept_terms_button).performClick();
    }

    /**
     * Own profile, terms not accepted: an unticked box keeps the dialog with a hint; the link opens the
     * terms, and back unaccepted the dialog comes again; accepted there, it does not.
     */
    @Test
    public void myProfileTermsLinkBringsTheDialogBackUntilAccepted() {
        terms(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_Profile_Activity.class).putExtra("server", 1);
        ActivityController<My_Profile_Activity> controller = Robolectric.buildActivity(My_Profile_Activity.class, intent).setup();
        My_Profile_Activity activity = controller.get();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the box unticked, the positive button keeps the dialog and shows the hint toast.
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(first.isShowing());
        assertEquals(activity.getString(R.string.terms_no_check), ShadowToast.getTextOfLatestToast());

        // The terms link both dismisses the dialog and starts the terms screen.
        first.findViewById(R.id.read_terms_text).performClick();
        assertFalse(first.isShowing());
        assertEquals(Terms_Of_Use_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This is the lifecycle of coming back from another activity; terms are still not
        // accepted, so a new dialog is made, which assertNotSame checks.
        controller.pause().stop().restart().start().resume();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        second.findViewById(R.id.read_terms_text).performClick();
        // This time the terms screen is accepted before coming back.
        acceptOnTermsScreen(shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
        // The latest dialog is still second and it is not showing, so the return after accepting
        // made no new dialog.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
    }

    /** Another's profile: the terms link opens the terms screen; accepted there, no dialog on return. */
    @Test
    public void otherProfileTermsLinkOpensTheTerms() {
        // Nothing is posted for this user id, so only the terms flow matters here.
        terms(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other_Profile_Activity.class)
                .putExtra("user_id", "5550071").putExtra("server", 1);
        ActivityController<Other_Profile_Activity> controller = Robolectric.buildActivity(Other_Profile_Activity.class, intent).setup();
        Other_Profile_Activity activity = controller.get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.read_terms_text).performClick();
        assertFalse(dialog.isShowing());
        acceptOnTermsScreen(shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().restart().start().resume();
        // No new dialog on return, and the stored preference is now 1.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, activity.prefs.getInt("termsofuse", 0));
    }

    /** The own profile cannot be read: the failure is shown and the progress bar goes. */
    @Test
    public void failedProfileLoadShowsTheFailure() throws Exception {
        // Terms are accepted so no dialog opens over the screen.
        terms(1);
        GoogleSignIn.signIn(new GoogleSignInAccount("g-71", "user71@example.org", "User"));
        // Makes the own-profile load request fail.
        server.ReplacementServer.failForTest("users/profiles/load_my_profile.php", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_Profile_Activity.class).putExtra("server", 1);
        My_Profile_Activity activity = Robolectric.buildActivity(My_Profile_Activity.class, intent).setup().get();
        String failed = activity.getString(R.string.profile_image_load_failed);
        // The failure toast arrives after the failed request, so it is awaited.
        assertTrue(AppTest.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // The marker count was never filled in: a count such as "12" matches \d+, while the text
        // left on failure does not.
        assertFalse(activity.markersText.getText().toString().matches("\\d+"));
    }

    /** An image the server does not have: the error picture is shown and the progress bar goes. */
    @Test
    public void missingImageShowsTheErrorPicture() throws Exception {
        // No test here uploads 5550072.jpg, so the large image request fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Open_Image_Activity.class)
                .putExtra("image_url", "http://127.0.0.1:8089/app/v2/images/users/avatars/large/555/5550072.jpg");
        Open_Image_Activity activity = Robolectric.buildActivity(Open_Image_Activity.class, intent).setup().get();
        // Right after setup the load is still pending, so the progress bar shows.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Picasso hands finished loads on after a short delay of the (paused) clock
        assertTrue(AppTest.waitFor(() -> {
            // Each check advances the paused main looper by 250 ms so Picasso's delayed delivery
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return activity.progressBar.getVisibility() == View.INVISIBLE;
        }));
        // getCreatedFromResId gives the resource the shown drawable came from, which proves the
        // error picture is displayed.
        assertEquals(R.drawable.error_image, shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
    }

    /** Opened from the menu once the terms are accepted, the terms screen offers no accept button. */
    @Test
    public void acceptedTermsHideTheAcceptButton() {
        terms(1);
        // Built with no intent, as the menu opens it, and with terms already accepted.
        Terms_Of_Use_Activity activity = Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.accept_terms_button).getVisibility());
    }

    /** The support form's cancel closes it without sending or confirming anything. */
    @Test
    public void supportCancelSendsNothing() {
        Support_Activity activity = Robolectric.buildActivity(Support_Activity.class).setup().get();
        activity.findViewById(R.id.support_button).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.messageedit)).setText("Cancelled support text 71");
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the cancel posted to the main looper so the dialog's dismissal has settled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        // messageText is still empty, so the typed text was not kept for sending.
        assertEquals("", activity.messageText);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
