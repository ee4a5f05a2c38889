// Stand-in for the Play Billing library's BillingClientImpl: no store service exists here.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class q extends d_2 {
    /** Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_5;
    /** Library version, sent to the store service. */
    public String b;
    /** Broadcast manager. */
    public c_2 d;
    /** Application context. */
    public Context e;
    /** Service connection. */
    public ServiceConnection i;
    /** Subscriptions supported. */
    public boolean j;
    /** Acknowledging purchases supported. */
    public boolean n;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public q(Context context, e0 listener) {
        Context app = context.getApplicationContext();
        this.e = app != null ? app : context;
        this.d = new c_2(this.e, listener);
        this.b = "2.0.3";
        this.a_5 = 0;
        this.j = true;
        this.n = true;
    }

    @Override
    public boolean b() {
        return a_5 == 2;
    }

    @Override
    public b0.a_2 a(String skuType) {
        if (!b()) {
            return new b0.a_2(y.o, null);
        }
        if (TextUtils.isEmpty(skuType)) {
            c.a.a.b.a_2.b("BillingClient", "Please provide a valid SKU type.");
            return new b0.a_2(y.f, null);
        }
        // No store: nothing was ever bought.
        return new b0.a_2(y.n, new ArrayList<b0>());
    }

    @Override
    public x a(Activity activity, w params) {
        // No store service can show a purchase screen here: every flow ends unpaid.
        x result = y.c_4;
        c.a.a.b.a_2.b("BillingClient", "Billing service unavailable on device: the purchase flow cannot start.");
        if (d.b.a != null) {
            d.b.a.b(result, null);
        }
        return result;
    }

    /**
     * executeAsync: runs the task on the main looper. If it has not finished after timeoutMs, it is
     * cancelled and onTimeout runs. Returns null when the task cannot be posted.
     */
    public <T> Future<T> a(Callable<T> callable, long timeoutMs, final Runnable onTimeout) {
        final Runnable[] timeout = new Runnable[1];
        final FutureTask<T> task = new FutureTask<T>(callable) {
            @Override
            protected void done() {
                if (timeout[0] != null) handler.removeCallbacks(timeout[0]);
            }
        };
        if (!handler.post(task)) {
            return null;
        }
        if (onTimeout != null && !task.isDone()) {
            timeout[0] = () -> {
                if (!task.isDone()) {
                    task.cancel(true);
                    c.a.a.b.a_2.b("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
            };
            handler.postDelayed(timeout[0], timeoutMs);
        }
        return task;
    }

    /** Result to report when a task could not be scheduled. */
    public x c() {
        if (a_5 == 0 || a_5 == 3) {
            return y.o;
        }
        return new x(6, "Could not schedule the billing task.");
    }

    /** Connection to the store's billing service. */
    public class g implements ServiceConnection {
        private final v listener;

        public g(v listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            c.a.a.b.a_2.a("BillingClient", "Billing service connected.");
            a_5 = 2;
            if (listener != null) listener.b(y.n);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            c.a.a.b.a_2.b("BillingClient", "Billing service disconnected.");
            a_5 = 0;
        }
    }
}
