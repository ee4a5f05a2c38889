// Stand-in for the Play Billing library's SKU details query task (querySkuDetailsAsync).
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class f implements Callable<Void> {
    private final q client;
    private final String skuType;
    private final List<String> skus;
    private final g0 listener;

    public f(q client, String skuType, List<String> skus, g0 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // No store: it knows none of the requested products.
        listener.c(y.n, new ArrayList<f0>());
        return null;
    }
}
