/*
 * onCreate wires everything: the click sound, the keep-screen-on flag, the language flag and the
 * button listener, which gets this activity and works through its public fields. Each support
 * request gets its own SupportRequestCallback, which carries a fresh OkHttpClient and a reference
 * back to this screen. Back presses play the click sound when it is enabled and then close the
 * screen.
 */
package tat.example.ildar.seer.menu;

import app.handlers.CommentsActionClickListener;
import app.menu.listeners.SupportSoundLoadListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import okhttp3.OkHttpClient;
import tat.example.ildar.seer.R;

/**
 * Support screen: its button opens the support form (CommentsActionClickListener mode 1), which
 * sends the message with the app and device details (SupportSendClickListener).
 */
public class Support_Activity extends AppCompatActivity {
    // Constants
    public static final int DEFAULT_VALUE = 0;
    // Sound button clicks
    public SoundPool soundPool;
    /**
     * Starts false, and playClickSound plays nothing while it stays false.
     */
    public boolean soundEnabled;
    public int soundId;
    // The form's text field (set each time the form opens) and the last text sent
    public EditText messageInput;
    public String messageText = "";
    // 1 when the device language is Russian, sent as ru_status
    public int ruStatus;

    /**
     * Holds the client of one support request; SupportResponseHandler gets the reply through it.
     */
    public final class SupportRequestCallback {
        public final OkHttpClient client = new OkHttpClient();
        public final Support_Activity activity = Support_Activity.this;
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        // Screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Click sound loading
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .build();
        // The listener is set before load is called, so the completion event cannot be missed.
        soundPool.setOnLoadCompleteListener(new SupportSoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.sound_click, 1);
        // Only the language code is compared, so any Russian locale, such as ru_RU or ru_UA, gives
        // 1.
        ruStatus = Locale.getDefault().getLanguage().equals("ru") ? 1 : 0;
        Button supportButton = findViewById(R.id.support_button);
        supportButton.setOnClickListener(new CommentsActionClickListener(this, 1));
    }

    public final void playClickSound() {
        if (soundEnabled) {
            // Plays at 12% volume on both channels, with priority 1, no loop and normal rate.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        }
    }
}
