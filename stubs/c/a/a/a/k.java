// Stand-in for the Play Billing library's purchase history query task (queryPurchaseHistoryAsync).
package c.a.a.a;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class k implements Callable<Void> {
    private final q client;
    private final String skuType;
    private final d0 listener;

    public k(q client, String skuType, d0 listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No store: nothing was ever bought.
        listener.a(y.n, new ArrayList<c0>());
        return null;
    }
}
