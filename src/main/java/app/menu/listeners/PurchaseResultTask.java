/*
 * Main-thread step that switches Pay_Activity to a purchase summary: it calls hideViews, puts the
 * message in footerView and hides the progress bar.
 */
package app.menu.listeners;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity;

public final class PurchaseResultTask implements Runnable {
    public final Pay_Activity activity;
    /**
     * Text built by PurchaseQueryListener, shown unchanged in the footer.
     */
    public final String message;

    public PurchaseResultTask(Pay_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Pay_Activity act = this.activity;
        act.hideViews();
        act.footerView.setText(this.message);
        // The bar keeps its layout space, so the footer does not shift.
        act.progressBar.setVisibility(View.INVISIBLE);
    }
}
