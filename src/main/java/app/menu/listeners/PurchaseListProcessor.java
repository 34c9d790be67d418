/*
 * Turns the product details returned for the two ids requested in BillingSetupListener into
 * Pay_Activity state. Each matching entry stores its details and text, sets purchasePending and
 * posts a UI task carrying a chosen string. One final ActivityTask is posted after the loop. A
 * NullPointerException anywhere in the pass finishes the activity.
 */
package app.menu.listeners;

import android.util.Log;

import app.listeners.MarkerDataOrOrderIdRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tasks.ActivityTask;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class PurchaseListProcessor implements com.android.billingclient.api.ProductDetailsResponseListener {
    public final Pay_Activity activity;

    public PurchaseListProcessor(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult,
            List<com.android.billingclient.api.h_2> productDetailsList) {
        // The billing result is not checked; the list is copied into an ArrayList and processed as
        // is.
        processPurchases(new ArrayList(productDetailsList));
    }

    public final void processPurchases(ArrayList productDetailsList) {
        Pay_Activity act = this.activity;
        act.getClass();
        try {
            // An empty list skips the loop but still posts the final ActivityTask.
            for (Iterator it = productDetailsList.iterator(); it.hasNext(); ) {
                com.android.billingclient.api.h_2 productDetails = (com.android.billingclient.api.h_2) it.next();
                String productId = productDetails.c;
                List offerDetails = productDetails.h;
                // Reads field b of the first phase entry of the first offer; when it is 0, the
                // next lines read the second offer, so offerDetails then needs at least two
                // entries.
                long priceAmount = ((com.android.billingclient.api.h_2.b_2) ((com.android.billingclient.api.h_2.d_2) offerDetails.get(0)).b.a.get(0)).b;
                // A zero-priced first phase is a trial, so the price is taken from the second offer
                String token = priceAmount != 0L
                        ? ((com.android.billingclient.api.h_2.b_2) ((com.android.billingclient.api.h_2.d_2) offerDetails.get(0)).b.a.get(0)).a
                        : ((com.android.billingclient.api.h_2.b_2) ((com.android.billingclient.api.h_2.d_2) offerDetails.get(1)).b.a.get(0)).a;

                Log.d("llll", productId);
                Log.d("llll", token);
                Log.d("llll", String.valueOf(productDetails));

                // Ids other than these two are logged but change nothing.
                if (productId.equals("subs_1_month_dps_1.5x")) {
                    act.priceText = ((com.android.billingclient.api.h_2.d_2) offerDetails.get(0)).a;
                    act.monthlyDetails = productDetails;
                    act.purchasePending = true;
                    act.runOnUiThread(new com.google.android.material.datepicker.c_2(1, act, token));
                } else if (productId.equals("subs_1_year_dps")) {
                    act.currency = ((com.android.billingclient.api.h_2.d_2) offerDetails.get(0)).a;
                    act.yearlyDetails = productDetails;
                    act.purchasePending = true;
                    act.runOnUiThread(new MarkerDataOrOrderIdRunnable(act, 2, token));
                }
            }
            // runOnUiThread keeps call order on the main thread, queuing from other threads and
            // running at once on it, so every per-product task runs before this one.
            act.runOnUiThread(new ActivityTask(2, act));
        } catch (NullPointerException e) {
            Log.d("llll", "5");
            act.finish();
        }
    }
}
