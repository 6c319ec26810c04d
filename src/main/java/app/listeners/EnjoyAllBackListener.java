/*
 * Plays the click sound and then calls onBackPressed on EnjoyAllSoundActivity, so this button runs
 * the same back handling as the system back key.
 */
package app.listeners;

import android.view.View;

import androidx.activity.EnjoyAllSoundActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class EnjoyAllBackListener implements View.OnClickListener {

    public final EnjoyAllSoundActivity activity;

    public EnjoyAllBackListener (final EnjoyAllSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // SoundPlayer is created on first use and kept in a static field for all later clicks.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }

        activity.onBackPressed();
    }
}
