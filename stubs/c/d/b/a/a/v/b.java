// Stand-in for the mobile ads SDK's RewardedAd. There is no ad network here: the ad loads at once
// and, when shown, plays nothing and grants its reward.
package c.d.b.a.a.v;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b {
    public final String adUnitId;
    public boolean loaded;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad; onLoaded runs when it is ready. */
    public void a(Runnable onLoaded) {
        handler.post(() -> {
            loaded = true;
            if (onLoaded != null) onLoaded.run();
        });
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the ad: the reward is granted, then the ad closes. */
    public void a(Activity activity, c_2 callback) {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            callback.a(new a_2() {
                @Override
                public String a() {
                    return "reward";
                }

                @Override
                public int b() {
                    return 1;
                }
            });
            callback.a();
        });
    }
}
