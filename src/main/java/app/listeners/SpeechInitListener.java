/*
 * Finishes text-to-speech setup on Main_Activity; a failed init does nothing. On success it sets
 * the default locale. If the language is missing or unsupported, it posts M8 to the UI thread;
 * otherwise it marks speech available. It then attaches a SpeechProgressListener for utterance
 * events.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.yandex.mobile.ads.impl.M8;

import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final Main_Activity activity;

    public SpeechInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        Main_Activity main = activity;
        if (status == TextToSpeech.SUCCESS) {
            if (main.textToSpeech != null) {
                // setLanguage may run twice here; the second call happens only when the first did
                // not return LANG_MISSING_DATA.
                if (main.textToSpeech.setLanguage(Locale.getDefault()) == TextToSpeech.LANG_MISSING_DATA ||
                        main.textToSpeech.setLanguage(Locale.getDefault()) == TextToSpeech.LANG_NOT_SUPPORTED) {
                    main.runOnUiThread(new M8(1, main));
                } else {
                    main.ttsAvailable = true;
                }
            }
            main.textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(main));
            return;
        }
    }
}
