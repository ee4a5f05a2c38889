/*
 * Describes one purchasable catalog item: fixed attributes set through Builder, plus the mutable
 * SkuDetails and latest Purchase that BillingManager and ProductCatalog fill in. flags is a bit
 * set telling whether the SKU is in-app, consumable or a subscription. features is a separate bit
 * set that BillingManager tests to decide what the item grants.
 */
package app.billing.cache;

import androidx.core.util.ObjectsCompat;
import app.util.AppUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public class Product {
    public static final int FLAG_INAPP        = 1;
    /**
     * ProductCatalog lists a SKU as consumable only when this bit is set together with FLAG_INAPP.
     */
    public static final int FLAG_CONSUMABLE   = 1 << 1;
    public static final int FLAG_SUBS         = 1 << 2;


    /**
     * A bit in features, not flags. It shares the value 2 with FLAG_CONSUMABLE, so the two fields
     * must not be mixed.
     */
    public static final int FEATURE_HINTS        = 1 << 1;


    public final String sku;

    public final int flags;

    public final int amount;
    public final int bonus;

    public final int features;

    public final int rewardId;

    public final int titleRes;
    public final int iconRes;

    public SkuDetails details;
    public Purchase purchase;


    public static class Builder {
        public final String sku;
        public final int amount;
        public final int bonus;

        public int flags;
        public int features;

        public int rewardId;

        public int titleRes;
        public int iconRes;

        public Builder(String _sku, int _amount, int _bonus) {
            sku = _sku;
            amount = _amount;
            bonus = _bonus;
            // Defaults to in-app. Assigning flags replaces this default, so a consumable in-app
            // product needs FLAG_INAPP | FLAG_CONSUMABLE (3).
            flags = FLAG_INAPP;
        }
    }

    public Product(Builder builder) {
        sku = builder.sku;
        flags = builder.flags;
        amount = builder.amount;
        bonus = builder.bonus;
        features = builder.features;
        rewardId = builder.rewardId;
        titleRes = builder.titleRes;
        iconRes = builder.iconRes;
    }

    public boolean isConsumable() {
        return (flags & FLAG_CONSUMABLE) != 0;
    }


    /**
     * Equality and hash include the mutable details and purchase, so both change whenever
     * setDetails or updatePurchase runs. A Product held as a hash key must not be updated while it
     * is stored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Product) {
            Product other = (Product) o;
            return sku.equals(other.sku)
                    && ObjectsCompat.equals(details, other.details)
                    && ObjectsCompat.equals(purchase, other.purchase);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return sku.hashCode()
                ^ (details != null ? details.hashCode() : 0)
                ^ (purchase != null ? purchase.hashCode() : 0);
    }

    /**
     * Returns true only when the stored purchase actually changes, with null allowed on either
     * side; callers use this to decide whether to save.
     */
    public boolean updatePurchase(final Purchase newPurchase) {
        if (!ObjectsCompat.equals(purchase, newPurchase)) {
            purchase = newPurchase;
            return true;
        }
        return false;
    }
}
