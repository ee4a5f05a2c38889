// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener.
package c.a.a.a;

public interface b_2 {
    void a(x billingResult);
}
