/*
 * Tests the hashtag map screen: the open helper passes the hashtag id, a start position and the
 * first and control flags, then waits until the screen's map field is set. With control 1 the
 * admin moves the camera and saves, and the stored place is read back from load_hashtags; with
 * control 0 the screen only shows the place. HashTagsListTest supplies the group and hashtag.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class HashTagMapTest {
    @Before
    public void setUp() throws Exception {
        AppTest.server();
    }

    /** The hashtag list's "to map" for an unplaced hashtag: at my position, to be placed. */
    static Group_HashTag_Map_Activity open(String hashtagId, String first, String control) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_HashTag_Map_Activity.class)
                .putExtra("server", 1).putExtra("id", hashtagId).putExtra("lat", "55.7963").putExtra("lon", "49.1088")
                .putExtra("first", first).putExtra("control", control);
        Group_HashTag_Map_Activity activity = Robolectric.buildActivity(Group_HashTag_Map_Activity.class, intent).setup().get();
        // map is set only once the screen's map is ready; before that the camera and markers
        // cannot be checked.
        assertTrue(GroupsListTest.await(() -> activity.map != null));
        return activity;
    }

    /** The admin moves the map under the crosshair and saves: the place is stored, rounded to 5 decimals. */
    @Test
    public void savesThePlaceUnderTheCrosshair() throws Exception {
        String group = HashTagsListTest.newGroup();
        String id = HashTagsListTest.hashtag(group, "#crossing", null, null);
        Group_HashTag_Map_Activity activity = open(id, "1", "1");
        // With first "1" the camera starts at the passed position, latitude 55.7963.
        assertEquals(55.7963, activity.map.c().b.latitude, 1e-9);

        // the user drags the map
        activity.map.camera = new CameraPosition(new LatLng(55.812345678, 49.123456789), 14f, 0f, 0f);
        activity.findViewById(R.id.saveNameButton).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        JSONObject row = AppTest.postFormForJsonArray("groups/hashtags/load_hashtags.php", "user_id", AppTest.appUserId(),
                "group_id", group, "control", "1", "return_coor", "1").getJSONObject(0);
        // Stored to five decimals: 55.812345678 becomes 55.81235 and 49.123456789 becomes
        // 49.12346.
        assertEquals("55.81235", row.getString("hlat"));
        assertEquals("49.12346", row.getString("hlon"));
    }

    /** Opened from the post form (control 0) the map only shows the place: no save, no crosshair. */
    @Test
    public void viewOnlyWithoutControl() throws Exception {
        // Hashtag id "1" with first and control "0": the screen only shows the place.
        Group_HashTag_Map_Activity activity = open("1", "0", "0");
        assertEquals(View.GONE, activity.findViewById(R.id.saveNameButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mapCenterMarkerImage).getVisibility());
        // Exactly one marker, for the place shown.
        assertEquals(1, activity.map.markers.size());
    }
}
