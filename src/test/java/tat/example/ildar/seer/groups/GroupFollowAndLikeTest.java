/*
 * Checks that a second tap on follow or on the heart undoes the first, and that the comments
 * screen reports a change back to the messages list, which then reloads. Also checks that a group
 * owner may delete another user's comment, that a deleted message's comments screen closes, and
 * which avatars open a profile. Server setup and reads come from GroupMessagesListTest's and
 * GroupCommentsListTest's static helpers. The comments field keeps any comments screen opened here
 * so close can destroy it; close then runs GroupMessagesListTest's own teardown.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.groups.GroupCommentsListTest.comment;
import static tat.example.ildar.seer.groups.GroupCommentsListTest.serverComments;
import static tat.example.ildar.seer.groups.GroupCommentsListTest.serverSays;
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

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** Second taps undo (unfollow, unlike); comments back, owner delete, deleted message; author profile. */
@RunWith(RobolectricTestRunner.class)
public class GroupFollowAndLikeTest {
    /**
     * Set only by openComments; tests that stay on the messages list leave it null.
     */
    private ActivityController<Group_Comments_List_Activity> comments;

    @After
    public void close() {
        if (comments != null) {
            comments.pause().stop().destroy();
        }
        // A new GroupMessagesListTest is made only to run its close method, so this class gets the
        // same teardown without sharing its fields.
        new GroupMessagesListTest().close();
    }

    /** The comments screen started with the extras the messages list puts (server, messageid, adminid). */
    private Group_Comments_List_Activity openComments(Intent intent) {
        // setup() runs create through resume, so the screen starts loading at once; the controller
        // is kept for close.
        AppTest.setUpPicassoProvider();
        comments = Robolectric.buildActivity(Group_Comments_List_Activity.class, intent).setup();
        return comments.get();
    }

    /**
     * Builds the same three extras the messages list puts, for tests that open the comments screen
     * without going through the list.
     */
    private static Intent commentsIntent(String messageId, String adminId) {
        return new Intent(RuntimeEnvironment.getApplication(), Group_Comments_List_Activity.class)
                .putExtra("server", 1).putExtra("messageid", messageId).putExtra("adminid", adminId);
    }

    /**
     * Reads uc from the group info as OTHER; the tests treat it as the follower count.
     */
    private static String followers(String groupId) throws Exception {
        return field(AppTest.postForm("groups/load_group_info.php", "user_id", OTHER, "group_id", groupId), "uc");
    }

    /**
     * Reads the followgroupid string set from mysettings. An absent set reads as empty, so it
     * gives false.
     */
    private static boolean followStored(Activity activity, String groupId) {
        return activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getStringSet("followgroupid", java.util.Set.of()).contains(groupId);
    }

