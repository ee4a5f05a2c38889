package app.billing.cache;

import a.b.k.t;
import androidx.lifecycle.MutableLiveData;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.resources.AppState;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.quiz.model.HintCounter;

import c.a.a.a.a0;
import c.a.a.a.b0;
import c.a.a.a.c0;
import c.a.a.a.d0;
import c.a.a.a.d_2;
import c.a.a.a.e0;
import c.a.a.a.f;
import c.a.a.a.f0;
import c.a.a.a.g;
import c.a.a.a.g0;
import c.a.a.a.i;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.o;
import c.a.a.a.q;
import c.a.a.a.v;
import c.a.a.a.x;
import c.a.a.a.y;
import c.a.a.a.z;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONException;

public class BillingManager implements e0, v, g0, c.a.a.a.b_2, d0 {

    private static final String LOG_TAG = "[quizdev] Billing";

    private static final int BILLING_SETUP_NEEDED = -1;
    private static final int BILLING_SETUP_OK = 0;
    private static final int BILLING_MAX_RECONNECT_COUNT = 5;

    public final ReconnectTask reconnectTask = new ReconnectTask();
    public d_2 billingClient;

    public Listener listener;
    public final Set<b0> consumedPurchases = new HashSet<>();
    public final MutableLiveData<Integer> setupState = new MutableLiveData<>();


    @SuppressLint("StaticFieldLeak")
    public static BillingManager instance;
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public BillingManager() {
        setupState.setValue(BILLING_SETUP_NEEDED);
    }

