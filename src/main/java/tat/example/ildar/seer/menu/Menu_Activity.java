/*
 * Drives the main menu: each click handler, bound to a button by its name, plays the click sound
 * when soundEnabled is true. Most handlers then pass analyticsParams and an event name to
 * analytics.a, and finally open another screen or an external link. onCreate must run first, since
 * it creates analytics and the sound pool, reads eea_user and server from the launching intent,
 * decides russianLocale, and sets up actionButton and progressBar for later handlers. The eea flag
 * and the server id are passed on to the privacy and profile screens.
 */
package tat.example.ildar.seer.menu;

import app.menu.listeners.MenuSoundLoadListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import tasks.MenuTaskRunnable;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Apps menu class to show menu screen with buttons and navigation to all opportunities.
 */
public class Menu_Activity extends AppCompatActivity {
    // Analytics object
    public FirebaseAnalytics analytics;
    /**
     * One bundle is passed with every analytics call; nothing in this class puts values into it.
     */
    public final Bundle analyticsParams = new Bundle();
    // Constants
    public static final int DEFAULT_VALUE = 0;
    // Locale is Russian?
    public boolean russianLocale;
    // Eea (European Economic Area) user?
    public int eeaUser;
    // Server id
    public int serverId;
    /**
     * Both views are looked up in onCreate; progressBar is made visible by onTellMenuClick.
     */
    public Button actionButton;
    public ProgressBar progressBar;
    // Sound button clicks
    public SoundPool soundPool;

    public int soundId;
    /**
     * Stays false until it is set, so until then every handler skips its click sound.
     */
    public boolean soundEnabled;

    /**
     * Click to watch information about app.
     */
    public void onAboutMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Analytics
        analytics.a(analyticsParams, "open_about_activity");

        // About activity with it's data
        startActivity(new Intent(this, About_Activity.class));
    }

    /**
     * Click to call advertisement off purchase.
     */
    public void onAdsDeleteClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Unlike most other handlers, this one makes no analytics call before opening its screen.
        startActivity(new Intent(this, Pay_Activity.class));
    }

    @Override
    public final void onBackPressed() {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_post_fourth);

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Analytics
        analytics = FirebaseAnalytics.getInstance(this);
        // Runs right after getInstance, so analytics exists before any click handler calls it.
        analytics.a(analyticsParams, "open_menu_activity");

        // Click sound loading
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new MenuSoundLoadListener(this));

        soundId = soundPool.load(this, R.raw.sound_click, 1);

        // Check for Russian locale
        if (Locale.getDefault().toString().equals("ru_RU")) {
            // Needs the exact string "ru_RU"; a locale such as "ru" or "ru_UA" leaves the flag
            // false, so the group click opens the non-Russian page.
            russianLocale = true;
        }
        // Get user status
        Intent intent = getIntent();
        // Missing extras give eeaUser 0 and serverId 1; with 0, onPrivacyMenuClick adds no
        // eea_user extra.
        eeaUser = intent.getIntExtra("eea_user", DEFAULT_VALUE);
        // Get server
        serverId = intent.getIntExtra("server", 1);
        // The button text joins two resource strings with a single space.
        actionButton = findViewById(R.id.deleteAdsTextView);
        String adsString =
                getResources().getString(R.string.ads_delete_button)
                        + " " +
                        getResources().getString(R.string.download_screen_ads);
        actionButton.setText(adsString);

        progressBar = findViewById(R.id.progBar);
    }

    /**
     * Click to open the app's group page.
     */
    public void onGroupMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Analytics
        analytics.a(analyticsParams, "open_group_activity");

        Uri uri;
        Intent intentGroup;
        try {
            // Group launch
            intentGroup = new Intent(Intent.ACTION_VIEW);
            // The page depends only on russianLocale. If no app can handle the view intent,
            // ActivityNotFoundException is caught and the click does nothing more.
            if (russianLocale)
                uri = Uri.parse("https://vk.com/example_group");
            else
                uri = Uri.parse("https://www.facebook.com/example.page");
            intentGroup.setData(uri);
            startActivity(intentGroup);
        } catch (ActivityNotFoundException exc) {
        }
    }

    /**
     * Intent to open other apps by click.
     */
    public void onOurAppsClick(View view) {
        // Sound button click
        if(soundEnabled) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        }
        // Return from method if activity finishing to prevent crash
        try {
            // Returns before analytics and startActivity while the activity is finishing; a
            // BadTokenException while starting the link is caught and ignored.
            if(isFinishing()) {
                return;
            } else {
                // Analytics
                analytics.a(analyticsParams, "open_our_apps");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(getResources().getString(R.string.our_apps_link));
                intent.setData(uri);
                startActivity(intent);
            }
        }
        catch (WindowManager.BadTokenException exc) {}
    }

    /**
     * Click to open the help information.
     */
    public void onHelpMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Analytics
        analytics.a(analyticsParams, "open_help_activity");

        startActivity(new Intent(this, Help_Activity.class));
    }

    /**
     * Click to open an activity with apps privacy information.
     */
    public void onPrivacyMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Analytics
        analytics.a(analyticsParams, "open_privacy_activity");

        Intent intent = new Intent(this, Privacy_Activity.class);
        // Only the value 1 is forwarded; for any other eeaUser the privacy screen gets no extra
        // and falls back to its own default.
        if (eeaUser == 1) intent.putExtra("eea_user", eeaUser);
        startActivity(intent);
    }

    /**
     * Click to open the user's profile.
     */
    public void onProfileClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        analytics.a(analyticsParams, "open_profile_activity");
        Intent intent = new Intent(this, My_Profile_Activity.class);
        // Forwards the server id read in onCreate, which is 1 when the menu was opened without
        // one.
        intent.putExtra("server", serverId);
        startActivity(intent);
    }

    /**
     * Click to open an activity with apps preferences.
     */
    public void onSettingsMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        analytics.a(analyticsParams, "open_settings_activity");
        Intent intent;
        intent = new Intent(this, Preference_Activity.class);
        startActivity(intent);
    }

    /**
     * Click to open the support activity.
     */
    public void onTechPodderzhkaClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Analytics
        analytics.a(analyticsParams, "open_tech_activity");

        startActivity(new Intent(this, Support_Activity.class));
    }

    /**
     * Click to tell friends about the app.
     */
    public void onTellMenuClick(View view) {
        // Shown before the work starts. The new thread runs MenuTaskRunnable with 4 and this
        // activity, so any view change it makes has to go back to the main thread.
        progressBar.setVisibility(View.VISIBLE);
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        // Analytics
        analytics.a(analyticsParams, "open_tell_activity");

        //Starts new thread
        new Thread(
                new MenuTaskRunnable(4, this)
        ).start();
    }

    /**
     * Click to open the terms of use.
     */
    public void onTermsOfUseMenuClick(View view) {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // Opens the terms screen with the sound step only and no analytics call.
        startActivity(new Intent(this, Terms_Of_Use_Activity.class));
    }

    /**
     * The same sound step as in the click handlers, made public so that code holding this activity
     * can play it.
     */
    public final void playClickSound() {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
    }
}
