// Stand-in for the Consent SDK's ConsentInfoUpdateListener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** onConsentInfoUpdated. */
    void a(ConsentStatus status);

    /** onFailedToUpdateConsentInfo. */
    void a(String reason);
}
