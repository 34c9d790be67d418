package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CitiesBrowseTest {
    private ActivityController<Cities_List_Activity> screen;

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    /** The screen is closed after each test, as leaving it does (its list is shared). */
    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** As the map screen opens the list (Main_Activity.openGroupsList), here for a paid user. */
    Cities_List_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cities_List_Activity.class)
                .putExtra("server", 1)
                .putExtra("rezervserver", 0)
                .putExtra("lat", "55.7963")
                .putExtra("lon", "49.1088")
                .putExtra("paystatus", 1);
        screen = Robolectric.buildActivity(Cities_List_Activity.class, intent).setup();
        return screen.get();
    }

    static int rowOf(String name) {
        for (int i = 0; i < Cities_List_Activity.cityItems.size(); i++) {
            if (name.equals(Cities_List_Activity.cityItems.get(i).name)) {
                return i;
            }
        }
        return -1;
    }

    /** Three letters search the cities, the latest search alone; a found city opens its messages with position and pay status. */
    @Test
    public void searchFindsACityThatOpensItsMessages() throws Exception {
        Cities_List_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> Cities_List_Activity.cityItems.size() > 1));
        // "Kaz" is still being answered when "Yaro" is typed: only the newer search's rows stay.
        activity.searchField.setText("Kaz");
        activity.searchField.setText("Yaro");
        assertTrue(AppTest.waitFor(() -> rowOf("Yaroslavl") >= 0));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, rowOf("Kazan"));
        assertEquals(2, Cities_List_Activity.cityItems.size());
        activity.cityAdapter.getView(rowOf("Yaroslavl"), null, activity.citiesListView).performClick();
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(City_Messages_List_Activity.class.getName(), city.getComponent().getClassName());
        assertEquals("57.6261", city.getStringExtra("lat"));
        assertEquals("39.8845", city.getStringExtra("lon"));
        assertEquals(1, city.getIntExtra("paystatus", 0));
    }

    /** Scrolling to the end of the first page brings the farther cities after it. */
    @Test
    public void scrollingLoadsFartherCities() throws Exception {
        Cities_List_Activity activity = open();
        assertTrue(AppTest.waitFor(() -> Cities_List_Activity.cityItems.size() > 30));
        int first = Cities_List_Activity.cityItems.size();
        activity.citiesListView.setSelection(first - 1);
        activity.citiesListView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.citiesListView.layout(0, 0, 1080, 1920);
        assertTrue(AppTest.waitFor(() -> Cities_List_Activity.cityItems.size() > first));
        assertTrue(AppTest.waitFor(() -> rowOf("Sydney") >= 0 || Cities_List_Activity.cityItems.size() > first + 20));
    }
}
