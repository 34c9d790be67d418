/*
 * Checks the group followers screen against the test backend. Tests create a group with
 * GroupsListTest.createGroup and add followers through the requests the app sends. They then open
 * Group_Followers_List_Activity on server 1 and poll its static EMPTY_FOLLOWERS list with
 * GroupsListTest.await until the rows appear. listed and position search that list by user id;
 * rows are clicked or inspected through fresh adapter views. Group names and user ids carry digits
 * of System.nanoTime, so each test's data can be told apart from other data on the server.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class FollowersListTest {
    @Before
    public void setUp() throws Exception {
        AppTest.server();
        AppTest.setUpPicassoProvider();
    }

    /** Users with names follow the group, as the messages screen's follow button sends it. */
    static void follow(String groupId, String user) throws Exception {
        // Sets a name first and then follows; namelessFollowerGetsALetterAvatar skips this helper
        // so that its follower has no name.
        AppTest.postFormForJsonArray("users/profiles/change_my_name.php", "user_id", user, "user_name", "Name " + user);
        AppTest.postFormForJsonArray("groups/follow_group.php", "user_id", user, "group_id", groupId);
    }

    /** The messages screen opens the followers of its group on its server. */
    static Group_Followers_List_Activity open(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Followers_List_Activity.class)
                .putExtra("server", 1).putExtra("groupid", groupId);
        // setup() starts the screen, so the followers load begins before the method returns.
        return Robolectric.buildActivity(Group_Followers_List_Activity.class, intent).setup().get();
    }

    static boolean listed(String userId) {
        // The list is a static field, so it holds whatever the last followers screen loaded.
        for (Group_Followers_List_Activity.Follower f : Group_Followers_List_Activity.EMPTY_FOLLOWERS) {
            if (f.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static int position(String userId) {
        // Index of the row with this id, or -1 while it is not loaded.
        for (int i = 0; i < Group_Followers_List_Activity.EMPTY_FOLLOWERS.size(); i++) {
            if (Group_Followers_List_Activity.EMPTY_FOLLOWERS.get(i).userId.equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    /** The first page holds the newest followers; scrolling down brings the older ones, none twice. */
    @Test
    public void followersArePagedOnScroll() throws Exception {
        String id = GroupsListTest.createGroup("other-admin", "Followed " + System.nanoTime() % 100000);
        // user ids are numbers, as the app's are
        String tag = "7" + System.nanoTime() % 100000 + "0";
        for (int i = 0; i < 35; i++) {
            follow(id, tag + i);
        }
        Group_Followers_List_Activity activity = open(id);
        // Follower 34 is the newest and follower 0 the oldest; seeing 34 down to 5 but not 0 means
        // the first page held 30 rows, leaving 0 to 4 for the next page.
        assertTrue(GroupsListTest.await(() -> listed(tag + 34) && listed(tag + 5)));
        assertTrue(!listed(tag + 0));

        ListView list = activity.findViewById(R.id.followersListView);
        // Selecting the last row scrolls to the bottom, which must bring in the five oldest
        // followers.
        list.setSelection(list.getCount() - 1);
        assertTrue(GroupsListTest.await(() -> listed(tag + 0)));
        Set<String> seen = new HashSet<>();
        // Only ids starting with tag are counted; a duplicate makes seen.add return false, and 35
        // distinct ids means the two pages hold every follower exactly once.
        for (Group_Followers_List_Activity.Follower f : Group_Followers_List_Activity.EMPTY_FOLLOWERS) {
            if (f.userId.startsWith(tag)) {
                assertTrue("no follower twice", seen.add(f.userId));
            }
        }
        assertEquals(35, seen.size());
    }

    /** A group nobody follows says so. */
    @Test
    public void noFollowersSaysSo() throws Exception {
        String id = GroupsListTest.createGroup("other-admin", "Lonely " + System.nanoTime() % 100000);
        Group_Followers_List_Activity activity = open(id);
        // Passes once the latest toast, as GroupCreateTest.toastText reads it, equals the string
        // fetched with this resource id.
        assertTrue(GroupsListTest.await(() -> activity.getString(2131886523).equals(GroupCreateTest.toastText())));
    }

    /** A row opens that user's profile; my own row opens my account instead. */
    @Test
    public void aRowOpensTheProfile() throws Exception {
        String id = GroupsListTest.createGroup("other-admin", "Followed " + System.nanoTime() % 100000);
        // The leading 8 keeps this id numeric and distinct from the ids that begin with 7 and 9 in
        // the other tests.
        String other = "8" + System.nanoTime() % 1000000;
        follow(id, other);
        follow(id, AppTest.appUserId());
        Group_Followers_List_Activity activity = open(id);
        assertTrue(GroupsListTest.await(() -> listed(other) && listed(AppTest.appUserId())));
        ListView list = activity.findViewById(R.id.followersListView);

        // Clicking the other user's row must start Other_Profile_Activity with that user's id and
        // server 1.
        list.getAdapter().getView(position(other), null, list).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(other, started.getStringExtra("user_id"));
        assertEquals(1, started.getIntExtra("server", 0));

        // Clicking the app user's own row starts My_Profile_Activity instead.
        list.getAdapter().getView(position(AppTest.appUserId()), null, list).performClick();
        assertEquals(My_Profile_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A follower who set no name and no picture gets a letter avatar in place of the missing picture. */
    @Test
    public void namelessFollowerGetsALetterAvatar() throws Exception {
        String id = GroupsListTest.createGroup("other-admin", "Followed " + System.nanoTime() % 100000);
        String nameless = "9" + System.nanoTime() % 1000000;
        // Follows without the change_my_name call that follow() makes, so this follower has no
        // name.
        AppTest.postFormForJsonArray("groups/follow_group.php", "user_id", nameless, "group_id", id);
        Group_Followers_List_Activity activity = open(id);
        assertTrue(GroupsListTest.await(() -> listed(nameless)));
        ListView list = activity.findViewById(R.id.followersListView);
        ImageView avatar = list.getAdapter().getView(position(nameless), null, list).findViewById(R.id.avatar);
        // Picasso hands finished loads on after a short delay of the (paused) clock
        assertTrue(AppTest.waitFor(() -> {
            // Each poll moves the paused main looper 250 ms forward and then checks whether the
            // avatar now holds a BitmapDrawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return avatar.getDrawable() instanceof BitmapDrawable;
        }));
    }
}
