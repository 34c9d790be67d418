/*
 * Robolectric tests for Group_Create_Activity. setUp stores termsofuse 1 so the form may send.
 * open starts the screen and dismisses the warning dialog it shows first, and fill sets the name,
 * the description and the notify box. Clicking save either creates the group and finishes, or is
 * refused with a toast. Results are checked through the server's group list (mine), the latest
 * toast (toastText) and HTTP status codes (status); GroupChangeTest reuses DESCRIPTION, toastText
 * and status.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    /**
     * Long enough to pass the description rules, which refuse 30 and 1000 characters, so every
     * case uses it as the valid value.
     */
    static final String DESCRIPTION = "A place to talk about the roads of the town and their cameras.";

    @Before
    public void setUp() throws Exception {
        AppTest.server();
        AppTest.setUpPicassoProvider();
        // Stored before each test because the form refuses to send without accepted terms, as the
        // end of theFormRulesBlockTheRequest shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("termsofuse", 1).commit();
    }

    /** The groups list opens the form with its server; the warning is shown first. */
    static Group_Create_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Activity.class).putExtra("server", 1);
        Group_Create_Activity activity = Robolectric.buildActivity(Group_Create_Activity.class, intent).setup().get();
        // The warning must already be showing when the screen opens; it is dismissed before the
        // form is used.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        return activity;
    }

    static void fill(Group_Create_Activity activity, String name, String description, boolean notify) {
        ((EditText) activity.findViewById(R.id.userNameEditText)).setText(name);
        ((EditText) activity.findViewById(R.id.editTextGroupDescription)).setText(description);
        ((CheckBox) activity.findViewById(R.id.checkBoxNotify)).setChecked(notify);
    }

    /**
     * Searches the app user's groups by name with lat and lon 0. Returns true only if exactly one
     * group comes back under that exact name, so no match, a partial match or a duplicate all give
     * false.
     */
    static boolean mine(String name) throws Exception {
        JSONArray rows = AppTest.postFormForJsonArray("groups/load_my_groups_list.php", "user_id", AppTest.appUserId(),
                "lat", "0", "lon", "0", "up_or_down", "0", "search", name);
        return rows.length() == 1 && rows.getJSONObject(0).getString("gn").equals(name);
    }

    /** The text of the screen's last toast (plain or custom). */
    static String toastText() {
        // A custom toast carries a view with a toast_text TextView, which is read. A plain toast,
        // or no toast at all, falls back to ShadowToast's text.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Returns only the response code for the path under the server's app/v2 root and disconnects
     * in finally, even when reading the code throws. A code of 200 shows the file is there.
     */
    static int status(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/app/v2/" + path).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** A valid form creates the group (open wall from the privacy box) and closes the screen. */
    @Test
    public void createsTheGroup() throws Exception {
        Group_Create_Activity activity = open();
        String name = "Roads " + System.nanoTime() % 100000;
        fill(activity, name, DESCRIPTION, true);
        activity.findViewById(R.id.saveUpdatesButton).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        assertTrue(mine(name));
    }

    /** Each rule of the form keeps the request from being sent and says why. */
    @Test
    public void theFormRulesBlockTheRequest() throws Exception {
        Group_Create_Activity activity = open();
        String tooLong = "N".repeat(31);
        // Each row holds a name, a description, the notify flag and the expected toast's string id
        // as a raw number. Every row breaks exactly one rule: an empty name, a 31-character name,
        // a 30-character description, a 1000-character description, or notify left unticked.
        String[][] cases = {
                {"", DESCRIPTION, "1", "2131886748"},
                {tooLong, DESCRIPTION, "1", "2131886742"},
                {"Short text", "D".repeat(30), "1", "2131886746"},
                {"Long text", "D".repeat(1000), "1", "2131886745"},
                {"Unticked", DESCRIPTION, "0", "2131886749"},
        };
        // One activity is reused across all cases. uploading staying false after each case shows
        // that no request was started.
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2].equals("1"));
            activity.findViewById(R.id.saveUpdatesButton).performClick();
            GroupsListTest.await(() -> true);
            assertEquals(activity.getString(Integer.parseInt(c[3])), toastText());
            assertFalse(activity.uploading);
        }
        // With the terms flag turned off, onResume makes the screen read the flag again. A valid
        // form is then refused for the terms alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putInt("termsofuse", 0).commit();
        activity.onResume();
        fill(activity, "No terms " + System.nanoTime() % 100000, DESCRIPTION, true);
        activity.findViewById(R.id.saveUpdatesButton).performClick();
        GroupsListTest.await(() -> true);
        assertEquals(activity.getString(2131886743), toastText());
        assertFalse(activity.uploading);
        // The over-long name from the cases must never have reached the server's list.
        assertFalse(mine(tooLong));
    }

    /** A picture picked from the gallery goes up small, then large, under the new group's id. */
    @Test
    public void uploadsThePickedImage() throws Exception {
        Group_Create_Activity activity = open();
        // GroupManagementMoreTest's helper picks camera-road.jpg through the hintTV view;
        // imageSelected must then be true.
        GroupManagementMoreTest.pick(activity, R.id.hintTV, "camera-road.jpg", 1);
        assertTrue(activity.imageSelected);

        String name = "Pictured " + System.nanoTime() % 100000;
        fill(activity, name, DESCRIPTION, true);
        activity.findViewById(R.id.saveUpdatesButton).performClick();
        assertTrue(GroupsListTest.await(activity::isFinishing));
        assertEquals(activity.getString(R.string.imageuploadok), toastText());
        // imageName holds the new group's id, so both avatar sizes are looked up under it.
        assertNotNull(activity.imageName);
        assertEquals(200, status("images/groups/avatars/small/" + activity.imageName + ".jpg"));
        assertEquals(200, status("images/groups/avatars/large/" + activity.imageName + ".jpg"));
    }
}
