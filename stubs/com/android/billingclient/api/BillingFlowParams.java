// Stand-in for the Play Billing library's BillingFlowParams.
package com.android.billingclient.api;

public class BillingFlowParams {
    /** SKU details of the product to buy. */
    public SkuDetails skuDetails;
    public String oldSku;
    public String oldSkuPurchaseToken;
    public String accountId;
    public boolean vrPurchaseFlow;
    /** Proration mode for a replaced subscription. */
    public int replaceSkusProrationMode;
    public String developerId;
}
