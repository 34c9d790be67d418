/*
 * Robolectric tests of the requests the map screen sends without any user action, and of how it
 * picks and changes servers. ServerLog.start records requests, so ServerLog.has can look for one
 * to a given path carrying given fields. ReplacementServer.failForTest makes a path fail a set
 * number of times. Results are polled with AppTest.waitFor, since the requests run after open()
 * returns.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.AppTest.ServerLog;

/** What the map screen tells the server on its own: first open (with failover), notification opt-in, user count, push token. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    @Test
    public void startReportsFirstOpenNotificationsAndToken() throws Exception {
        ServerLog.start();
        MapScreen screen = MapScreen.open();
        String user = screen.activity.getUserId();
        // The first-open request must carry the user's id as reg_id, plus app_version and
        // belong_server fields.
        assertTrue(AppTest.waitFor(() -> ServerLog.has("users/first_open.php", "reg_id=" + user, "app_version=",
                "belong_server=")));
        screen.firstFix(66.10, 56.10);
        // The notification opt-in is looked for only after the first fix.
        assertTrue(AppTest.waitFor(() -> ServerLog.has("users/ab_notifi.php", "notifi_type=1", "user_id=" + user)));
        // the users around are counted with the marker load
        assertTrue(AppTest.waitFor(() -> screen.activity.userCountText.getText().toString().matches("\\d+")));
        // Three further fixes are given before the token request is looked for.
        for (int i = 0; i < 3; i++) {
            screen.fix(66.10, 56.10, 0f, 0f);
        }
        assertTrue(AppTest.waitFor(() -> ServerLog.has("users/user_token.php", "user_id=" + user, "user_token=")));
    }

    /** When the first open gets no answer, the app switches to the reserve server, asks again there and keeps it. */
    @Test
    public void firstOpenFailsOverToReserveServer() throws Exception {
        AppTest.server();
        // One first-open fails; the retry on the other server gets through.
        ReplacementServer.failForTest("users/first_open.php", 1);
        MapScreen screen = MapScreen.open();
        assertTrue(AppTest.waitFor(() -> screen.activity.serverSwitchCount == 1));
        // in this country the second server is the chosen one, so the reserve is the first
        assertEquals(screen.activity.getString(2131886586), screen.activity.currentServer);
        screen.firstFix(66.20, 56.20);
        screen.activity.chatButton.performClick();
        // The switch is passed on: the chat screen gets rezervserver 1 instead of the default 0.
        assertEquals(1, shadowOf(screen.activity).getNextStartedActivity().getIntExtra("rezervserver", 0));
    }

    /** After five switches without an answer the app stops asking and says so. */
    @Test
    public void firstOpenGivesUpAfterFiveSwitches() throws Exception {
        AppTest.server();
        // Six failures in a row; the count ends at 6 and the string with this id is shown as a
        // toast.
        ReplacementServer.failForTest("users/first_open.php", 6);
        MapScreen screen = MapScreen.open();
        assertTrue(AppTest.waitFor(() -> ShadowToast.showedToast(screen.activity.getString(2131886763))));
        assertEquals(6, screen.activity.serverSwitchCount);
    }

    /** Allowing only approximate location at the prompt starts location as precise does: no location-required dialog. */
    @Test
    public void approximateLocationIsEnough() throws Exception {
        MapScreen screen = MapScreen.open();
        Dialog before = ShadowDialog.getLatestDialog();
        // Only the coarse grant comes back, yet the screen must still start location.
        screen.activity.onRequestPermissionsResult(1, new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        MapScreen.idle(2);
        // The latest dialog is the same as before, so no new dialog came up.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Outside the countries of the second server, the first open goes out labelled for the first one. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void otherCountryChoosesFirstServer() throws Exception {
        ServerLog.start();
        MapScreen.open();
        // With de-DE qualifiers the request is labelled belong_server=regru, the label of the
        // first server.
        assertTrue(AppTest.waitFor(() -> ServerLog.has("users/first_open.php", "belong_server=regru")));
    }
}
