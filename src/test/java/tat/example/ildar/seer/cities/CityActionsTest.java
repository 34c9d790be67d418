/*
 * Robolectric tests of actions on city messages and comments against the replacement server:
 * unliking, blocking and unblocking a commenter, reporting a message, the cities list's create
 * button and an empty search. Each test seeds data through Backend or CityCommentsTest, opens
 * screens through open and taps views built by the screens' adapters. It then waits on the
 * server's state and on what the screen or its preferences show. Every opened controller is
 * destroyed after the test because the lists live in static fields.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;
import java.util.Set;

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
import tat.example.ildar.seer.groups.Groups_List_Activity;

/** Second taps unlike; blocking, reporting; the cities list's create button and an empty search. */
@RunWith(RobolectricTestRunner.class)
public class CityActionsTest {
    /** Samara: a spot of these tests' own. */
    static final String LAT = "53.1959", LON = "50.1002";

    /**
     * Fresh for each test, since JUnit makes a new instance per test, so only that test's screens
     * are closed.
     */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    /** Screens are closed after each test, as leaving them does (their lists are shared). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component on the intent, so callers pass a bare Intent that holds
        // only extras.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        screens.add(controller);
        return controller.get();
    }

    /** As the cities list opens a city. */
    private City_Messages_List_Activity openCity() {
        // paystatus 0 here, unlike the browse tests' paid user.
        return open(City_Messages_List_Activity.class, new Intent().putExtra("server", 1).putExtra("lat", LAT)
                .putExtra("lon", LON).putExtra("paystatus", 0));
    }

    /** As a city message's comment icon opens its comments. */
    private City_Comments_List_Activity openComments(String messageId) {
        // vipstatus travels as a string here, while the other screens get paystatus as an int.
        return open(City_Comments_List_Activity.class, new Intent().putExtra("server", 1).putExtra("messageid", messageId)
                .putExtra("vipstatus", "0"));
    }

    /** As the map screen opens the cities list (Main_Activity.openGroupsList). */
    private Cities_List_Activity openCities(int reserveServer) {
        return open(Cities_List_Activity.class, new Intent().putExtra("server", 1).putExtra("rezervserver", reserveServer)
                .putExtra("lat", LAT).putExtra("lon", LON).putExtra("paystatus", 0));
    }

    private static Set<String> stored(String key) {
        // Mode 0 is MODE_PRIVATE; a missing key yields an empty set, so contains is false rather
        // than throwing.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0).getStringSet(key, Collections.emptySet());
    }

