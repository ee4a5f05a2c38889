// Stand-in for the Play Billing library's ConsumeParams.
package c.a.a.a;

public class z {
    /** Purchase token. */
    public String a;
    /** Developer payload. */
    public String b;

    public z(Object unused) {
    }
}
