/*
 * Robolectric tests for feed post actions. Each test creates a followed group and a post through
 * FeedTest, Backend and form posts, opens the feed, and waits for the post's row. It then acts on
 * that row's PostViewHolder fields. Results are checked in the intents the screen starts, in view
 * state and text, or in the server's fields for the message. One screen is opened per test and
 * destroyed afterwards.
 */
package tat.example.ildar.seer.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Backend;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/** The feed's second heart tap, logo/author and text/"more" taps, a video post, blocked and awaiting rows. */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsTest {
    /**
     * The media server prefix the feed builds video URLs from. It is also passed on as the
     * viewer's mediaserver extra.
     */
    private static final String API = "http://127.0.0.1:8089/app/v2/";

    /**
     * Set by openWith. It stays null in a test that fails before opening, which close() allows
     * for.
     */
    private ActivityController<Feed_Posts_List_Activity> screen;

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** As the cities list's back button opens the feed. */
    private Feed_Posts_List_Activity openWith(String text) throws Exception {
        // The extras are server 1, rezervserver 0, and a position. The helper returns only once
        // FeedTest.rowOf finds the text, so every test starts with its post listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Feed_Posts_List_Activity.class)
                .putExtra("server", 1).putExtra("rezervserver", 0).putExtra("lat", "55.79").putExtra("lon", "49.10");
        screen = Robolectric.buildActivity(Feed_Posts_List_Activity.class, intent).setup();
        assertTrue(AppTest.waitFor(() -> FeedTest.rowOf(text) >= 0));
        return screen.get();
    }

    /** A message with one picture and a video in slot 1, as the create-message screen publishes it. */
    private static String videoMessage(String group, String text) throws Exception {
        // A two-step publish as "feed-admin". pre_create_message returns the new id in "mes_id",
        // and create_message then fills it with one image and video_status 1.
        String id = Backend.first(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", "feed-admin",
                "group_id", group, "group_name", "g", "admin_message", "0", "media_server", "")).getString("mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", "feed-admin", "theme_message", "0",
                "text_message", text, "image_count", "1", "video_status", "1", "message_id", id);
        return id;
    }

    /** A heart tapped twice: the like then the unlike reach the server, and the count empties. */
    @Test
    public void secondHeartTapUnlikes() throws Exception {
        String id = FeedTest.groupMessage(FeedTest.followedGroup("Feed hearts"), "Speed trap moved north");
        Feed_Posts_List_Activity activity = openWith("Speed trap moved north");
        FeedTest.holder(activity, "Speed trap moved north").likeButton.performClick();
        // The test also waits for likedMessageIds to hold an entry, so the second tap happens only
        // after the screen has recorded the like.
        assertTrue(AppTest.waitFor(() -> FeedTest.field(id, "lc") == 1 && activity.likedMessageIds != null
                && activity.likedMessageIds.length > 0));
        // The holder is fetched again to act on the row as it stands after the like.
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, "Speed trap moved north");
        row.likeButton.performClick();
        assertTrue(AppTest.waitFor(() -> FeedTest.field(id, "lc") == 0));
        // Once the count returns to 0 the count text is empty rather than "0".
        assertEquals("", row.likeCountText.getText().toString());
    }

    /** A video post plays srv/videos/messages/{mid}_1.mp4; the tile beside it opens the viewer at picture 2. */
    @Test
    public void videoPostPlaysItsVideoAndItsTileOpensTheViewer() throws Exception {
        String id = videoMessage(FeedTest.followedGroup("Feed clips"), "Clip of the jam");
        Feed_Posts_List_Activity activity = openWith("Clip of the jam");
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, "Clip of the jam");
        // The player's current item must be {API}videos/messages/{id}_1.mp4.
        assertEquals(API + "videos/messages/" + id + "_1.mp4",
                row.player.getCurrentMediaItem().localConfiguration.uri.toString());
        row.image1.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Open_Content_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(id, viewer.getStringExtra("messageid"));
        // The viewer opens at position 2 with allcount 2, for a post sent with image_count 1 and a
        // video.
        assertEquals(2, viewer.getIntExtra("nowpos", 0));
        assertEquals(2, viewer.getIntExtra("allcount", 0));
        assertEquals("1", viewer.getStringExtra("videostatus"));
        assertEquals(API, viewer.getStringExtra("mediaserver"));
    }

    /** The sound button of a video post on a freshly opened feed mutes it. */
    @Test
    public void soundButtonMutesTheVideo() throws Exception {
        videoMessage(FeedTest.followedGroup("Feed sound"), "Clip with sound");
        Feed_Posts_List_Activity activity = openWith("Clip with sound");
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, "Clip with sound");
        row.muteButton.performClick();
        // On a freshly opened feed the first tap of the sound button leaves unmuted false and sets
        // the player volume to 0.
        assertFalse(activity.unmuted);
        assertEquals(0f, row.videoView.getPlayer().getVolume(), 0f);
    }

    /** The group logo and the author line open the post's group. */
    @Test
    public void logoAndAuthorLineOpenTheGroup() throws Exception {
        String group = FeedTest.followedGroup("Feed logos");
        FeedTest.groupMessage(group, "Bridge reopened");
        Feed_Posts_List_Activity activity = openWith("Bridge reopened");
        // Both the logo and the author name start the group screen with this group's id as
        // "groupid".
        FeedTest.holder(activity, "Bridge reopened").authorLogo.performClick();
        Intent fromLogo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Messages_List_Activity.class.getName(), fromLogo.getComponent().getClassName());
        assertEquals(group, fromLogo.getStringExtra("groupid"));
        FeedTest.holder(activity, "Bridge reopened").authorName.performClick();
        Intent fromName = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Messages_List_Activity.class.getName(), fromName.getComponent().getClassName());
        assertEquals(group, fromName.getStringExtra("groupid"));
    }

    /** A long text is cut with "more"; the text and "more" each open the post's comments. */
    @Test
    public void longTextAndMoreOpenTheComments() throws Exception {
        // The text is 25 + 158 = 183 characters. The row therefore shows its first 100 characters
        // followed by "...".
        String text = "Roadworks on the bypass: " + "the two right lanes stay closed through the weekend. ".repeat(3).trim();
        String id = FeedTest.groupMessage(FeedTest.followedGroup("Feed long reads"), text);
        Feed_Posts_List_Activity activity = openWith(text);
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, text);
        assertEquals(text.substring(0, 100) + "...", row.content.getText().toString());
        assertEquals(View.VISIBLE, row.moreContentButton.getVisibility());
        // The text itself and the "more" button each start the comments screen for this message
        // id.
        row.content.performClick();
        Intent fromText = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Comments_List_Activity.class.getName(), fromText.getComponent().getClassName());
        assertEquals(id, fromText.getStringExtra("messageid"));
        row.moreContentButton.performClick();
        Intent fromMore = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Comments_List_Activity.class.getName(), fromMore.getComponent().getClassName());
        assertEquals(id, fromMore.getStringExtra("messageid"));
    }

    /** A blocked author's post shows the blocked notice in its title and no actions. */
    @Test
    public void blockedAuthorsPostShowsTheNotice() throws Exception {
        String group = FeedTest.followedGroup("Feed blocked");
        // Reads the author's "uid" as a long and turns it into a String, because "blockuserid" is
        // a string set.
        String author = String.valueOf(Backend.first(AppTest.postForm("groups/messages/load_one_message.php",
                "user_id", "observer", "message_id", FeedTest.groupMessage(group, "Blocked author's post"))).getLong("uid"));
        // what the group screen's "block" stores for the author
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putStringSet("blockuserid", Set.of(author)).commit();
        Feed_Posts_List_Activity activity = openWith("Blocked author's post");
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, "Blocked author's post");
        // The blocked notice uservalidationerror6 replaces the title, and the like, forward and
        // comment buttons are hidden.
        assertEquals(activity.getString(R.string.uservalidationerror6), row.titleText.getText().toString());
        assertEquals(View.GONE, row.likeButton.getVisibility());
        assertEquals(View.GONE, row.forwardButton.getVisibility());
        assertEquals(View.GONE, row.viewCommentButton.getVisibility());
    }

    /** The user's own post in a group whose wall the admin checks shows the "sent to the admin" notice and no actions. */
    @Test
    public void ownPostAwaitingTheAdminShowsTheNotice() throws Exception {
        // open_wall "0" with show_admin "1" gives the checked wall this test needs. The new
        // group's id comes back in "mes_id".
        String group = Backend.first(AppTest.postForm("groups/control/create_group.php", "user_id", "feed-admin",
                "text_title", "Feed checked wall", "text_snippet", "Checked", "text_country", "", "text_city", "",
                "admin_lang", "en", "open_wall", "0", "show_admin", "1")).getString("mes_id");
        String me = AppTest.appUserId();
        // The app user follows the group, so that posts from it appear in the feed.
        AppTest.postForm("groups/follow_group.php", "user_id", me, "group_id", group);
        String id = Backend.first(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", me,
                "group_id", group, "group_name", "g", "admin_message", "0", "media_server", "")).getString("mes_id");
        // Posted as the app user with no images and an empty video_status, through the same two
        // steps as videoMessage.
        AppTest.postForm("groups/messages/create_message.php", "user_id", me, "theme_message", "0",
                "text_message", "Pothole on Lenin street", "image_count", "0", "video_status", "", "message_id", id);
        Feed_Posts_List_Activity activity = openWith("Pothole on Lenin street");
        Feed_Posts_List_Activity.PostsAdapter.PostViewHolder row = FeedTest.holder(activity, "Pothole on Lenin street");
        // The row shows group_admin_declare_message_submitted2 in place of the post text, and
        // hides the like, forward and comment buttons.
        assertEquals(activity.getString(R.string.group_admin_declare_message_submitted2), row.content.getText().toString());
        assertEquals(View.GONE, row.likeButton.getVisibility());
        assertEquals(View.GONE, row.forwardButton.getVisibility());
        assertEquals(View.GONE, row.viewCommentButton.getVisibility());
    }
}
