/*
 * Makes a label visible on the UI thread. For kind 1 the target must be the TextView itself; every
 * other kind does nothing.
 */
package app.callbacks2;

import android.view.View;
import android.widget.TextView;

/**
 * UI-thread task. Kind 1: a video of the group compose screen starts compressing, so its slot's
 * progress label is shown (its percentage follows from the compression callback).
 */
public final class TextViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TextViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ((TextView) this.target).setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
