// Stand-in for the Play Billing library's BillingBroadcastManager: holds the purchases-updated receiver.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillingBroadcastManager {
    /** Context the receiver is registered on. */
    public final Context context;
    public final BillingBroadcastReceiver receiver;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new BillingBroadcastReceiver(listener);
    }

    /**
     * Receiver of purchases-updated broadcasts. Nothing here sends them; a broadcast may carry one purchase
     * in the String extras "purchaseData" (its JSON) and "signature".
     */
    public static class BillingBroadcastReceiver extends BroadcastReceiver {
        public final PurchasesUpdatedListener listener;
        public boolean isRegistered;

        public BillingBroadcastReceiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) return;
            // Reports OK whatever the intent carries; the Play Billing library reads the response
            // code from the broadcast's extras.
            String json = intent != null ? intent.getStringExtra("purchaseData") : null;
            if (json == null) {
                listener.onPurchasesUpdated(BillingResults.OK, null);
                return;
            }
            try {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(new Purchase(json, intent.getStringExtra("signature")));
                listener.onPurchasesUpdated(BillingResults.OK, purchases);
            } catch (JSONException e) {
                listener.onPurchasesUpdated(new BillingResult(6, "Invalid purchase data."), null);
            }
        }
    }
}
