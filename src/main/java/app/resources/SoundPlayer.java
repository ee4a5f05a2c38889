/*
 * Loads four sounds into a SoundPool when it is built and plays them by raw resource ID. playSound
 * maps the raw ID to a sample ID and drops the request if the saved volume is 0. If loading has
 * finished it plays the sound at once; otherwise it marks the sound pending. SoundLoadListener,
 * registered in the constructor, is the code that hears load completion. The static play and
 * playDefault go through the shared instance and do nothing until QuizActivity.init sets it.
 */
package app.resources;

import app.util.AppUtils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the app's short sounds at the volume set in Settings.
 */
public class SoundPlayer {
    public static SoundPlayer instance;

    public static final int[] SOUNDS = {RawIds.button, RawIds.right, RawIds.wrong, RawIds.win};

    public final Context context;
    public final SoundPool soundPool;
    /** Raw resource id to sample id. */
    public final SparseIntArray sampleIds = new SparseIntArray();
    /** Sample ids that finished loading (1). */
    public final SparseIntArray loadedSounds = new SparseIntArray();
    /** Sample ids asked to play before they loaded (1). */
    public final SparseIntArray pendingPlays = new SparseIntArray();

    public SoundPlayer(Context context) {
        // Keeps the application context, so the player can outlive the activity that built it.
        this.context = context.getApplicationContext();
        // At most four streams play at once, and USAGE_GAME tags the audio as game sound.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        for (int sound : SOUNDS) {
            // Each sound loads with priority 1. load returns the sample ID right away while
            // decoding continues.
            sampleIds.put(sound, soundPool.load(this.context, sound, 1));
        }
    }

    public static void play(int rawId) {
        playDefault(rawId);
    }

    /** Plays a sound with the shared player at the volume set in Settings. */
    public static void playDefault(int rawId) {
        if (instance != null) {
            instance.playSound(rawId);
        }
    }

    public boolean isEnabled() {
        return AppUtils.getSoundVolume(context, 1f) > 0;
    }

    public void playSound(int rawId) {
        int sampleId = sampleIds.get(rawId);
        // sampleIds.get returns 0 for a raw ID that was never loaded, so unknown sounds are
        // dropped, and so is any sound while the saved volume is 0.
        if (sampleId == 0 || !isEnabled()) {
            return;
        }
        if (loadedSounds.get(sampleId, 0) == 1) {
            playLoaded(sampleId, 1.0f);
        } else {
            // Repeated requests before the load finishes collapse into one pending entry.
            pendingPlays.put(sampleId, 1);
        }
    }

    /** volume scales the volume set in Settings. */
    public void playLoaded(int sampleId, float volume) {
        // Example: a saved slider value of 7 with volume 1.0 gives 0.7 on both channels, played
        // with priority 1, no loop, at normal rate.
        float v = AppUtils.getSoundVolume(context, volume);
        soundPool.play(sampleId, v, v, 1, 0, 1f);
    }
}
