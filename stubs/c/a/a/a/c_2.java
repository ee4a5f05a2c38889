// Stand-in for the Play Billing library's BillingBroadcastManager: holds the purchases-updated receiver.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class c_2 {
    /** Context the receiver is registered on. */
    public final Context a;
    /** The receiver. */
    public final b_2 b;

    public c_2(Context context, e0 listener) {
        this.a = context;
        this.b = new b_2(listener);
    }

    /**
     * Receiver of purchases-updated broadcasts. Nothing here sends them; a broadcast may carry one purchase
     * in the String extras "purchaseData" (its JSON) and "signature".
     */
    public static class b_2 extends BroadcastReceiver {
        /** Purchases-updated listener. */
        public final e0 a;
        /** Registered flag. */
        public boolean b;

        public b_2(e0 listener) {
            this.a = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (a == null) return;
            String json = intent != null ? intent.getStringExtra("purchaseData") : null;
            if (json == null) {
                a.b(y.n, null);
                return;
            }
            try {
                List<b0> purchases = new ArrayList<>();
                purchases.add(new b0(json, intent.getStringExtra("signature")));
                a.b(y.n, purchases);
            } catch (JSONException e) {
                a.b(new x(6, "Invalid purchase data."), null);
            }
        }
    }
}
