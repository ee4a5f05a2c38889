// Stand-in for the Play Billing library's BillingHelper logging helpers.
package c.a.a.b;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Verbose log. */
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Warning log. */
    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }
}
