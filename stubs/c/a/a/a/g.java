// Stand-in for the Play Billing library's timeout of the SKU details query task: reports SERVICE_TIMEOUT (-3).
package c.a.a.a;

public class g implements Runnable {
    private final g0 listener;

    public g(g0 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.c(new x(-3, "Timeout communicating with service."), null);
    }
}
