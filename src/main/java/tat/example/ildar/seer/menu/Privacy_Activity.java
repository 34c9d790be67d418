/*
 * Shows the privacy layout, keeps the screen on and makes its policy button visible with a
 * PrivacyActionListener holding this activity and 2. The click sound is loaded the same way as on
 * the other menu screens and plays on Back when soundEnabled is true.
 */
package tat.example.ildar.seer.menu;

import app.listeners.PrivacyActionListener;

import app.menu.listeners.PrivacySoundLoadListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.PolicyDialog;

import tat.example.ildar.seer.R;

/**
 * Class to show personal information using in the apps using.
 */
public class Privacy_Activity extends AppCompatActivity {
    // Constants
    public static final int DEFAULT_VALUE = 0;
    // Sound button clicks
    public SoundPool soundPool;
    public int soundId;
    public boolean soundEnabled;
    public PolicyDialog policyDialog;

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
        setContentView(R.layout.top_rekl_new);

        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Looked up before the sound pool is built, but set up only at the end of onCreate.
        Button policyButton = findViewById(R.id.button8);

        // Click sound loading
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new PrivacySoundLoadListener(this));

        soundId = soundPool.load(this, R.raw.sound_click, 1);
        getIntent();
        // Forced visible whatever visibility the layout gives it, then given its click listener.
        policyButton.setVisibility(View.VISIBLE);
        policyButton.setOnClickListener(new PrivacyActionListener(this, 2));
    }
}
