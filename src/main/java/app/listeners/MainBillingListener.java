/*
 * Billing connection callbacks for Main_Activity. After setup, a billingResult.a of 0 leads to
 * billingClient.n("subs", ...) with a PurchaseQueryResponseListener, the type
 * PaymentOrGroupRunnable kind 0 takes as its target. Any other value changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import tat.example.ildar.seer.Main_Activity;

public final class MainBillingListener implements BillingClientStateListener {
    public final Main_Activity activity;

    public MainBillingListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            Log.d("kkkk", "555");
            try {
                activity.billingClient.n("subs", new PurchaseQueryResponseListener(activity));
            } catch (NullPointerException ne) {
                // A NullPointerException from that call falls back to setting adsReady.
                activity.adsReady = true;
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        activity.adsReady = true;
        // With paymentRequired true, PaymentOrGroupRunnable kind 0 no longer starts Pay_Activity.
        activity.paymentRequired = true;
        Log.d("kkkk", "888");
    }
}
