/*
 * Plays the click sound and then navigates from EnjoyAllSoundActivity to HairClipperActivity
 * through activity.gotoActivity. Unlike the buttons that open screens from MainActivity, it does
 * not vibrate.
 */
package app.listeners;

import android.view.View;

import androidx.activity.EnjoyAllSoundActivity;
import androidx.activity.HairClipperActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class HairClipperOpenListener implements View.OnClickListener {

    public final EnjoyAllSoundActivity activity;

    public HairClipperOpenListener (final EnjoyAllSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }

        // The launching activity is passed both as receiver and as first argument of gotoActivity.
        activity.gotoActivity(activity, HairClipperActivity.class);
    }
}
