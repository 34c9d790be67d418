/*
 * Fixtures and tests for the group message list screen against the local test server. createGroup
 * and postMessage send the same form posts the app sends and return ids parsed with field. open
 * builds the launch intent and clears the screen's static lists, and openLoaded starts the screen
 * and waits for messages. The static controller opened lets close destroy the screen after each
 * test, in this class and in GroupMessagesActionsTest. settle advances the main looper's clock
 * between checks, so layout, binding and posted work happen while the test waits.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GroupMessagesListTest {
    /**
     * The media server base stored with each message; the video URL checked below is built from
     * it.
     */
    static final String BASE = "http://127.0.0.1:8089/app/v2/";
    /**
     * The user who creates the groups and posts the messages in most tests. The own-message test
     * uses AppTest.appUserId instead.
     */
    static final String OTHER = "5000001";

    static String field(String reply, String name) {
        // Finds "name", a colon and an optional quote, then captures up to the next quote, comma
        // or closing brace. For {"mes_id":"77","x":1} and name mes_id it returns 77; for "lc":1}
        // it returns 1. Only the first occurrence counts, and a missing key gives "".
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(reply);
        return m.find() ? m.group(1) : "";
    }

    /** A group made by admin as the group form creates it; returns its id. */
    static String createGroup(String admin, String name) throws Exception {
        // Ensures the test server is running, since this is often the first call of a test.
        AppTest.server();
        // The create script returns the new group's id under mes_id.
        return field(AppTest.postForm("groups/control/create_group.php", "user_id", admin, "text_title", name,
                "text_snippet", "About " + name, "text_country", "", "text_city", "", "open_wall", "1",
                "show_admin", "1", "admin_lang", "en"), "mes_id");
    }

    /** A published text message of user in the group, as the compose screen sends it; returns its id. */
    static String postMessage(String user, String groupId, String text) throws Exception {
        // A message is made in two steps: pre_create returns its id under mes_id, then create
        // publishes the text with no images and an empty video_status.
        String id = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", user, "group_id", groupId,
                "group_name", "g", "admin_message", "0", "media_server", BASE), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", user, "message_id", id, "text_message", text,
                "theme_message", "0", "image_count", "0", "video_status", "");
        return id;
    }

    /**
     * Static so that close, called on any instance or from another test class, can reach the
     * screen built by the static helpers.
     */
    static ActivityController<?> opened;

    /** The screen is closed after each test, as leaving it does (its lists are static). */
    @After
    public void close() {
        if (opened != null) {
            // Runs pause, stop and destroy in lifecycle order, then clears the reference so the
            // next test does not destroy the screen twice.
            opened.pause().stop().destroy();
            opened = null;
        }
        // Signing out keeps one test's sign-in from carrying into the next.
        GoogleSignIn.signOut();
    }

    static Intent open(String groupId) {
        AppTest.setUpPicassoProvider();
        // the lists are static: rows a screen of an earlier test left would count as loaded
        Group_Messages_List_Activity.messages.clear();
        Group_Messages_List_Activity.groupInfos.clear();
        // The screen reads server, groupid, lat and lon from these extras; lat and lon are passed
        // as strings.
        return new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class)
                .putExtra("server", 1).putExtra("groupid", groupId).putExtra("lat", "55.79").putExtra("lon", "49.10");
    }

    /** Opening a group shows its header (name, counts) and its messages. */
    @Test
    public void headerAndMessagesLoad() throws Exception {
        String groupId = createGroup(OTHER, "Road news");
        postMessage(OTHER, groupId, "Camera on the bridge");
        // setup runs create, start and resume, so loading begins right away.
        opened = Robolectric.buildActivity(Group_Messages_List_Activity.class, open(groupId)).setup();
        assertTrue(AppTest.waitFor(() -> !Group_Messages_List_Activity.groupInfos.isEmpty()
                && !Group_Messages_List_Activity.messages.isEmpty()));
        // The first loaded message is the one just posted.
        assertEquals("Camera on the bridge", Group_Messages_List_Activity.messages.get(0).text);
    }

    /** Like AppTest.waitFor, but lets the main looper's clock run, so layout passes and posted frames happen. */
    static boolean settle(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds, each advancing the looper clock by 20 ms, checking the condition, then
        // sleeping 40 ms of real time for server replies. That is about 2 s of looper time and at
        // least 4 s of real time before it returns false.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(40);
        }
        return false;
    }

    static void signIn() {
        // A fake account is placed as the last signed-in account; the screens read it from
        // GoogleSignIn.
        GoogleSignIn.signIn(new GoogleSignInAccount("acc-1", "me@example.com", "Me"));
    }

    /** The row at pos of the screen's list (0 the header), once bound. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int pos) throws InterruptedException {
        // Scrolling lets the list create and bind the holder; if it never binds, the settle result
        // is ignored and null is returned.
        list.scrollToPosition(pos);
        settle(() -> list.findViewHolderForAdapterPosition(pos) != null);
        // The cast is unchecked; callers pick the type: GroupInfoHolder for position 0,
        // MessageHolder for the message rows.
        return (T) list.findViewHolderForAdapterPosition(pos);
    }

    /** Picks item of the list dialog shown last. */
    static void pick(int item) {
        // The latest dialog may be an androidx or a framework AlertDialog, so both are handled.
        // Position and id are both given as item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getListView().performItemClick(null, item, item);
        } else {
            ((android.app.AlertDialog) dialog).getListView().performItemClick(null, item, item);
        }
    }

    static Group_Messages_List_Activity openLoaded(String groupId) throws InterruptedException {
        ActivityController<Group_Messages_List_Activity> controller =
                Robolectric.buildActivity(Group_Messages_List_Activity.class, open(groupId)).setup();
        // Stored before waiting, so close still destroys the screen if the wait assertion fails.
        opened = controller;
        Group_Messages_List_Activity activity = controller.get();
        assertTrue(settle(() -> !Group_Messages_List_Activity.messages.isEmpty()));
        return activity;
    }

    /** The server's list of the group's messages, as the app asks for it. */
    static String serverMessages(String groupId) throws Exception {
        // Asks as the app does for the first page, with up_or_down 0 and end_message 0. An empty
        // group gives "[]".
        return AppTest.postForm("groups/messages/load_messages.php", "user_id", OTHER, "group_id", groupId,
                "up_or_down", "0", "end_message", "0");
    }

    /** The header binds and asks for the follower preview: the latest follower's name is shown. */
    @Test
    public void headerShowsFollowerPreview() throws Exception {
        String groupId = createGroup(OTHER, "Preview");
        postMessage(OTHER, groupId, "hello");
        // A second user follows the group directly on the server, so the header has a follower to
        // preview.
        AppTest.postForm("groups/follow_group.php", "user_id", "5000002", "group_id", groupId);
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        assertTrue(settle(() -> header.previewImage1.getVisibility() == android.view.View.VISIBLE));
    }

    /** A signed-in user taps Follow in the header: the server counts a follower. */
    @Test
    public void followButtonFollowsTheGroup() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Follow me");
        postMessage(OTHER, groupId, "hello");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.GroupInfoAdapter.GroupInfoHolder header = row(activity.recyclerView, 0);
        header.joinButton.performClick();
        assertTrue(settle(() -> {
            try {
                // The group info gives the follower count as "uc"; it reaches "1" once the tap has
                // been processed by the server.
                return field(AppTest.postForm("groups/load_group_info.php", "user_id", OTHER, "group_id", groupId), "uc").equals("1");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** Tapping the heart of a message likes it on the server. */
    @Test
    public void likeIconLikesTheMessage() throws Exception {
        signIn();
        String groupId = createGroup(OTHER, "Likes");
        postMessage(OTHER, groupId, "like me");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.likeIcon.performClick();
        assertTrue(settle(() -> {
            try {
                // The message list gives the like count as "lc", read from the only message.
                return field(serverMessages(groupId), "lc").equals("1");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The comment icon opens the comments of that message with its id and the group admin. */
    @Test
    public void commentIconOpensComments() throws Exception {
        String groupId = createGroup(OTHER, "Comments");
        String messageId = postMessage(OTHER, groupId, "comment me");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.commentIcon.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Comments_List_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(messageId, started.getStringExtra("messageid"));
        assertEquals(OTHER, started.getStringExtra("adminid"));
    }

    /** The sender deletes their own message from the "more" dialog; a message on another media server is cleared there first. */
    @Test
    public void ownMessageIsDeletedOnBothServers() throws Exception {
        signIn();
        String me = AppTest.appUserId();
        String groupId = createGroup(OTHER, "Delete");
        String id = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", me, "group_id", groupId,
                "group_name", "g", "admin_message", "0", "media_server", "http://localhost:8089/app/v2/"), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", me, "message_id", id, "text_message", "mine",
                "theme_message", "0", "image_count", "0", "video_status", "");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.moreButton.performClick();
        // Item 0 of the "more" dialog on one's own message deletes it; the test passes once the
        // server lists no messages.
        pick(0);
        assertTrue(settle(() -> {
            try {
                return serverMessages(groupId).equals("[]");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * A page of 40 messages comes first; scrolling down it asks for the older ones below the last.
     * After a reload (back from comments with an update) paging starts over: scrolling asks again.
     */
    @Test
    public void olderMessagesPageInOnScrollAndAfterAReload() throws Exception {
        String groupId = createGroup(OTHER, "Reloaded");
        // 46 messages give one page of 40 and one of 6.
        for (int i = 0; i < 46; i++) {
            postMessage(OTHER, groupId, "m" + i);
        }
        Group_Messages_List_Activity activity = openLoaded(groupId);
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 40));
        // Scrolling to row 30 of the first page makes the screen ask for the older messages. Index
        // 45 is "m0", so the list runs newest first.
        row(activity.recyclerView, 30);
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 46));
        assertEquals("m0", Group_Messages_List_Activity.messages.get(45).text);
        // Row 46 is the last one: the header at 0 plus 46 messages.
        row(activity.recyclerView, 46);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        message.commentIcon.performClick();
        Intent comments = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(comments, android.app.Activity.RESULT_OK,
                new Intent().putExtra("updatecomment", "true"));
        // The reload after returning from comments cuts the list back to the first 40 messages, so
        // paging must start over.
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 40));
        // Row 40 is the last message of the reloaded page, and reaching it pulls in the older 6
        // again.
        row(activity.recyclerView, 40);
        assertTrue(settle(() -> Group_Messages_List_Activity.messages.size() == 46));
        assertEquals("m0", Group_Messages_List_Activity.messages.get(45).text);
    }

    /** A shared link (repost=1 with messageid) opens that message's comments at once. */
    @Test
    public void repostLinkOpensComments() throws Exception {
        String groupId = createGroup(OTHER, "Linked");
        String messageId = postMessage(OTHER, groupId, "shared");
        ActivityController<Group_Messages_List_Activity> controller = Robolectric.buildActivity(
                Group_Messages_List_Activity.class, open(groupId).putExtra("repost", 1).putExtra("messageid", messageId)).setup();
        opened = controller;
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Group_Comments_List_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(messageId, started.getStringExtra("messageid"));
    }

    /** A message whose slot 1 is a video plays it inline from its media server. */
    @Test
    public void videoMessagePlaysInline() throws Exception {
        String groupId = createGroup(OTHER, "Clips");
        String id = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", OTHER, "group_id", groupId,
                "group_name", "g", "admin_message", "0", "media_server", BASE), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", OTHER, "message_id", id, "text_message", "clip",
                "theme_message", "0", "image_count", "0", "video_status", "1");
        Group_Messages_List_Activity activity = openLoaded(groupId);
        Group_Messages_List_Activity.MessageAdapter.MessageHolder message = row(activity.recyclerView, 1);
        // The URL is BASE, then videos/groups/messages/, the first three characters of the id as a
        // folder, then id_1.mp4. For id 12345 that gives .../messages/123/12345_1.mp4.
        assertEquals(BASE + "videos/groups/messages/" + id.substring(0, 3) + "/" + id + "_1.mp4",
                message.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** A group deleted by its admin (gvs "0") closes its screen. */
    @Test
    public void deletedGroupClosesTheScreen() throws Exception {
        String groupId = createGroup(OTHER, "Gone");
        // The group is deleted on the server before the screen opens, so the first load already
        // reports it as gone.
        AppTest.postForm("groups/control/delete_group.php", "user_id", OTHER, "group_id", groupId);
        ActivityController<Group_Messages_List_Activity> controller =
                Robolectric.buildActivity(Group_Messages_List_Activity.class, open(groupId)).setup();
        opened = controller;
        assertTrue(settle(() -> controller.get().isFinishing()));
    }
}
