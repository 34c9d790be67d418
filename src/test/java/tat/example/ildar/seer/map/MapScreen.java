/*
 * Drives Main_Activity the way a user start does. open brings up the test server and the content
 * providers, grants location, launches the activity, and waits for its map and sound pool. fix and
 * firstFix push Location objects through location.FusedLocationClient.feed and then pump the main
 * looper. markers, markerAt and shows read back what is on the screen, and report posts a marker
 * as another user would. open must come first, because every instance method reads the activity it
 * holds.
 */
package tat.example.ildar.seer.map;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mapmodel.MapMarker;
import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Main_Activity;

/** The map screen as the user starts it: location allowed, the app launched, then fixes fed in. */
final class MapScreen {
    static final String API = "http://127.0.0.1:8089/app/v2/";

    /**
     * Kept so tests can drive the activity's lifecycle further after setup.
     */
    final ActivityController<Main_Activity> controller;
    /**
     * The activity under test, taken once from the controller at construction.
     */
    final Main_Activity activity;

    private MapScreen(ActivityController<Main_Activity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Launches Main_Activity with location allowed and waits for the map. */
    static MapScreen open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent of the app's own package, so the activity starts as it would from
        // the home screen.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Launches Main_Activity with the intent (as another app or the launcher starts it). */
    static MapScreen open(android.content.Intent intent) throws Exception {
        // The server the app talks to is started before anything else, so requests made while the
        // activity sets up find it running.
        AppTest.server();
        Context context = RuntimeEnvironment.getApplication();
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
        // The Firebase init provider is set up by hand under its authority, for the same reason as
        // the Picasso provider.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                "tat.example.ildar.seer.firebaseinitprovider");
        // Location permissions are granted before setup, so the activity finds them already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        ActivityController<Main_Activity> controller =
                Robolectric.buildActivity(Main_Activity.class, intent).setup();
        MapScreen screen = new MapScreen(controller);
        // Waits until both the map and the sound pool exist. The result is ignored, so a timeout
        // does not fail here, and the shadowOf calls below would then meet a null sound pool.
        AppTest.waitFor(() -> screen.activity.map != null && screen.activity.soundPool != null);
        // the platform finishes loading the click sounds (Robolectric's SoundPool waits to be told)
        shadowOf(screen.activity.soundPool).notifyResourceLoaded(tat.example.ildar.seer.R.raw.pling, true);
        shadowOf(screen.activity.soundPool).notifyResourceLoaded(tat.example.ildar.seer.R.raw.dun_dun, true);
        return screen;
    }

    /** One fix from the location stand-in. */
    void fix(double lat, double lon, float speedMs, float bearing) throws InterruptedException {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(speedMs);
        fix.setBearing(bearing);
        // A 5 m accuracy and the current wall-clock and elapsed-realtime times make the fix look
        // like one just received.
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // After the feed, idle(10) pumps the main looper for about 500 ms, so the activity has
        // handled the fix before the caller asserts.
        location.FusedLocationClient.feed(fix);
        idle(10);
    }

    /** Runs the main looper for about n times 50 ms. */
    static void idle(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // idle() runs only what is queued now. The sleep gives background threads time to post
            // more work before the next pass.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** First fix, then waits until the markers around it are on the map. */
    void firstFix(double lat, double lon) throws InterruptedException {
        // Speed 0 and bearing 0, so this first fix stands still.
        fix(lat, lon, 0f, 0f);
        // Done when the markers are drawn, or when loading has finished with an empty marker
        // array, since then nothing will ever be drawn. The wait's result is not checked.
        AppTest.waitFor(() -> activity.markersDrawn || activity.markersLoaded && activity.markerData.length == 0);
    }

    /** Live markers on the map stand-in, other than the user's own position marker. */
    List<MapMarker> markers() {
        List<MapMarker> live = new ArrayList<>();
        for (MapMarker m : activity.map.markers) {
            // Removed markers stay in the list with a flag, and the user's own position marker has
            // no title, so both are left out.
            if (!m.removed && m.getTitle() != null) live.add(m);
        }
        return live;
    }

    MapMarker markerAt(double lat, double lon) {
        for (MapMarker m : markers()) {
            // A match within 1e-6 degrees (about 0.1 m) lets positions that went through the
            // server still compare equal. The first match is returned, or null if there is none.
            if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lon) < 1e-6) {
                return m;
            }
        }
        return null;
    }

    /** Whether a shown TextView (or Button) on the screen holds the text. */
    boolean shows(String text) {
        // The search starts at the decor view, so it covers every view in the activity's own
        // window.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(android.view.View view, String text) {
        // A view that is not shown hides its whole subtree, so the search stops there. Buttons are
        // TextViews, so they are matched too, by substring.
        if (!view.isShown()) return false;
        if (view instanceof android.widget.TextView
                && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Another user's report, posted as the app posts it; returns the new marker's id. */
    static long report(String user, int type, double lat, double lon, String text) throws Exception {
        // The form fields are the ones the app sends when a user creates a marker. The reply is a
        // JSON array whose first object carries the new id under "pi".
        JSONArray reply = AppTest.postFormForJsonArray("markers/create_marker.php", "user_id", user, "pos_type", String.valueOf(type),
                "pos_lat", String.valueOf(lat), "pos_lon", String.valueOf(lon), "string_text", text);
        return reply.getJSONObject(0).getLong("pi");
    }
}
