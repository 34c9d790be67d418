/*
 * Billing client connection callback for Pay_Activity. A disconnect or a nonzero setup result
 * finishes the activity. A successful setup makes two calls: billingClient.n with "subs" and a
 * PurchaseQueryListener, then billingClient.g with two product ids and a PurchaseListProcessor.
 */
package app.menu.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import tat.example.ildar.seer.menu.Pay_Activity;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Pay_Activity activity;

    public BillingSetupListener(Pay_Activity activity) {
        this.activity = activity;
    }

    /**
     * Losing the service connection ends the payment screen; no reconnect is tried.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("llll", "1+1");
        this.activity.finish();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only a value of 0 in billingResult.a continues; any other value logs and finishes the
        // activity.
        int responseCode = billingResult.a;
        Pay_Activity act = this.activity;
        if (responseCode == 0) {
            act.getClass();
            // The two calls sit in separate try blocks, so if the first throws
            // NullPointerException and calls finish(), the second is still attempted.
            try {
                act.billingClient.n("subs", new PurchaseQueryListener(act));
            } catch (NullPointerException e) {
                Log.d("llll", "2");
                act.finish();
            }
            try {
                l_2.b_2.a_2 monthlyBuilder = new l_2.b_2.a_2();
                // These ids must match the strings PurchaseListProcessor compares against, or the
                // returned entries are skipped there.
                monthlyBuilder.a = "subs_1_month_dps_1.5x";
                monthlyBuilder.b = "subs";
                l_2.b_2 monthlyProduct = monthlyBuilder.a();
                l_2.b_2.a_2 yearlyBuilder = new l_2.b_2.a_2();
                yearlyBuilder.a = "subs_1_year_dps";
                yearlyBuilder.b = "subs";
                l_2.b_2[] products = {monthlyProduct, yearlyBuilder.a()};
                ArrayList arrayList = new ArrayList(2);
                int index = 0;
                // Copies both items into a two-slot list; requireNonNull turns a null item into a
                // NullPointerException, which the catch below handles by finishing.
                while (index < 2) {
                    l_2.b_2 product = products[index];
                    Objects.requireNonNull(product);
                    arrayList.add(product);
                    index++;
                }
                List unmodifiableList = Collections.unmodifiableList(arrayList);
                l_2.a_2 paramsBuilder = new l_2.a_2();
                paramsBuilder.a(unmodifiableList);
                l_2 params = new l_2(paramsBuilder);
                act.billingClient.g(params, new PurchaseListProcessor(act));
            } catch (NullPointerException e) {
                Log.d("llll", "6");
                act.finish();
            }
        } else {
            Log.d("llll", "1");
            act.finish();
        }
    }
}
