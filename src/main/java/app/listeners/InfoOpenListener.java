/*
 * Plays the click sound and then asks MainActivity to move to InfoActivity through gotoActivity.
 * Unlike the detector buttons, it does not vibrate.
 */
package app.listeners;

import android.view.View;

import androidx.activity.InfoActivity;
import androidx.activity.MainActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class InfoOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public InfoOpenListener (final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        // SoundPlayer is created on first use and kept in a static field for later clicks.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }

        activity.gotoActivity(activity, InfoActivity.class);
    }
}
