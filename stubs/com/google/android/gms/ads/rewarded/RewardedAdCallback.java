// Stand-in for the mobile ads SDK's RewardedAdCallback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public RewardedAdCallback() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }
}
