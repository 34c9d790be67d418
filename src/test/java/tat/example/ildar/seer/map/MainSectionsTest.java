/*
 * Robolectric tests of the section and route average speeds and of the heading window that decides
 * which camera alerts. Cameras are put on the test server through its create and speed endpoints
 * before the screen opens. The screen is then driven with fixes along one meridian, with higher
 * latitude meaning north. Timing checks use the real clock and Thread.sleep, because the section
 * measures time on the phone's clock.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/** Average-speed sections and routes (cameras with direction, direction mode and route flag) and the bearing window. */
@RunWith(RobolectricTestRunner.class)
public class MainSectionsTest {
    /** About 100 m of latitude. */
    private static final double M100 = 0.0009;

    @After
    public void reset() {
        d_2.resetForTest();
    }

    /**
     * A paid user drives through a section's start camera (mode 1, route start) toward its end
     * camera (mode 2, route end): the section and route average speeds show, over the limit in
     * the warning colour, the end camera alerts, and reaching it ends both. Passing the start
     * again starts them anew, and the two reset buttons clear them.
     */
    @Test
    public void sectionAverageSpeedForPaidUser() throws Exception {
        d_2.recordPurchaseForTest(new Purchase(
                "{\"productId\":\"subs_1_year_dps\",\"purchaseTime\":1700000000000,\"purchaseState\":1}"));
        AppTest.server();
        // end lies 15 × M100 north, about 1.5 km past the start camera.
        double lat = 58.50, lon = 48.50, end = lat + 15 * M100;
        // Start camera: mode 1, route 1; end camera: mode 2, route 2. Both have direction 0, so
        // any heading reaches them.
        camera(5, lat, lon, 0, 1, 1);
        camera(5, end, lon, 0, 2, 2);
        MapScreen screen = MapScreen.open();
        Main_Activity activity = screen.activity;
        assertTrue(AppTest.waitFor(() -> activity.isPaid));
        screen.firstFix(lat - 2 * M100, lon);
        screen.fix(lat - 2 * M100, lon, 20f, 0f);
        assertTrue(activity.limitSignImage.getDrawable() instanceof BitmapDrawable);

        // the section runs on the phone's clock: the shown average lies between the bounds of the measured time
        long before = System.currentTimeMillis();
        screen.fix(lat, lon, 20f, 0f);
        // before and started bracket the moment the start camera is passed; reached and after
        // bracket the next fix.
        long started = System.currentTimeMillis();
        Thread.sleep(2000);
        long reached = System.currentTimeMillis();
        screen.fix(lat + M100, lon, 20f, 0f);
        long after = System.currentTimeMillis();
        // in mph, as the en_US default speed unit gives
        double metres = Main_Activity.distanceMetersPrecise(lat, lon, lat + M100, lon);
        assertEquals(View.VISIBLE, activity.segmentSpeedText.getVisibility());
        long shown = Long.parseLong(activity.segmentSpeedText.getText().toString().replaceAll("\\D", ""));
        // Metres per millisecond × 2237.4 gives mph, since 1 m/s is about 2.237 mph. About 100 m
        // in just over 2000 ms gives roughly 112 mph. The longest span, after − before, gives the
        // lower bound, and the shortest, reached − started, gives the upper.
        assertTrue(shown >= Math.round(metres / (after - before) * 2237.4)
                && shown <= Math.round(metres / (reached - started) * 2237.4));
        // The average is far over the limit of 60 that camera() sets, so the text is expected in
        // the warning colour.
        assertEquals(activity.getColor(2131099699), activity.segmentSpeedText.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.routeSpeedText.getVisibility());

        screen.fix(end - 2 * M100, lon, 20f, 0f);
        // 2 × M100 is about 200 m, shown in whole yards as about 200 / 0.9144 ≈ 219.
        assertEquals(String.valueOf(Main.distance(end - 2 * M100, lon, end, lon)), activity.distanceText.getText().toString());
        screen.fix(end, lon, 20f, 0f);
        assertEquals(View.GONE, activity.segmentSpeedText.getVisibility());
        assertEquals(View.GONE, activity.routeSpeedText.getVisibility());

        // Heading 180 back south across the start camera starts both averages again, since its
        // direction 0 accepts any heading.
        screen.fix(lat, lon, 20f, 180f);
        Thread.sleep(1000);
        screen.fix(lat - M100, lon, 20f, 180f);
        assertEquals(View.VISIBLE, activity.segmentSpeedText.getVisibility());
        assertEquals(View.VISIBLE, activity.routeSpeedText.getVisibility());
        // the section and route reset buttons, last in the panel of go1
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.go1).getParent();
        // The second-last child is the section reset and the last is the route reset; each hides
        // only its own text.
        panel.getChildAt(panel.getChildCount() - 2).performClick();
        assertEquals(View.GONE, activity.segmentSpeedText.getVisibility());
        panel.getChildAt(panel.getChildCount() - 1).performClick();
        assertEquals(View.GONE, activity.routeSpeedText.getVisibility());
    }

    /** Without a subscription, passing a section's start camera shows no average speed. */
    @Test
    public void sectionStaysLockedForUnpaidUser() throws Exception {
        AppTest.server();
        double lat = 58.65, lon = 48.65;
        camera(5, lat, lon, 0, 1, 1);
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat - 2 * M100, lon);
        screen.fix(lat - 2 * M100, lon, 20f, 0f);
        screen.fix(lat, lon, 20f, 0f);
        Thread.sleep(1000);
        screen.fix(lat + M100, lon, 20f, 0f);
        // segmentActive is true, so the section is running; only its display is held back for the
        // unpaid user.
        assertTrue(screen.activity.segmentActive);
        assertEquals(View.GONE, screen.activity.segmentSpeedText.getVisibility());
        assertEquals(View.GONE, screen.activity.routeSpeedText.getVisibility());
    }

    /**
     * A camera facing 90° alerts only while the heading is within its window; one with direction
     * 0 alerts from any heading. The shown distance tells which camera the alert is for.
     */
    @Test
    public void directionWindowChoosesTheAlert() throws Exception {
        AppTest.server();
        double lat = 58.80, lon = 48.80, facing = lat + M100, any = lat + 2 * M100;
        camera(30, facing, lon, 90, 0, 0);
        camera(30, any, lon, 0, 0, 0);
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // Heading 200° is 110° off the 90° facing, outside the window, so the shown distance
        // belongs to the direction-0 camera 200 m away.
        screen.fix(lat, lon, 15f, 200f);
        assertEquals(String.valueOf(Main.distance(lat, lon, any, lon)), screen.activity.distanceText.getText().toString());
        // Heading 80° is only 10° off, inside the window, so the distance switches to the nearer
        // facing camera about 100 m away.
        screen.fix(lat, lon, 15f, 80f);
        assertEquals(String.valueOf(Main.distance(lat, lon, facing, lon)), screen.activity.distanceText.getText().toString());
    }

    /** The window reaches across north: a camera facing 355° alerts a driver heading 5°. */
    @Test
    public void directionWindowReachesAcrossNorth() throws Exception {
        AppTest.server();
        double lat = 58.90, lon = 48.90, facing = lat + M100;
        camera(30, facing, lon, 355, 0, 0);
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // 355 and 5 differ by 350 as plain numbers but by only 10° across north, and the window
        // has to treat them as close.
        screen.fix(lat, lon, 15f, 5f);
        assertEquals(String.valueOf(Main.distance(lat, lon, facing, lon)), screen.activity.distanceText.getText().toString());
    }

    /** A camera put on the server with its data as the backend holds it, limit 60. */
    private static void camera(int type, double lat, double lon, int direction, int mode, int route) throws Exception {
        // The create reply is a JSON array whose first object holds the new marker's id under
        // "pi"; dr, dm and rf carry the direction, mode and route arguments.
        long posId = AppTest.postFormForJsonArray("markers/create_marker.php", "user_id", "sec-cam", "pos_type",
                String.valueOf(type), "pos_lat", String.valueOf(lat), "pos_lon", String.valueOf(lon), "dr",
                String.valueOf(direction), "dm", String.valueOf(mode), "rf", String.valueOf(route)).getJSONObject(0).getLong("pi");
        AppTest.postForm("markers/set_speed.php", "user_id", "sec-cam", "pos_id", String.valueOf(posId), "pos_speed", "60");
    }

    /** The app's own flat-earth distance, in yards as the en_US default unit shows it. */
    static final class Main {
        /**
         * Rounds metres / 0.9144 to whole yards, so 100 m reads as 109.
         */
        static long distance(double lat1, double lon1, double lat2, double lon2) {
            return Math.round(Main_Activity.distanceMeters(lat1, lon1, lat2, lon2) / 0.9144);
        }
    }
}
