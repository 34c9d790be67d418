/*
 * Exercises the city comments screen against the test backend: each test seeds a city message and
 * comments over HTTP with AppTest.postForm and Backend, opens City_Comments_List_Activity with an
 * intent, then drives its views. It then waits until the screen's static comments list or the
 * server's own listing reflects the action. onServer and likes read state back from the server,
 * while rowOf and row read the shared list and its adapter. Opened screens are destroyed and
 * Google sign-in is cleared after each test, so no test sees another's list or account.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;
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
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class CityCommentsTest {
    /**
     * Every message these tests post is placed at this one latitude and longitude, passed as
     * strings to Backend.cityMessage.
     */
    static final String LAT = "55.0084", LON = "82.9357";

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    @After
    public void signOut() {
        // Clears any account signed in by a test such as signedInUserAddsComment, so the next test
        // opens its screen signed out.
        GoogleSignIn.signOut();
    }

    /** As the city messages list opens a message's comments. */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Screens are closed after each test, as leaving them does (their lists are shared). */
    @After
    public void closeScreens() {
        // Takes every controller that open() registered through pause, stop and destroy in that
        // order, the lifecycle a user leaving the screen goes through.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Builds the screen with server 1, the message id and vipstatus "0", runs it through setup,
     * and records the controller so closeScreens can destroy it.
     */
    City_Comments_List_Activity open(String messageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_Comments_List_Activity.class)
                .putExtra("server", 1)
                .putExtra("messageid", messageId)
                .putExtra("vipstatus", "0");
        ActivityController<City_Comments_List_Activity> screen = Robolectric.buildActivity(City_Comments_List_Activity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Creates a comment on the server with an empty answer_id and vip_status "0", and returns the
     * mid field of the object Backend.first takes from the reply.
     */
    static String comment(String user, String messageId, String text) throws Exception {
        return Backend.first(AppTest.postForm("cities/comments/create_comment.php", "user_id", user, "message_id", messageId,
                "answer_id", "", "comment_text", text, "vip_status", "0")).getString("mid");
    }

    /** The comment with this text as the server lists it, or null. */
    static JSONObject onServer(String messageId, String text) {
        try {
            // Lists the comments as user "observer" with up_or_down and end_comment_id both "0",
            // then returns the first row whose ct field equals the text.
            JSONArray rows = new JSONArray(AppTest.postForm("cities/comments/load_comments.php", "user_id", "observer",
                    "message_id", messageId, "up_or_down", "0", "end_comment_id", "0"));
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("ct").equals(text)) {
                    return rows.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            // Any request or JSON failure is rethrown unchecked, which lets the waitFor lambdas
            // call this method without handling checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The row of the comment with this text (the row shows it in comment_time_tv). */
    static int rowOf(String text) {
        // Each entry is cast to CommentItem and matched on timeText; -1 means the text is not
        // listed yet, so callers test it with >= 0 or < 0.
        for (int i = 0; i < City_Comments_List_Activity.comments.size(); i++) {
            if (text.equals(((City_Comments_List_Activity.CommentItem) City_Comments_List_Activity.comments.get(i)).timeText)) {
                return i;
            }
        }
        return -1;
    }

    static View row(City_Comments_List_Activity activity, String text) {
        // Asks the adapter for a fresh view of the row, with nothing to recycle, so that clicks
        // land on a view bound to the row's current data.
        return activity.commentsAdapter.getView(rowOf(text), null, activity.commentsList);
    }

    /**
     * Opens the row's options through reply_btn and then clicks entry option in the newest
     * AlertDialog's list; in these tests entry 0 deletes one's own comment and reports another
     * user's comment.
     */
    static void pickOption(City_Comments_List_Activity activity, String text, int option) {
        row(activity, text).findViewById(R.id.reply_btn).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(option), option, items.getItemIdAtPosition(option));
    }

    /** The message heads the screen and its comments are listed below it. */
    @Test
    public void headerAndCommentsLoad() throws Exception {
        String id = Backend.cityMessage("comment-user-1", LAT, LON, "Is the tunnel open?", "0");
        comment("comment-user-2", id, "Yes, since Monday");
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(() -> rowOf("Yes, since Monday") >= 0));
        assertEquals("Is the tunnel open?", activity.messageView.getText().toString());
    }

    /** A signed-in user who accepted the terms writes a comment through the dialog; it is sent and listed (not while the server is down). */
    @Test
    public void signedInUserAddsComment() throws Exception {
        String id = Backend.cityMessage("comment-user-3", LAT, LON, "Traffic on the ring road", "0");
        // Signs in and marks the terms accepted in mysettings before the screen opens, so the send
        // button leads to the comment dialog.
        GoogleSignIn.signIn(new GoogleSignInAccount("42", "me@example.org", "Me"));
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0).edit().putInt("termsofuse", 1).commit();
        City_Comments_List_Activity activity = open(id);
        // The result is not asserted; this only gives the first load time to end before the send
        // button is used.
        AppTest.waitFor(() -> activity.progressBar.getVisibility() != View.VISIBLE);
        // A first try while the server is down is not reported as sent.
        AppTest.ServerLog.start();
        // create_comment.php is made to fail once, and logging starts first so that its 500 answer
        // is recorded for the wait below.
        server.ReplacementServer.failForTest("cities/comments/create_comment.php", 1);
        activity.sendButton.performClick();
        // The input is filled after the click that shows the dialog, and the positive button of
        // the latest dialog sends the text.
        activity.commentInput.setText("Standing still near the exit");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> AppTest.ServerLog.has("cities/comments/create_comment.php -> 500")));
        // The sleep and the main looper idle let any toast posted after the failed reply appear
        // before the test checks that the sent toast never did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.toast_comment_sended)));
        // The second try with the same text is not failed, so the comment must reach the server
        // and then show up as a row.
        activity.sendButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.commentInput.setText("Standing still near the exit");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> onServer(id, "Standing still near the exit") != null));
        assertTrue(AppTest.waitFor(() -> rowOf("Standing still near the exit") >= 0));
    }

    /** One's own comment is liked and then deleted from its menu. */
    @Test
    public void ownCommentIsLikedAndDeleted() throws Exception {
        String id = Backend.cityMessage("comment-user-4", LAT, LON, "Where is the new camera?", "0");
        // The comment is posted as the app's own user, so its menu treats it as one's own and
        // entry 0 deletes it.
        comment(AppTest.appUserId(), id, "At the crossing");
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(() -> rowOf("At the crossing") >= 0));
        row(activity, "At the crossing").findViewById(R.id.like_icon).performClick();
        // The like count lc is read back from the server's listing; reaching 1 shows that the
        // click was sent.
        assertTrue(AppTest.waitFor(() -> onServer(id, "At the crossing").optInt("lc") == 1));
        pickOption(activity, "At the crossing", 0);
        // Deletion is checked on both sides: first the server stops listing the comment, then the
        // shared list loses the row.
        assertTrue(AppTest.waitFor(() -> onServer(id, "At the crossing") == null));
        assertTrue(AppTest.waitFor(() -> rowOf("At the crossing") < 0));
    }

    /** Another user's comment offers report, which the server confirms. */
    @Test
    public void othersCommentIsReported() throws Exception {
        String id = Backend.cityMessage("comment-user-5", LAT, LON, "Speed limit here?", "0");
        comment("comment-user-6", id, "Sixty, I think");
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(() -> rowOf("Sixty, I think") >= 0));
        // The latest toast text is saved first, so the wait passes only on a new toast and not on
        // one left by an earlier step.
        String before = ShadowToast.getTextOfLatestToast();
        pickOption(activity, "Sixty, I think", 0);
        assertTrue(AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(before)));
    }

    /** The header's heart likes the message and fills; the header menu of one's own message deletes it. */
    @Test
    public void headerMessageIsLikedAndDeletedByItsAuthor() throws Exception {
        String id = Backend.cityMessage(AppTest.appUserId(), LAT, LON, "My question about parking", "0");
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(() -> "My question about parking".equals(activity.messageView.getText().toString())));
        activity.likeIconView.performClick();
        // The heart's drawable is checked at once after the click, before the server's count is
        // confirmed.
        assertEquals(R.drawable.ic_favorite, shadowOf(activity.likeIconView.getDrawable()).getCreatedFromResId());
        assertTrue(AppTest.waitFor(() -> likes(id) == 1));
        // The header's replyButton opens the message's own options; entry 0 on the author's
        // message deletes it, which likes() then reports as -1.
        activity.replyButton.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        assertTrue(AppTest.waitFor(() -> likes(id) == -1));
    }

    /** The message's like count on the server, or -1 once it is gone. */
    static int likes(String id) {
        try {
            JSONObject message = Backend.cityMessage(id);
            return message == null ? -1 : message.getInt("lc");
        } catch (Exception e) {
            // -2 matches neither 1 nor -1, so a poll whose lookup throws just counts as not yet
            // done.
            return -2;
        }
    }

    /** A message deleted meanwhile: the screen says to try again and closes. */
    @Test
    public void goneMessageClosesTheScreen() throws Exception {
        String id = Backend.cityMessage("comment-user-7", LAT, LON, "Soon deleted", "0");
        // The author deletes the message on the server before the screen opens, so the screen's
        // first load finds it gone.
        AppTest.postForm("cities/messages/delete_message.php", "user_id", "comment-user-7", "message_id", id, "vip_status", "0");
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(activity::isFinishing));
        assertEquals(activity.getString(R.string.resolve_try_again), ShadowToast.getTextOfLatestToast());
    }

    /** Scrolling down a full page of comments loads the older ones after it, none twice. */
    @Test
    public void scrollingLoadsOlderComments() throws Exception {
        String id = Backend.cityMessage("comment-user-8", LAT, LON, "Long discussion", "0");
        // Forty comments exceed one page: the first load stops at 30, and scrolling must add
        // exactly the other 10.
        for (int i = 1; i <= 40; i++) {
            comment("comment-user-9", id, "Reply number " + i);
        }
        City_Comments_List_Activity activity = open(id);
        assertTrue(AppTest.waitFor(() -> City_Comments_List_Activity.comments.size() == 30));
        ListView list = activity.commentsList;
        // The selection takes effect when the list is measured and laid out, here at a fixed size
        // of 1080 by 1920.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppTest.waitFor(() -> City_Comments_List_Activity.comments.size() == 40));
        // Forty entries with each of the 40 texts present means no comment was loaded twice and
        // none was skipped.
        for (int i = 1; i <= 40; i++) {
            assertTrue(rowOf("Reply number " + i) >= 0);
        }
    }
}
