/*
 * Robolectric tests of how the map screen loads, filters and shows markers near the user. Each
 * test starts the test server, seeds markers through MapScreen.report, opens the screen and gives
 * it a first fix. It then looks markers up by position with markerAt, where null means the marker
 * is not drawn. Every test uses its own latitude band, so markers left by another test stay
 * outside its box. Preferences in mysettings are written before open(), and user actions go
 * through the activity's views and the map object.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mapmodel.MapMarker;
import tat.example.ildar.seer.AppTest;

/** Markers around the fix: loaded, drawn by the settings toggles, and the sheet of a tapped one. */
@RunWith(RobolectricTestRunner.class)
public class MainMarkersTest {
    /** The first fix loads the markers of the box around it and draws them; one far away is left out. */
    @Test
    public void markersAroundTheFixAreDrawn() throws Exception {
        AppTest.server();
        double lat = 50.10, lon = 40.10;
        // 0.002° of latitude is about 220 m, well inside the box; mk-b at 0.6° north is about 67
        // km away, so markerAt finds nothing there.
        MapScreen.report("mk-a", 1, lat + 0.002, lon + 0.001, "");
        MapScreen.report("mk-b", 1, lat + 0.6, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        assertNotNull(screen.markerAt(lat + 0.002, lon + 0.001));
        assertNull(screen.markerAt(lat + 0.6, lon));
    }

    /** With mobile cameras switched off in the settings, type 30 markers stay off the map; cameras stay on. */
    @Test
    public void settingsToggleLeavesTypeOff() throws Exception {
        AppTest.server();
        double lat = 51.10, lon = 41.10;
        MapScreen.report("mk-c", 1, lat + 0.002, lon, "");
        MapScreen.report("mk-d", 30, lat - 0.002, lon, "");
        // commit() writes at once, so mob_camera is already false in the file before the screen is
        // opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .edit().putBoolean("mob_camera", false).commit();
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        assertNotNull(screen.markerAt(lat + 0.002, lon));
        // mk-c (type 1) and mk-d (type 30) are both 0.002° from the fix, so the type is the only
        // thing that separates them.
        assertNull(screen.markerAt(lat - 0.002, lon));
    }

    /** Tapping a marker opens the sheet with its type and the comments posted on it. */
    @Test
    public void tappedMarkerShowsInfoAndComments() throws Exception {
        AppTest.server();
        double lat = 52.10, lon = 42.10;
        MapScreen.report("mk-e", 30, lat + 0.002, lon, "Behind the bridge");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        MapMarker marker = screen.markerAt(lat + 0.002, lon);
        screen.activity.map.clickMarker(marker);
        // Comments arrive after the tap, so the text is polled for rather than checked at once.
        assertTrue(AppTest.waitFor(() -> screen.shows("Behind the bridge")));
        // 5 is the state the other tests set or wait for to close the sheet; any other state means
        // the sheet is still in view.
        assertNotEquals(5, screen.activity.bottomSheetBehavior.getState());
        assertEquals(screen.activity.getString(2131886356), screen.activity.markerTypeText.getText().toString());
    }

    /** A tapped marker, once its sheet is closed, stands once on the map after the markers are drawn again. */
    @Test
    public void closedMarkerIsNotDoubledByARedraw() throws Exception {
        AppTest.server();
        double lat = 58.50, lon = 48.50;
        MapScreen.report("mk-h", 30, lat + 0.002, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.activity.map.clickMarker(screen.markerAt(lat + 0.002, lon));
        AppTest.waitFor(() -> screen.activity.selectedMarker != null);
        screen.activity.bottomSheetBehavior.setState(5);
        MapScreen.idle(4);
        // the next marker load draws them again
        new Thread(new app.listeners.ActionRunnable(screen.activity, 0)).start();
        MapScreen.idle(10);
        // Counts drawn markers within 1e-6° (about 0.1 m) of mk-h's latitude; a count of two would
        // mean the closed marker was drawn again next to itself.
        assertEquals(1, screen.markers().stream().filter(m -> Math.abs(m.getPosition().latitude - (lat + 0.002)) < 1e-6).count());
    }

    /** The settings dialog switches mobile cameras off; on closing it the map is redrawn without them, and they stop alerting. */
    @Test
    public void settingsDialogTogglesType() throws Exception {
        AppTest.server();
        double lat = 58.10, lon = 48.10;
        MapScreen.report("mk-f", 30, lat - 0.002, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        assertNotNull(screen.markerAt(lat - 0.002, lon));
        screen.activity.sideButton6.performClick();
        screen.activity.radiusPanelButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view with this id is the one whose click turns mob_camera false, as the preference
        // check below shows.
        dialog.findViewById(2131362375).performClick();
        dialog.dismiss();
        AppTest.waitFor(() -> screen.markerAt(lat - 0.002, lon) == null);
        assertNull(screen.markerAt(lat - 0.002, lon));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getBoolean("mob_camera", true));
        // nor does it alert when driven past
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        // Two fixes at 15 m/s right by the marker; no circles on the map means nothing alerted for
        // the switched-off type.
        assertTrue(screen.activity.map.circles.isEmpty());
    }

    /** A geo: link from another app centres the marker load on the linked place, not on the fix. */
    @Test
    public void geoLinkLoadsMarkersAroundTarget() throws Exception {
        AppTest.server();
        double lat = 59.10, lon = 49.50, target = 60.50;
        MapScreen.report("mk-g", 1, target + 0.002, lon, "");
        // The link reads geo:60.5,49.5, while the fix at 59.1 lies about 155 km south, so mk-g is
        // found only if the load is centred on the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + target + "," + lon));
        // the map screen is the app's answer to such a link
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0).size());
        MapScreen screen = MapScreen.open(link);
        screen.firstFix(lat, lon);
        assertNotNull(screen.markerAt(target + 0.002, lon));
    }
}
