/*
 * Settings screen: onCreate keeps the screen on and puts a SettingsFragment in place of the window
 * content. It also loads the click sound that onBackPressed plays when soundEnabled is true. The
 * fragment fills itself from the settings2 XML resource when it is created.
 */
package tat.example.ildar.seer.menu;

import app.menu.listeners.PreferenceSoundLoadListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.WindowManager;

import tat.example.ildar.seer.R;

/**
 * Class to work with apps preferences and let user customize functional.
 */
public class Preference_Activity extends PreferenceActivity {
    // Sound button clicks
    public SoundPool soundPool;

    public boolean soundEnabled;
    public int soundId;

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

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Replacing android.R.id.content makes the fragment fill the whole screen; this activity
        // sets no layout of its own.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                new SettingsFragment(0)).commit();

        // Click sound loading
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .build();

        soundPool.setOnLoadCompleteListener(new PreferenceSoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.sound_click, 1);
    }

    /**
     * Fragment showing the preference screen.
     */
    public static final class SettingsFragment extends PreferenceFragment {
        /**
         * The framework re-creates fragments through a public no-argument constructor, for example
         * after a configuration change.
         */
        public SettingsFragment() {}

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preference from xml-file parse
            addPreferencesFromResource(R.xml.settings2);
        }

        /**
         * Called by the activity with 0; the int is ignored, so both constructors build the same
         * fragment.
         */
        public SettingsFragment(int i) {}
    }
}
