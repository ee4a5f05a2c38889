// Stand-in for the Play Billing library's timeout of the acknowledge-purchase task: reports SERVICE_TIMEOUT (-3).
package com.android.billingclient.api;

public class AcknowledgePurchaseTimeout implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseTimeout(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(new BillingResult(-3, "Timeout communicating with service."));
    }
}
