// Stand-in for the Consent SDK's ConsentFormListener.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public ConsentFormListener() {
    }

    /** onConsentFormLoaded. */
    public void a() {
    }

    /** onConsentFormError. */
    public void a(String reason) {
    }

    /** onConsentFormOpened. */
    public void b() {
    }

    /** onConsentFormClosed. */
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }
}
