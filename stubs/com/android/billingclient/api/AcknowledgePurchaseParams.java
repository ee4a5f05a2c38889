// Stand-in for the Play Billing library's AcknowledgePurchaseParams.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public String developerPayload;
    public String purchaseToken;
}
