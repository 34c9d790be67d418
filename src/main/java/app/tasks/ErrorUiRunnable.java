/*
 * Run switches on the kind; kind 3 expects a GroupCreateResultCallback and reaches the create
 * screen through its owner's client field.
 */
package app.tasks;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateResultCallback;

/**
 * UI-thread work after a failed request; the kind names the screen.
 * Kind 3: the create screen's large image reply did not parse, or its upload finished
 * (MainTaskRunnable kind 3), so its progress is hidden.
 */
public final class ErrorUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ErrorUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // INVISIBLE keeps the bar's layout space, so the screen does not reflow; other kinds
            // do nothing.
            case 3:
                ((GroupCreateResultCallback) this.target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
