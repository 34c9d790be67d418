/*
 * Exercises the main activity's map actions against the shared test server. Each test reports
 * markers over HTTP through MapScreen.report, opens the screen with MapScreen.open and feeds a
 * first location fix. It then clicks views directly and reads the results back from the server
 * rather than from the UI. Every test uses its own latitude and longitude. hasMarker, speed and
 * comments query only a box of ±0.001 degrees around a point, so markers left by other tests on
 * the same server do not interfere. Markers sit 0.002 degrees north of the fix, about 220 m.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

/** What the user does on the map: report a marker, comment on one. */
@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {
    /**
     * Sign-in state is static. Without this sign-out, the account from
     * commentNeedsSignInAndTermsThenPosts would carry over into later tests.
     */
    @After
    public void signOut() {
        GoogleSignIn.signOut();
    }

    /** The camera button reports a mobile camera at the fix; a second report within 30 s is refused. */
    @Test
    public void quickButtonCreatesMarkerThenThrottles() throws Exception {
        AppTest.server();
        double lat = 53.10, lon = 43.10;
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // idle(10) after each click lets the report request and its toast finish before the test
        // reads them.
        screen.activity.sideButton2.performClick();
        MapScreen.idle(10);
        // The toast is compared with a string resource by its id. The first report must be
        // accepted and create a type 30 marker at the fix.
        assertEquals(screen.activity.getString(2131886346), ShadowToast.getTextOfLatestToast());
        assertTrue(hasMarker(lat, lon, 30));
        // This is pressed right after the first report, inside the 30 s window. So a refusal toast
        // is expected, and no type 40 marker may appear.
        screen.activity.sideButton1.performClick();
        MapScreen.idle(10);
        assertEquals(screen.activity.getString(2131886757), ShadowToast.getTextOfLatestToast());
        assertFalse(hasMarker(lat, lon, 40));
    }

    /** Commenting asks a signed-out user to sign in, a new user to tick and accept the terms, then posts. */
    @Test
    public void commentNeedsSignInAndTermsThenPosts() throws Exception {
        AppTest.server();
        double lat = 54.10, lon = 44.10;
        // report returns the server's pos_id. The selected marker and the comment lookup are later
        // matched against it.
        long posId = MapScreen.report("cm-a", 40, lat + 0.002, lon, "");
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.activity.map.clickMarker(screen.markerAt(lat + 0.002, lon));
        // The wait's result is not asserted. If the marker never becomes selected, the later
        // dialog checks fail instead.
        AppTest.waitFor(() -> screen.activity.selectedMarkerPosId == posId);

        // The user is still signed out here, so the add button must show the sign-in prompt rather
        // than the terms.
        screen.activity.addButton.performClick();
        MapScreen.idle(2);
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        assertEquals(screen.activity.getString(2131886119), shadowMessage(signIn));
        signIn.dismiss();

        GoogleSignIn.signIn(new GoogleSignInAccount("g-map", "map@example.org", "Map User"));
        // Pausing and resuming makes the activity pick up the new account. The wait below holds
        // the next click until it has done so.
        screen.controller.pause().resume();
        AppTest.waitFor(() -> screen.activity.account != null);
        screen.activity.addButton.performClick();
        MapScreen.idle(2);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // Pressing accept before ticking the box must only show a toast and leave the same dialog
        // up. That is why the same dialog object is clicked again below.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapScreen.idle(2);
        assertTrue(ShadowToast.showedToast(screen.activity.getString(R.string.please_check_boxes)));
        ((android.widget.CheckBox) terms.findViewById(2131362017)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapScreen.idle(2);
        // Acceptance is stored as termsofuse 1 in the mysettings preferences.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getInt("termsofuse", 0));
        // Once the terms close, the comment input dialog is the latest dialog shown.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(2131362151)).setText("Police on the right");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the server's comment list. An exception counts as "not yet", so a slow or failing
        // request just keeps the wait going.
        assertTrue(AppTest.waitFor(() -> {
            try {
                return AppTest.postFormForJsonArray("markers/comments/load_comment.php", "user_id", "x", "pos_id",
                        String.valueOf(posId)).toString().contains("Police on the right");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    private static String shadowMessage(Dialog dialog) {
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no standard message view, which then fails the equality
        // check.
        return message == null ? null : message.getText().toString();
    }

    /** Whether the server lists a marker of the type at the place. */
    static boolean hasMarker(double lat, double lon, int type) throws Exception {
        // Queries a box of ±0.001 degrees, about 110 m of latitude each way, so only markers at
        // this spot are returned.
        JSONArray rows = AppTest.postFormForJsonArray("markers/load_markers.php", "user_id", "probe",
                "pos_lat_diap1", String.valueOf(lat - 0.001), "pos_lat_diap2", String.valueOf(lat + 0.001),
                "pos_lon_diap1", String.valueOf(lon - 0.001), "pos_lon_diap2", String.valueOf(lon + 0.001));
        for (int i = 0; i < rows.length(); i++) {
            // pt holds the marker type. Any single row of the requested type is enough.
            if (rows.getJSONObject(i).getInt("pt") == type) return true;
        }
        return false;
    }

    /** The marker's info dialog sets its speed limit (15-90, steps of 5; other values are refused). */
    @Test
    public void infoDialogSetsSpeed() throws Exception {
        AppTest.server();
        double lat = 61.10, lon = 51.10;
        MapScreen.report("sp-a", 1, lat + 0.002, lon, "");
        MapScreen screen = openOnMarker(lat, lon);
        // 62 is not a multiple of 5, so it must be refused with a toast, and the stored speed must
        // stay at 0.
        setSpeed(screen, "62");
        assertTrue(ShadowToast.showedToast(screen.activity.getString(2131886368)));
        assertEquals(0, speed(lat + 0.002, lon));
        setSpeed(screen, "60");
        // 60 lies within 15-90 and on a step of 5, so it must reach the server. The wait allows
        // for the request's delay.
        assertTrue(AppTest.waitFor(() -> speed(lat + 0.002, lon) == 60));
    }

    /** On the author's own marker the sheet's button reads Delete and removes the marker from the server. */
    @Test
    public void authorDeletesOwnMarker() throws Exception {
        AppTest.server();
        double lat = 64.30, lon = 54.30;
        MapScreen screen = MapScreen.open();
        // The marker is reported after the screen opens, using the activity's own user id, so it
        // counts as the user's own marker.
        MapScreen.report(screen.activity.getUserId(), 30, lat + 0.002, lon, "");
        screen.firstFix(lat, lon);
        screen.activity.map.clickMarker(screen.markerAt(lat + 0.002, lon));
        assertTrue(AppTest.waitFor(() -> screen.activity.getString(2131886227)
                .equals(screen.activity.markerActionButton.getText().toString())));
        screen.activity.markerActionButton.performClick();
        // speed returns -1 once the box around the marker is empty, which is how the deletion is
        // detected.
        assertTrue(AppTest.waitFor(() -> speed(lat + 0.002, lon) == -1));
    }

    /** Share from the info dialog asks the short-link service and hands the link to a share chooser. */
    @Test
    public void infoDialogSharesLink() throws Exception {
        AppTest.server();
        double lat = 62.10, lon = 52.10;
        MapScreen.report("sh-a", 40, lat + 0.002, lon, "");
        MapScreen screen = openOnMarker(lat, lon);
        screen.activity.shareButton.performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the info dialog, the negative button is the share action.
        info.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppTest.waitFor(() -> {
            Intent next = shadowOf(screen.activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }));
        // The chooser's EXTRA_INTENT carries the send intent, whose text must contain the /l/
        // short-link path.
        Intent send = shadowOf(screen.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/l/"));
    }

    /** The author deletes their own comment from the sheet. */
    @Test
    public void ownCommentIsDeleted() throws Exception {
        AppTest.server();
        double lat = 63.10, lon = 53.10;
        long posId = MapScreen.report("dc-a", 40, lat + 0.002, lon, "");
        MapScreen screen = MapScreen.open();
        // The comment is created directly on the server under the activity's user id, so the sheet
        // shows it as the user's own.
        AppTest.postFormForJsonArray("markers/comments/create_comment.php", "user_id", screen.activity.getUserId(),
                "pos_id", String.valueOf(posId), "pos_type", "40", "comment_text", "Gone already");
        screen.firstFix(lat, lon);
        screen.activity.map.clickMarker(screen.markerAt(lat + 0.002, lon));
        assertTrue(AppTest.waitFor(() -> screen.shows("Gone already")));
        screen.activity.listButton1.performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the first entry of the comment's action list.
        actions.getListView().performItemClick(null, 0, 0);
        // comments returns an empty string on any failure, and that also ends this wait.
        assertTrue(AppTest.waitFor(() -> !comments(posId).contains("Gone already")));
    }

    /** A map tap within 15 km opens the type chooser and reports the chosen type there; a farther tap is refused. */
    @Test
    public void mapTapChoosesTypeWithinReach() throws Exception {
        AppTest.server();
        double lat = 64.10, lon = 54.10;
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // Kept so the test can show that the far tap opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // 0.5 degrees of latitude is about 55 km, beyond the 15 km reach, so only a refusal toast
        // may appear.
        screen.activity.map.clickMap(new LatLng(lat + 0.5, lon));
        assertTrue(AppTest.waitFor(() -> ShadowToast.showedToast(screen.activity.getString(2131886760))));
        assertSame(before, ShadowDialog.getLatestDialog());

        // 0.01 degrees is about 1.1 km, inside the reach, so the type chooser must open.
        screen.activity.map.clickMap(new LatLng(lat + 0.01, lon));
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        ShadowDialog.getLatestDialog().findViewById(R.id.marker_type_50).performClick();
        assertTrue(AppTest.waitFor(() -> {
            try {
                return hasMarker(lat + 0.01, lon, 50);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * Assumes the marker was reported 0.002 degrees north of the given fix. It waits until the
     * marker is selected and its info has stopped loading, but does not assert that this happened.
     */
    static MapScreen openOnMarker(double lat, double lon) throws Exception {
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.activity.map.clickMarker(screen.markerAt(lat + 0.002, lon));
        AppTest.waitFor(() -> screen.activity.selectedMarkerPosition != null && !screen.activity.markerInfoLoading);
        return screen;
    }

    private static void setSpeed(MapScreen screen, String value) throws Exception {
        // The share button opens the marker's info dialog, and that dialog's positive button opens
        // the speed input.
        screen.activity.shareButton.performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapScreen.idle(1);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The value goes into the activity's commentEditText, the field the speed dialog takes its
        // value from.
        screen.activity.commentEditText.setText(value);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(4) lets the speed request or the refusal toast finish before the caller checks.
        MapScreen.idle(4);
    }

    static int speed(double lat, double lon) {
        try {
            JSONArray rows = AppTest.postFormForJsonArray("markers/load_markers.php", "user_id", "probe",
                    "pos_lat_diap1", String.valueOf(lat - 0.001), "pos_lat_diap2", String.valueOf(lat + 0.001),
                    "pos_lon_diap1", String.valueOf(lon - 0.001), "pos_lon_diap2", String.valueOf(lon + 0.001));
            // Reads sp from the first row only, so the box must hold just this marker. An empty
            // result throws and gives -1, as does any request failure.
            return rows.getJSONObject(0).getInt("sp");
        } catch (Exception e) {
            return -1;
        }
    }

    static String comments(long posId) {
        try {
            // Returns the raw JSON text of the comment list so callers can search it with
            // contains. It returns an empty string on any error.
            return AppTest.postFormForJsonArray("markers/comments/load_comment.php", "user_id", "probe", "pos_id",
                    String.valueOf(posId)).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
