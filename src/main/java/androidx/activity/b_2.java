/*
 * Runs UI-thread work picked by kind on a stored target. Only kind 4 acts: it reaches the create
 * screen's progress bar through the GroupJoinCallback's owner and client fields.
 */
package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.groups.GroupJoinCallback;

/**
 * UI-thread task (an app lambda under an AndroidX name).
 * Kind 4: the create screen's small image upload failed in transport (GroupJoinCallback), so its
 * progress is hidden (INVISIBLE keeps its layout space). Other kinds belong to other screens.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be a GroupJoinCallback here; every other kind falls to default and
            // does nothing.
            case 4:
                ((GroupJoinCallback) this.target).owner.client.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
