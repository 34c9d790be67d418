/*
 * Hides a progress indicator reached through one of two okhttp callback types, chosen by kind: 0
 * casts target to GroupChangeCallback2, and any other value casts it to GroupJoinCallback.
 */
package app.handlers;

import android.view.View;

public final class ViewHideRunnable implements java.lang.Runnable {
    public final int kind;
    /**
     * target has to be the type that kind selects; a mismatch throws ClassCastException when run
     * executes.
     */
    public final okhttp3.Callback target;

    public ViewHideRunnable(okhttp3.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        okhttp3.Callback target = this.target;
        // kind 0 comes from a group change callback, any other kind from a join callback
        switch (kind) {
            case 0:
                ((tat.example.ildar.seer.groups.GroupChangeCallback2) target).target.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((tat.example.ildar.seer.groups.GroupJoinCallback) target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
