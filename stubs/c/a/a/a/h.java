// Stand-in for the Play Billing library's consume task (consumeAsync).
package c.a.a.a;

import java.util.concurrent.Callable;

public class h implements Callable<Void> {
    private final q client;
    private final z params;
    private final a0 listener;

    public h(q client, z params, a0 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(y.n, params.a);
        return null;
    }
}
