package app.listeners;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.activity.HairClipperActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;
import app.common.vibration.VibrationHelper;

/**
 * Toggles the clipper. Turning it on sets the on image, starts the shaving sound and starts a
 * repeating vibration. Turning it off swaps the image and stops the sound and the vibration.
 */
public final class RazerToggleListener implements View.OnClickListener {

    public final HairClipperActivity activity;

    public RazerToggleListener (final HairClipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Flips the flag, so clicks alternate between on and off.
        activity.isTurnedOn = !activity.isTurnedOn;
        if (activity.isTurnedOn) {
            // ****** for Start razer image ******
            this.activity.binding.razerImage.setImageResource(R.drawable.razer_on);

            // ****** for Start vibrate ******
            vibrate(0L, 1000L, 1L);

            // ****** for Start play audio from res/raw ******
            if (SoundPlayer.instance == null) {
                SoundPlayer.instance = new SoundPlayer();
            }
            final SoundPlayer soundPlayer = SoundPlayer.instance;
            if (soundPlayer != null) {
                soundPlayer.play(R.raw.shaving, true);
            }
        } else {
            // ****** for Stop razer image ******
            this.activity.binding.razerImage.setImageResource(R.drawable.razer_off);

            // ****** for Stop play audio from res ******
            if (SoundPlayer.instance == null) {
                SoundPlayer.instance = new SoundPlayer();
            }
            final SoundPlayer soundPlayer = SoundPlayer.instance;
            if (soundPlayer != null) {
                // autoPause pauses every active stream in the pool, the shaving sound included.
                soundPlayer.soundPool.autoPause();
                // Stops the streams this player started, the looping shaving stream included.
                soundPlayer.stop();
            }

            // ****** for Stop vibrate ******
            if (VibrationHelper.instance == null) {
                VibrationHelper.instance = new VibrationHelper();
            }
            final VibrationHelper vibrationHelper = VibrationHelper.instance;
            if (vibrationHelper != null) {
                // Without this cancel the looping waveform would keep running after the clipper is
                // off.
                vibrationHelper.cancel();
            }
        }
    }

    // Vibrates with the given waveform, repeating it from the start
    private void vibrate (long... pattern) {
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = new VibrationHelper();
        }
        final VibrationHelper vibrationHelper = VibrationHelper.instance;
        if (vibrationHelper != null) {
            final Vibrator vibrator = vibrationHelper.vibrator;
            // Devices without a vibrator are skipped quietly.
            if (vibrator != null && vibrator.hasVibrator()) {
                // VibrationEffect needs API 26. Older releases use the long[] overload, whose
                // repeat index has the same meaning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Repeat index 0 loops the whole pattern until cancel(); -1 would play it
                    // once.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                } else {
                    vibrator.vibrate(pattern, 0);
                }
            }
        }
    }
}
