/*
 * Covers the main map's secondary controls. The tests open the screen through MapScreen and drive
 * it with location fixes, clicks and lifecycle calls. They then check dialogs, started intents,
 * preferences and view state. Dialogs are found by their visible text through showing and holds,
 * which walk each shown dialog's view tree. Preferences are read through prefs from the same
 * mysettings file the activity uses. Only newerBuildOffersUpdate seeds the shared server, and it
 * restores the seeded build in a finally block so later tests see no newer build.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Pay_Activity;

/** The map's smaller controls: day/night style, the question button, the extra panel, the voice-engine and update offers. */
@RunWith(RobolectricTestRunner.class)
public class MainControlsTest {
    /** Night style (energysaveint 2) loads the night map style and night text colour; day (1) after a resume switches back. */
    @Test
    public void dayAndNightStyleColourTheSpeed() throws Exception {
        double lat = 72.10, lon = 62.10;
        SharedPreferences prefs = prefs();
        // Written before the screen opens so the first start reads night mode. commit makes the
        // write synchronous.
        prefs.edit().putInt("energysaveint", 2).commit();
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        screen.fix(lat, lon, 10f, 0f);
        // The night style is compared by content: the map's style JSON must equal the raw resource
        // text exactly.
        assertEquals(raw(R.raw.mapstyle_night), screen.activity.map.style.json);
        assertEquals(screen.activity.getColor(R.color.night_text), screen.activity.speedText.getCurrentTextColor());

        prefs.edit().putInt("energysaveint", 1).commit();
        // The new value is read only on resume, so the test pauses and resumes, then waits for
        // mapStyle to read 1 before the next fix.
        screen.controller.pause().resume();
        assertTrue(AppTest.waitFor(() -> screen.activity.mapStyle == 1));
        screen.fix(lat, lon, 10f, 0f);
        assertEquals(raw(R.raw.mapstyle), screen.activity.map.style.json);
        assertEquals(screen.activity.getColor(R.color.day_text), screen.activity.speedText.getCurrentTextColor());
    }

    /** The question button asks and its OK opens the pay screen; the route speed explains itself in a toast. */
    @Test
    public void questionDialogAndRouteSpeedToast() throws Exception {
        MapScreen screen = MapScreen.open();
        screen.firstFix(72.30, 62.30);
        // In this test, clicking the reset-speed button is what opens the question dialog.
        screen.activity.resetSpeedButton.performClick();
        AlertDialog question = (AlertDialog) showing(screen.activity.getString(R.string.question_title));
        assertNotNull(question);
        // the notification permission request went out first
        while (shadowOf(screen.activity).getNextStartedActivity() != null) { }
        // getNextStartedActivity removes each queued intent, so the loop above empties the queue.
        // The next started activity must therefore come from the OK click.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> shadowOf(screen.activity).peekNextStartedActivity() != null));
        assertEquals(Pay_Activity.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        // Clicking the route speed label must show its explanation toast.
        screen.activity.routeSpeedText.performClick();
        assertTrue(AppTest.waitFor(() -> ShadowToast.showedToast(screen.activity.getString(R.string.route_speed_info))));
    }

    /** The extra panel button shows the radius and settings buttons, hides them again, and they hide by themselves after 5 fixes. */
    @Test
    public void extraPanelTogglesAndHidesItself() throws Exception {
        double lat = 72.50, lon = 62.50;
        MapScreen screen = MapScreen.open();
        screen.firstFix(lat, lon);
        // sideButton6 toggles both radius buttons between VISIBLE and GONE on each click.
        screen.activity.sideButton6.performClick();
        assertEquals(View.VISIBLE, screen.activity.radiusButton.getVisibility());
        assertEquals(View.VISIBLE, screen.activity.radiusPanelButton.getVisibility());
        screen.activity.sideButton6.performClick();
        assertEquals(View.GONE, screen.activity.radiusButton.getVisibility());
        assertEquals(View.GONE, screen.activity.radiusPanelButton.getVisibility());

        screen.activity.sideButton6.performClick();
        assertEquals(View.VISIBLE, screen.activity.radiusButton.getVisibility());
        // Seven fixes are more than the five after which the panel hides itself.
        for (int i = 0; i < 7; i++) {
            screen.fix(lat, lon, 0f, 0f);
        }
        assertEquals(View.GONE, screen.activity.radiusButton.getVisibility());
        assertEquals(View.GONE, screen.activity.radiusPanelButton.getVisibility());
    }

    /** Without Google's speech engine the screen offers it; accepting remembers the answer and opens its store page. */
    @Test
    public void missingVoiceEngineIsOffered() throws Exception {
        MapScreen screen = MapScreen.open();
        String title = screen.activity.getString(R.string.voice_engine_title);
        // Nothing in this test installs the speech engine package, so the offer dialog must
        // appear. The wait allows it to show late.
        assertTrue(AppTest.waitFor(() -> showing(title) != null));
        AlertDialog offer = (AlertDialog) showing(title);
        // Accepting must both open a store page and remember the answer in voiceboolean.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTest.waitFor(() -> {
            Intent next = shadowOf(screen.activity).peekNextStartedActivity();
            return next != null && next.getData() != null;
        }));
        Intent store = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the failure message, so a wrong link is printed when the
        // check fails.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=com.google.android.tts"));
        assertTrue(AppTest.waitFor(() -> prefs().getBoolean("voiceboolean", false)));
    }

    /** When another device already runs a newer build, the first-open reply says v=1: the update dialog leads to the store. */
    @Test
    public void newerBuildOffersUpdate() throws Exception {
        AppTest.server();
        // Registers a device with build 999999, so the screen's first-open reply reports a newer
        // build.
        AppTest.postForm("users/first_open.php", "reg_id", "up-newer", "app_build", "999999");
        try {
            MapScreen screen = MapScreen.open();
            assertTrue(AppTest.waitFor(() -> showing(screen.activity.getString(R.string.update_title)) != null));
            AlertDialog update = (AlertDialog) showing(screen.activity.getString(R.string.update_title));
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppTest.waitFor(() -> {
                Intent next = shadowOf(screen.activity).peekNextStartedActivity();
                return next != null && next.getData() != null;
            }));
            Intent store = shadowOf(screen.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
        } finally {
            // the server is shared by the run: that device no longer counts as newer
            AppTest.postForm("users/first_open.php", "reg_id", "up-newer", "app_build", "-1");
        }
    }

    private static SharedPreferences prefs() {
        // Uses the mysettings file, which holds energysaveint, voiceboolean and termsofuse.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    private static String raw(int id) throws Exception {
        // Reads the whole raw resource as UTF-8 so it can be compared with the map style JSON
        // string. Try-with-resources closes the stream.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The shown dialog holding the text (its title), or null. */
    private static Dialog showing(String text) {
        // Goes over every dialog shown during the test and skips those no longer showing. The
        // first match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) return dialog;
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        // Only TextViews are matched, and only on exact text, so a title that differs by one
        // character is not found.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        // Searches depth-first through the children of each ViewGroup.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) return true;
            }
        }
        // A leaf view that is not a matching TextView ends that branch of the search.
        return false;
    }
}
