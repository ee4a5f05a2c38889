package app.ads;

import android.app.Activity;

import c.d.b.a.a.v.b;
import c.d.b.a.a.v.c_2;

/**
 * The activity's ads: a rewarded video the game-over screen offers, shown once consent is settled.
 */
public class AdsManager {
    public static final String REWARDED_AD_UNIT = "rewarded-video";

    public final Activity activity;
    public boolean consentFinished;
    /** ConsentManager.hasAdsConsent() when the flow ended. */
    public boolean adsConsent;
    public b rewardedAd;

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
        if (rewardedAd != null && rewardedAd.a()) {
            onLoaded.run();
            return;
        }
        rewardedAd = new b(REWARDED_AD_UNIT);
        rewardedAd.a(onLoaded);
    }

    public boolean showRewardedVideo(c_2 callback) {
        if (rewardedAd == null || !rewardedAd.a()) {
            return false;
        }
        rewardedAd.a(activity, callback);
        return true;
    }
}
