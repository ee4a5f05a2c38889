// Stand-in for the Play Billing library's BillingFlowParams.
package c.a.a.a;

public class w {
    /** SKU details of the product to buy. */
    public f0 a;
    /** Old SKU. */
    public String b;
    /** Old purchase token. */
    public String c;
    /** Account id. */
    public String d;
    /** VR purchase flow. */
    public boolean e;
    /** Proration mode for a replaced subscription. */
    public int f;
    /** Developer id. */
    public String g;

    public w() {
    }
}
