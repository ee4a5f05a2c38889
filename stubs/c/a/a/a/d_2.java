// Stand-in for the Play Billing library's BillingClient: the client API the app calls.
package c.a.a.a;

import android.app.Activity;

public abstract class d_2 {
    /** isReady. */
    public abstract boolean b();

    /** queryPurchases. */
    public abstract b0.a_2 a(String skuType);

    /** launchBillingFlow. */
    public abstract x a(Activity activity, w params);
}
