// Stand-in for the Play Billing library's BillingHelper logging helpers.
package com.android.billingclient.util;

import android.util.Log;

public final class BillingHelper {
    private BillingHelper() {
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
