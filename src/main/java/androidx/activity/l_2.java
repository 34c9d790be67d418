/*
 * Shows the update dialog on the UI thread and also acts as its accept-button listener, so one
 * object both builds the dialog and reacts to it. In both roles the target must be the
 * Main_Activity.
 */
package androidx.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogCancelListener2;
import app.listeners.UiThreadRunnable;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 3: the first-open answer says a newer version exists (ConfigCallback, "v" 1). On the UI
 * thread a dialog offers the update; accepting (this object as the button listener) opens the
 * app's store page through UiThreadRunnable. Other kinds belong to other screens.
 */
public final class l_2 implements Runnable, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                Main_Activity activity = (Main_Activity) this.target;
                // A finishing screen gets no dialog, so nothing is shown over an activity that is
                // going away.
                if (activity.isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.update_title);
                builder.setMessage(R.string.update_message);
                // Declining goes to its own DialogCancelListener2, while accepting calls back into
                // onClick on this same object.
                builder.setPositiveButton(2131886536, this).setNegativeButton(2131886180, new DialogCancelListener2());
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The store page is opened from a new thread through UiThreadRunnable, and the dialog is
        // cancelled straight away without waiting for that thread.
        new Thread(new UiThreadRunnable((Main_Activity) this.target)).start();
        dialog.cancel();
    }
}
