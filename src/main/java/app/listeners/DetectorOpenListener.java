/*
 * Handles a tap that leads from MainActivity to DetectorActivity. It vibrates, plays the click
 * sound, then hands the target class to activity.gotoActivity. VibrationHelper and SoundPlayer are
 * lazily created objects kept in static instance fields, shared with the other listeners.
 */
package app.listeners;

import android.view.View;

import androidx.activity.DetectorActivity;
import androidx.activity.MainActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;
import app.common.vibration.VibrationHelper;

public final class DetectorOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DetectorOpenListener (final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        // Created here on first use if no earlier click has made one; later clicks reuse it.
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = new VibrationHelper();
        }
        final VibrationHelper vibrationHelper = VibrationHelper.instance;
        if (vibrationHelper != null) {
            vibrationHelper.vibrate(100L, false);
        }
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }

        activity.gotoActivity(activity, DetectorActivity.class);
    }
}
