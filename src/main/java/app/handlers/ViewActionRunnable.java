/*
 * Both branches change views, so it should run on the UI thread.
 */
package app.handlers;

import android.widget.ImageView;
import android.view.View;

import tat.example.ildar.seer.groups.GroupInfoCallback;

/**
 * Kind 0 makes an ImageView fully opaque; any other kind hides the owner's progress bar.
 */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    /**
     * Its class must fit kind: an ImageView for kind 0 and a GroupInfoCallback otherwise, or the
     * cast in run throws ClassCastException.
     */
    public final Object target;

    public ViewActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) target;
                imageView.setAlpha(1.0f);
                break;
            // Reaches the progress bar through owner.activity, so those references must be
            // non-null.
            default:
                ((GroupInfoCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
