/*
 * Checks the proximity alert that the main activity raises as location fixes arrive near a
 * reported marker. Each test reports a marker a few M100 steps north of the fix through
 * MapScreen.report and opens the screen. It then sends a first fix and two ordinary fixes at the
 * same spot. The alert state is read from the activity's views, map circles, media player and
 * speech engine. Effects on the server are checked by polling confirmations or the server request
 * log.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.EnumSet;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

/** Proximity alerts while driving: radius, distance, circle, confirm and deny buttons, limit sign, beep and voice. */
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
        // 4 × 0.0009 = 0.0036 degrees of latitude, roughly 400 m north of the fix.
        double lat = 56.10, lon = 46.10, cam = lat + 4 * M100;
        long posId = MapScreen.report("al-a", 30, cam, lon, "");
        // Written to the default shared preferences before the screen opens, so the activity reads
        // it at start. With this value the distance is shown in yards.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EdinicaIzmereniaSkorosti", "3.").commit();
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        // Uses the app's own distance formula, converts meters to yards by dividing by 0.9144 and
        // rounds. This way the string matches the label text exactly.
        String distance = String.valueOf(Math.round(Main.distance(lat, lon, cam, lon) / 0.9144));
        // Under the starting radius the camera is out of reach, so there is no distance label and
        // no circle yet.
        assertNotEquals(distance, screen.activity.distanceText.getText().toString());
        assertTrue(screen.activity.map.circles.isEmpty());

        // The wider radius applies on the next fix, which is why one more fix follows the click.
        screen.activity.radiusButton.performClick();
        screen.fix(lat, lon, 15f, 0f);
        assertEquals(View.VISIBLE, screen.activity.confirmCameraButton.getVisibility());
        assertEquals(distance, screen.activity.distanceText.getText().toString());
        assertEquals("34", screen.activity.speedText.getText().toString());
        assertTrue(AppTest.waitFor(() -> !screen.activity.map.circles.isEmpty()));

        screen.activity.confirmCameraButton.performClick();
        // The confirmation counts as reaching the server when the post's rc count reads 2.
        // confirmations returns -1 on failure, which keeps the wait going.
        assertTrue(AppTest.waitFor(() -> confirmations(posId) == 2));
    }

    /** A fixed camera ahead alerts with the default settings, as the mobile ones do. */
    @Test
    public void fixedCameraAlerts() throws Exception {
        AppTest.server();
        // 2 × M100 puts the camera about 200 m ahead, inside the default radius.
        double lat = 57.10, lon = 47.10, cam = lat + 2 * M100;
        MapScreen.report("al-f", 1, cam, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        assertTrue(AppTest.waitFor(() -> !screen.activity.map.circles.isEmpty()));
    }

    /** Denying a police post during its alert (default 250 m radius) reaches the server for that post. */
    @Test
    public void denyDuringAlert() throws Exception {
        AppTest.server();
        double lat = 56.30, lon = 46.30, post = lat + 2 * M100;
        // Started before the report so that the deny request that follows is recorded.
        AppTest.ServerLog.start();
        MapScreen.report("al-d", 40, post, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        assertEquals(View.VISIBLE, screen.activity.rejectCameraButton.getVisibility());
        screen.activity.rejectCameraButton.performClick();
        // Matches the request path and two of its parameters. pos_lat is the double as Java prints
        // it, so the app must send exactly that text.
        assertTrue(AppTest.waitFor(() -> AppTest.ServerLog.has("markers/unconfirm_marker.php",
                "user_id=" + screen.activity.getUserId(), "pos_lat=" + post)));
    }

    /**
     * Without speech, driving above a camera's limit inside the radius draws the limit sign, turns
     * the speed red and beeps.
     */
    @Test
    public void overTheLimitShowsSignAndBeeps() throws Exception {
        AppTest.server();
        double lat = 56.70, lon = 46.70, cam = lat + 2 * M100;
        limitedCamera(cam, lon);
        // This URI must equal the one the activity plays, because ShadowMediaPlayer only knows
        // data sources registered through addMediaInfo.
        String beep = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.hard_beep;
        // A 300 ms clip with no preparation delay, short enough to finish while the test is still
        // waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beep), new ShadowMediaPlayer.MediaInfo(300, 0));
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 25f, 0f);
        screen.fix(lat, lon, 25f, 0f);
        assertTrue(screen.activity.limitSignImage.getDrawable() instanceof BitmapDrawable);
        // While the driver is over the limit, the speed label must switch to the colour with this
        // resource id.
        assertEquals(screen.activity.getColor(2131099699), screen.activity.speedText.getCurrentTextColor());
        // the beep has started, or already played to its end
        assertTrue(AppTest.waitFor(() -> EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
                .contains(shadowOf(screen.activity.mediaPlayer).getState())));
    }

    /** With the speech engine on the device, the alert is spoken: the camera's type and its limit. */
    @Test
    public void alertIsSpokenWithLimit() throws Exception {
        AppTest.server();
        double lat = 56.90, lon = 46.90, cam = lat + 2 * M100;
        limitedCamera(cam, lon);
        PackageInfo engine = new PackageInfo();
        // Installing this package name makes the speech engine look present on the device.
        engine.packageName = "com.google.android.tts";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        // Registers the default locale as available, so a language check against it passes.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        MapScreen screen = MapScreen.open();
        assertTrue(AppTest.waitFor(() -> screen.activity.textToSpeech != null));
        TextToSpeech speech = screen.activity.textToSpeech;
        // The init callback is fired by hand with SUCCESS, so the engine counts as ready before
        // the fixes arrive.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 15f, 0f);
        screen.fix(lat, lon, 15f, 0f);
        // The expected speech is the type string, a period, the limit string and the limit 40 that
        // limitedCamera set.
        assertEquals(screen.activity.getString(2131886356) + ". " + screen.activity.getString(2131886659) + " 40",
                shadowOf(speech).getLastSpokenText());
    }

    /** A mobile camera whose limit another user set to 40. */
    private static void limitedCamera(double lat, double lon) throws Exception {
        // Type 30 is the same type that confirmations queries with.
        long posId = MapScreen.report("al-l", 30, lat, lon, "");
        // The limit is set on the server by the reporting user al-l, not through the UI.
        AppTest.postForm("markers/set_speed.php", "user_id", "al-l", "pos_id", String.valueOf(posId), "pos_speed", "40");
    }

    static int confirmations(long posId) {
        try {
            // pos_type is fixed at 30, so this reads only markers reported as type 30. rc is the
            // count read back after confirming.
            return AppTest.postFormForJsonArray("markers/load_marker_info.php", "user_id", "probe", "pos_id", String.valueOf(posId),
                    "pos_type", "30").getJSONObject(0).getInt("rc");
        } catch (Exception e) {
            return -1;
        }
    }

    /** The app's own flat-earth distance. */
    static final class Main {
        static int distance(double lat1, double lon1, double lat2, double lon2) {
            // Returns whole meters from the app's own formula, so the test computes the same
            // number the label is built from.
            return tat.example.ildar.seer.Main_Activity.distanceMeters(lat1, lon1, lat2, lon2);
        }
    }
}
