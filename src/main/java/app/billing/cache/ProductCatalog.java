/*
 * Holds the fixed product list, the SKU lists derived from their flags, and the purchase state
 * that BillingManager reconciles, persisting it in the "products" SharedPreferences file.
 * Non-consumable purchases live on each Product and are stored as serialized strings under its
 * SKU. Consumable purchases awaiting consumption are kept as serialized strings in unconsumedSkus
 * and stored under "unconsumed". Every change goes through save, which also posts the product list
 * to productsLiveData.
 */
package app.billing.cache;

import androidx.core.util.ObjectsCompat;
import app.util.AppUtils;
import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductCatalog {
    public final List<Product> products;
    public final List<String> inAppSkus = new ArrayList<>(8);
    public final List<String> subsSkus = new ArrayList<>(2);
    public final List<String> consumableSkus = new ArrayList<>(4);
    /**
     * Entries are AppUtils.purchaseToString values of whole purchases, not bare SKUs, so two
     * purchases of one SKU are separate entries.
     */
    public final Set<String> unconsumedSkus;

    public static ProductCatalog instance;
    public final SharedPreferences preferences;
    public final MutableLiveData<List<Product>> productsLiveData;

    /**
     * Throws until instance has been assigned; the constructor does not assign it.
     */
    public static ProductCatalog getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Products are not initialized: call init() in application's onCreate()");
        }
        return instance;
    }

    public ProductCatalog(Context context, Product... products) {
        final List<Product> list = new ArrayList<>(products.length);

        for (Product p : products) {
            list.add(p);

            final String sku = p.sku;
            // FLAG_INAPP is checked before FLAG_SUBS, so a product with both bits is queried only
            // as in-app. A product with neither bit lands in no SKU list and is never queried.
            if ((p.flags & Product.FLAG_INAPP) != 0) {
                inAppSkus.add(sku);
                if (p.isConsumable()) consumableSkus.add(sku);
            } else if ((p.flags & Product.FLAG_SUBS) != 0) {
                subsSkus.add(sku);
            }
        }
        this.products = Collections.unmodifiableList(list);

        this.unconsumedSkus = new HashSet<>();
        this.preferences = context.getApplicationContext().getSharedPreferences("products", Context.MODE_PRIVATE);

        if (preferences != null) {
            for (Product product : products) {
                String sku = product.sku;
                String purchaseJson = preferences.getString(sku, null);
                // Restores each product's last saved purchase from the string stored under its
                // SKU.
                product.purchase = AppUtils.purchaseFromString(purchaseJson);
            }

            final Set<String> unconsumed = preferences.getStringSet("unconsumed", null);
            if (unconsumed != null) {
                // Copied into the catalog's own set, because the set returned by getStringSet must
                // not be modified.
                unconsumedSkus.addAll(unconsumed);
            }
        }

        this.productsLiveData = new MutableLiveData<>();
        this.productsLiveData.setValue(this.products);
    }

    public Product findProduct(String sku) {
        if (sku != null) {
            for (Product p : products) {
                if (sku.equals(p.sku)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Reconciles one query result with the products; for duplicate SKUs in purchases, the last one
     * wins. A consumable in state 1 adds its serialized purchase to unconsumedSkus, and a
     * non-consumable replaces its stored purchase. A product missing from the result loses its
     * purchase only when filter is 0 or shares a bit with its flags. For example, filter FLAG_SUBS
     * (4) leaves an in-app product (flags 1) untouched, since 1 & 4 == 0. It saves once, and only
     * if something changed.
     */
    public void updateFromPurchases(final List<Purchase> purchases, final int filter) {
        if (purchases == null) return;

        boolean hasChanges = false;
        final Map<String, Purchase> map = new HashMap<>();

        for (Purchase purchase : purchases) {
            if (purchase != null) {
                map.put(purchase.getSku(), purchase);
            }
        }

        for (Product product : products) {
            final Purchase purchase = map.get(product.sku);
            boolean changed = false;

            if (purchase != null) {
                if (product.isConsumable()) {
                    if (purchase.getPurchaseState() == 1) {
                        changed = unconsumedSkus.add(AppUtils.purchaseToString(purchase));
                    }
                } else {
                    changed = product.updatePurchase(purchase);
                }

            } else if (filter == 0 || (product.flags & filter) != 0) {
                changed = product.updatePurchase(null);
            }

            hasChanges |= changed;
        }

        if (hasChanges) {
            save(true);
        }
    }

    /**
     * Details are only published: save(false) posts the list but writes nothing to preferences, so
     * details have to be queried again after each start.
     */
    void setDetails(SkuDetails details) {
        if (details == null) return;

        final Product product = findProduct(details.getSku());
        if (product != null) {
            boolean changed = false;
            if (!ObjectsCompat.equals(product.details, details)) {
                product.details = details;
                changed = true;
            }
            if (changed) {
                save(false);
            }
        }
    }

    /**
     * Returns false for a purchase that is already present, and the caller saves only on true.
     */
    boolean addUnconsumedPurchase(final Purchase p) {
        final String key = AppUtils.purchaseToString(p);
        return unconsumedSkus.add(key);
    }

    /**
     * Removes the purchase from the unconsumed set and clears the product's stored purchase,
     * saving if either of them changed.
     */
    public void onPurchaseConsumed(final Purchase p) {
        final String key = AppUtils.purchaseToString(p);

        boolean changed = unconsumedSkus.remove(key);

        final Product product = findProduct(p.getSku());
        if (product != null) {
            changed |= product.updatePurchase(null);
        }

        if (changed) {
            save(true);
        }
    }

    /**
     * Rebuilds purchases from the stored strings, skipping entries that fail to parse; the order
     * follows the HashSet and is unspecified.
     */
    public List<Purchase> getUnconsumedPurchases() {
        if (unconsumedSkus.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Purchase> list = new ArrayList<>(unconsumedSkus.size());

        for (String key : unconsumedSkus) {
            Purchase purchase = AppUtils.purchaseFromString(key);
            if (purchase != null) {
                list.add(purchase);
            }
        }
        return list;
    }

    /**
     * Always posts the products so observers refresh. With purchases true it also writes every
     * product's purchase (putting null removes the key) and the unconsumed set (removed when
     * empty). apply writes to disk in the background.
     */
    public final void save(boolean purchases) {
        productsLiveData.postValue(products);

        if (preferences != null && purchases) {
            final SharedPreferences.Editor editor = preferences.edit();

            for (Product product : products) {
                editor.putString(product.sku,
                        product.purchase == null ? null : AppUtils.purchaseToString(product.purchase));
            }
            editor.putStringSet("unconsumed",
                    unconsumedSkus.isEmpty() ? null : unconsumedSkus);
            editor.apply();
        }
    }

}
