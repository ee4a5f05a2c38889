// Stand-in for the Play Billing library's internal BillingResults constants.
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service is not connected.");
    /** FEATURE_NOT_SUPPORTED. */
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2, "Subscriptions are not supported.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR. */
    public static final BillingResult CLIENT_CONNECTING = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR. */
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");
    /** DEVELOPER_ERROR. */
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    /** FEATURE_NOT_SUPPORTED. */
    public static final BillingResult ACKNOWLEDGE_NOT_SUPPORTED = new BillingResult(-2, "Acknowledging purchases is not supported.");

    private BillingResults() {
    }
}
