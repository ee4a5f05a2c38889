// Stand-in for the Play Billing library's SKU details query task (querySkuDetailsAsync).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QuerySkuDetailsTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<String> skus;
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTask(BillingClientImpl client, String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No store: it knows none of the requested products.
        listener.onSkuDetailsResponse(BillingResults.OK, new ArrayList<SkuDetails>());
        return null;
    }
}
