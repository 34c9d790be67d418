package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;

/** Proximity alerts while driving: radius, distance, circle, confirm and deny buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainAlertsTest {
    /** About 111 m of latitude. */
    private static final double M100 = 0.0009;

    /**
     * A mobile camera 400 m ahead alerts only once the radius button widens 250 m to 500 m; the
     * alert shows the distance (in yards with miles chosen), the circle and the confirm button,
     * and confirming reaches the server.
     */
    @Test
    public void alertInsideRadiusThenConfirm() throws Exception {
        AppTest.server();
        double lat = 56.10, lon = 46.10, cam = lat + 4 * M100;
        long posId = MapScreen.report("al-a", 30, cam, lon, "");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EdinicaIzmereniaSkorosti", "3.").commit();
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        String distance = String.valueOf(Math.round(Main.distance(lat, lon, cam, lon) / 0.9144));
        assertNotEquals(distance, screen.activity.distanceText.getText().toString());
        assertTrue(screen.activity.map.circles.isEmpty());

        screen.activity.radiusButton.performClick();
        screen.fix(lat, lon, 15f, 0f);
        assertEquals(View.VISIBLE, screen.activity.confirmCameraButton.getVisibility());
        assertEquals(distance, screen.activity.distanceText.getText().toString());
        assertEquals("34", screen.activity.speedText.getText().toString());
        assertTrue(AppTest.waitFor(() -> !screen.activity.map.circles.isEmpty()));

        screen.activity.confirmCameraButton.performClick();
        assertTrue(AppTest.waitFor(() -> confirmations(posId) == 2));
    }

    /** Denying a police post during its alert (default 250 m radius) reaches the server for that post. */
    @Test
    public void denyDuringAlert() throws Exception {
        AppTest.server();
        double lat = 56.30, lon = 46.30, post = lat + 2 * M100;
        MapScreen screen = MapScreen.open();
        long posId = MapScreen.report(screen.activity.getUserId(), 40, post, lon, "");
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        assertEquals(View.VISIBLE, screen.activity.rejectCameraButton.getVisibility());
        screen.activity.rejectCameraButton.performClick();
        assertTrue(AppTest.waitFor(() -> confirmations(posId) == 0));
    }

    static int confirmations(long posId) {
        try {
            return AppTest.postFormForJsonArray("markers/load_marker_info.php", "user_id", "probe", "pos_id", String.valueOf(posId),
                    "pos_type", "30").getJSONObject(0).getInt("rc");
        } catch (Exception e) {
            return -1;
        }
    }

    /** The app's own flat-earth distance. */
    static final class Main {
        static int distance(double lat1, double lon1, double lat2, double lon2) {
            return tat.example.ildar.seer.Main_Activity.distanceMeters(lat1, lon1, lat2, lon2);
        }
    }
}
