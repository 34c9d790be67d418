/*
 * Holds one TextView so hiding it can be posted to the UI thread; INVISIBLE still keeps its layout
 * space.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

/**
 * Hides a TextView.
 */
public final class HideViewRunnable implements Runnable {
    public final TextView view;

    public HideViewRunnable(TextView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.INVISIBLE);
    }
}
