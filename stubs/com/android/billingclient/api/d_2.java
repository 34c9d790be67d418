// Stands in for Play Billing's BillingClient under the shrunk name d_2 (h startConnection,
// b isReady, a endConnection, n queryPurchasesAsync, g queryProductDetailsAsync, e acknowledge,
// f launchBillingFlow). It connects, answers that nothing is bought, lists no products unless a
// test adds some, and every purchase flow ends unpaid (user cancelled). Only a test's own call to
// recordPurchaseForTest makes a purchase exist. Answers are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private static final List<h_2> PRODUCTS = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public d_2(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: makes a purchase exist, as the store would after a paid purchase. */
    public static synchronized void recordPurchaseForTest(Purchase purchase) {
        PURCHASES.add(purchase);
    }

    /** For tests only: a product the store lists. */
    public static synchronized void addProductForTest(h_2 product) {
        PRODUCTS.add(product);
    }

    public static synchronized void resetForTest() {
        PURCHASES.clear();
        PRODUCTS.clear();
    }

    private static BillingResult ok() {
        return new BillingResult(0, "");
    }

    /**
     * Setup always succeeds here, while Play Billing can report a failed setup.
     */
    public void h(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public boolean b() {
        return ready;
    }

    public void a() {
        ready = false;
    }

    /**
     * The product type is ignored, so every recorded purchase comes back, while Play Billing
     * answers only with purchases of the asked type.
     */
    public void n(String productType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases;
        synchronized (d_2.class) {
            purchases = new ArrayList<>(PURCHASES);
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(ok(), purchases));
    }

    public void g(l_2 params, ProductDetailsResponseListener responseListener) {
        List<h_2> products = new ArrayList<>();
        synchronized (d_2.class) {
            for (h_2 product : PRODUCTS) {
                // Only the product id is matched and the type (wanted.b) is ignored, unlike Play
                // Billing's query, which matches both.
                for (l_2.b_2 wanted : params.a) {
                    if (wanted.a.equals(product.c)) {
                        products.add(product);
                    }
                }
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(ok(), products));
    }

    public void e(a_2 params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    public void e(a_2 params, b_2 responseListener) {
        handler.post(responseListener::a);
    }

    public BillingResult f(Activity activity, BillingFlowParams params) {
        // The flow ends unpaid: the user cancelled (response code 1), nothing is bought.
        handler.post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        return ok();
    }
}
