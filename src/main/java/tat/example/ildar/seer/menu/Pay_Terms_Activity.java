/*
 * Shows the payment terms layout, keeps the screen on and plays a click sound on Back when
 * soundEnabled is true. Its sound pool uses the builder's defaults, which allow a single stream.
 * SoundLoadedListener receives this activity and 1 before the sound is loaded.
 */
package tat.example.ildar.seer.menu;

import app.listeners.SoundLoadedListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/**
 * Activity showing the payment terms.
 */
public class Pay_Terms_Activity extends AppCompatActivity {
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
        setContentView(R.layout.web_layout2);

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Click sound loading
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 1));

        // load returns the sound id that onBackPressed later plays.
        soundId = soundPool.load(this, R.raw.sound_click, 1);
    }
}
