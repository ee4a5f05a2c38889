// Stand-in for the Play Billing library's BillingClient: the client API the app calls.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Declares only three of the Play Billing BillingClient's methods; there is no startConnection or
 * endConnection here.
 */
public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