    public boolean hasPurchaseOfType(final int type) {
        for (Product product : ProductCatalog.getInstance().products) {
            if ((product.features & type) == type) {
                if (product.purchase != null && product.purchase.a() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean areAllDetailsLoaded() {
        if (billingClient != null && billingClient.b()) {
            for (Product product : ProductCatalog.getInstance().products) {
                if (product.details == null) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean isSubscriptionSupported() {
        if (billingClient == null) return false;

        q concreteClient = (q) this.billingClient;

        x result;
        if (!concreteClient.b()) {
            x clientCommunicationErrorResult = y.o;
            result = clientCommunicationErrorResult;
        } else {
            if (concreteClient.j) {
                x subscriptionSupportedResult = y.n;
                result = subscriptionSupportedResult;
            } else {
                x subscriptionsUpdateUnsupportedResult = y.h;
                result = subscriptionsUpdateUnsupportedResult;
            }
        }

        return result.a == 0;
    }

    public final boolean startConnection() {
        if (billingClient == null) {
            return false;
        }
        if (billingClient.b()) {
            setupState.postValue(BILLING_SETUP_OK);
            return false;
        }

        setupState.postValue(BILLING_SETUP_NEEDED);
        q billingClientImpl = (q) this.billingClient;

        if (billingClientImpl.b()) {
            c.a.a.b.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            b(y.n);
        } else {
            if (billingClientImpl.a_5 == 1) {
                c.a.a.b.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                b(y.d);
            } else if (billingClientImpl.a_5 == 3) {
                c.a.a.b.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                b(y.o);
            } else {
                billingClientImpl.a_5 = 1;
                c.a.a.a.c_2 broadcastManager = billingClientImpl.d;
                c.a.a.a.c_2.b_2 receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

                if (!receiver.b) {
                    context.registerReceiver(broadcastManager.b, filter);
                    receiver.b = true;
                }

                c.a.a.b.a_2.a("BillingClient", "Starting in-app billing setup.");
                billingClientImpl.i = billingClientImpl.new g(this, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> intentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                boolean isRunning = false;

                if (intentServices != null && !intentServices.isEmpty()) {
                    ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent serviceIntent = new Intent(intent);
                            serviceIntent.setComponent(component);
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                            if (billingClientImpl.e.bindService(serviceIntent, billingClientImpl.i, 1)) {
                                c.a.a.b.a_2.a("BillingClient", "Service was bonded successfully.");
                                isRunning = true;
                            } else {
                                c.a.a.b.a_2.b("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            c.a.a.b.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }

                if (!isRunning) {
                    billingClientImpl.a_5 = 0;
                    c.a.a.b.a_2.a("BillingClient", "Billing service unavailable on device.");
                    b(y.c_4);
                }
            }
        }
        return true;
    }

    public void refreshPurchases(boolean force) {
        if (billingClient == null) return;
        reconnectTask.reset();

        if (billingClient.b()) {
            querySkuDetailsAsync("inapp", ProductCatalog.getInstance().inAppSkus);
            querySkuDetailsAsync("subs", ProductCatalog.getInstance().subsSkus);
            if (force) {
                queryPurchases(false);
            }
        } else {
            startConnection();
        }
    }

    @Override
    public void c(x billingResult, List<f0> list) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onSkuDetailsResponse(%s): |list| = %d ('%s')",
                t.c(billingResult.a),
                list != null ? list.size() : -1,
                billingResult.b);

        switch (billingResult.a) {
            case 0:
                if (list != null) {
                    for (f0 details : list) ProductCatalog.getInstance().setDetails(details);
                }
                break;

            case -1:
                reconnectTask.schedule();
                break;
        }
    }

    @Override
    public void b(x billingResult) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onBillingSetupFinished(%s): '%s'",
                t.c(billingResult.a),
                billingResult.b);

        setupState.postValue(billingResult.a);

        switch (billingResult.a) {
            case 0:
                reconnectTask.reset();

                querySkuDetailsAsync("inapp", ProductCatalog.getInstance().inAppSkus);
                querySkuDetailsAsync("subs", ProductCatalog.getInstance().subsSkus);
                queryPurchases(false);
                break;

            case -1:
                Log.i(LOG_TAG, "Billing Disconnected");
                reconnectTask.schedule();
                break;

            case 3:
                Log.i(LOG_TAG, "Billing is not Available");
                break;
        }
    }

    @Override
    public void b(x billingResult, List<b0> purchases) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onPurchasesUpdated(%s): |list| = %d ('%s')",
                t.c(billingResult.a),
                purchases != null ? purchases.size() : -1,
                billingResult.b);
        switch (billingResult.a) {
            case 0:
                processPurchases(purchases);
                break;

            case -1:
                reconnectTask.schedule();
                break;

            case 7:
                queryPurchases(true);
                break;
        }
    }

    public final void querySkuDetailsAsync(final String productType, final List<String> productIds) {
        if (billingClient == null || productIds == null || productIds.isEmpty()) return;
        if ("subs".equals(productType) && !isSubscriptionSupported()) return;

        final ArrayList<String> skuList = new ArrayList<>(productIds);

        q client = (q) this.billingClient;
        x result;
        skuDetailsCheck:
        {
            if (!client.b()) {
                x clientDisconnectedResult = y.o;
                result = clientDisconnectedResult;
            } else if (TextUtils.isEmpty(productType)) {
                c.a.a.b.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                x invalidTypeResult = y.f;
                result = invalidTypeResult;
            } else {
                Future skuTask = (Future) client.a(new f(client, productType, skuList, this), 30000L, new g(this));
                if (skuTask != null) break skuDetailsCheck;
                x errorResult = client.c();
                result = errorResult;
            }
            c(result, null);
        }
    }

    public final void queryPurchases(final boolean queryUnconsumed) {
        if (billingClient == null) return;
        final ArrayList<b0> purchases = new ArrayList<>(ProductCatalog.getInstance().getUnconsumedPurchases());

        if (queryUnconsumed) {
            q client = (q) this.billingClient;
            x result;
            queryPurchaseCheck:
            {
                if (!client.b()) {
                    x clientDisconnectedResult = y.o;
                    result = clientDisconnectedResult;
                } else {
                    Future queryPurchaseFuture = (Future) client.a(new k(client, "inapp", this), 30000L, new l(this));
                    if (queryPurchaseFuture == null) {
                        x errorResult = client.c();
                        result = errorResult;
                    } else {
                        break queryPurchaseCheck;
                    }
                }
                a(result, null);
            }
        }

        if (!ProductCatalog.getInstance().inAppSkus.isEmpty()) {
            b0.a_2 inAppResult = billingClient.a("inapp");
            if (inAppResult != null && inAppResult.b.a == 0) {
                final List<b0> list = inAppResult.a;
                if (list != null) {
                    purchases.addAll(inAppResult.a);
                    ProductCatalog.getInstance().updateFromPurchases(inAppResult.a, Product.FLAG_INAPP);
                }
            }
        }

        if (!ProductCatalog.getInstance().subsSkus.isEmpty() && isSubscriptionSupported()) {
            b0.a_2 subsResult = billingClient.a("subs");
            if (subsResult != null && subsResult.b.a == 0) {
                final List<b0> list = subsResult.a;
                if (list != null) {
                    purchases.addAll(subsResult.a);
                    ProductCatalog.getInstance().updateFromPurchases(subsResult.a, Product.FLAG_SUBS);
                }
            }
        }
        logFormatted("queryPurchases:\n%s", t.a(purchases));
        processPurchases(purchases);
    }

    public final List<b0> processPurchases(List<b0> purchasesList) {
        logFormatted("processPurchases:\n%s", t.a(purchasesList));
        if (purchasesList == null || purchasesList.isEmpty()) {
            return null;
        }
        final List<b0> result = new ArrayList<>();
        for (b0 p : purchasesList) {
            if (p == null) continue;

            final Product productItem = ProductCatalog.getInstance().findProduct(p.c());
            if (productItem != null) {
                if (productItem.isConsumable()) {
                    if (p.a() == 1 && ProductCatalog.getInstance().addUnconsumedPurchase(p)) {
                        ProductCatalog.getInstance().save(true);
                    }
                } else {
                    if (productItem.updatePurchase(p)) {
                        ProductCatalog.getInstance().save(true);
                    }
                }
            }

            if (p.a() == 1) {
                if (ProductCatalog.getInstance().consumableSkus.contains(p.c())) {
                    consumePurchase(p);
                    continue;
                }

                result.add(p);

                if (!p.c.optBoolean("acknowledged", true)) {
                    // Acknowledge the purchase if it hasn't already been acknowledged.
                    if (billingClient != null) {
                        c.a.a.a.a_2 acknowledgePurchaseParams = new c.a.a.a.a_2(null);
                        acknowledgePurchaseParams.a = null;
                        acknowledgePurchaseParams.b = p.b();

                        final q client = (q) this.billingClient;
                        x result2;
                        acknowledgePurchaseCheck:
                        {
                            if (!client.b()) {
                                x clientDisconnectedResult = y.o;
                                result2 = clientDisconnectedResult;
                            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
                                c.a.a.b.a_2.b("BillingClient", "Please provide a valid purchase token.");
                                x invalidPurchaseTokenResult = y.j;
                                result2 = invalidPurchaseTokenResult;
                            } else if (!client.n) {
                                x notSupportedResult = y.b;
                                result2 = notSupportedResult;
                            } else {
                                Future task = (Future) client.a(new o(client, acknowledgePurchaseParams, this), 30000L, new c.a.a.a.p(this));
                                if (task == null) {
                                    x errorResult = client.c();
                                    result2 = errorResult;
                                } else {
                                    break acknowledgePurchaseCheck;
                                }
                            }
                            this.a(result2);
                        }
                    }
                }
            }
        }
        return result;
    }

    public final void consumePurchase(final b0 p) {
        if (billingClient == null) return;

        final String payload = p.c.optString("developerPayload");
        if ("consumed".equals(payload)) {
            Log.i(LOG_TAG, "Purchase is already consumed: " + p);
        }

        z consumeParams = new z(null);
        consumeParams.a = p.b();
        consumeParams.b = "consumed";

        a0 consumeResponseListener = new a0() {
            @Override
            public void a(x billingResult, String purchaseToken) {
                boolean purchaseConsumed = false;

                if (billingResult != null && billingResult.a == 0) {
                    if (consumedPurchases.contains(p)) {
                        logMessage("Purchase is consumed second time: " + purchaseToken);
                        ProductCatalog.getInstance().onPurchaseConsumed(p);
                        return;
                    }
                    if (listener != null) {
                        Product item = ProductCatalog.getInstance().findProduct(p.c());
                        if (item != null) {
                            // Hint products grant their reward and play the win sound
                            if ((item.features & Product.FEATURE_HINTS) == Product.FEATURE_HINTS) {
                                HintCounter.instance.addHints(item.rewardId);
                                HintCounter.instance.saveData2(true);
                                SoundPlayer.play(RawIds.win);
                                purchaseConsumed = true;
                            }
                        }

                        if (purchaseConsumed) {
                            consumedPurchases.add(p);
                            ProductCatalog.getInstance().onPurchaseConsumed(p);
                        } else {
                            logMessage("Consumable purchase is not processed: " + purchaseToken);
                        }


                    } else {
                        Log.i(LOG_TAG, "onConsumablePurchaseListener == null");
                    }
                } else {
                    logFormatted("consumePurchaseAsync: error: %s", billingResult != null ? t.c(billingResult.a) : "null");
                }
            }
        };


        final q client = (q) this.billingClient;
        if (!client.b()) {
            x clientDisconnectedResult = y.o;
            consumeResponseListener.a(clientDisconnectedResult, null);
        } else {
            Future task = (Future) client.a(new c.a.a.a.h(client, consumeParams, consumeResponseListener), 30000L, new i(consumeResponseListener));
            if (task == null) {
                x errorResult = client.c();
                consumeResponseListener.a(errorResult, null);
            }
        }
    }

    private void logMessage(final String message) {
        Log.i(LOG_TAG, message);
    }

    @Override
    public void a(x billingResult) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onAcknowledgePurchaseResponse(%s): %s", t.c(billingResult.a), billingResult.b);
    }

    @Override
    public void a(x billingResult, List<c0> purchaseHistoryRecordList) {
        if (billingResult == null) {
            logMessage("Error: billingResult == null");
            return;
        }
        if (billingResult.a == 0 && purchaseHistoryRecordList != null) {
            if (!purchaseHistoryRecordList.isEmpty()) {
                List<b0> purchases = new ArrayList<>(purchaseHistoryRecordList.size());
                logMessage("onPurchaseHistoryResponse");
                for (c0 r : purchaseHistoryRecordList) {
                    if (r != null && r.c.optString("productId") != null) {
                        final String sku = r.c.optString("productId");
                        if (ProductCatalog.getInstance().consumableSkus.contains(sku)) {
                            continue;
                        }
                        else
                        try {
                            purchases.add(new b0(r.a, r.b));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                processPurchases(purchases);
            }
        }
    }

    public class ReconnectTask implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public int retryCount = 0;
        public long retryDelayMs = 5_000L;
        public boolean scheduled = false;

        public ReconnectTask() {
            AppState.registerHandler(handler);
        }

        public void schedule() {
            if (scheduled) {
                return;
            }
            scheduled = true;
            handler.postDelayed(this, retryDelayMs);
        }

        public void reset() {
            if (scheduled) {
                handler.removeCallbacksAndMessages(null);
                retryCount = 0;
                retryDelayMs = 5_000L;
                scheduled = false;
            }
        }

        @Override
        public void run() {
            boolean success = startConnection();
            if (success && retryCount < BILLING_MAX_RECONNECT_COUNT) {
                ++retryCount;
                retryDelayMs *= 2;
                handler.postDelayed(this, retryDelayMs);
            } else {
                reset();
            }
        }
    }

    public final void logFormatted(String format, Object... args) {
        Log.i(LOG_TAG, String.format(format, args));
    }

    public interface Listener {
    }
}
