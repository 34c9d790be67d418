/*
 * Smoke test that the cities list loads from the replacement server given only the server choice
 * and a position, without paystatus or device setup.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CitiesListTest {
    /** The map screen opens the cities list with its server and position: the nearest cities come in. */
    @Test
    public void citiesAroundThePositionAreListed() throws Exception {
        AppTest.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cities_List_Activity.class)
                .putExtra("server", 1)
                .putExtra("rezervserver", 0)
                .putExtra("lat", "55.7963")
                .putExtra("lon", "49.1088");
        // The controller is neither kept nor destroyed here, unlike in the other city tests.
        Robolectric.buildActivity(Cities_List_Activity.class, intent).setup();
        assertTrue(AppTest.waitFor(() -> Cities_List_Activity.cityItems.size() > 1));
    }
}
