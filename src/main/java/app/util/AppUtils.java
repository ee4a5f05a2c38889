/*
 * Static helpers shared across the app. It holds the shared configuration objects that
 * QuizActivity.init fills once, formatting for logs and billing codes, and JSON round trips for
 * entries, int maps and purchases. It also reads the settings file for sound volume and launches
 * intents, logging instead of crashing when no app can handle one. The settings helpers need only
 * a Context, but openWikiArticle depends on appConfig having been set.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;

import app.quiz.DataEntry;
import app.quiz.WikiCache;
import app.quiz.config.QuizUtils;
import app.quiz.model.GroupSet;
import app.quiz.model.ResourceSet;
import app.resources.AppConfig;
import app.resources.Strings;

import com.android.billingclient.api.Purchase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's static helpers: logging, JSON round trips, the settings file, intents and the shared
 * configuration that the start activity creates.
 */
public final class AppUtils {
    public static final String TAG = "[dralerex]";

    /** Promo entries, built by the first PromoDialog and shared afterwards. */
    public static ResourceSet promoEntries;
    /** The application context; set by the start activity before any database is built. */
    public static Context appContext;

    /**
     * Set once by QuizActivity.init; before that, these four getters return null.
     */
    public static AppConfig appConfig;
    public static QuizUtils quizUtils;
    public static GroupSet groupSet;
    public static WikiCache wikiCache;

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static QuizUtils getQuizUtils() {
        return quizUtils;
    }

    public static GroupSet getGroupSet() {
        return groupSet;
    }

    public static WikiCache getWikiCache() {
        return wikiCache;
    }

    // {{{ Logging
    public static String format(String fmt, Object... args) {
        // With no args, the format string is returned untouched, so a message containing '%' logs
        // exactly as written.
        return args.length == 0 ? fmt : String.format(fmt, args);
    }

    /** Logs an anomaly. */
    public static void logWarning(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
    }

    public static void logDebug(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    /** Name of a billing response code, for logs. */
    public static String responseCodeName(int responseCode) {
        // Covers codes -3 to 8. Any other code, for example 12, logs as UNKNOWN(12).
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            default: return "UNKNOWN(" + responseCode + ")";
        }
    }

    public static String purchasesToString(List<Purchase> purchases) {
        // Puts each purchase on its own line, indented two spaces; an empty list gives an empty
        // string.
        if (purchases == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Purchase purchase : purchases) {
            sb.append("  ").append(purchase).append('\n');
        }
        return sb.toString();
    }
    // }}}

    // {{{ JSON
    /** Ids of the entries, the form QuizDatabase.loadEntries reads back. */
    public static JSONArray entryIds(Collection<DataEntry> entries) {
        JSONArray array = new JSONArray();
        for (DataEntry entry : entries) {
            // Ids appear in the collection's iteration order.
            array.put(entry.entryId);
        }
        return array;
    }

    /** {"keys":[...], "vals":[...]}, the form RatingQuizState.load reads back. */
    public static JSONObject toJson(SparseIntArray values) {
        JSONArray keys = new JSONArray();
        JSONArray vals = new JSONArray();
        // keys and vals stay parallel, and keyAt walks keys in ascending order. For example, {7→2,
        // 3→1} gives keys [3,7] and vals [1,2].
        for (int i = 0; i < values.size(); i++) {
            keys.put(values.keyAt(i));
            vals.put(values.valueAt(i));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("keys", keys);
            json.put("vals", vals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject readJson(InputStream is) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until end of stream and decodes as UTF-8 only after every byte is collected, so a
        // multi-byte character split across two buffers stays intact.
        for (int n; (n = is.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    /** A purchase as one string; purchaseFromString reads it back. */
    public static String purchaseToString(Purchase purchase) {
        JSONObject json = new JSONObject();
        try {
            // Stores the original JSON and the signature as two fields of one object, so the pair
            // travels as a single string.
            json.put("json", purchase.getOriginalJson());
            json.put("signature", purchase.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static Purchase purchaseFromString(String text) {
        // A null text or malformed JSON gives null. A missing signature becomes an empty string
        // through optString, while a missing json field throws and also gives null.
        if (text == null) return null;
        try {
            JSONObject json = new JSONObject(text);
            return new Purchase(json.getString("json"), json.optString("signature"));
        } catch (JSONException e) {
            logWarning("Bad purchase: %s", text);
            return null;
        }
    }
    // }}}

    // {{{ Settings
    public static SharedPreferences getSettings(Context context) {
        // Every setting lives in one private file named app_settings.
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The sound volume (0..1 for the slider's 0..10) times scale. */
    public static float getSoundVolume(Context context, float scale) {
        // Example: a saved 7 with scale 1 gives 0.7. Nothing saved counts as 10, which is full
        // volume.
        return getSettings(context).getInt("sound_volume", 10) / 10f * scale;
    }

    /** The slider value that toggles the sound: 0 when it is on, else the volume it had. */
    public static int toggledSoundVolume(Context context) {
        // Example: at volume 6, it remembers 6 and returns 0 to mute. At volume 0, it returns the
        // remembered 6, or 10 if nothing was remembered. Only the remembered value is written
        // here; the caller stores the returned slider value.
        SharedPreferences prefs = getSettings(context);
        int volume = prefs.getInt("sound_volume", 10);
        if (volume > 0) {
            prefs.edit().putInt("sound_saved_volume", volume).apply();
            return 0;
        }
        return prefs.getInt("sound_saved_volume", 10);
    }
    // }}}

    // {{{ Intents
    public static void start(Activity activity, Intent intent) {
        // When no app can handle the intent, it logs a warning instead of throwing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logWarning("No activity for %s", intent);
        }
    }

    /** Opens the store page of the app with this package name. */
    public static void openStorePage(Activity activity, String packageName) {
        // The market scheme needs a store app; without one, start only logs.
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Opens the wiki article with this title in the current language. */
    public static void openWikiArticle(Activity activity, String title) {
        // The host uses the current language code and spaces become underscores; for example, the
        // title "Peter the Great" in German becomes Peter_the_Great on the de subdomain. No other
        // characters are escaped.
        String url = "https://" + getAppConfig().currentLanguage.code + ".wikipedia.org/wiki/" + title.replace(' ', '_');
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Writes an e-mail to the developers. */
    public static void contactDevelopers(Activity activity) {
        // Only the subject is filled in, with the app name. ACTION_SENDTO with a mailto URI limits
        // the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@devstudio.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(Strings.app_name));
        start(activity, intent);
    }
    // }}}
}
