/*
 * Tests a group's hashtag list, opened with control 1 from the messages screen's admin menu (add,
 * rename, delete, place) or 0 from the post form (placed hashtags only). Helpers make hashtags
 * through the same server endpoints the app uses, open the screen, find an entry in the static
 * hashTags list by title and build that entry's row view so its buttons can be clicked. Results
 * are checked in that list or by reading load_hashtags back from the server, each polled with
 * GroupsListTest.await.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class HashTagsListTest {
    static final String LAT = "55.7963", LON = "49.1088";

    @Before
    public void setUp() throws Exception {
        AppTest.server();
    }

    /** A hashtag the admin named (and placed, when lat is given), as the app sends it; its id. */
    static String hashtag(String groupId, String name, String lat, String lon) throws Exception {
        // The first object of the reply carries the new id under hi.
        String id = AppTest.postFormForJsonArray("groups/hashtags/set_hashtag_name.php", "user_id", AppTest.appUserId(),
                "group_id", groupId, "hashtag_name", name).getJSONObject(0).getString("hi");
        if (lat != null) {
            // Placing is a second request, so a hashtag made with lat null stays unplaced.
            AppTest.postFormForJsonArray("groups/hashtags/set_hashtag_coor.php", "user_id", AppTest.appUserId(),
                    "hashtag_id", id, "hashtag_lat", lat, "hashtag_lon", lon);
        }
        return id;
    }

    /** The admin menu of the messages screen opens the list with control 1 (0 from the post form). */
    static Group_HashTags_List_Activity open(String groupId, int control) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_HashTags_List_Activity.class)
                .putExtra("server", 1).putExtra("groupid", groupId).putExtra("lat", LAT).putExtra("lon", LON)
                .putExtra("control", control);
        return Robolectric.buildActivity(Group_HashTags_List_Activity.class, intent).setup().get();
    }

    static Group_HashTags_List_Activity.HashTagItem item(String title) {
        // hashTags holds plain Objects and each is cast; the result is null when no title matches,
        // which is what await conditions poll for.
        for (Object o : Group_HashTags_List_Activity.hashTags) {
            Group_HashTags_List_Activity.HashTagItem item = (Group_HashTags_List_Activity.HashTagItem) o;
            if (item.title.equals(title)) {
                return item;
            }
        }
        return null;
    }

    static View row(Group_HashTags_List_Activity activity, String title) {
        ListView list = activity.findViewById(R.id.hashTagsList);
        // indexOf gives -1 when the title is not listed, and the adapter is then asked for row -1,
        // so call this only after item(title) was awaited.
        return list.getAdapter().getView(Group_HashTags_List_Activity.hashTags.indexOf(item(title)), null, list);
    }

    static String newGroup() throws Exception {
        // The last five digits of nanoTime keep the name short; the group is made by the app's
        // user, who runs it and can use control 1.
        return GroupsListTest.createGroup(AppTest.appUserId(), "Tagged " + System.nanoTime() % 100000);
    }

    /** The admin adds a hashtag: "#" in front, spaces as "_"; the list shows it. */
    @Test
    public void addsAHashtag() throws Exception {
        String group = newGroup();
        Group_HashTags_List_Activity activity = open(group, 1);
        // In control 1 this button opens the dialog that names a new hashtag.
        activity.findViewById(R.id.controlbutton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(2131362145)).setText("old  bridge");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GroupsListTest.await(() -> item("#old_bridge") != null));
    }

    /** Renaming a hashtag sends the new name for that hashtag. */
    @Test
    public void renamesAHashtag() throws Exception {
        String group = newGroup();
        String id = hashtag(group, "#first_name", null, null);
        Group_HashTags_List_Activity activity = open(group, 1);
        assertTrue(GroupsListTest.await(() -> item("#first_name") != null));
        row(activity, "#first_name").findViewById(R.id.hashtagChange).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(2131362145);
        // The rename dialog opens holding the current name.
        assertEquals("#first_name", name.getText().toString());
        name.setText("#second_name");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GroupsListTest.await(() -> {
            try {
                // Polls the server; a failed request or parse counts as not yet.
                JSONArray rows = AppTest.postFormForJsonArray("groups/hashtags/load_hashtags.php", "user_id", AppTest.appUserId(),
                        "group_id", group, "control", "1", "return_coor", "1");
                // One row with the same id: renamed in place, not a second hashtag added.
                return rows.length() == 1 && rows.getJSONObject(0).getString("hn").equals("#second_name")
                        && rows.getJSONObject(0).getString("hi").equals(id);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** Deleting asks first; yes removes the hashtag. */
    @Test
    public void deletesAHashtag() throws Exception {
        String group = newGroup();
        hashtag(group, "#to_delete", null, null);
        hashtag(group, "#to_keep", null, null);
        Group_HashTags_List_Activity activity = open(group, 1);
        assertTrue(GroupsListTest.await(() -> item("#to_delete") != null));
        row(activity, "#to_delete").findViewById(R.id.hashtagDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GroupsListTest.await(() -> {
            try {
                JSONArray rows = AppTest.postFormForJsonArray("groups/hashtags/load_hashtags.php", "user_id", AppTest.appUserId(),
                        "group_id", group, "control", "1", "return_coor", "1");
                // Only #to_keep is left.
                return rows.length() == 1 && rows.getJSONObject(0).getString("hn").equals("#to_keep");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * "To map" opens a placed hashtag at its place (marker shown), an unplaced one at my position
     * for placing; the post form (control 0) lists only placed ones.
     */
    @Test
    public void rowsOpenTheMap() throws Exception {
        String group = newGroup();
        hashtag(group, "#placed", "55.8", "49.2");
        hashtag(group, "#unplaced", null, null);
        Group_HashTags_List_Activity activity = open(group, 1);
        assertTrue(GroupsListTest.await(() -> item("#placed") != null && item("#unplaced") != null));

        row(activity, "#placed").findViewById(R.id.hashtag_button).performClick();
        Intent placed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_HashTag_Map_Activity.class.getName(), placed.getComponent().getClassName());
        // A placed hashtag opens at its stored place, with first "0" and control passed on.
        assertEquals(item("#placed").id, placed.getStringExtra("id"));
        assertEquals("55.8", placed.getStringExtra("lat"));
        assertEquals("0", placed.getStringExtra("first"));
        assertEquals("1", placed.getStringExtra("control"));

        row(activity, "#unplaced").findViewById(R.id.hashtag_button).performClick();
        Intent unplaced = shadowOf(activity).getNextStartedActivity();
        // An unplaced hashtag opens at the list's own position with first "1", to be placed.
        assertEquals(LAT, unplaced.getStringExtra("lat"));
        assertEquals("1", unplaced.getStringExtra("first"));

        activity.finish();
        // A new screen with control 0 refills the static list with placed hashtags only.
        open(group, 0);
        assertTrue(GroupsListTest.await(() -> item("#placed") != null));
        assertTrue(item("#unplaced") == null);
    }

    /** An unplaced hashtag makes the first Back warn instead of leaving. */
    @Test
    public void backWarnsWhileAHashtagIsUnplaced() throws Exception {
        String group = newGroup();
        hashtag(group, "#nowhere", null, null);
        Group_HashTags_List_Activity activity = open(group, 1);
        assertTrue(GroupsListTest.await(() -> item("#nowhere") != null));
        // The first Back shows a warning and stays; the second leaves.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
