/*
 * Keeps a map from raw resource id to pool sound id, a map of plays waiting for a load, and a list
 * of started streams. play loads a sound on first use, tries to start it, and otherwise parks it
 * in waiting. The load-complete listener later drains waiting through start. stop empties waiting
 * and stops every recorded stream.
 */
package app.common.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import app.common.App;

/**
 * Plays the app's raw sounds through one shared SoundPool. A sound is loaded on its first play;
 * the pool loads it in the background, so a play that comes before the load has ended is played
 * once it has.
 */
public final class SoundPlayer {

    /**
     * The shared player; callers create it lazily when they find it null.
     */
    public static SoundPlayer instance;

    public final SoundPool soundPool;
    // Raw resource id to the pool's sound id
    private final SparseIntArray soundIds = new SparseIntArray();
    // Sound ids still loading, with the loop flag of the play that waits for them
    private final SparseBooleanArray waiting = new SparseBooleanArray();
    /**
     * Every stream id this player has started. It grows with each play until stop clears it.
     */
    private final List<Integer> streamIds = new ArrayList<>();

    public SoundPlayer() {
        // At most four streams sound at once. When a fifth starts, the pool drops a stream of
        // equal or lower priority.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // The listener is set before any load is issued, so no load can finish unseen.
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            final int index = waiting.indexOfKey(soundId);
            if (index >= 0) {
                final boolean loop = waiting.valueAt(index);
                waiting.removeAt(index);
                // Status 0 means the load succeeded. On any other status, the waiting entry is
                // still removed and nothing is played.
                if (status == 0) {
                    start(soundId, loop);
                }
            }
        });
    }

    // Plays a res/raw sound once or, with loop, until stop
    public void play(final int resId, final boolean loop) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is never a real pool sound id, so
        // 0 here means the sound has not been loaded yet.
        int soundId = soundIds.get(resId);
        if (soundId == 0) {
            soundId = soundPool.load(App.instance, resId, 1);
            soundIds.put(resId, soundId);
        }
        // Playing fails while the sound is still loading, so the loop flag is kept for the
        // load-complete listener.
        if (!start(soundId, loop)) {
            waiting.put(soundId, loop);
        }
    }

    private boolean start(final int soundId, final boolean loop) {
        // Full volume on both channels, priority 1, normal rate. Loop count -1 repeats until
        // stopped, and 0 plays once.
        final int streamId = soundPool.play(soundId, 1f, 1f, 1, loop ? -1 : 0, 1f);
        if (streamId != 0) {
            streamIds.add(streamId);
        }
        return streamId != 0;
    }

    // Stops every sound this player started
    public void stop() {
        // Cleared first so that a load finishing after stop does not start its sound.
        waiting.clear();
        for (final int streamId : streamIds) {
            soundPool.stop(streamId);
        }
        streamIds.clear();
    }
}