    /** The drawable resource an icon shows. */
    private static int drawn(View icon) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) icon).getDrawable();
        // 0 when the icon has no drawable; otherwise the resource id Robolectric recorded when the
        // drawable was loaded, for comparison with R.drawable values.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** A second tap on a liked message's heart takes the like back on the server and on the device. */
    @Test
    public void secondHeartTapUnlikesACityMessage() throws Exception {
        // Distinct user ids and message texts keep tests from matching each other's rows, since
        // rows are found by text.
        String id = Backend.cityMessage("actions-user-1", LAT, LON, "Fog on the Samara bridge", "0");
        City_Messages_List_Activity activity = openCity();
        assertTrue(AppTest.waitFor(() -> CityMessagesTest.rowOf("Fog on the Samara bridge") >= 0));
        CityMessagesTest.row(activity, "Fog on the Samara bridge").findViewById(R.id.image_like).performClick();
        // Both the server count and the liked drawable must hold before the second tap. The row is
        // looked up again on each round because the list may rebuild its views.
        assertTrue(AppTest.waitFor(() -> CityMessagesTest.likes(id) == 1 && drawn(CityMessagesTest.row(activity,
                "Fog on the Samara bridge").findViewById(R.id.image_like)) == R.drawable.purp_lite_messcity));
        CityMessagesTest.row(activity, "Fog on the Samara bridge").findViewById(R.id.image_like).performClick();
        assertTrue(AppTest.waitFor(() -> CityMessagesTest.likes(id) == 0));
        // The id must also leave the mesidlike set in the mysettings preferences; this is checked
        // separately because the device may update after the server.
        assertTrue(AppTest.waitFor(() -> !stored("mesidlike").contains(id)));
    }

    /** Blocking a commenter shows their comments as deleted; unblocking shows them again. */
    @Test
    public void blockedCommenterIsHiddenThenShownAgain() throws Exception {
        String id = Backend.cityMessage("actions-user-2", LAT, LON, "Any cameras on the M5?", "0");
        // The comment comes from a different user than the message's author.
        CityCommentsTest.comment("actions-user-3", id, "Two near Syzran");
        City_Comments_List_Activity activity = openComments(id);
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.rowOf("Two near Syzran") >= 0));
        // The same menu position serves for blocking and, once the commenter is blocked, for
        // unblocking.
        CityCommentsTest.pickOption(activity, "Two near Syzran", 1);
        // the list reloads from the server, its rows drawn as deleted
        String deleted = activity.getString(R.string.deleted_comment);
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.rowOf("Two near Syzran") >= 0
                && deleted.equals(shown(activity, "Two near Syzran", R.id.name_tv))));
        // The comment_time_tv view holds the comment's text, as the last check shows: it is empty
        // while the commenter is blocked and shows the text again after unblocking.
        assertEquals("", shown(activity, "Two near Syzran", R.id.comment_time_tv));
        CityCommentsTest.pickOption(activity, "Two near Syzran", 1);
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.rowOf("Two near Syzran") >= 0
                && "Two near Syzran".equals(shown(activity, "Two near Syzran", R.id.comment_time_tv))));
    }

    /** The text a comment's row shows in the view. */
    private static String shown(City_Comments_List_Activity activity, String text, int view) {
        // Reads from the row the adapter builds now, not from a kept view.
        return ((TextView) CityCommentsTest.row(activity, text).findViewById(view)).getText().toString();
    }

    /** The header menu of another user's message reports it; the server counts the report. */
    @Test
    public void othersHeaderMessageIsReported() throws Exception {
        String id = Backend.cityMessage("actions-user-4", LAT, LON, "Radar moved to the embankment", "0");
        City_Comments_List_Activity activity = openComments(id);
        assertTrue(AppTest.waitFor(() -> "Radar moved to the embankment".equals(activity.messageView.getText().toString())));
        // The reply button opens the header message's menu; item 0 is the one taken as the report.
        activity.replyButton.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick calls the dialog's item listener as a tap on position 0 would.
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        String reported = activity.getString(R.string.message_report_complete);
        assertTrue(AppTest.waitFor(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
        // a second reporter makes two: the app's report was counted
        assertEquals(2, Backend.first(AppTest.postForm("cities/messages/report_message.php", "user_id", "actions-user-5",
                "message_id", id, "vip_status", "0")).getInt("reports"));
    }

    /** A second tap on a liked comment's thumb takes the like back on the server. */
    @Test
    public void secondTapUnlikesAComment() throws Exception {
        String id = Backend.cityMessage("actions-user-6", LAT, LON, "Is the toll road free today?", "0");
        // Keeps the comment's id, which is what the device stores in commidlike.
        String comment = CityCommentsTest.comment("actions-user-7", id, "Only after eight");
        City_Comments_List_Activity activity = openComments(id);
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.rowOf("Only after eight") >= 0));
        CityCommentsTest.row(activity, "Only after eight").findViewById(R.id.like_icon).performClick();
        // lc is the like count on the server's copy of the comment; optInt gives 0 when it is
        // absent.
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.onServer(id, "Only after eight").optInt("lc") == 1
                && drawn(CityCommentsTest.row(activity, "Only after eight").findViewById(R.id.like_icon)) == R.drawable.ic_thumb_up_pink_18dp));
        CityCommentsTest.row(activity, "Only after eight").findViewById(R.id.like_icon).performClick();
        assertTrue(AppTest.waitFor(() -> CityCommentsTest.onServer(id, "Only after eight").optInt("lc") == 0));
        assertTrue(AppTest.waitFor(() -> !stored("commidlike").contains(comment)));
    }

    /** The cities list's create button opens the groups list with its servers and position. */
    @Test
    public void createButtonOpensTheGroupsList() throws Exception {
        // A reserve server of 2 lets the check tell rezervserver apart from server 1 in the
        // started intent.
        Cities_List_Activity activity = openCities(2);
        activity.createButton.performClick();
        Intent groups = shadowOf(activity).getNextStartedActivity();
        assertEquals(Groups_List_Activity.class.getName(), groups.getComponent().getClassName());
        // Defaults of 0 make a missing extra fail these checks.
        assertEquals(1, groups.getIntExtra("server", 0));
        assertEquals(2, groups.getIntExtra("rezervserver", 0));
        assertEquals(LAT, groups.getStringExtra("lat"));
        assertEquals(LON, groups.getStringExtra("lon"));
    }

    /** A search that finds no city says there are no more cities. */
    @Test
    public void searchWithoutCitiesSaysNoMore() throws Exception {
        Cities_List_Activity activity = openCities(0);
        assertTrue(AppTest.waitFor(() -> Cities_List_Activity.cityItems.size() > 1));
        // Text chosen to match no city.
        activity.searchField.setText("Qxzvw");
        String none = activity.getString(R.string.no_more_cities);
        assertTrue(AppTest.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast())));
        // After an empty search one row remains rather than none.
        assertEquals(1, Cities_List_Activity.cityItems.size());
    }
}
