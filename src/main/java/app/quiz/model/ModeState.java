/*
 * The base for a mode's runtime state, holding its configuration; reset, load and save do nothing
 * by default, so subclasses override only what they keep.
 */
package app.quiz.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ModeState<T extends ModeInfo> {
    /**
     * transient keeps the configuration out of Java serialization.
     */
    public final transient T modeInfo;

    public ModeState(T modeInfo) {
        this.modeInfo = modeInfo;
    }

    public void reset() {
    }

    public void load(JSONObject data) {
    }

    public void save(JSONObject data) throws JSONException {
    }
}
