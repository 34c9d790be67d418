/*
 * Robolectric tests of the feed screen against the test server, which is started before each test.
 * The helpers create a group as another user, make the app's user follow it, and post admin
 * messages through the same server forms the app sends. The feed activity is then opened with the
 * extras the cities list gives it. Each test waits until the activity's static posts list holds a
 * given text, reaches that row's view holder by scrolling and forcing a layout, clicks a control,
 * and checks either the server's counters or the intent the activity starts. Because posts is
 * static and shared between tests, close destroys each screen afterwards, and rows are always
 * found by text, never by a fixed position.
 */
package tat.example.ildar.seer.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.cities.Backend;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so the helpers below can post forms and followedGroup can read
        // the app user's id.
        AppTest.server();
        AppTest.setUpDevice();
    }

    /** A group by another user that this device's user follows (the app's own follow request). */
    static String followedGroup(String name) throws Exception {
        // The group is created by the fixed user feed-admin, so it belongs to someone other than
        // the device's user. The new group's id is the mes_id field of the reply's first object;
        // country and city are sent empty.
        String group = Backend.first(AppTest.postForm("groups/control/create_group.php", "user_id", "feed-admin",
                "text_title", name, "text_snippet", "About " + name, "text_country", "", "text_city", "",
                "admin_lang", "en", "open_wall", "1", "show_admin", "1")).getString("mes_id");
        // Without this follow as the app's own user, the feed would have no reason to list the
        // group's messages.
        AppTest.postForm("groups/follow_group.php", "user_id", AppTest.appUserId(), "group_id", group);
        return group;
    }

    /** A message the group's admin posts, as the group create-message screen sends it; its id. */
    static String groupMessage(String group, String text) throws Exception {
        // Same two requests as the overload below, with image_count 0.
        return groupMessage(group, text, 0);
    }

    /** As above, with that many pictures. */
    static String groupMessage(String group, String text, int pictures) throws Exception {
        // Two steps in the composer's order: pre_create_message reserves a draft and returns its
        // id, then create_message publishes text and picture count under that id. The returned
        // draft id is therefore the message's id on the server.
        String id = Backend.first(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", "feed-admin",
                "group_id", group, "group_name", "g", "admin_message", "0", "media_server", "")).getString("mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", "feed-admin", "theme_message", "0",
                "text_message", text, "image_count", String.valueOf(pictures), "video_status", "", "message_id", id);
        return id;
    }

    /**
     * Set by open, so close can end the lifecycle of whichever screen the test opened; it stays
     * null when a test opens none.
     */
    private ActivityController<Feed_Posts_List_Activity> screen;

    /** The screen is closed after each test, as leaving it does (its post list is shared). */
    @After
    public void close() {
        if (screen != null) {
            // Runs the screen through the usual leaving order, so the shared post list is not left
            // driven by a live screen in the next test.
            screen.pause().stop().destroy();
        }
    }

    /** As the cities list's back button opens the feed. */
    Feed_Posts_List_Activity open() {
        // Server 1, no reserve server, and a fixed position given as lat/lon strings, as the
        // caller passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Feed_Posts_List_Activity.class)
                .putExtra("server", 1)
                .putExtra("rezervserver", 0)
                .putExtra("lat", "55.7963")
                .putExtra("lon", "49.1088");
        // setup() creates, starts and resumes the activity, so its loading of the first page has
        // begun when this returns.
        screen = Robolectric.buildActivity(Feed_Posts_List_Activity.class, intent).setup();
        return screen.get();
    }

    /**
     * Index of the first post whose text matches exactly, or -1 if none. Tests poll it with >= 0
     * to wait for a load and also use it as the scroll target.
     */
    static int rowOf(String text) {
        for (int i = 0; i < Feed_Posts_List_Activity.posts.size(); i++) {
            if (text.equals(Feed_Posts_List_Activity.posts.get(i).text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scrolling alone does not bind a row under Robolectric. The forced layout that follows is
     * what creates the holder, so findViewHolderForAdapterPosition can return it. The index is
     * looked up again after the layout.
     */
    static Feed_Posts_List_Activity.PostsAdapter.PostViewHolder holder(Feed_Posts_List_Activity activity, String text) {
        RecyclerView list = activity.recyclerView;
        list.scrollToPosition(rowOf(text));
        layOut(list);
        return (Feed_Posts_List_Activity.PostsAdapter.PostViewHolder) list.findViewHolderForAdapterPosition(rowOf(text));
    }

    /**
     * Robolectric does not measure or lay out views by itself. A fixed 1080 by 1920 exact size
     * gives the list room for several rows and puts the scrolled-to rows on screen.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Reads one integer, such as lc or rc, from the server's copy of the message as a third user.
     * Any failure, including a missing key, gives -1, so waitFor can keep polling instead of
     * throwing. Example: until the like arrives, lc is 0 and the wait goes on.
     */
    static int field(String messageId, String key) {
        try {
            return Backend.first(AppTest.postForm("groups/messages/load_one_message.php", "user_id", "observer",
                    "message_id", messageId)).getInt(key);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Messages of followed groups are listed; like and share reach the server. */
    @Test
    public void followedGroupsMessagesAreListedLikedAndShared() throws Exception {
        String id = groupMessage(followedGroup("Feed news"), "New camera on the ring road");
        Feed_Posts_List_Activity activity = open();
        // The feed loads asynchronously, so the row must be waited for before its holder is taken.
        assertTrue(AppTest.waitFor(() -> rowOf("New camera on the ring road") >= 0));
        holder(activity, "New camera on the ring road").likeButton.performClick();
        // Each click is polled against the server counter, since the request finishes after
        // performClick returns; lc going from 0 to 1 shows the like was stored.
        assertTrue(AppTest.waitFor(() -> field(id, "lc") == 1));
        holder(activity, "New camera on the ring road").forwardButton.performClick();
        assertTrue(AppTest.waitFor(() -> field(id, "rc") == 1));
        // The share chooser is checked by polling too, because it is started after the forward
        // request rather than at the click.
        assertTrue(AppTest.waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction());
        }));
    }

    /** A post's comment button opens its comments (a changed message reloads the feed); its title opens the group. */
    @Test
    public void postOpensItsCommentsAndItsGroup() throws Exception {
        String group = followedGroup("Feed talk");
        String id = groupMessage(group, "Which lane is closed?");
        Feed_Posts_List_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> rowOf("Which lane is closed?") >= 0));
        holder(activity, "Which lane is closed?").viewCommentButton.performClick();
        // The same intent object is handed back in receiveResult below, so the activity sees the
        // result for the request it made.
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Comments_List_Activity.class.getName(), comments.getComponent().getClassName());
        assertEquals(id, comments.getStringExtra("messageid"));
        // back from comments that changed the message: the feed reloads and shows what is new
        groupMessage(group, "Left lane, until six");
        shadowOf(activity).receiveResult(comments, android.app.Activity.RESULT_OK,
                new Intent().putExtra("updatecomment", "true"));
        assertTrue(AppTest.waitFor(() -> rowOf("Left lane, until six") >= 0));
        // Exactly one copy after the reload shows that the old posts were replaced rather than
        // appended again.
        assertEquals(1, Feed_Posts_List_Activity.posts.stream().filter(p -> p.text.equals("Which lane is closed?")).count());
        // The holder is fetched again, since the reload rebinds the rows.
        holder(activity, "Which lane is closed?").titleText.performClick();
        Intent groupScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Messages_List_Activity.class.getName(), groupScreen.getComponent().getClassName());
        assertEquals(group, groupScreen.getStringExtra("groupid"));
    }

    /** Scrolling past the first page loads the older messages after it. */
    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        String group = followedGroup("Feed archive");
        // 45 messages are more than one page. The oldest, Archive post 1, can only arrive with a
        // later page.
        for (int i = 1; i <= 45; i++) {
            groupMessage(group, "Archive post " + i);
        }
        Feed_Posts_List_Activity activity = open();
        // At least 40 posts is taken as the first page having arrived; its size is kept as the
        // baseline.
        assertTrue(AppTest.waitFor(() -> Feed_Posts_List_Activity.posts.size() >= 40));
        int first = Feed_Posts_List_Activity.posts.size();
        RecyclerView list = activity.recyclerView;
        // Walks down the first page three rows at a time, laying out after each step, so the list
        // really reaches its end as a user's scroll would.
        for (int i = 0; i < first; i += 3) {
            list.scrollToPosition(i);
            layOut(list);
        }
        assertTrue(AppTest.waitFor(() -> rowOf("Archive post 1") >= 0));
        // The list has grown past the first page, not just reordered.
        assertTrue(Feed_Posts_List_Activity.posts.size() > first);
    }

    /** A post's picture tile opens the content viewer at that picture. */
    @Test
    public void pictureTileOpensTheContentViewer() throws Exception {
        // A message with two pictures, so the viewer has two items to page through.
        String id = groupMessage(followedGroup("Feed photos"), "Two photos of the crossing", 2);
        Feed_Posts_List_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> rowOf("Two photos of the crossing") >= 0));
        // The image1 tile is expected to open the viewer at nowpos 1 of allcount 2, the picture
        // count the message was sent with.
        holder(activity, "Two photos of the crossing").image1.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Open_Content_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(id, viewer.getStringExtra("messageid"));
        assertEquals(1, viewer.getIntExtra("nowpos", 0));
        assertEquals(2, viewer.getIntExtra("allcount", 0));
        // The viewer is given the media server address the app uses under test.
        assertEquals("http://127.0.0.1:8089/app/v2/", viewer.getStringExtra("mediaserver"));
    }
}
