/*
 * Fetches the system vibrator when a screen calls start or setup, then plays a pulse, once or
 * repeating, until stop or cancel is called. vibrate does nothing until a vibrator has been
 * fetched, and it also does nothing on devices without one.
 */
package app.common.vibration;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The shared vibrator. A screen starts it with its context (start or setup) and stops it when
 * hidden (stop or cancel).
 */
public final class VibrationHelper {

    public static VibrationHelper instance;

    /**
     * Null until start or setup runs.
     */
    public Vibrator vibrator;

    public void start(final Context context) {
        // The application context is used, so the helper never holds on to the screen that called
        // it.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setup(final Context context) {
        start(context);
    }

    // Vibrates for the given milliseconds, once or, with loop, over and over until stopped
    public void vibrate(final long milliseconds, final boolean loop) {
        // Skips quietly if start was never called or the device has no vibration hardware.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // The pattern is no delay, then on for the given time. For 500 it buzzes 500 ms, and
        // repeating from index 0 restarts at once, giving one continuous buzz.
        final long[] pattern = {0L, milliseconds};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, a waveform that repeats from index 0 loops, while a one-shot plays
            // the time once at the default strength.
            vibrator.vibrate(loop ? VibrationEffect.createWaveform(pattern, 0)
                    : VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // The older call takes the same pattern, where a repeat index of 0 loops and -1 plays
            // once.
            vibrator.vibrate(pattern, loop ? 0 : -1);
        }
    }

    public void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Same effect as stop.
     */
    public void cancel() {
        stop();
    }
}
