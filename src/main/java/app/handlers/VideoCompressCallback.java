/*
 * Relays each stage of a video compression to the label of one attachment slot. Every label change
 * is wrapped in a Runnable and sent through host.runOnUiThread, because views may only change on
 * the UI thread. Only onSuccess also calls activity.addVideo with the slot index and output path.
 */
package app.handlers;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.E7;

import app.callbacks2.TextViewRunnable;
import app.listeners.ActionRunnable;
import app.listeners.DelayedActionRunnable;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Video compression callback.
 * Updates the progress label and adds the compressed file on success.
 */
public final class VideoCompressCallback implements compress.CompressListener {
    public final Group_Create_Message_Activity activity;
    /**
     * Slot number passed on to addVideo so the compressed file lands in the slot that started it.
     */
    public final int index;
    public final Activity host;
    public final TextView label;

    public VideoCompressCallback(Group_Create_Message_Activity activity,
                                 int index, Group_Create_Message_Activity host, TextView label) {
        this.activity = activity;
        this.index = index;
        this.host = host;
        this.label = label;
    }

    @Override
    public final void onStart() {
        TextViewRunnable call = new TextViewRunnable(1, label);
        host.runOnUiThread(call);
    }

    @Override
    public final void onFailure() {
        HideViewRunnable call = new HideViewRunnable(label);
        host.runOnUiThread(call);
    }

    @Override
    public final void onProgress(float progress) {
        // Rounded and capped at 100 before display; for example 100.6 rounds to 101 and is shown
        // as 100%, while 42.4 shows 42%.
        int percent = Math.round(progress);
        if (percent > 100) {
            percent = 100;
        }
        E7 run = new E7(label, 3, String.valueOf(percent) + "%");
        host.runOnUiThread(run);
    }

    @Override
    public final void onCancelled() {
        DelayedActionRunnable run = new DelayedActionRunnable(label, 2);
        host.runOnUiThread(run);
    }

    @Override
    public final void onSuccess(int i, long l, String path) {
        Log.d("TAGG", "videoCompress i: " + i);
        Log.d("TAGG", "videoCompress l: " + l);
        Log.d("TAGG", "videoCompress s: " + path);
        // Runs on whichever thread delivers onSuccess, before the label update is posted.
        activity.addVideo(index, path);
        ActionRunnable run = new ActionRunnable(label, 2);
        host.runOnUiThread(run);
    }
}
