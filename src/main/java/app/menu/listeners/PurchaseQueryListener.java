/*
 * Reports an existing purchase on Pay_Activity. When the list is non-empty, it builds a summary
 * text from the first purchase only and marks the activity result with payStat 1. It then posts
 * PurchaseResultTask to show the text.
 */
package app.menu.listeners;

import android.text.format.DateFormat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import tat.example.ildar.seer.menu.Pay_Activity;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final Pay_Activity activity;

    public PurchaseQueryListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Pay_Activity act = this.activity;
        act.getClass();
        // An empty list leaves the screen and result untouched; the billing result itself is not
        // inspected.
        if (list.size() != 0) {
            Purchase purchase = (Purchase) list.get(0);
            String timestamp = String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", purchase.c.optLong("purchaseTime")));
            // Each part ends with " \n", giving four lines: a resource string, the formatted
            // purchase time, a second resource string and the subscription name.
            String msg = act.getResources().getString(2131886562) + " \n" + timestamp + " \n"
                    + act.getResources().getString(2131886563) + " \n" + act.getSubscriptionName(purchase.d()) + " \n";
            act.resultIntent.putExtra("payStat", 1);
            // -1 is Activity.RESULT_OK; the result is set here on the calling thread, before the
            // posted UI task runs.
            act.setResult(-1, act.resultIntent);
            act.runOnUiThread(new PurchaseResultTask(act, msg));
        }
    }
}
