// Stand-in for the Play Billing library's acknowledge-purchase task (acknowledgePurchase).
package c.a.a.a;

import java.util.concurrent.Callable;

public class o implements Callable<Void> {
    private final q client;
    private final a_2 params;
    private final b_2 listener;

    public o(q client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(y.n);
        return null;
    }
}
