// Stand-in for the Play Billing library's PurchaseHistoryResponseListener.
package c.a.a.a;

import java.util.List;

public interface d0 {
    void a(x billingResult, List<c0> purchaseHistoryRecords);
}
