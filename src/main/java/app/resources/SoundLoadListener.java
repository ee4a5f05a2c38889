/*
 * Marks each successfully loaded SoundPool sample in the player's loadedSounds, and, if the player
 * is enabled, plays any request for that sample that was waiting.
 */
package app.resources;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer player;

    public SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // A nonzero status means the load failed, so the sample is left unmarked.
        if (status != 0) return;
        player.loadedSounds.put(sampleId, 1);
        // play a sound that was requested before it finished loading
        if (player.isEnabled() && player.pendingPlays.get(sampleId, 0) == 1) {
            // The flag is cleared before playing, so a later callback cannot play the sample
            // again.
            player.pendingPlays.put(sampleId, 0);
            player.playLoaded(sampleId, 1.0f);
        }
    }
}
