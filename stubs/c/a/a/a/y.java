// Stand-in for the Play Billing library's internal BillingResults constants.
package c.a.a.a;

public final class y {
    /** OK. */
    public static final x n = new x(0, "");
    /** SERVICE_DISCONNECTED. */
    public static final x o = new x(-1, "Service is not connected.");
    /** FEATURE_NOT_SUPPORTED: subscriptions are not supported. */
    public static final x h = new x(-2, "Subscriptions are not supported.");
    /** BILLING_UNAVAILABLE. */
    public static final x c_4 = new x(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR: already connecting. */
    public static final x d = new x(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR: empty SKU type. */
    public static final x f = new x(5, "SKU type can't be empty.");
    /** DEVELOPER_ERROR: invalid purchase token. */
    public static final x j = new x(5, "Invalid purchase token.");
    /** FEATURE_NOT_SUPPORTED: acknowledging purchases is not supported. */
    public static final x b = new x(-2, "Acknowledging purchases is not supported.");

    private y() {
    }
}
