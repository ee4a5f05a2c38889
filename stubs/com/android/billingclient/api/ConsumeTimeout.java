// Stand-in for the Play Billing library's timeout of the consume task: reports SERVICE_TIMEOUT (-3).
package com.android.billingclient.api;

public class ConsumeTimeout implements Runnable {
    private final ConsumeResponseListener listener;

    public ConsumeTimeout(ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(new BillingResult(-3, "Timeout communicating with service."), null);
    }
}
