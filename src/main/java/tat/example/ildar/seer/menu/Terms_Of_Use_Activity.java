/*
 * Besides showing the text, the screen keeps the "mysettings" preferences in a field so the accept
 * listener can write to them. Acceptance is recorded only in that store. The click sound plays on
 * back when it is enabled.
 */
package tat.example.ildar.seer.menu;

import app.handlers.MultiActionClickListener2;
import app.handlers.SoundLoadCompleteListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/**
 * Shows the terms of use. The accept button stores termsofuse = 1 in "mysettings" and hides itself
 * (MultiActionClickListener2); the screens that opened this one check the value on resume.
 */
public class Terms_Of_Use_Activity extends AppCompatActivity {
    // Sound button clicks
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int soundId;
    /**
     * Opened in onCreate and shared with the accept button's listener.
     */
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed() {
        // Sound button click
        if (soundEnabled)
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Click sound loading
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 1));
        soundId = soundPool.load(this, R.raw.sound_click, 1);
        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        Button acceptButton = findViewById(R.id.accept_terms_button);
        // Already accepted: nothing to accept.
        if (preferences.getInt("termsofuse", 0) == 1) {
            acceptButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; a GONE button cannot be
        // clicked, so then it has no effect.
        acceptButton.setOnClickListener(new MultiActionClickListener2(this, 1, acceptButton));
    }
}
