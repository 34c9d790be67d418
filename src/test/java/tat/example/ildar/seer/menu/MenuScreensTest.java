/*
 * Checks four menu screens. The support form's message must reach the server, recorded through
 * ServerLog. The privacy button must clear the consent keys stored in shared preferences. The
 * settings screen must write its values where the map screen reads them. Help, About, the pay
 * terms link and the pay close button are also exercised. Each test builds its own activity with
 * Robolectric and drives its views directly.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.AppTest.ServerLog;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /** The support form sends the typed message with the app and device details to the server. */
    @Test
    public void supportFormSendsTheMessage() throws Exception {
        // Recording starts before the form is sent, so ServerLog.has can find the request.
        AppTest.server();
        ServerLog.start();
        Support_Activity activity = Robolectric.buildActivity(Support_Activity.class).setup().get();
        activity.findViewById(R.id.support_button).performClick();
        // The support button opens an AlertDialog, and the latest dialog is that form.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.messageedit)).setText("The camera at the bridge is gone");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polled, because the request completes off the click. The logged request must hold the
        // typed text and the app_version and platform fields, with a logged reply that begins with
        // result 1.
        assertTrue(AppTest.waitFor(() -> ServerLog.has("create_support_request.php",
                "string_text=The camera at the bridge is gone", "app_version=", "platform=", "-> [{\"result\":\"1\"")));
    }

    /** The privacy button drops the stored consent and asks for it again. */
    @Test
    public void privacyResetDropsStoredConsent() throws Exception {
        SharedPreferences consent = RuntimeEnvironment.getApplication()
                .getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
        // Three keys stand for an earlier stored consent. commit writes them before the activity
        // starts.
        consent.edit().putString("consent_status", "3").putString("consent_type", "2")
                .putString("stored_info", "x").commit();
        Privacy_Activity activity = Robolectric.buildActivity(Privacy_Activity.class).setup().get();
        activity.findViewById(R.id.button8).performClick();
        // the consent stand-in answers on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // All three keys must be gone after the looper has run, not just set to other values.
        assertFalse(consent.contains("consent_status"));
        assertFalse(consent.contains("consent_type"));
        assertFalse(consent.contains("stored_info"));
        // The screen stays open after the reset.
        assertFalse(activity.isFinishing());
    }

    /** The settings screen shows the alert settings the map screen reads, stored where it reads them. */
    @Test
    public void settingsAreStoredWhereTheMapReadsThem() {
        Preference_Activity activity = Robolectric.buildActivity(Preference_Activity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content);
        CheckBoxPreference voice = (CheckBoxPreference) fragment.findPreference("Voice");
        // Voice starts checked, so unchecking it must write false under "Voice".
        assertTrue(voice.isChecked());
        voice.setChecked(false);
        // the user picks mph from the list: the map screen reads "3." as mph
        ListPreference unit = (ListPreference) fragment.findPreference("EdinicaIzmereniaSkorosti");
        // The index is looked up by the "mph" entry label rather than written in, and
        // setValueIndex stores the value at that index.
        unit.setValueIndex(java.util.Arrays.asList(unit.getEntries()).indexOf("mph"));
        SharedPreferences read = PreferenceManager.getDefaultSharedPreferences(activity);
        // The read defaults are the opposite of the expected values (true, and "1."), so passing
        // proves the values were written and not defaulted.
        assertFalse(read.getBoolean("Voice", true));
        assertEquals("3.", read.getString("EdinicaIzmereniaSkorosti", "1."));
    }

    /** Help shows its text; about opens; the pay screen's terms link opens its terms and its close button leaves. */
    @Test
    public void helpAboutAndPayTermsScreens() {
        Help_Activity help = Robolectric.buildActivity(Help_Activity.class).setup().get();
        assertEquals(help.getString(R.string.help_text_first),
                ((TextView) help.findViewById(R.id.editText)).getText().toString());
        assertFalse(Robolectric.buildActivity(About_Activity.class).setup().get().isFinishing());

        Pay_Activity pay = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        // textView12 is the terms link, and the started intent is then used to open the terms
        // screen itself.
        pay.findViewById(R.id.textView12).performClick();
        Intent terms = shadowOf(pay).getNextStartedActivity();
        assertEquals(Pay_Terms_Activity.class.getName(), terms.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(Pay_Terms_Activity.class, terms).setup().get().isFinishing());
        pay.findViewById(R.id.dialog_popup_btn).performClick();
        // The close button finishes the pay screen.
        assertTrue(pay.isFinishing());
    }
}
