// Stand-in for the Play Billing library's SkuDetails: product details parsed from their JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class f0 {
    /** Original JSON. */
    public final String a;
    /** Parsed JSON. */
    public final JSONObject b;

    public f0(String originalJson) throws JSONException {
        this.a = originalJson;
        this.b = new JSONObject(originalJson);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof f0 && a.equals(((f0) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
