// Stand-in for the Play Billing library's purchase history query task (queryPurchaseHistoryAsync).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryPurchaseHistoryTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final PurchaseHistoryResponseListener listener;

    public QueryPurchaseHistoryTask(BillingClientImpl client, String skuType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No store: nothing was ever bought.
        listener.onPurchaseHistoryResponse(BillingResults.OK, new ArrayList<PurchaseHistoryRecord>());
        return null;
    }
}
