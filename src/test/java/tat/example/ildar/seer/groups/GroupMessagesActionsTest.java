/*
 * Robolectric tests of the actions on a group's message list: reporting and blocking a message's
 * author or the whole group, sharing, opening pictures, the compose gate, and reloading when the
 * user returns from comments or compose. All fixtures are static helpers of GroupMessagesListTest.
 * A typical test has OTHER create a group and post to it, opens the screen once messages have
 * loaded, then takes row 0 (the group header) or row 1 (the first message). The screen's message
 * list is static, so close must run after every test.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.OTHER;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.createGroup;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.field;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.openLoaded;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.pick;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.postMessage;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.row;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.serverMessages;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.settle;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.signIn;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GroupMessagesActionsTest {
    @After
    public void close() {
        // close works only on static state (the opened controller and the sign-in), so a throwaway
        // instance is enough to destroy the screen and sign out.
        new GroupMessagesListTest().close();
    }

    /** Another user's message: "more" -> report sends the report and says so. */
    @Test
    public void reportMessage() throws Exception {
        String groupId = createGroup(OTHER, "Report");
        postMessage(OTHER, groupId, "spam");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        // In the "more" dialog on another user's message, item 0 is report; blockAuthor picks item
        // 1, block.
        message.moreButton.performClick();
        pick(0);
        String reported = activity.getString(2131886766);
        // Reporting is confirmed only by the toast text, so the test polls the latest toast until
        // it matches.
        assertTrue(settle(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** "more" -> block on another user's message stores the author as blocked and hides the message. */
    @Test
    public void blockAuthor() throws Exception {
        String groupId = createGroup(OTHER, "Block");
        postMessage(OTHER, groupId, "noise");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.moreButton.performClick();
        pick(1);
        // Blocked authors are kept as a string set under "blockuserid" in mysettings; Set.of()
        // covers the case where the set was never written.
        assertTrue(settle(() -> activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getStringSet("blockuserid", java.util.Set.of()).contains(OTHER)));
        // The screen's static isUserBlocked check must agree with the stored set.
        assertTrue(Group_Messages_List_Activity.isUserBlocked(activity, OTHER));
    }

    /** The header's options: report the group (toast) and block it (messages go, prefs keep it). */
    @Test
    public void reportAndBlockGroup() throws Exception {
        String groupId = createGroup(OTHER, "Bad group");
        postMessage(OTHER, groupId, "x");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        // The header's action button opens its own list dialog, where item 0 reports the group and
        // item 1 blocks it.
        header.actionButton.performClick();
        pick(0);
        String reported = activity.getString(2131886767);
        assertTrue(settle(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
        // The button is clicked a second time because the first pick closed the dialog.
        header.actionButton.performClick();
        pick(1);
        // Blocked groups are kept in a separate set, "blockgroupid", in the same preferences.
        assertTrue(settle(() -> activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getStringSet("blockgroupid", java.util.Set.of()).contains(groupId)));
        // Blocking the group empties the screen's static message list.
        assertTrue(Group_Messages_List_Activity.messages.isEmpty());
    }

    /** The share icon gets a short link, counts the repost on the server and offers the share chooser. */
    @Test
    public void shareMessageReposts() throws Exception {
        String groupId = createGroup(OTHER, "Share");
        postMessage(OTHER, groupId, "share me");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.shareIcon.performClick();
        assertTrue(settle(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so it can be polled
            // repeatedly until the chooser appears.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
        assertTrue(settle(() -> {
            try {
                // field reads the first "rc" in the reply, which belongs to the only message. A
                // failed server call counts as "not yet" rather than failing the test.
                return field(serverMessages(groupId), "rc").equals("1");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A picture of a message opens the media viewer at that picture with the message's media details. */
    @Test
    public void thumbnailOpensViewer() throws Exception {
        String groupId = createGroup(OTHER, "Pictures");
        // The message is built in the app's two steps: pre_create returns its id, then create
        // publishes it. Here image_count is 2, so the message has two pictures.
        String id = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", OTHER, "group_id", groupId,
                "group_name", "g", "admin_message", "0", "media_server", GroupMessagesListTest.BASE), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", OTHER, "message_id", id, "text_message", "two",
                "theme_message", "0", "image_count", "2", "video_status", "");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        // Clicking the second picture must open the viewer with the message id, the total picture
        // count of 2 and the media server base.
        message.imageView2.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Open_Content_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("messageid"));
        assertEquals(2, started.getIntExtra("allcount", 0));
        assertEquals(GroupMessagesListTest.BASE, started.getStringExtra("mediaserver"));
    }

    /** Compose opens only for a signed-in user who accepted the terms and follows the group. */
    @Test
    public void composeNeedsSignInTermsAndFollowing() throws Exception {
        String groupId = createGroup(OTHER, "Compose gate");
        postMessage(OTHER, groupId, "x");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        // Before sign-in, the compose button starts no activity.
        activity.joinButton.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        signIn();
        // The screen was created before signIn, so its account field is reassigned from the now
        // signed-in account.
        activity.account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(activity);
        activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        // The header's join button follows the group, and the test waits until the screen reports
        // the group as followed.
        header.joinButton.performClick();
        assertTrue(settle(() -> activity.isGroupFollowed(groupId)));
        // With sign-in, accepted terms and following all in place, the same compose button now
        // opens the compose screen for this group and its admin.
        activity.joinButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Create_Message_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(groupId, started.getStringExtra("groupid"));
        assertEquals(OTHER, started.getStringExtra("adminid"));
    }

    /** The header's share button gets a short link for the group and offers the share chooser. */
    @Test
    public void shareGroup() throws Exception {
        String groupId = createGroup(OTHER, "Share group");
        postMessage(OTHER, groupId, "x");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        // Sharing the group comes from the header's share button, not from a message row.
        header.shareButton.performClick();
        assertTrue(settle(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
    }

    /** Coming back from comments (updatecomment) or from a sent message (updatemessage) reloads the list. */
    @Test
    public void returningWithAnUpdateReloads() throws Exception {
        String groupId = createGroup(OTHER, "Reload");
        postMessage(OTHER, groupId, "first");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.commentIcon.performClick();
        // The comments screen is started for a result; the intent is kept so the result can be
        // delivered to that request.
        Intent comments = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A second message is posted while the comments screen is open, so a reload is the only
        // way the list can grow to 2.
        postMessage(OTHER, groupId, "second");
        shadowOf(activity).receiveResult(comments, android.app.Activity.RESULT_OK,
                new Intent().putExtra("updatecomment", "true"));
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 2));

        // Compose is opened directly, and its "updatemessage" result must reload the list to three
        // messages in the same way.
        activity.openCreateMessage();
        Intent compose = shadowOf(activity).getNextStartedActivityForResult().intent;
        postMessage(OTHER, groupId, "third");
        shadowOf(activity).receiveResult(compose, android.app.Activity.RESULT_OK,
                new Intent().putExtra("updatemessage", "true"));
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 3));
    }
}
