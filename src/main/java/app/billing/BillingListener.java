/*
 * Implements the billing library's acknowledgement callback with an empty body. The result is
 * ignored, so a failed acknowledgement changes nothing here. The kind is stored but never read.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Listener of the acknowledgement of a subscription found at start (PurchaseQueryResponseListener,
 * kind 19). The screen does not wait for it: the purchase already counts as paid.
 */
public final class BillingListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public BillingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
