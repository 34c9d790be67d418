/*
 * Shows the help layout, fills its text view from a string resource, keeps the screen on and plays
 * a click sound on Back once soundEnabled is true. The sound pool allows up to ten streams and
 * gets a HelpSoundLoadListener holding this activity before the click sound is loaded.
 */
package tat.example.ildar.seer.menu;

import app.menu.listeners.HelpSoundLoadListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/**
 * Activity for help information.
 */
public class Help_Activity extends AppCompatActivity {
    // Sound button clicks
    public SoundPool soundPool;

    public boolean soundEnabled;
    public int soundId;

    @Override
    public final void onBackPressed() {
        // Sound button click
        if(soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);

        // finish is called whether or not the sound played, so a disabled sound never blocks
        // leaving the screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_post_und2_help);

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Click sound loading
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .build();

        soundPool.setOnLoadCompleteListener(new HelpSoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.sound_click, 1);

        TextView editText = findViewById(R.id.editText);
        // The text comes from a resource set here, replacing whatever the layout defines for this
        // view.
        editText.setText(R.string.help_text_first);
    }
}
