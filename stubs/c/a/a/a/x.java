// Stand-in for the Play Billing library's BillingResult: a response code and a debug message.
package c.a.a.a;

public class x {
    /** Response code (0 = OK). */
    public final int a;
    /** Debug message. */
    public final String b;

    public x(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
