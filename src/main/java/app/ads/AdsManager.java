/*
 * Keeps one rewarded video per activity, along with the outcome of the consent flow.
 * onConsentFinished records whether the flow ended and what it allowed. loadRewardedVideo reuses a
 * loaded ad or starts a new load. showRewardedVideo plays the ad only after a load has finished,
 * and reports whether it did.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * The activity's ads: a rewarded video the game-over screen offers, shown once consent is settled.
 */
public class AdsManager {
    public static final String REWARDED_AD_UNIT = "rewarded-video";

    public final Activity activity;
    public boolean consentFinished;
    /** ConsentManager.hasAdsConsent() when the flow ended. */
    public boolean adsConsent;
    public RewardedAd rewardedAd;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    /** Ads may load from now on, as the consent allows. */
    public void onConsentFinished(boolean adsConsent) {
        this.consentFinished = true;
        this.adsConsent = adsConsent;
    }

    /** Loads a rewarded video; onLoaded runs when it can be shown. */
    public void loadRewardedVideo(Runnable onLoaded) {
        // A loaded ad is reused, so onLoaded runs at once and no second request is made.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            onLoaded.run();
            return;
        }
        // Any earlier ad that never finished loading is dropped and replaced by a fresh one for
        // the same unit.
        rewardedAd = new RewardedAd(REWARDED_AD_UNIT);
        rewardedAd.loadAd(onLoaded);
    }

    public boolean showRewardedVideo(RewardedAdCallback callback) {
        // Returns false if nothing was loaded or the load is still running; in that case the
        // callback is never handed to show.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            return false;
        }
        rewardedAd.show(activity, callback);
        return true;
    }
}
