/*
 * Drives the group comments screen against the test backend, reusing the group, message, sign-in,
 * option-picking and polling helpers from GroupMessagesListTest. open() starts
 * Group_Comments_List_Activity for a message and waits until the header text is shown and the
 * static commentItems list holds the expected count. Tests then click header icons or fresh
 * comment row views. They confirm each result by reading the server with postForm, wrapped in
 * serverSays so that a failing request counts as not yet true. After each test the single
 * controller is destroyed and Google sign-in is cleared, because the comment list is static and
 * sign-in state outlives the screen.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.OTHER;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.createGroup;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.field;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.pick;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.postMessage;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.settle;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.signIn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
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
public class GroupCommentsListTest {
    /**
     * Holds the screen that open() last built, so close() can end its lifecycle; each test opens
     * at most one.
     */
    private ActivityController<Group_Comments_List_Activity> controller;

    @After
    public void close() {
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, as they would when the screen is
            // left.
            controller.pause().stop().destroy();
        }
        // Signing out keeps the account from signIn() out of the next test;
        // writingNeedsSignInAndTerms needs to start signed out.
        com.google.android.gms.auth.api.signin.GoogleSignIn.signOut();
    }

    static String comment(String user, String messageId, String groupId, String text) throws Exception {
        // Creates the comment with an empty answer_id and returns the mid field that field() reads
        // from the server's reply.
        return field(AppTest.postForm("groups/comments/create_comment.php", "user_id", user, "message_id", messageId,
                "group_id", groupId, "answer_id", "", "comment_text", text), "mid");
    }

    static String serverComments(String messageId) throws Exception {
        // Lists the message's comments as OTHER with up_or_down and end_comment_id "0"; an empty
        // listing comes back as the text [], which deleteOwnComment compares against.
        return AppTest.postForm("groups/comments/load_comments.php", "user_id", OTHER, "message_id", messageId,
                "up_or_down", "0", "end_comment_id", "0");
    }

    static boolean serverSays(java.util.concurrent.Callable<Boolean> check) throws InterruptedException {
        // Any exception from the check, such as a failed request or a missing field, becomes
        // false, so settle sees a failed check and not an error.
        return settle(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Opened from a message's comment icon (server, messageid, adminid); waits for header and comments. */
    private Group_Comments_List_Activity open(String messageId, String adminId, int comments) throws Exception {
        AppTest.setUpPicassoProvider();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Comments_List_Activity.class)
                .putExtra("server", 1).putExtra("messageid", messageId).putExtra("adminid", adminId);
        controller = Robolectric.buildActivity(Group_Comments_List_Activity.class, intent).setup();
        Group_Comments_List_Activity activity = controller.get();
        // The wait needs both the header text and the exact comment count, so even a test asking
        // for 0 comments waits for the header to load.
        assertTrue(settle(() -> activity.messageText.getText().length() > 0
                && Group_Comments_List_Activity.commentItems.size() == comments));
        return activity;
    }

    /** The view of comment i (0 the newest) as the list shows it. */
    private static View commentRow(Group_Comments_List_Activity activity, int i) {
        // The offset of one skips adapter position 0, which is not a comment row, so comment 0
        // maps to position 1.
        return activity.commentList.getAdapter().getView(i + 1, null, activity.commentList);
    }

    /** The message heads the screen; its comments page in 30 at a time as the list scrolls down. */
    @Test
    public void headerAndCommentPages() throws Exception {
        // Thirty-five comments are one full page of 30 plus 5; selecting row 25 near the end of
        // the first page must fetch the remaining 5, for a total of 35.
        String groupId = createGroup(OTHER, "Talk");
        String messageId = postMessage(OTHER, groupId, "What do you think?");
        for (int i = 0; i < 35; i++) {
            comment(OTHER, messageId, groupId, "c" + i);
        }
        Group_Comments_List_Activity activity = open(messageId, OTHER, 30);
        assertEquals("What do you think?", activity.messageText.getText().toString());
        activity.commentList.setSelection(25);
        assertTrue(settle(() -> Group_Comments_List_Activity.commentItems.size() == 35));
    }

    /** Seven pictures and no video fill the header's first two picture rows; the third row is hidden. */
    @Test
    public void sevenPicturesFillTwoRows() throws Exception {
        String groupId = createGroup(OTHER, "Pictures");
        String messageId = postMessage(OTHER, groupId, "seven");
        // Posts to the same message id with image_count 7 and an empty video_status, so the opened
        // screen draws a header with seven pictures and no video.
        AppTest.postForm("groups/messages/create_message.php", "user_id", OTHER, "message_id", messageId,
                "text_message", "seven", "theme_message", "0", "image_count", "7", "video_status", "");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 0);
        assertEquals(View.VISIBLE, activity.mediaRow2.getVisibility());
        assertEquals(View.GONE, activity.mediaRow3.getVisibility());
    }

    /** A signed-in user who accepted the terms writes a comment: it is posted and shown (not while the server is down). */
    @Test
    public void writeComment() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Write");
        String messageId = postMessage(OTHER, groupId, "Say something");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 0);
        // Terms are marked accepted after open() but before the first click, so the click opens
        // the comment dialog and not the terms dialog.
        activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        // A first try while the server is down is not reported as posted.
        AppTest.ServerLog.start();
        // The create request is made to fail once; the wait below passes once the log shows its
        // 500 answer.
        server.ReplacementServer.failForTest("groups/comments/create_comment.php", 1);
        // In these tests backButton opens the comment dialog, and its positive button posts what
        // commentInput holds.
        activity.backButton.performClick();
        activity.commentInput.setText("Nice one");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> AppTest.ServerLog.has("groups/comments/create_comment.php -> 500")));
        // The sleep and the looper idle let any late toast or exit step run before the test checks
        // that post_created was not shown and pendingExit was not set.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.post_created)));
        assertFalse(activity.pendingExit);
        // The repeat with the same text is not failed, so one comment must be listed both locally
        // and on the server.
        activity.backButton.performClick();
        activity.commentInput.setText("Nice one");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> Group_Comments_List_Activity.commentItems.size() == 1));
        assertTrue(serverComments(messageId).contains("Nice one"));
    }

    /** The heart of a comment likes it on the server. */
    @Test
    public void likeComment() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Like comment");
        String messageId = postMessage(OTHER, groupId, "m");
        comment(OTHER, messageId, groupId, "like this");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 1);
        // likecommcom on the only comment's row likes it; the lc field in the server's listing
        // must become 1.
        commentRow(activity, 0).findViewById(R.id.likecommcom).performClick();
        assertTrue(serverSays(() -> field(serverComments(messageId), "lc").equals("1")));
    }

    /** The message's heart in the header (the icon the screen calls commentLikeIcon) likes the message. */
    @Test
    public void likeMessage() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Like message");
        String messageId = postMessage(OTHER, groupId, "m");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 0);
        // The message's lc, read back through load_one_message.php, must become 1.
        activity.commentLikeIcon.performClick();
        assertTrue(serverSays(() -> field(AppTest.postForm("groups/messages/load_one_message.php", "user_id", OTHER,
                "message_id", messageId), "lc").equals("1")));
    }

    /** One's own comment: its dialog deletes it on the server. */
    @Test
    public void deleteOwnComment() throws Exception {
        String groupId = createGroup(OTHER, "Delete comment");
        String messageId = postMessage(OTHER, groupId, "m");
        // The comment is written by the app's own user, so entry 0 of the row's sharecom dialog
        // deletes it.
        comment(AppTest.appUserId(), messageId, groupId, "oops");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 1);
        commentRow(activity, 0).findViewById(R.id.sharecom).performClick();
        pick(0);
        assertTrue(serverSays(() -> serverComments(messageId).equals("[]")));
    }

    /** Another user's comment: report says so; block stores the author as blocked. */
    @Test
    public void reportAndBlockCommentAuthor() throws Exception {
        String groupId = createGroup(OTHER, "Report comment");
        String messageId = postMessage(OTHER, groupId, "m");
        comment(OTHER, messageId, groupId, "rude");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 1);
        // For another user's comment, entry 0 reports it and some toast must appear; a fresh row
        // view is then clicked again, and entry 1 blocks OTHER.
        commentRow(activity, 0).findViewById(R.id.sharecom).performClick();
        pick(0);
        assertTrue(settle(() -> ShadowToast.getTextOfLatestToast() != null));
        commentRow(activity, 0).findViewById(R.id.sharecom).performClick();
        pick(1);
        assertTrue(settle(() -> activity.isBlocked(OTHER)));
    }

    /** The group's admin bans the message's author from the header options, then lifts the ban. */
    @Test
    public void adminBansAndUnbansAuthor() throws Exception {
        // The app user owns the group and is passed as adminid; picking header option 1 twice sets
        // the message's ubs to 1 and then back to 0.
        String groupId = createGroup(AppTest.appUserId(), "Mine");
        String messageId = postMessage(OTHER, groupId, "trouble");
        Group_Comments_List_Activity activity = open(messageId, AppTest.appUserId(), 0);
        activity.shareButton.performClick();
        pick(1);
        assertTrue(serverSays(() -> field(AppTest.postForm("groups/messages/load_one_message.php", "user_id", OTHER,
                "message_id", messageId), "ubs").equals("1")));
        activity.shareButton.performClick();
        pick(1);
        assertTrue(serverSays(() -> field(AppTest.postForm("groups/messages/load_one_message.php", "user_id", OTHER,
                "message_id", messageId), "ubs").equals("0")));
    }

    /** The header's share icon gets a short link for the message and offers the share chooser. */
    @Test
    public void shareMessage() throws Exception {
        String groupId = createGroup(OTHER, "Share comments");
        String messageId = postMessage(OTHER, groupId, "m");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 0);
        // Clicking messageLikeIcon must end in a chooser intent; peekNextStartedActivity leaves
        // the intent queued while the test polls.
        activity.messageLikeIcon.performClick();
        assertTrue(settle(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
    }

    /** Writing needs sign-in (else a dialog, no editor) and the terms (their dialog: ticking and OK stores them and opens the editor). */
    @Test
    public void writingNeedsSignInAndTerms() throws Exception {
        String groupId = createGroup(OTHER, "Gates");
        String messageId = postMessage(OTHER, groupId, "m");
        Group_Comments_List_Activity activity = open(messageId, OTHER, 0);
        activity.backButton.performClick();
        // While signed out the click builds no comment editor, so commentInput stays null.
        assertEquals(null, activity.commentInput);
        signIn();
        // The screen was opened signed out, so its account field is set by hand from the new
        // sign-in before the next click.
        activity.account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(activity);
        activity.backButton.performClick();
        androidx.appcompat.app.AlertDialog terms = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(R.id.usercheckterm)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("termsofuse", 0));
        assertTrue(activity.commentInput != null);
    }
}
