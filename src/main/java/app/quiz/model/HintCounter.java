/*
 * Holds the hint balance as observable LiveData, taken from the shared progress JSON and clamped
 * to 0..99999997. It writes the balance back together with every cached mode state.
 */
package app.quiz.model;

import androidx.lifecycle.MutableLiveData;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

public final class HintCounter {
    /**
     * Built when the class is first initialized, so ProgressStore's instance must be set before
     * then, or getInstance throws.
     */
    public static final HintCounter instance = new HintCounter();

    public final MutableLiveData<Integer> hints = new MutableLiveData<>();

    public long lastSaveTime;
    public int pendingChanges;

    public HintCounter() {
        JSONObject data = ProgressStore.getInstance().data;
        // A missing "hints" key gives 30; a stored 120000000 becomes 99999997 and -5 becomes 0.
        // LiveData.setValue must run on the main thread.
        hints.setValue(Math.max(0, Math.min(data.optInt("hints", 30), 99999997)));
        lastSaveTime = SystemClock.elapsedRealtime();
        pendingChanges = 0;
    }

    public final int getHints() {
        Integer value = hints.getValue();
        // Reports 0 while no value has been set.
        return value == null ? 0 : value;
    }

    public boolean hasHints(int count) {
        return getHints() >= count;
    }

    public void addHints(int count) {
        // Uses the same clamp as the constructor, so 30 hints plus -40 gives 0.
        int newHints = Math.max(0, Math.min(99999997, getHints() + count));
        hints.setValue(newHints);
    }

    public void save(boolean synchronous) {
        // timeout: 10 minutes
        if (synchronous || pendingChanges > 0 || SystemClock.elapsedRealtime() > lastSaveTime + 600_000) {
            JSONObject data = ProgressStore.getInstance().data;
            try {
                data.put("hints", getHints());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Mode states are written into the same data object before it is stored, so one
            // saveData call persists both.
            ModeFactory.saveModes();
            ProgressStore.getInstance().saveData();
            pendingChanges = 0;
            lastSaveTime = SystemClock.elapsedRealtime();
        }
    }
}
