/*
 * Drives the Play Billing client for the app's product catalog: it connects to the billing
 * service, loads SKU details for in-app and subscription SKUs, queries owned purchases, and routes
 * every purchase through processPurchases. processPurchases records each purchase in
 * ProductCatalog, consumes consumables and acknowledges the rest. Results arrive through the
 * listener callbacks this class implements, and a response code of -1 (service disconnected) in
 * any of them hands control to ReconnectTask, which re-runs startConnection with doubling delays.
 * A successful setup callback starts the detail and purchase queries, so callers assign
 * billingClient and then call startConnection or refreshPurchases. ProductCatalog.getInstance must
 * already succeed before any of this runs, since almost every path reads it.
 */
package app.billing.cache;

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
import app.util.AppUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseTask;
import com.android.billingclient.api.AcknowledgePurchaseTimeout;
import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeTask;
import com.android.billingclient.api.ConsumeTimeout;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryTask;
import com.android.billingclient.api.QueryPurchaseHistoryTimeout;
import com.android.billingclient.api.QuerySkuDetailsTask;
import com.android.billingclient.api.QuerySkuDetailsTimeout;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.util.BillingHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONException;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener, PurchaseHistoryResponseListener {

    private static final String LOG_TAG = "[quizdev] Billing";

    /**
     * Values posted to setupState. onBillingSetupFinished also posts raw response codes, so
     * observers see -1 both before setup and after a disconnect, and 0 once the client is ready.
     */
    private static final int BILLING_SETUP_NEEDED = -1;
    private static final int BILLING_SETUP_OK = 0;
    /**
     * Upper bound on the reposts ReconnectTask.run makes before giving up.
     */
    private static final int BILLING_MAX_RECONNECT_COUNT = 5;

    public final ReconnectTask reconnectTask = new ReconnectTask();
    /**
     * Every method below casts this to BillingClientImpl to reach its internal state, so it must
     * be that implementation. While it is null, most methods return early and do nothing.
     */
    public BillingClient billingClient;

    public Listener listener;
    /**
     * Purchases whose consumption has already granted a reward. A later successful consume
     * response for an equal purchase is checked against this set so hints are not added again.
     */
    public final Set<Purchase> consumedPurchases = new HashSet<>();
    public final MutableLiveData<Integer> setupState = new MutableLiveData<>();


    @SuppressLint("StaticFieldLeak")
    public static BillingManager instance;
    /**
     * Lazily creates one shared instance on first call. billingClient starts null and must be
     * assigned before any billing work happens.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public BillingManager() {
        // LiveData.setValue must run on the main thread, so the first construction has to happen
        // there.
        setupState.setValue(BILLING_SETUP_NEEDED);
    }

    /**
     * Returns true when any product whose features contain every bit of type holds a purchase in
     * state 1 (purchased). For example, with type FEATURE_HINTS (2), a product with features 2
     * matches since 2 & 2 == 2, while a product with features 0 does not. A type of 0 matches
     * every product.
     */
    public boolean hasPurchaseOfType(final int type) {
        for (Product product : ProductCatalog.getInstance().products) {
            if ((product.features & type) == type) {
                if (product.purchase != null && product.purchase.getPurchaseState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the client is ready and every catalog product has SkuDetails, which arrive
     * through onSkuDetailsResponse and ProductCatalog.setDetails. A ready client with an empty
     * catalog also yields true.
     */
    public boolean areAllDetailsLoaded() {
        if (billingClient != null && billingClient.isReady()) {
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

    /**
     * Reads the implementation's subscriptionsSupported flag only once the client is ready, so a
     * disconnected client counts as not supporting subscriptions.
     */
    public boolean isSubscriptionSupported() {
        if (billingClient == null) return false;

        BillingClientImpl concreteClient = (BillingClientImpl) this.billingClient;

        BillingResult result;
        if (!concreteClient.isReady()) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else {
            if (concreteClient.subscriptionsSupported) {
                result = BillingResults.OK;
            } else {
                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            }
        }

        return result.getResponseCode() == 0;
    }

    /**
     * Returns false when there is nothing to start: either there is no client, or the client is
     * already ready, in which case setupState is set to OK. It returns true whenever a connection
     * attempt was evaluated, even one that ended in a failure callback. ReconnectTask.run uses
     * this return value to decide whether to keep retrying.
     */
    public final boolean startConnection() {
        if (billingClient == null) {
            return false;
        }
        if (billingClient.isReady()) {
            setupState.postValue(BILLING_SETUP_OK);
            return false;
        }

        // Observers see the setup-needed state until onBillingSetupFinished posts the real
        // outcome.
        setupState.postValue(BILLING_SETUP_NEEDED);
        BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;

        if (billingClientImpl.isReady()) {
            BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            onBillingSetupFinished(BillingResults.OK);
        } else {
            // As the log messages state, clientState 1 means connecting and 3 means closed.
            // Neither case attempts a new bind, and the outcome is reported synchronously through
            // onBillingSetupFinished.
            if (billingClientImpl.clientState == 1) {
                BillingHelper.logWarn("BillingClient", "Client is already in the process of connecting to billing service.");
                onBillingSetupFinished(BillingResults.CLIENT_CONNECTING);
            } else if (billingClientImpl.clientState == 3) {
                BillingHelper.logWarn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
            } else {
                // Marks the client as connecting before binding, so a repeated call while the bind
                // is pending takes the connecting branch above instead of binding again.
                billingClientImpl.clientState = 1;
                BillingBroadcastManager broadcastManager = billingClientImpl.broadcastManager;
                BillingBroadcastManager.BillingBroadcastReceiver receiver = broadcastManager.receiver;
                Context context = broadcastManager.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

                // The isRegistered flag keeps the purchases-updated receiver from being registered
                // twice across reconnect attempts.
                if (!receiver.isRegistered) {
                    context.registerReceiver(broadcastManager.receiver, filter);
                    receiver.isRegistered = true;
                }

                BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
                // The new service connection is given this manager as its state listener.
                billingClientImpl.serviceConnection = billingClientImpl.new BillingServiceConnection(this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> intentServices = billingClientImpl.applicationContext.getPackageManager().queryIntentServices(intent, 0);
                boolean isRunning = false;

                // Only the first resolved service is considered, and it is bound only if it
                // belongs to the com.android.vending package and has a class name.
                if (intentServices != null && !intentServices.isEmpty()) {
                    ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent serviceIntent = new Intent(intent);
                            serviceIntent.setComponent(component);
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClientImpl.libraryVersion);
                            // A true return from bindService only means binding has started; setup
                            // completes later through the service connection.
                            if (billingClientImpl.applicationContext.bindService(serviceIntent, billingClientImpl.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                                isRunning = true;
                            } else {
                                BillingHelper.logWarn("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            BillingHelper.logWarn("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }

                // Any failure to bind puts the client back in state 0 so a later startConnection
                // can try again. It then reports billing as unavailable (code 3), which
                // onBillingSetupFinished logs without scheduling a reconnect.
                if (!isRunning) {
                    billingClientImpl.clientState = 0;
                    BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
                    onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
                }
            }
        }
        return true;
    }

    /**
     * Cancels any pending reconnect first. On a ready client it reloads SKU details, and with
     * force also owned purchases. Otherwise it starts a fresh connection, whose success callback
     * runs the same queries.
     */
    public void refreshPurchases(boolean force) {
        if (billingClient == null) return;
        reconnectTask.reset();

        if (billingClient.isReady()) {
            querySkuDetailsAsync("inapp", ProductCatalog.getInstance().inAppSkus);
            querySkuDetailsAsync("subs", ProductCatalog.getInstance().subsSkus);
            if (force) {
                queryPurchases(false);
            }
        } else {
            startConnection();
        }
    }

    /**
     * Code 0 stores each returned SkuDetails in the catalog, and code -1 schedules a reconnect;
     * every other code is only logged. A null list with code 0 leaves the catalog unchanged.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onSkuDetailsResponse(%s): |list| = %d ('%s')",
                AppUtils.responseCodeName(billingResult.getResponseCode()),
                list != null ? list.size() : -1,
                billingResult.getDebugMessage());

        switch (billingResult.getResponseCode()) {
            case 0:
                if (list != null) {
                    for (SkuDetails details : list) ProductCatalog.getInstance().setDetails(details);
                }
                break;

            case -1:
                reconnectTask.schedule();
                break;
        }
    }

    /**
     * Called by the service connection and also synchronously from startConnection. It publishes
     * the response code to setupState first. On success it clears the reconnect backoff and loads
     * details and purchases; a disconnect schedules a reconnect, and unavailable billing ends the
     * attempt.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onBillingSetupFinished(%s): '%s'",
                AppUtils.responseCodeName(billingResult.getResponseCode()),
                billingResult.getDebugMessage());

        setupState.postValue(billingResult.getResponseCode());

        switch (billingResult.getResponseCode()) {
            case 0:
                reconnectTask.reset();

                querySkuDetailsAsync("inapp", ProductCatalog.getInstance().inAppSkus);
                querySkuDetailsAsync("subs", ProductCatalog.getInstance().subsSkus);
                // The purchase-history query is skipped here; it is only requested from
                // onPurchasesUpdated on code 7.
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

    /**
     * Code 0 processes the purchases from a purchase flow. Code 7, which Play Billing uses for an
     * item that is already owned, re-queries owned purchases together with purchase history so the
     * owned item gets recorded.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onPurchasesUpdated(%s): |list| = %d ('%s')",
                AppUtils.responseCodeName(billingResult.getResponseCode()),
                purchases != null ? purchases.size() : -1,
                billingResult.getDebugMessage());
        switch (billingResult.getResponseCode()) {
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

    /**
     * Copies productIds so the task gets its own list. Subscription queries are skipped entirely
     * when subscriptions are unsupported. A scheduled task reports later through
     * onSkuDetailsResponse; otherwise the labeled block reports the synchronous failure with a
     * null list, so a disconnect still reaches the reconnect path.
     */
    public final void querySkuDetailsAsync(final String productType, final List<String> productIds) {
        if (billingClient == null || productIds == null || productIds.isEmpty()) return;
        if ("subs".equals(productType) && !isSubscriptionSupported()) return;

        final ArrayList<String> skuList = new ArrayList<>(productIds);

        BillingClientImpl client = (BillingClientImpl) this.billingClient;
        BillingResult result;
        skuDetailsCheck:
        {
            if (!client.isReady()) {
                result = BillingResults.SERVICE_DISCONNECTED;
            } else if (TextUtils.isEmpty(productType)) {
                BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = BillingResults.EMPTY_SKU_TYPE;
            } else {
                Future<Void> skuTask = client.executeAsync(new QuerySkuDetailsTask(client, productType, skuList, this), 30000L, new QuerySkuDetailsTimeout(this));
                // A non-null future means the task was scheduled, so breaking out of the block
                // skips the failure report below.
                if (skuTask != null) break skuDetailsCheck;
                result = client.getUnscheduledTaskResult();
            }
            onSkuDetailsResponse(result, null);
        }
    }

    /**
     * Builds one list from three sources: purchases the catalog still holds as unconsumed, owned
     * in-app purchases, and owned subscriptions. The last two are also reconciled into the catalog
     * under their flag filter. With queryUnconsumed it also starts an asynchronous history query,
     * whose results reach processPurchases separately through onPurchaseHistoryResponse. The
     * combined list then goes through processPurchases, so every call retries consumption of
     * cached unconsumed purchases.
     */
    public final void queryPurchases(final boolean queryUnconsumed) {
        if (billingClient == null) return;
        final ArrayList<Purchase> purchases = new ArrayList<>(ProductCatalog.getInstance().getUnconsumedPurchases());

        if (queryUnconsumed) {
            BillingClientImpl client = (BillingClientImpl) this.billingClient;
            BillingResult result;
            queryPurchaseCheck:
            {
                if (!client.isReady()) {
                    result = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    Future<Void> queryPurchaseFuture = client.executeAsync(new QueryPurchaseHistoryTask(client, "inapp", this), 30000L, new QueryPurchaseHistoryTimeout(this));
                    if (queryPurchaseFuture == null) {
                        result = client.getUnscheduledTaskResult();
                    } else {
                        break queryPurchaseCheck;
                    }
                }
                // Only reached when the history task could not be scheduled.
                // onPurchaseHistoryResponse ignores the reported failure, because it acts only on
                // code 0.
                onPurchaseHistoryResponse(result, null);
            }
        }

        // Skipped when the catalog has no in-app SKUs. A null or failed result leaves both the
        // list and the catalog unchanged.
        if (!ProductCatalog.getInstance().inAppSkus.isEmpty()) {
            Purchase.PurchasesResult inAppResult = billingClient.queryPurchases("inapp");
            if (inAppResult != null && inAppResult.getBillingResult().getResponseCode() == 0) {
                final List<Purchase> list = inAppResult.getPurchasesList();
                if (list != null) {
                    purchases.addAll(inAppResult.getPurchasesList());
                    // With FLAG_INAPP as the filter, only in-app products missing from this result
                    // have their stored purchase cleared; subscription products are left alone.
                    ProductCatalog.getInstance().updateFromPurchases(inAppResult.getPurchasesList(), Product.FLAG_INAPP);
                }
            }
        }

        // Subscriptions are queried only when the device supports them; otherwise stored
        // subscription purchases stay as they were.
        if (!ProductCatalog.getInstance().subsSkus.isEmpty() && isSubscriptionSupported()) {
            Purchase.PurchasesResult subsResult = billingClient.queryPurchases("subs");
            if (subsResult != null && subsResult.getBillingResult().getResponseCode() == 0) {
                final List<Purchase> list = subsResult.getPurchasesList();
                if (list != null) {
                    purchases.addAll(subsResult.getPurchasesList());
                    ProductCatalog.getInstance().updateFromPurchases(subsResult.getPurchasesList(), Product.FLAG_SUBS);
                }
            }
        }
        logFormatted("queryPurchases:\n%s", AppUtils.purchasesToString(purchases));
        processPurchases(purchases);
    }

    /**
     * Records each purchase in the catalog, then acts on those in state 1. Consumable SKUs go to
     * consumePurchase and are left out of the result; all others are returned and acknowledged if
     * not yet acknowledged. Null input or empty input returns null, otherwise a list that may be
     * empty. Null entries are skipped, and purchases in other states are recorded but neither
     * consumed nor acknowledged.
     */
    public final List<Purchase> processPurchases(List<Purchase> purchasesList) {
        logFormatted("processPurchases:\n%s", AppUtils.purchasesToString(purchasesList));
        if (purchasesList == null || purchasesList.isEmpty()) {
            return null;
        }
        final List<Purchase> result = new ArrayList<>();
        for (Purchase p : purchasesList) {
            if (p == null) continue;

            final Product productItem = ProductCatalog.getInstance().findProduct(p.getSku());
            if (productItem != null) {
                // Consumables are tracked in the catalog's unconsumed set, and only once
                // purchased; non-consumables replace the product's stored purchase. Each branch
                // saves only when the catalog actually changed.
                if (productItem.isConsumable()) {
                    if (p.getPurchaseState() == 1 && ProductCatalog.getInstance().addUnconsumedPurchase(p)) {
                        ProductCatalog.getInstance().save(true);
                    }
                } else {
                    if (productItem.updatePurchase(p)) {
                        ProductCatalog.getInstance().save(true);
                    }
                }
            }

            if (p.getPurchaseState() == 1) {
                // consumableSkus holds only products flagged both in-app and consumable. A
                // consumable product without FLAG_INAPP is therefore acknowledged here rather than
                // consumed.
                if (ProductCatalog.getInstance().consumableSkus.contains(p.getSku())) {
                    consumePurchase(p);
                    continue;
                }

                result.add(p);

                if (!p.isAcknowledged()) {
                    // Acknowledge the purchase if it hasn't already been acknowledged.
                    if (billingClient != null) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                        // The acknowledgment request carries only the purchase token.
                        acknowledgePurchaseParams.developerPayload = null;
                        acknowledgePurchaseParams.purchaseToken = p.getPurchaseToken();

                        final BillingClientImpl client = (BillingClientImpl) this.billingClient;
                        BillingResult result2;
                        // Same pattern as querySkuDetailsAsync. A scheduled task reports later
                        // through onAcknowledgePurchaseResponse; otherwise the reason it could not
                        // start (disconnected, empty token or acknowledgment unsupported) is
                        // reported at once.
                        acknowledgePurchaseCheck:
                        {
                            if (!client.isReady()) {
                                result2 = BillingResults.SERVICE_DISCONNECTED;
                            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                                BillingHelper.logWarn("BillingClient", "Please provide a valid purchase token.");
                                result2 = BillingResults.INVALID_PURCHASE_TOKEN;
                            } else if (!client.acknowledgePurchaseSupported) {
                                result2 = BillingResults.ACKNOWLEDGE_NOT_SUPPORTED;
                            } else {
                                Future<Void> task = client.executeAsync(new AcknowledgePurchaseTask(client, acknowledgePurchaseParams, this), 30000L, new AcknowledgePurchaseTimeout(this));
                                if (task == null) {
                                    result2 = client.getUnscheduledTaskResult();
                                } else {
                                    break acknowledgePurchaseCheck;
                                }
                            }
                            this.onAcknowledgePurchaseResponse(result2);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Consumes one purchase asynchronously and grants its reward in the callback. A purchase whose
     * developer payload is already "consumed" is only logged and is still sent for consumption.
     * The reward is granted only when listener is set and the product has FEATURE_HINTS. In every
     * other case, and when consumption fails, the purchase stays in the catalog's unconsumed set,
     * and queryPurchases retries it on its next call.
     */
    public final void consumePurchase(final Purchase p) {
        if (billingClient == null) return;

        final String payload = p.getDeveloperPayload();
        if ("consumed".equals(payload)) {
            Log.i(LOG_TAG, "Purchase is already consumed: " + p);
        }

        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = p.getPurchaseToken();
        // Tags the consume request with the same marker the check above looks for.
        consumeParams.developerPayload = "consumed";

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                boolean purchaseConsumed = false;

                // A repeat success for a purchase already in consumedPurchases only clears it from
                // the catalog, so its hints are not added a second time.
                if (billingResult != null && billingResult.getResponseCode() == 0) {
                    if (consumedPurchases.contains(p)) {
                        logMessage("Purchase is consumed second time: " + purchaseToken);
                        ProductCatalog.getInstance().onPurchaseConsumed(p);
                        return;
                    }
                    if (listener != null) {
                        Product item = ProductCatalog.getInstance().findProduct(p.getSku());
                        if (item != null) {
                            // Hint products grant their reward and play the win sound
                            if ((item.features & Product.FEATURE_HINTS) == Product.FEATURE_HINTS) {
                                HintCounter.instance.addHints(item.rewardId);
                                HintCounter.instance.save(true);
                                SoundPlayer.play(RawIds.win);
                                purchaseConsumed = true;
                            }
                        }

                        // Only a granted reward removes the purchase from the unconsumed set. An
                        // unhandled consumable stays there for a later attempt.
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
                    logFormatted("consumePurchaseAsync: error: %s", billingResult != null ? AppUtils.responseCodeName(billingResult.getResponseCode()) : "null");
                }
            }
        };


        // A disconnected client or an unscheduled task reaches the same callback with a null
        // token, where the failure is logged.
        final BillingClientImpl client = (BillingClientImpl) this.billingClient;
        if (!client.isReady()) {
            consumeResponseListener.onConsumeResponse(BillingResults.SERVICE_DISCONNECTED, null);
        } else {
            Future<Void> task = client.executeAsync(new ConsumeTask(client, consumeParams, consumeResponseListener), 30000L, new ConsumeTimeout(consumeResponseListener));
            if (task == null) {
                consumeResponseListener.onConsumeResponse(client.getUnscheduledTaskResult(), null);
            }
        }
    }

    private void logMessage(final String message) {
        Log.i(LOG_TAG, message);
    }

    /**
     * Only logs the outcome. A failed acknowledgment is retried only when the purchase comes back
     * unacknowledged through processPurchases.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult == null) {
            Log.i(LOG_TAG, "Error: billingResult == null");
            return;
        }
        logFormatted("onAcknowledgePurchaseResponse(%s): %s", AppUtils.responseCodeName(billingResult.getResponseCode()), billingResult.getDebugMessage());
    }

    /**
     * Turns each history record of a non-consumable SKU back into a Purchase from its original
     * JSON and signature, then sends the batch through processPurchases. Consumable SKUs are left
     * to the owned-purchase query in queryPurchases. Records that fail to parse are dropped. An
     * error code, a null list or an empty list does nothing.
     */
    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (billingResult == null) {
            logMessage("Error: billingResult == null");
            return;
        }
        if (billingResult.getResponseCode() == 0 && purchaseHistoryRecordList != null) {
            if (!purchaseHistoryRecordList.isEmpty()) {
                List<Purchase> purchases = new ArrayList<>(purchaseHistoryRecordList.size());
                logMessage("onPurchaseHistoryResponse");
                for (PurchaseHistoryRecord r : purchaseHistoryRecordList) {
                    if (r != null && r.getSku() != null) {
                        final String sku = r.getSku();
                        if (ProductCatalog.getInstance().consumableSkus.contains(sku)) {
                            continue;
                        }
                        else
                        try {
                            purchases.add(new Purchase(r.getOriginalJson(), r.getSignature()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                processPurchases(purchases);
            }
        }
    }

    /**
     * Retries startConnection on the main looper with exponential backoff. The first attempt runs
     * 5 s after schedule. Each attempt that returns true reposts itself with the delay doubled, up
     * to five reposts, giving waits of 5, 10, 20, 40, 80 and 160 s (six attempts), after which
     * reset runs. An attempt returning false resets at once. A successful setup calls reset
     * through onBillingSetupFinished, which drops the pending repost.
     */
    public class ReconnectTask implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public int retryCount = 0;
        public long retryDelayMs = 5_000L;
        public boolean scheduled = false;

        public ReconnectTask() {
            AppState.registerHandler(handler);
        }

        /**
         * scheduled stays true across reposts, so calls made while retrying are ignored until
         * reset.
         */
        public void schedule() {
            if (scheduled) {
                return;
            }
            scheduled = true;
            handler.postDelayed(this, retryDelayMs);
        }

        /**
         * Does nothing unless scheduled, so the counters are restored only together with
         * cancelling. removeCallbacksAndMessages(null) drops every pending post on this handler.
         */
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

    /**
     * Uses String.format, so each argument must match its conversion; a %d given a non-integer
     * throws.
     */
    public final void logFormatted(String format, Object... args) {
        Log.i(LOG_TAG, String.format(format, args));
    }

    /**
     * Has no methods; consumePurchase only checks whether listener is set before granting a
     * reward.
     */
    public interface Listener {
    }
}
