// Stand-in for the Play Billing library's BillingClientStateListener (setup-finished callback only).
package c.a.a.a;

public interface v {
    void b(x billingResult);
}
