// Stand-in for the Play Billing library's BillingClientImpl: no store service exists here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.util.BillingHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    /** Sent to the store service. */
    public String libraryVersion;
    public BillingBroadcastManager broadcastManager;
    public Context applicationContext;
    public ServiceConnection serviceConnection;
    public boolean subscriptionsSupported;
    public boolean acknowledgePurchaseSupported;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.broadcastManager = new BillingBroadcastManager(this.applicationContext, listener);
        this.libraryVersion = "2.0.3";
        this.clientState = 0;
        this.subscriptionsSupported = true;
        this.acknowledgePurchaseSupported = true;
    }

    @Override
    public boolean isReady() {
        return clientState == 2;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
        }
        if (TextUtils.isEmpty(skuType)) {
            BillingHelper.logWarn("BillingClient", "Please provide a valid SKU type.");
            return new Purchase.PurchasesResult(BillingResults.EMPTY_SKU_TYPE, null);
        }
        // No store: nothing was ever bought.
        return new Purchase.PurchasesResult(BillingResults.OK, new ArrayList<Purchase>());
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No store service can show a purchase screen here: every flow ends unpaid.
        BillingResult result = BillingResults.BILLING_UNAVAILABLE;
        // Unlike the Play Billing library, which answers SERVICE_DISCONNECTED when the client is
        // not ready, this ignores clientState, activity and params.
        BillingHelper.logWarn("BillingClient", "Billing service unavailable on device: the purchase flow cannot start.");
        if (broadcastManager.receiver.listener != null) {
            broadcastManager.receiver.listener.onPurchasesUpdated(result, null);
        }
        return result;
    }

    /**
     * Runs the task on the main looper. If it has not finished after timeoutMs, it is cancelled and
     * onTimeout runs. Returns null when the task cannot be posted.
     */
    public <T> Future<T> executeAsync(Callable<T> callable, long timeoutMs, final Runnable onTimeout) {
        final Runnable[] timeout = new Runnable[1];
        final FutureTask<T> task = new FutureTask<T>(callable) {
            @Override
            protected void done() {
                if (timeout[0] != null) handler.removeCallbacks(timeout[0]);
            }
        };
        // The Play Billing library submits the task to a background thread pool; here it runs on
        // the main looper.
        if (!handler.post(task)) {
            return null;
        }
        if (onTimeout != null && !task.isDone()) {
            timeout[0] = () -> {
                if (!task.isDone()) {
                    task.cancel(true);
                    BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
            };
            handler.postDelayed(timeout[0], timeoutMs);
        }
        return task;
    }

    /** Result to report when a task could not be scheduled. */
    public BillingResult getUnscheduledTaskResult() {
        if (clientState == 0 || clientState == 3) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        return new BillingResult(6, "Could not schedule the billing task.");
    }

    /** Connection to the store's billing service. */
    public class BillingServiceConnection implements ServiceConnection {
        private final BillingClientStateListener listener;

        public BillingServiceConnection(BillingClientStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BillingHelper.logVerbose("BillingClient", "Billing service connected.");
            // Connects at once and reports OK; the Play Billing library first asks the service
            // which billing versions and features it supports.
            clientState = 2;
            if (listener != null) listener.onBillingSetupFinished(BillingResults.OK);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BillingHelper.logWarn("BillingClient", "Billing service disconnected.");
            // No listener hears of this; the Play Billing library calls
            // onBillingServiceDisconnected.
            clientState = 0;
        }
    }
}
