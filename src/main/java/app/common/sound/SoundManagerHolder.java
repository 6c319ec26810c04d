/*
 * A class with one static field for its shared instance; nothing shown here creates or fills it.
 */
package app.common.sound;

/**
 * Holds the shared sound manager instance that the scan end creates on first use.
 */
public final class SoundManagerHolder {

    public static SoundManagerHolder instance;
}
