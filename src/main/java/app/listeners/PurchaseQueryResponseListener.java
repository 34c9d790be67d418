/*
 * Handles the answer to a purchases query for Main_Activity, checking only the first purchase. If
 * that purchase's purchaseState is not 4, the purchase is acknowledged when needed, a
 * MultiTaskRunnable with code 3 is posted to the UI thread and isPaid is set. An empty list or a
 * state of 4 takes the unpaid path instead, whose runnable depends on restoringPurchases.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import org.json.JSONObject;

import app.billing.BillingListener;
import app.ui.MultiTaskRunnable;
import tat.example.ildar.seer.Main_Activity;

public final class PurchaseQueryResponseListener implements PurchasesResponseListener {

    public final Main_Activity activity;

    public PurchaseQueryResponseListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        if (!list.isEmpty()) {
            Purchase purchase = list.get(0);
            Main_Activity mainActivity = this.activity;
            mainActivity.getClass();
            JSONObject jSONObject = purchase.c;
            // a pending purchase does not grant paid status
            if (jSONObject.optInt("purchaseState", 1) != 4) {
                // acknowledge the purchase if it has not been acknowledged yet
                if (!jSONObject.optBoolean("acknowledged", true)) {
                    // The token is read from "token", with "purchaseToken" used when that key is
                    // absent.
                    String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    com.android.billingclient.api.a_2 acknowledgeParams = new com.android.billingclient.api.a_2();
                    acknowledgeParams.a = optString;
                    mainActivity.billingClient.e(acknowledgeParams, new BillingListener(19));
                }
                mainActivity.runOnUiThread(new MultiTaskRunnable(3, this));
                // isPaid is set on the calling thread right after the UI runnable is queued, so
                // the runnable may run before or after this assignment.
                mainActivity.isPaid = true;
                return;
            }
        }
        Main_Activity mainActivity2 = this.activity;
        // When not restoring, adsReady is set and PaymentOrGroupRunnable in mode 0 is posted.
        // While restoring, androidx.activity.h_2 with 1 is posted instead, and adsReady is left
        // alone.
        if (!mainActivity2.restoringPurchases) {
            mainActivity2.adsReady = true;
            mainActivity2.runOnUiThread(new PaymentOrGroupRunnable(0, this));
            return;
        }
        mainActivity2.runOnUiThread(new androidx.activity.h_2(1, this));
    }
}
