// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package c.a.a.a;

import java.util.List;

public interface e0 {
    void b(x billingResult, List<b0> purchases);
}
