/*
 * Launches the app end to end under Robolectric against a freshly started replacement server, as a
 * visual check rather than an assertion. It seeds two markers through the same POST the app makes,
 * grants location permissions, starts the manifest's launcher activity, feeds one GPS fix and lets
 * the looper run for about eight seconds. It then renders the window into a PNG and prints the
 * map's markers. The server is stopped in finally so the port is freed.
 */
package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ReplacementServer;

/**
 * The start (README): the replacement server, then the app from the manifest's launcher activity
 * under Robolectric. Two markers that other users reported are put on the server first; the
 * location stand-in gets one fix; the main looper runs until the first replies are shown; the
 * screen is saved as target/start.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    /**
     * The fix's position; the seeded markers sit a few thousandths of a degree around it, e.g. the
     * first at LAT + 0.002, LON + 0.001.
     */
    static final double LAT = 55.7963, LON = 49.1088;

    @Test
    public void start() throws Exception {
        // Started directly rather than through AppTest.server, so a port already bound in this JVM
        // makes start throw and the test fails.
        ReplacementServer server = ReplacementServer.start(8089);
        try {
            report("other-user-1", 1, LAT + 0.002, LON + 0.001);
            report("other-user-2", 2, LAT - 0.003, LON - 0.002);
            Context context = RuntimeEnvironment.getApplication();
            // the user allows location when the system asks
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            // Resolves the launcher from the manifest rather than naming a class, so the test
            // follows whichever activity the app starts with.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives create, start, post-create, resume and visible, so the window exists
            // before the fix is fed.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Location fix = new Location("gps");
            fix.setLatitude(LAT);
            fix.setLongitude(LON);
            fix.setSpeed(12f);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            // Both clocks are read at feed time, so an age computed from either comes out near
            // zero.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            location.FusedLocationClient.feed(fix);
            // Eighty rounds of idle plus a 100 ms sleep, about eight seconds, give background
            // calls time to finish and their UI posts time to run; there is no condition to stop
            // early.
            for (int i = 0; i < 80; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
            // height if the view was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getName() + "; screen saved to " + png.getAbsolutePath());
            // Markers are listed only when the launcher is Main_Activity and its map exists;
            // removed markers are still listed, with a flag.
            if (activity instanceof Main_Activity && ((Main_Activity) activity).map != null) {
                for (mapmodel.MapMarker marker : ((Main_Activity) activity).map.markers) {
                    System.out.println("Marker on the map: " + marker.getTitle() + " at " + marker.getPosition().latitude
                            + ", " + marker.getPosition().longitude + (marker.removed ? " (removed)" : ""));
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Another user's report of a road camera, as the app posts it. */
    static void report(String user, int type, double lat, double lon) throws Exception {
        // Fields go in name and value pairs as postForm expects; the numbers are sent as their
        // String.valueOf text.
        AppTest.postForm("markers/create_marker.php", "user_id", user, "pos_type", String.valueOf(type),
                "pos_lat", String.valueOf(lat), "pos_lon", String.valueOf(lon));
    }
}
