/*
 * Lets screens reach the host activity's AdsManager and tell the activity when consent has been
 * settled.
 */
package app.ads;

/**
 * An activity that owns the ads and hears when the consent flow has ended.
 */
public interface AdsProvider {
    AdsManager getAdsManager();

    void onConsentFinished();
}
