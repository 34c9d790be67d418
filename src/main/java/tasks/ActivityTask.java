/*
 * Runs on the UI thread. For kind 2 it casts target to Pay_Activity and updates only the price
 * label and the progress bar; other kinds do nothing.
 */
package tasks;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * UI-thread task; the kind names the screen.
 * Kind 2: the subscription prices have been read (PurchaseListProcessor, after both products):
 * the price of the chosen period (defaultPeriod 12: the year, 1: the month) is shown and the
 * loading progress hidden.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                Pay_Activity activity = (Pay_Activity) this.target;
                // defaultPeriod 1 picks lastToken; 12 and every other value share the lastOrderId
                // branch.
                String price = activity.defaultPeriod == 1 ? activity.lastToken : activity.lastOrderId;
                // A null price leaves the label as it was, but the progress bar below is still
                // hidden.
                if (price != null) {
                    // The same label the period buttons write.
                    activity.priceView.setText(activity.getResources().getString(2131886556) + " "
                            + activity.getResources().getString(activity.defaultPeriod == 1 ? 2131886557 : 2131886558)
                            + " " + price);
                }
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
