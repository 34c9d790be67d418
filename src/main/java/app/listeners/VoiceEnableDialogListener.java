/*
 * Dialog button handler that acts only when Main_Activity is not finishing. It runs the ad step,
 * passes voiceboolean and true to loadUserInfo, and starts a new thread running
 * SpeechStoreRefreshOrHideRunnable with kind 1.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class VoiceEnableDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public VoiceEnableDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Main_Activity main = activity;
        if (!main.isFinishing()) {
            main.loadAdsIfEnabled();
            main.loadUserInfo("voiceboolean", true);
            Thread thread = new Thread(new SpeechStoreRefreshOrHideRunnable(1, main));
            thread.start();
        }
    }
}
