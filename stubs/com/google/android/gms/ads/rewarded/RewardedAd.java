// Stand-in for the mobile ads SDK's RewardedAd. There is no ad network here: the ad loads at once
// and, when shown, plays nothing and grants its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd {
    public final String adUnitId;
    public boolean loaded;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad; onLoaded runs when it is ready. */
    public void loadAd(Runnable onLoaded) {
        handler.post(() -> {
            loaded = true;
            if (onLoaded != null) onLoaded.run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad: the reward is granted, then the ad closes. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            callback.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "reward";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            callback.onRewardedAdClosed();
        });
    }
}
