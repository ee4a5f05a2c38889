// Stand-in for the Consent SDK's ConsentInformation: no consent server, the status is kept on the device.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    /** One instance for the application. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) app = context;
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    /** Without a server the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** The app's one ad provider. */
    public List<String> getAdProviders() {
        return Collections.singletonList("AdMob");
    }

    /** Answers on the main looper with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    /** The stored consent status (UNKNOWN until one is stored). */
    public ConsentStatus getConsentStatus() {
        String name = preferences.getString("status", ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    /** Stores the status. */
    public void setConsentStatus(ConsentStatus status) {
        if (status == null) status = ConsentStatus.UNKNOWN;
        preferences.edit().putString("status", status.name()).apply();
    }
}
