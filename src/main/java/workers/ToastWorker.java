/*
 * Hands a message from a background thread to Main_Activity's UI thread by wrapping it in a
 * PendingMessageRunnable whose kind is one above this worker's kind.
 */
package workers;

import tat.example.ildar.seer.Main_Activity;

import uitasks.PendingMessageRunnable;

/**
 * Runs on its own thread for Main_Activity.showToastAsync and hands the message to the UI thread,
 * where it is shown as the info toast.
 */
public final class ToastWorker implements Runnable {
    public final Main_Activity activity;
    public final int kind;
    public final String message;

    /**
     * Only stores the values; nothing is posted until run executes on the worker thread.
     */
    public ToastWorker(Main_Activity activity, int kind, String message) {
        this.activity = activity;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 1 is the only kind used; it maps to the info toast (PendingMessageRunnable kind 2).
        activity.runOnUiThread(new PendingMessageRunnable(activity, kind + 1, message));
    }
}
