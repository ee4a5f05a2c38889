// Stand-in for the mobile ads SDK's RewardItem: what a watched rewarded video grants.
package c.d.b.a.a.v;

public interface a_2 {
    String a();

    int b();
}
