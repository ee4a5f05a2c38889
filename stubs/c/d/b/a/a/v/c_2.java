// Stand-in for the mobile ads SDK's RewardedAdCallback.
package c.d.b.a.a.v;

public abstract class c_2 {
    public c_2() {
    }

    /** The user earned the reward. */
    public abstract void a(a_2 reward);

    /** The video was closed. */
    public void a() {
    }
}
