// Stand-in for the Play Billing library's ConsumeParams.
package com.android.billingclient.api;

public class ConsumeParams {
    public String purchaseToken;
    public String developerPayload;
}
