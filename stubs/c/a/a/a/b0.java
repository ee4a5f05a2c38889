// Stand-in for the Play Billing library's Purchase: a purchase record parsed from its JSON.
package c.a.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class b0 {
    /** Original JSON. */
    public final String a;
    /** Signature. */
    public final String b;
    /** Parsed JSON. */
    public final JSONObject c;

    public b0(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    /** Purchase state: 1 purchased, 2 pending, 0 unspecified. The JSON stores 0 for purchased, 4 for pending. */
    public int a() {
        switch (c.optInt("purchaseState", -1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /** Purchase token. */
    public String b() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    /** SKU. */
    public String c() {
        return c.optString("productId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof b0 && a.equals(((b0) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a + " Signature: " + b;
    }

    /** Result of a purchases query. */
    public static class a_2 {
        /** Purchases. */
        public final List<b0> a;
        /** Billing result. */
        public final x b;

        public a_2(x billingResult, List<b0> purchases) {
            this.a = purchases;
            this.b = billingResult;
        }
    }
}
