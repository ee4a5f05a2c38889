// Stand-in for the Play Billing library's SkuDetails: product details parsed from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers only getSku and getPrice; the Play Billing SkuDetails also has getType and getTitle.
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getPrice() {
        return parsedJson.optString("price");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }
}
