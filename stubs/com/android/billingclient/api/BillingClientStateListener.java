// Stand-in for the Play Billing library's BillingClientStateListener (setup-finished callback only).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