    /** Follow tapped twice: the server's follower count goes back to 0 and followgroupid loses the group. */
    @Test
    public void secondFollowTapUnfollows() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Unfollow me");
        postMessage(OTHER, groupId, "hello");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        // Adapter position 0 is the group header, whose joinButton follows and unfollows; messages
        // start at position 1.
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        header.joinButton.performClick();
        // All three must agree: the server's count, the stored set and the screen's own
        // isGroupFollowed.
        assertTrue(serverSays(() -> followers(groupId).equals("1") && followStored(activity, groupId)
                && activity.isGroupFollowed(groupId)));
        header.joinButton.performClick();
        // the screen's own list of followed ids is re-read after the reply, on the main thread
        assertTrue(serverSays(() -> followers(groupId).equals("0") && !followStored(activity, groupId)
                && !activity.isGroupFollowed(groupId)));
    }

    /** The heart tapped twice: the like is taken back on the server. */
    @Test
    public void secondHeartTapUnlikes() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Unlikes");
        String messageId = postMessage(OTHER, groupId, "like me twice");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        // The only message sits at position 1, below the header.
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.likeIcon.performClick();
        // After a like, likedMessageIds must hold exactly one entry, equal to the message id the
        // server returned, parsed from its string form.
        assertTrue(serverSays(() -> field(serverMessages(groupId), "lc").equals("1") && activity.likedMessageIds != null
                && activity.likedMessageIds.length == 1 && activity.likedMessageIds[0] == Integer.parseInt(messageId)));
        message.likeIcon.performClick();
        assertTrue(serverSays(() -> field(serverMessages(groupId), "lc").equals("0")));
    }

    /** Liking in the comments then pressing back returns updatecomment=true; the messages list reloads and shows the like. */
    @Test
    public void backFromChangedCommentsReloadsTheList() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Back reload");
        postMessage(OTHER, groupId, "liked in comments");
        Group_Messages_List_Activity list = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(list.recyclerView, 1);
        // The comment icon starts the comments screen for a result. That started intent is used
        // both to build the screen and to hand its result back.
        message.commentIcon.performClick();
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        Group_Comments_List_Activity screen = openComments(started);
        assertTrue(settle(() -> screen.messageText.getText().length() > 0));
        // commentLikeIcon likes the message itself, which is what changes lc in the messages
        // reply.
        screen.commentLikeIcon.performClick();
        assertTrue(serverSays(() -> field(serverMessages(groupId), "lc").equals("1")));
        // Going back after a change must finish with RESULT_OK and the string extra updatecomment
        // set to "true".
        screen.onBackPressed();
        assertTrue(settle(screen::isFinishing));
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("true", shadow.getResultIntent().getStringExtra("updatecomment"));
        // Delivering the result with the original intent makes the list reload. The static
        // messages list must then show the one message with likeCount 1.
        shadowOf(list).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 1
                && Group_Messages_List_Activity.messages.get(0).likeCount == 1));
    }

    /** The group's owner opens another user's comment dialog and deletes it on the server. */
    @Test
    public void ownerDeletesAnotherUsersComment() throws Exception {
        String groupId = createGroup(AppTest.appUserId(), "Owner cleans");
        String messageId = postMessage(OTHER, groupId, "m");
        // The comment is written under user id "5000003", while the screen opens with the app's
        // user as adminid and as the group's owner. Item 0 of the row's dialog must delete the
        // comment.
        comment("5000003", messageId, groupId, "not mine");
        Group_Comments_List_Activity screen = openComments(commentsIntent(messageId, AppTest.appUserId()));
        assertTrue(settle(() -> screen.messageText.getText().length() > 0
                && Group_Comments_List_Activity.commentItems.size() == 1));
        // Adapter position 1 is the first comment, because position 0 is not a comment.
        screen.commentList.getAdapter().getView(1, null, screen.commentList).findViewById(R.id.sharecom).performClick();
        pick(0);
        assertTrue(serverSays(() -> serverComments(messageId).equals("[]")));
    }

    /** The comments of a deleted message say not_found and close. */
    @Test
    public void deletedMessageCommentsCloseNotFound() throws Exception {
        String groupId = createGroup(OTHER, "Vanished");
        String messageId = postMessage(OTHER, groupId, "soon gone");
        // The message is deleted before the screen opens, so its load must end with the not_found
        // toast and the screen finishing.
        AppTest.postForm("groups/messages/delete_message.php", "user_id", OTHER, "message_id", messageId, "group_id", groupId);
        Group_Comments_List_Activity screen = openComments(commentsIntent(messageId, OTHER));
        String notFound = screen.getString(R.string.not_found);
        assertTrue(settle(() -> screen.isFinishing() && notFound.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A user's post opens its author's profile from the avatar; a post sent as the group ("as" 1) opens nothing. */
    @Test
    public void avatarOpensProfileOnlyForUserPosts() throws Exception {
        String groupId = createGroup(OTHER, "Who wrote");
        postMessage(OTHER, groupId, "as a user");
        // pre_create_message with admin_message 1 makes a message sent as the group.
        // create_message then fills in its mes_id with text and no images.
        String asGroup = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", OTHER, "group_id", groupId,
                "group_name", "g", "admin_message", "1", "media_server", GroupMessagesListTest.BASE), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", OTHER, "message_id", asGroup, "text_message",
                "as the group", "theme_message", "0", "image_count", "0", "video_status", "");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 2));
        // The test does not fix the order of the two messages, so it finds the group message's
        // row. If messages[0] is that message it is at adapter position 1, otherwise 2, and the
        // user's message is at 3 - groupRow, e.g. 3 - 1 = 2.
        int groupRow = Group_Messages_List_Activity.messages.get(0).text.equals("as the group") ? 1 : 2;
        Group_Messages_List_Activity.MessageAdapter.MessageHolder byGroup = row(activity.recyclerView, groupRow);
        byGroup.authorAvatar.performClick();
        // A tap on the group message's avatar must start no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Group_Messages_List_Activity.MessageAdapter.MessageHolder byUser = row(activity.recyclerView, 3 - groupRow);
        byUser.authorAvatar.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        // The user's avatar must start Other_Profile_Activity with the author's id in the user_id
        // extra.
        assertEquals(Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(OTHER, profile.getStringExtra("user_id"));
    }
}
