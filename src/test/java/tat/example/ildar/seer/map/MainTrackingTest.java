/*
 * Checks the map screen while tracking. The speed unit preference is set to "2." and the map
 * settings are stored before launch. The screen is then opened through MapScreen and given one
 * stationary fix, followed by three fixes heading north at 15 m/s. The test asserts the shown
 * speed, the map type, the camera tilt and where the camera points.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;

/** Location tracking: speed in the chosen unit, the camera following the fix with tilt, the chosen map style. */
@RunWith(RobolectricTestRunner.class)
public class MainTrackingTest {
    @Test
    public void fixesMoveSpeedCameraAndStyle() throws Exception {
        double lat = 65.10, lon = 55.10;
        Context app = RuntimeEnvironment.getApplication();
        // The unit goes into the default preferences and the other map settings go into
        // "mysettings". Both are committed before the screen opens, so the activity reads them
        // from its first start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("EdinicaIzmereniaSkorosti", "2.").commit();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("energysaveint", 3).putBoolean("maptilt", true).commit();
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        for (int i = 0; i < 3; i++) {
            // Each step adds 0.0002 degrees of latitude at bearing 0, so the fixes run north and
            // the last one lies at lat + 0.0004.
            screen.fix(lat + i * 0.0002, lon, 15f, 0f);
        }
        // 15 m/s times 3.6 is 54, so the "2." unit makes the screen show km/h.
        assertEquals("54", screen.activity.speedText.getText().toString());
        assertEquals(4, screen.activity.map.mapType);
        // The tilt is polled rather than read at once, because the camera change may only land
        // after the looper passes run by the fixes.
        assertTrue(AppTest.waitFor(() -> screen.activity.map.camera.tilt == 50f));
        // following at speed looks ahead along the heading (north here)
        double target = screen.activity.map.camera.target.latitude;
        assertTrue(String.valueOf(target), target > lat + 0.0004 && target < lat + 0.05);
        assertEquals(lon, screen.activity.map.camera.target.longitude, 0.001);
    }
}
