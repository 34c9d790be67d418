/*
 * Robolectric tests of the marker sheet and of the follow and tilt buttons on the map screen.
 * Server data is set up first through AppTest.postForm, with reply fields picked out by a regex
 * helper. The screen is then opened on a marker with MainActionsTest.openOnMarker and driven
 * through its views. Work that crosses the network or the UI thread is polled with
 * AppTest.waitFor, and started screens are read from the shadow activity's intent queue.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** The marker sheet (confirm, a text report's comment, comment authors, the group line, Back) and the follow and tilt buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainSheetTest {
    /** The sheet's confirm button confirms the marker on the server and hides the sheet; the reply reloads with a toast. */
    @Test
    public void sheetConfirmsMarker() throws Exception {
        AppTest.server();
        double lat = 68.10, lon = 58.10;
        long posId = MapScreen.report("sh-c", 40, lat + 0.002, lon, "");
        MapScreen screen = MainActionsTest.openOnMarker(lat, lon);
        screen.activity.sendButton.performClick();
        // Three waits in order: the server's confirmation count for this marker, then the success
        // toast from the reply, then the sheet at 5, the hidden state.
        assertTrue(AppTest.waitFor(() -> MainAlertsTest.confirmations(posId) == 2));
        assertTrue(AppTest.waitFor(() -> ShadowToast.showedToast(screen.activity.getString(R.string.success_marker))));
        assertTrue(AppTest.waitFor(() -> screen.activity.bottomSheetBehavior.getState() == 5));
    }

    /** A map tap, the text type and a comment: the new marker is stored with the text, shown as its comment in the sheet. */
    @Test
    public void textReportCarriesComment() throws Exception {
        AppTest.server();
        // The new marker goes 0.004° north, about 445 m, where no other marker of this test sits.
        double lat = 68.30, lon = 58.30, at = lat + 0.004;
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // The latest dialog is noted first, so the wait below can tell the type chooser from any
        // older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.activity.map.clickMap(new LatLng(at, lon));
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        Dialog chooser = ShadowDialog.getLatestDialog();
        // marker_type_80 picks the text type, and the dialog that opens next is read as the
        // comment dialog.
        chooser.findViewById(R.id.marker_type_80).performClick();
        AlertDialog comment = (AlertDialog) ShadowDialog.getLatestDialog();
        // The comment is typed into the activity's commentEditText before the positive button
        // sends it.
        screen.activity.commentEditText.setText("Road narrows here");
        comment.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new marker is drawn only after the server answers, so its position is polled.
        assertTrue(AppTest.waitFor(() -> screen.markerAt(at, lon) != null));
        screen.activity.map.clickMarker(screen.markerAt(at, lon));
        assertTrue(AppTest.waitFor(() -> screen.shows("Road narrows here")));
        assertEquals(screen.activity.getString(2131886361), screen.activity.markerTypeText.getText().toString());
    }

    /** A commenter's name opens their profile; the user's own avatar opens the own profile; both with user_id and server. */
    @Test
    public void commentAuthorsOpenProfiles() throws Exception {
        AppTest.server();
        double lat = 68.50, lon = 58.50;
        String other = "7340051";
        // The other user is given a name first, so the sheet can show "Road Watcher" beside their
        // comment.
        AppTest.postForm("users/profiles/change_my_name.php", "user_id", other, "user_name", "Road Watcher");
        long posId = MapScreen.report(other, 40, lat + 0.002, lon, "");
        String me = AppTest.appUserId();
        // The user's own comment goes in first and the other's second; the checks below expect the
        // other's name in listText1 and the user's own avatar in listImage2.
        comment(me, posId, "Still there");
        comment(other, posId, "Gone now");
        MapScreen screen = MainActionsTest.openOnMarker(lat, lon);
        assertTrue(AppTest.waitFor(() -> screen.shows("Gone now")));
        assertEquals("Road Watcher", screen.activity.listText1.getText().toString());
        screen.activity.listText1.performClick();
        Intent profile = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getStringExtra("user_id"));
        assertEquals(2, profile.getIntExtra("server", 0));
        screen.activity.listImage2.performClick();
        Intent own = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(My_Profile_Activity.class.getName(), own.getComponent().getClassName());
        assertEquals(me, own.getStringExtra("user_id"));
        assertEquals(2, own.getIntExtra("server", 0));
    }

    /** A marker dropped by a group message shows the group line; tapping it opens that message in the group. */
    @Test
    public void groupLineOpensTheMessage() throws Exception {
        AppTest.server();
        double lat = 68.70, lon = 58.70;
        String admin = "7340071";
        // create_group's reply carries the group id under mes_id, and field() pulls it out.
        String group = field(AppTest.postForm("groups/control/create_group.php", "user_id", admin, "text_title", "Ring Road",
                "text_snippet", "About", "text_country", "", "text_city", "", "open_wall", "1", "show_admin", "1",
                "admin_lang", "en"), "mes_id");
        // The hashtag id comes back under hi; the tag is then pinned 0.002° north of the test
        // point.
        String tag = field(AppTest.postForm("groups/hashtags/set_hashtag_name.php", "user_id", admin, "group_id", group,
                "hashtag_name", "#ring"), "hi");
        AppTest.postForm("groups/hashtags/set_hashtag_coor.php", "user_id", admin, "hashtag_id", tag,
                "hashtag_lat", String.valueOf(lat + 0.002), "hashtag_lon", String.valueOf(lon));
        // pre_create_message gives the message id that create_message then fills with the tagged
        // text.
        String message = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", admin, "group_id", group,
                "group_name", "Ring Road", "admin_message", "0", "media_server", ""), "mes_id");
        AppTest.postForm("groups/messages/create_message.php", "user_id", admin, "message_id", message,
                "text_message", "🚔 #ring", "theme_message", "0", "image_count", "0", "video_status", "");
        // use_hashtag with pos_type 40 and the message is what puts a marker at the tag's point
        // for openOnMarker to find.
        AppTest.postForm("groups/hashtags/use_hashtag.php", "user_id", admin, "group_id", group, "hashtag_id", tag,
                "pos_type", "40", "message_id", message);
        MapScreen screen = MainActionsTest.openOnMarker(lat, lon);
        assertTrue(AppTest.waitFor(() -> screen.shows("Ring Road")));
        screen.activity.groupInfoText.performClick();
        // Two idle rounds let the click's work finish before the started intent is read.
        MapScreen.idle(2);
        Intent open = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Group_Messages_List_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("repost", 0));
        assertEquals(message, open.getStringExtra("messageid"));
        assertEquals(group, open.getStringExtra("groupid"));
    }

    /**
     * Follow button: 3 -> 1 stops following, 1 -> 2 keeps north up at the fix, 2 -> 3 turns with the
     * heading again. The tilt button tilts to 50 and saves maptilt, a second tap flattens and saves false.
     */
    @Test
    public void followAndTiltButtons() throws Exception {
        AppTest.server();
        double lat = 69.10, lon = 59.10;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // First tap, 3 -> 1: after a drive of 0.01° (about 1.1 km) north, the camera is still more
        // than 0.005° behind.
        screen.activity.followButton.performClick();
        drive(screen, lat + 0.01, lon);
        assertTrue(Math.abs(screen.activity.map.camera.target.latitude - (lat + 0.01)) > 0.005);
        screen.activity.followButton.performClick();
        drive(screen, lat + 0.02, lon);
        assertEquals(lat + 0.02, screen.activity.map.camera.target.latitude, 1e-6);
        // Mode 2 follows the fix but keeps bearing 0, although the heading is 90°.
        assertEquals(0f, screen.activity.map.camera.bearing, 0.01f);
        screen.activity.followButton.performClick();
        drive(screen, lat + 0.03, lon);
        assertEquals(lat + 0.03, screen.activity.map.camera.target.latitude, 1e-6);
        // Mode 3 follows the fix and turns the map to the 90° heading.
        assertEquals(90f, screen.activity.map.camera.bearing, 0.01f);

        screen.activity.portraitOnlyButton.performClick();
        // The tilt is polled until it reads 50; only then is the preference checked.
        assertTrue(AppTest.waitFor(() -> screen.activity.map.camera.tilt == 50f));
        assertTrue(prefs.getBoolean("maptilt", false));
        screen.activity.portraitOnlyButton.performClick();
        assertTrue(AppTest.waitFor(() -> screen.activity.map.camera.tilt == 0f));
        assertFalse(prefs.getBoolean("maptilt", true));
    }

    /** Back with the sheet open hides the sheet and keeps the map; Back again leaves the screen. */
    @Test
    public void backClosesSheetFirst() throws Exception {
        AppTest.server();
        double lat = 69.50, lon = 59.50;
        MapScreen.report("sh-b", 40, lat + 0.002, lon, "");
        MapScreen screen = MainActionsTest.openOnMarker(lat, lon);
        // 3 is the state with the sheet in view; the sheet has to be open before Back can close
        // it.
        assertTrue(AppTest.waitFor(() -> screen.activity.bottomSheetBehavior.getState() == 3));
        screen.activity.onBackPressed();
        assertTrue(AppTest.waitFor(() -> screen.activity.bottomSheetBehavior.getState() == 5));
        // The first Back only hides the sheet, so the activity is not finishing yet.
        assertFalse(screen.activity.isFinishing());
        screen.activity.onBackPressed();
        assertTrue(screen.activity.isFinishing());
    }

    /** Two fixes heading east at 4 m/s (9 mph: a heading, no look-ahead). */
    private static void drive(MapScreen screen, double lat, double lon) throws InterruptedException {
        // Two fixes at the same point, both heading 90°, so the screen settles on that position
        // before the camera is checked.
        screen.fix(lat, lon, 4f, 90f);
        screen.fix(lat, lon, 4f, 90f);
    }

    private static void comment(String user, long posId, String text) throws Exception {
        // pos_type 40 matches the type of the markers these tests comment on.
        AppTest.postForm("markers/comments/create_comment.php", "user_id", user, "pos_id", String.valueOf(posId),
                "pos_type", "40", "comment_text", text);
    }

    private static String field(String reply, String name) {
        // Matches "name": followed by an optional quote, and takes everything up to the next
        // quote, comma or brace. For example, {"hi":7} with name hi returns 7; a missing name
        // gives "".
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(reply);
        return m.find() ? m.group(1) : "";
    }
}
