// Stand-in for the Play Billing library's acknowledge-purchase task (acknowledgePurchase).
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class AcknowledgePurchaseTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseTask(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always reports OK and ignores params; the Play Billing library asks the Play Store
        // service.
        listener.onAcknowledgePurchaseResponse(BillingResults.OK);
        return null;
    }
}
