/*
 * Opens the menu with eea_user 1 and server 2, then clicks every button in layout order. Each
 * click's started intent is checked for its target screen or link and for the extras passed on.
 * HANDLERS maps each XML onClick handler name to its place among the menu's children. click turns
 * a name into a child index, and clickAndGet also pops the intent it started.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest {
    /** Each menu button, clicked on the menu screen, opens its screen or page with the extras it passes on. */
    @Test
    public void everyMenuButtonOpensItsTarget() throws Exception {
        // Both extras differ from the defaults, so the test can see each one passed on: server to
        // the profile screen and eea_user to the privacy screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Menu_Activity.class)
                .putExtra("eea_user", 1)
                .putExtra("server", 2);
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(menu);
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.deleteAdsTextView).getParent();

        Intent profile = clickAndGet(buttons, "onProfileClick", shadow);
        assertEquals(My_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("server", 0));

        Intent group = clickAndGet(buttons, "onGroupMenuClick", shadow);
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        // With no locale qualifier, the group row opens a different page than the Russian-locale
        // link in MenuItemsTest.
        assertEquals("https://www.facebook.com/example.page", group.getDataString());

        assertEquals(Preference_Activity.class.getName(),
                clickAndGet(buttons, "onSettingsMenuClick", shadow).getComponent().getClassName());
        assertEquals(Pay_Activity.class.getName(),
                clickAndGet(buttons, "onAdsDeleteClick", shadow).getComponent().getClassName());

        // Tell is clicked without clickAndGet, because its chooser is started later rather than
        // during the click, so the test polls until one is queued.
        click(buttons, "onTellMenuClick");
        assertTrue(AppTest.waitFor(() -> shadow.peekNextStartedActivity() != null));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with an id query built from the menu's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + menu.getPackageName()));

        assertEquals(menu.getString(R.string.our_apps_link),
                clickAndGet(buttons, "onOurAppsClick", shadow).getDataString());
        assertEquals(Support_Activity.class.getName(),
                clickAndGet(buttons, "onTechPodderzhkaClick", shadow).getComponent().getClassName());
        assertEquals(About_Activity.class.getName(),
                clickAndGet(buttons, "onAboutMenuClick", shadow).getComponent().getClassName());
        // the Help row opens the help screen with its text
        Intent help = clickAndGet(buttons, "onHelpMenuClick", shadow);
        assertEquals(Help_Activity.class.getName(), help.getComponent().getClassName());
        // The Help intent is used to start a real Help_Activity, to check that the help text is
        // what it shows.
        Help_Activity helpScreen = Robolectric.buildActivity(Help_Activity.class, help).setup().get();
        assertEquals(menu.getString(R.string.help_text_first),
                ((android.widget.TextView) helpScreen.findViewById(R.id.editText)).getText().toString());

        Intent privacy = clickAndGet(buttons, "onPrivacyMenuClick", shadow);
        assertEquals(Privacy_Activity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("eea_user", 0));

        assertEquals(Terms_Of_Use_Activity.class.getName(),
                clickAndGet(buttons, "onTermsOfUseMenuClick", shadow).getComponent().getClassName());
    }

    /** The button of the layout whose XML onClick names the handler (the layout's order). */
    private static final String[] HANDLERS = {"onProfileClick", "onGroupMenuClick", "onSettingsMenuClick",
            "onAdsDeleteClick", "onTellMenuClick", "onOurAppsClick", "onTechPodderzhkaClick", "onAboutMenuClick",
            "onPrivacyMenuClick", "onTermsOfUseMenuClick", "onHelpMenuClick"};

    private static void click(ViewGroup buttons, String handler) {
        // indexOf gives -1 for a name not in HANDLERS, which selects child 1, the progress bar,
        // and the cast to Button then throws.
        int index = java.util.Arrays.asList(HANDLERS).indexOf(handler);
        // the remove-ads label and the progress bar come first
        Button button = (Button) buttons.getChildAt(2 + index);
        button.performClick();
    }

    private static Intent clickAndGet(ViewGroup buttons, String handler, ShadowActivity shadow) {
        click(buttons, handler);
        // assertNotNull carries the handler name, so a click that started nothing reports which
        // row it was.
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(handler, next);
        return next;
    }
}
