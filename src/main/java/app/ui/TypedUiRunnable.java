package app.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateResultCallback;

/**
 * UI-thread work; the kind names the screen.
 * Kind 2: the create screen's image upload finished, so its progress is hidden.
 */
public final class TypedUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TypedUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((GroupCreateResultCallback) this.target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
