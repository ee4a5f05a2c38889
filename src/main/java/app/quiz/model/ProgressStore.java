/*
 * Owns the app's progress JSON and stores it in private SharedPreferences. The constructor uses
 * the stored "data" string only when it parses and carries version 3; otherwise it falls back to
 * an older data2.dat file, and failing that it starts empty. saveData stamps version 3 and writes
 * the whole object back. The static instance must be assigned before getInstance, HintCounter or
 * ModeFactory is used.
 */
package app.quiz.model;

import app.util.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressStore {
    /**
     * Set by code outside this class; getInstance throws until then.
     */
    public static ProgressStore instance;

    public final SharedPreferences preferences;
    /**
     * Changed in place by HintCounter and ModeFactory, then written out as a single string.
     */
    public final JSONObject data;
    public boolean oldDataImported;

    public ProgressStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("progress_data", Context.MODE_PRIVATE);
        JSONObject newData = null;
        if (preferences != null) {
            oldDataImported = preferences.getBoolean("old_data_imported", false);
            final String dataString = preferences.getString("data", null);
            if (dataString != null) {
                try {
                    JSONObject parsed = new JSONObject(dataString);
                    // getInt throws when "version" is missing, which lands in the catch; any other
                    // version is dropped without a message and the old file is tried.
                    if (parsed.getInt("version") == 3) {
                        newData = parsed;
                    }
                } catch (JSONException e) {
                    final String msg = "Cannot load saved data: " + e.getMessage();
                    AppUtils.logWarning(msg);
                    e.printStackTrace();
                }
            }
        }
        if (newData == null) {
            // Runs whenever no usable version-3 data exists, whatever the old_data_imported flag
            // says.
            newData = tryLoadingOldData(context);
        }
        if (newData == null) {
            newData = new JSONObject();
        }
        data = newData;
    }

    private JSONObject tryLoadingOldData(Context context) {
        JSONObject newData = null;
        AppUtils.logInfo("Trying to load old data");
        final File oldFile = new File(context.getFilesDir(), "data2.dat");
        if (oldFile.isFile()) {
            try (FileInputStream is = context.openFileInput("data2.dat")) {
                newData = AppUtils.readJson(is);
                // The flag is set only when the old file yields a JSON object, and saveData
                // persists it.
                oldDataImported = newData != null;
            } catch (Exception e) {
                final String msg = "Cannot load old data: " + e.getMessage();
                AppUtils.logWarning(msg);
                e.printStackTrace();
            }
        } else {
            AppUtils.logInfo("Old data does not exist");
        }
        return newData;
    }

    public static ProgressStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("instance == null");
        }
        return instance;
    }

    public void saveData() {
        if (preferences == null) {
            AppUtils.logWarning("saveData(): preferences == null");
            return;
        }
        try {
            // Stamped on every save so that the next constructor accepts the data.
            data.put("version", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // apply() commits in memory at once and writes to disk in the background.
            preferences.edit()
                    .putString("data", data.toString())
                    .putBoolean("old_data_imported", oldDataImported)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logWarning("saveData(): error");
        }
    }
}
