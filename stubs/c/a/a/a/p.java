// Stand-in for the Play Billing library's timeout of the acknowledge-purchase task: reports SERVICE_TIMEOUT (-3).
package c.a.a.a;

public class p implements Runnable {
    private final b_2 listener;

    public p(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new x(-3, "Timeout communicating with service."));
    }
}
