// Stand-in for the Play Billing library's PurchaseHistoryRecord.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class c0 {
    /** Original JSON. */
    public final String a;
    /** Signature. */
    public final String b;
    /** Parsed JSON. */
    public final JSONObject c;

    public c0(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }
}
