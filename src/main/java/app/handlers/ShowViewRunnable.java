/*
 * Holds one ImageView so making it VISIBLE can be posted as a Runnable to the UI thread, where
 * views must be changed.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView visible.
 */
public final class ShowViewRunnable implements Runnable {
    public final ImageView view;

    public ShowViewRunnable(ImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
    }
}
