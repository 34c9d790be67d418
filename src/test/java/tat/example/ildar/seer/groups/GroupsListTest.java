/*
 * Robolectric tests drive the groups list screen against the server that AppTest sets up. Each
 * test creates groups through form posts, opens the activity with server, lat and lon extras, and
 * then polls the static groupList until the expected rows arrive. The tests cover the all,
 * followed and my tabs, reloading on return, search, paging, and the create and account buttons
 * with Google sign-in and the terms dialog. setUp signs out and saves android_id, and tearDown
 * restores both, so a test that changes the device id or signs in does not leak into the next one.
 * Group names carry System.nanoTime() so rows left by earlier runs on the same server never match.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class GroupsListTest {
    /**
     * Coordinates passed as extras on every opened list; allGroupsAreListedAndARowOpensTheGroup
     * checks that lat is forwarded to the group screen.
     */
    static final String LAT = "55.7963", LON = "49.1088";
    /**
     * The device id read before each test, kept so tearDown can put it back after tests that set a
     * new one.
     */
    private String androidId;

    @Before
    public void setUp() throws Exception {
        AppTest.server();
        // Starting signed out is what createNeedsAnAccount relies on; tests that need an account
        // sign in themselves.
        GoogleSignIn.signOut();
        androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id");
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
    }

    @After
    public void tearDown() {
        GoogleSignIn.signOut();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", androidId);
    }

    /**
     * AppTest.waitFor, given longer (about 20 s) for a busy machine: the first request of a run
     * can be slow while the JVM warms up.
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Four rounds of AppTest.waitFor: the first success returns true at once, and false comes
        // only after all four rounds fail.
        for (int i = 0; i < 4; i++) {
            if (AppTest.waitFor(condition)) {
                return true;
            }
        }
        return false;
    }

    /** A group made by user, as the create screen sends it; its id. */
    static String createGroup(String user, String name) throws Exception {
        // The server answers with a JSON array; the first object's mes_id is the new group's id.
        // Country and city go empty, and the wall and admin flags go as "1".
        return AppTest.postFormForJsonArray("groups/control/create_group.php", "user_id", user, "text_title", name,
                "text_snippet", "A group made for the tests, with a long enough description.",
                "text_country", "", "text_city", "", "open_wall", "1", "show_admin", "1", "admin_lang", "en")
                .getJSONObject(0).getString("mes_id");
    }

    /**
     * A linear scan of the static groupList, so it sees whatever the most recently loaded screen
     * put there, whichever activity instance did it.
     */
    static boolean listed(String id) {
        for (Groups_List_Activity.GroupItem item : Groups_List_Activity.groupList) {
            if (item.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    static Groups_List_Activity open() {
        // Extras as the list screen expects them: server 1, rezervserver 0 and the fixed
        // coordinates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("rezervserver", 0).putExtra("lat", LAT).putExtra("lon", LON);
        // setup() runs the lifecycle up to resume, so loading has started but rows may not have
        // arrived; callers wait with await.
        return Robolectric.buildActivity(Groups_List_Activity.class, intent).setup().get();
    }

    /** The screen's button with this label, as the user finds it. */
    static Button button(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the loop below keeps only a
        // Button whose text equals the label exactly.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                return (Button) view;
            }
        }
        // A missing button fails the test with its label named.
        throw new AssertionError("no button " + label);
    }

    /** The cities screen opens the list: all groups come in; a row opens that group's messages. */
    @Test
    public void allGroupsAreListedAndARowOpensTheGroup() throws Exception {
        // Created before the screen opens, so the first load must already include it.
        String id = createGroup("other-admin", "Listed group " + System.nanoTime());
        Groups_List_Activity activity = open();
        assertTrue(await(() -> listed(id)));

        ListView list = activity.findViewById(R.id.groups_list_view);
        int position = 0;
        // await above guarantees the id is in the list, so this loop stops; without that wait it
        // would run past the end and throw.
        while (!Groups_List_Activity.groupList.get(position).id.equals(id)) {
            position++;
        }
        // getView with a null convertView builds a fresh row; clicking that row view fires the
        // row's own click handler.
        list.getAdapter().getView(position, null, list).performClick();
        // getNextStartedActivity hands back, and removes, the intent the click started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Messages_List_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("groupid"));
        assertEquals(1, started.getIntExtra("server", 0));
        assertEquals(LAT, started.getStringExtra("lat"));
    }

    /** Back from an opened group, the list reloads and shows what changed meanwhile. */
    @Test
    public void comingBackReloadsTheList() throws Exception {
        String first = createGroup("other-admin", "Seen group " + System.nanoTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("rezervserver", 0).putExtra("lat", LAT).putExtra("lon", LON);
        ActivityController<Groups_List_Activity> controller = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup();
        assertTrue(await(() -> listed(first)));
        ListView list = controller.get().findViewById(R.id.groups_list_view);
        // Any row opens a group; pause and stop then stand in for leaving the list for that group.
        list.getAdapter().getView(0, null, list).performClick();
        controller.pause().stop();

        // Made while the list is stopped, so only a reload on return can show it.
        String later = createGroup("other-admin", "New meanwhile " + System.nanoTime());
        // restart then resume runs onRestart, onStart and onResume, the path a return from the
        // group screen takes.
        controller.restart().resume();
        assertTrue(await(() -> listed(later)));
    }

    /**
     * The followed tab lists the ids kept in followgroupid (a deleted one left out); the my tab
     * lists the groups I run.
     */
    @Test
    public void followedAndMyTabs() throws Exception {
        String followed = createGroup("other-admin", "Followed group " + System.nanoTime());
        String mine = createGroup(AppTest.appUserId(), "My group " + System.nanoTime());
        String gone = createGroup("other-admin", "Gone group " + System.nanoTime());
        AppTest.postFormForJsonArray("groups/control/delete_group.php", "user_id", "other-admin", "group_id", gone);
        Set<String> ids = new HashSet<>();
        ids.add(followed);
        ids.add(gone);
        // commit writes synchronously, so the set holding the followed and the deleted id is in
        // place before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putStringSet("followgroupid", ids).commit();
        Groups_List_Activity activity = open();
        assertTrue(await(() -> listed(mine)));

        // Tab 1 is the followed tab and tab 2 the my-groups tab.
        activity.tabLayout.getTabAt(1).select();
        assertTrue(await(() -> listed(followed)));
        assertFalse(listed(mine));
        // Checks both the deleted id and a row whose id came through as the string "null".
        assertFalse("a deleted group is left out", listed("null") || listed(gone));

        activity.tabLayout.getTabAt(2).select();
        assertTrue(await(() -> listed(mine)));
        assertFalse(listed(followed));
    }

    /** Back on the followed tab from a group, a group followed meanwhile is listed. */
    @Test
    public void followedTabShowsAGroupFollowedMeanwhile() throws Exception {
        String first = createGroup("other-admin", "Followed first " + System.nanoTime());
        String later = createGroup("other-admin", "Followed later " + System.nanoTime());
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // Copied into a HashSet because Set.of returns an immutable set.
        prefs.edit().putStringSet("followgroupid", new HashSet<>(Set.of(first))).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("rezervserver", 0).putExtra("lat", LAT).putExtra("lon", LON);
        ActivityController<Groups_List_Activity> controller = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup();
        controller.get().tabLayout.getTabAt(1).select();
        assertTrue(await(() -> listed(first)));
        ListView list = controller.get().findViewById(R.id.groups_list_view);
        list.getAdapter().getView(0, null, list).performClick();
        controller.pause().stop();
        // the opened group's screen keeps the followed ids in followgroupid
        prefs.edit().putStringSet("followgroupid", new HashSet<>(Set.of(first, later))).commit();
        controller.restart().resume();
        assertTrue(await(() -> listed(later)));
    }

    /** The my-groups tab is hidden until the user runs a group. */
    @Test
    public void myGroupsTabOnlyForAdmins() throws Exception {
        // Puts the device id in 5000000 to 5999999; for example nanoTime % 1000000 = 123456 gives
        // 5123456, apart from the 4000000 range used in noCreateScreenWithoutTheServersYes.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id",
                String.valueOf(5000000 + System.nanoTime() % 1000000));
        String other = createGroup("other-admin", "Someone's group " + System.nanoTime());
        Groups_List_Activity activity = open();
        assertTrue(await(() -> listed(other)));
        // The tab's view itself is GONE, not merely unselected.
        assertEquals(View.GONE, activity.tabLayout.getTabAt(2).view.getVisibility());

        String mine = createGroup(AppTest.appUserId(), "First own group " + System.nanoTime());
        // A second screen is opened because visibility is checked on a fresh load after the
        // device's first own group exists.
        Groups_List_Activity again = open();
        assertTrue(await(() -> listed(mine)));
        assertEquals(View.VISIBLE, again.tabLayout.getTabAt(2).view.getVisibility());
    }

    /** Three letters filter the list, the latest search alone; emptying the box brings every group back. */
    @Test
    public void searchFiltersFromThreeLetters() throws Exception {
        // A unique word far longer than three letters, so typing it starts a search.
        String word = "Zq" + System.nanoTime();
        String found = createGroup("other-admin", word + " club");
        Groups_List_Activity activity = open();
        // An invisible progress bar marks the end of the first load, so the search does not race
        // it.
        assertTrue(await(() -> activity.progressBar.getVisibility() == View.INVISIBLE));

        EditText search = activity.findViewById(R.id.group_name_find_input);
        // An earlier search still being answered when the word is typed: only the word's rows stay.
        String earlierWord = "Yq" + System.nanoTime();
        String earlier = createGroup("other-admin", earlierWord + " club");
        search.setText(earlierWord);
        // The second setText replaces the first while the first search may still be waiting for
        // its answer.
        search.setText(word);
        assertTrue(await(() -> listed(found)));
        // Gives a late answer to the earlier search time to arrive, and idling the main looper
        // runs anything it posted before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed(earlier));
        // The word is unique, so exactly one row must match it.
        assertEquals(1, Groups_List_Activity.groupList.size());
        search.setText("");
        // More than one row proves the unfiltered list came back, since the server holds at least
        // the groups made above.
        assertTrue(await(() -> Groups_List_Activity.groupList.size() > 1));
    }

    /** Scrolling to the end of a full page asks for the next one below the last row. */
    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        // 35 groups, more than the 30-row first page this test expects.
        for (int i = 0; i < 35; i++) {
            createGroup("other-admin", "Paged group " + i + " " + System.nanoTime());
        }
        Groups_List_Activity activity = open();
        assertTrue(await(() -> Groups_List_Activity.groupList.size() == 30));
        String last = Groups_List_Activity.groupList.get(29).id;

        ListView list = activity.findViewById(R.id.groups_list_view);
        // Selecting row 29 scrolls the last row of the page into view, which should ask for the
        // next page.
        list.setSelection(29);
        assertTrue(await(() -> Groups_List_Activity.groupList.size() > 30));
        Set<String> ids = new HashSet<>();
        for (Groups_List_Activity.GroupItem item : Groups_List_Activity.groupList) {
            // Set.add returns false for an id seen before, so a row repeated across pages fails
            // here.
            assertTrue("no row twice", ids.add(item.id));
        }
        // The first page's last row keeps its place: the next page is appended below it, not
        // swapped in.
        assertEquals(last, Groups_List_Activity.groupList.get(29).id);
    }

    /** Without a Google account the create button explains, and OK opens the account screen. */
    @Test
    public void createNeedsAnAccount() throws Exception {
        Groups_List_Activity activity = open();
        // Found by the label the user sees.
        Button create = button(activity, "Create");
        create.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The positive button is the dialog's OK.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertEquals(My_Profile_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The account button opens the account screen on the list's server. */
    @Test
    public void accountButtonOpensTheAccount() throws Exception {
        Groups_List_Activity activity = open();
        Button account = button(activity, "My account");
        account.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(My_Profile_Activity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Signed in, the terms come first (accepting needs the box ticked); then the create screen
     * opens once the server has said yes (a user with a name).
     */
    @Test
    public void createNeedsTheTermsAndTheServersYes() throws Exception {
        // Gives the app's user a name on the server, which this test relies on for the server's
        // yes.
        AppTest.postFormForJsonArray("users/profiles/change_my_name.php", "user_id", AppTest.appUserId(), "user_name", "Group maker");
        GoogleSignIn.signIn(new GoogleSignInAccount("acc-1", "maker@example.com", "Maker"));
        Groups_List_Activity activity = open();
        // canCreateGroup turns 1 once the server has answered yes; clicking before that would test
        // nothing.
        assertTrue(await(() -> activity.canCreateGroup == 1));
        Button create = button(activity, "Create");
        create.performClick();

        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the box unticked the positive click leaves the dialog open and starts no screen.
        assertTrue("unticked: the dialog stays", terms.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((CheckBox) terms.findViewById(R.id.check_box_1)).setChecked(true);
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(terms.isShowing());
        assertEquals(Group_Create_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Terms already accepted, so a second click skips the dialog.
        create.performClick();
        assertEquals("terms kept: straight to the create screen", Group_Create_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The terms dialog's link opens the terms; back without accepting, the dialog comes again;
     * accepted there, it does not.
     */
    @Test
    public void termsLinkOpensTheTermsAndComesBack() throws Exception {
        GoogleSignIn.signIn(new GoogleSignInAccount("acc-3", "reader@example.com", "Reader"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("rezervserver", 0).putExtra("lat", LAT).putExtra("lon", LON);
        ActivityController<Groups_List_Activity> controller = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup();
        Groups_List_Activity activity = controller.get();
        button(activity, "Create").performClick();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // The price_info view acts as the terms link: it closes the dialog and opens the terms
        // screen.
        first.findViewById(R.id.price_info).performClick();
        assertFalse(first.isShowing());
        assertEquals(Terms_Of_Use_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pause and resume stand in for coming back from the terms screen; a new dialog instance
        // must appear.
        controller.pause().resume();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());

        again.findViewById(R.id.price_info).performClick();
        // A separate terms screen is built and its accept button pressed, so acceptance is stored
        // before the list resumes.
        Terms_Of_Use_Activity terms = Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get();
        terms.findViewById(R.id.accept_terms_button).performClick();
        controller.pause().resume();
        // The latest dialog is still the one from before and is closed, so no new dialog was
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() == again && !again.isShowing());
    }

    /** A user the server does not know by name gets no create screen. */
    @Test
    public void noCreateScreenWithoutTheServersYes() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id",
                String.valueOf(4000000 + System.nanoTime() % 1000000));
        // Terms marked accepted, so the create click goes straight to the server's answer with no
        // dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("termsofuse", 1).commit();
        GoogleSignIn.signIn(new GoogleSignInAccount("acc-2", "nameless@example.com", "Nameless"));
        Groups_List_Activity activity = open();
        // A loaded list shows the screen's requests have been answered before create is clicked.
        assertTrue(await(() -> !Groups_List_Activity.groupList.isEmpty()));
        button(activity, "Create").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The click may start nothing or another screen, but never the create screen.
        assertTrue(started == null || !Group_Create_Activity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(0, activity.canCreateGroup);
    }
}
