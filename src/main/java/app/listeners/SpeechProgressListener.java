/*
 * Keeps Main_Activity.ttsBusy in step with speech output. onStart sets it to true and onDone sets
 * it to false, whatever utterance id is passed.
 */
package app.listeners;

import android.speech.tts.UtteranceProgressListener;

import tat.example.ildar.seer.Main_Activity;

public final class SpeechProgressListener extends UtteranceProgressListener {

    public final Main_Activity activity;

    public SpeechProgressListener(Main_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDone(String str) {
        // Any utterance finishing clears the flag, even if another one started after it.
        this.activity.ttsBusy = false;
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onStart(String str) {
        this.activity.ttsBusy = true;
    }
}
