// Stand-in for the Play Billing library's ConsumeResponseListener.
package c.a.a.a;

public interface a0 {
    void a(x billingResult, String purchaseToken);
}
