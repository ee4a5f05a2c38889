// Stand-in for the Play Billing library's timeout of the consume task: reports SERVICE_TIMEOUT (-3).
package c.a.a.a;

public class i implements Runnable {
    private final a0 listener;

    public i(a0 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new x(-3, "Timeout communicating with service."), null);
    }
}
