// Stand-in for the Play Billing library's timeout of the purchase history query task: reports SERVICE_TIMEOUT (-3).
package c.a.a.a;

public class l implements Runnable {
    private final d0 listener;

    public l(d0 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new x(-3, "Timeout communicating with service."), null);
    }
}
