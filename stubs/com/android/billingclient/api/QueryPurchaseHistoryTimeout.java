// Stand-in for the Play Billing library's timeout of the purchase history query task: reports SERVICE_TIMEOUT (-3).
package com.android.billingclient.api;

public class QueryPurchaseHistoryTimeout implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public QueryPurchaseHistoryTimeout(PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(new BillingResult(-3, "Timeout communicating with service."), null);
    }
}
