// Stand-in for the Play Billing library's SkuDetailsResponseListener.
package c.a.a.a;

import java.util.List;

public interface g0 {
    void c(x billingResult, List<f0> skuDetails);
}
