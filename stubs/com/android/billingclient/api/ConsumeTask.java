// Stand-in for the Play Billing library's consume task (consumeAsync).
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class ConsumeTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public ConsumeTask(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always reports OK; the Play Billing library has the Play Store service consume the
        // token.
        listener.onConsumeResponse(BillingResults.OK, params.purchaseToken);
        return null;
    }
}
