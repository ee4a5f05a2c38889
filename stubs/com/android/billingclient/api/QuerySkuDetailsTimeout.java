// Stand-in for the Play Billing library's timeout of the SKU details query task: reports SERVICE_TIMEOUT (-3).
package com.android.billingclient.api;

public class QuerySkuDetailsTimeout implements Runnable {
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(new BillingResult(-3, "Timeout communicating with service."), null);
    }
}
