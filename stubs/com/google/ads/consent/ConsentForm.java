// Stand-in for the Consent SDK's ConsentForm: a plain dialog offering personalized, non-personalized and ad-free.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    public enum LoadState {
        NOT_READY,
        LOADING,
        LOADED
    }

    /**
     * Has none of the Consent SDK builder's withListener, withAdFreeOption or build methods:
     * callers set these public fields and pass the builder to the ConsentForm constructor.
     */
    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public final String appName;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;
        public boolean adFreeOption;

        public Builder(Context context, URL privacyUrl, String appName) {
            this.context = context;
            this.privacyUrl = privacyUrl;
            this.appName = appName;
        }
    }

    private static final int OPTION_PERSONALIZED = 0;
    private static final int OPTION_NON_PERSONALIZED = 1;
    private static final int OPTION_AD_FREE = 2;

    public final Context context;
    public final URL privacyUrl;
    public final String appName;
    public final boolean personalizedAdsOption;
    public final boolean nonPersonalizedAdsOption;
    public final boolean adFreeOption;

    public LoadState loadState;
    public ConsentFormListener listener;
    public WebView webView;
    public Dialog dialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentForm(Builder builder) {
        this.context = builder.context;
        this.privacyUrl = builder.privacyUrl;
        this.appName = builder.appName;
        this.personalizedAdsOption = builder.personalizedAdsOption;
        this.nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
        this.adFreeOption = builder.adFreeOption;
        this.loadState = LoadState.NOT_READY;
        this.listener = builder.listener != null ? builder.listener : new ConsentFormListener() { };
        this.webView = new FormWebView(context);
        this.dialog = createDialog();
    }

    public void show() {
        // Shows the dialog whatever loadState holds; the Consent SDK instead calls
        // onConsentFormError when the form has not been loaded.
        dialog.show();
        listener.onConsentFormOpened();
    }

    private Dialog createDialog() {
        final List<String> labels = new ArrayList<>();
        final List<Integer> options = new ArrayList<>();
        if (personalizedAdsOption) {
            labels.add("Personalized ads");
            options.add(OPTION_PERSONALIZED);
        }
        if (nonPersonalizedAdsOption) {
            labels.add("Non-personalized ads");
            options.add(OPTION_NON_PERSONALIZED);
        }
        if (adFreeOption) {
            labels.add("Ad-free version");
            options.add(OPTION_AD_FREE);
        }
        // An AlertDialog shows either a message or a list: the sentence goes in a view of its own.
        TextView message = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding / 2, padding, padding / 2);
        message.setText("We care about your privacy: choose how ads are shown in this app.");
        return new AlertDialog.Builder(context)
                .setTitle(appName)
                .setView(message)
                .setItems(labels.toArray(new CharSequence[0]),
                        (d, which) -> choose(options.get(which)))
                .setCancelable(false)
                .create();
    }

    private void choose(int option) {
        ConsentInformation info = ConsentInformation.getInstance(context);
        ConsentStatus status;
        if (option == OPTION_PERSONALIZED) {
            status = ConsentStatus.PERSONALIZED;
            info.setConsentStatus(status);
        } else if (option == OPTION_NON_PERSONALIZED) {
            status = ConsentStatus.NON_PERSONALIZED;
            info.setConsentStatus(status);
        } else {
            status = info.getConsentStatus();
        }
        dialog.dismiss();
        listener.onConsentFormClosed(status, option == OPTION_AD_FREE);
    }

    /** The page the SDK would load; here loading it only reports the form loaded. */
    private class FormWebView extends WebView {
        FormWebView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            super.loadUrl(url);
            handler.post(() -> {
                loadState = LoadState.LOADED;
                listener.onConsentFormLoaded();
            });
        }
    }
}
