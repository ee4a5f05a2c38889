// Stand-in for the mobile ads SDK's RewardItem: what a watched rewarded video grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
