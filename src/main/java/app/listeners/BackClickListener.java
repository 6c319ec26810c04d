/*
 * Handles the back button of the two-player screen. The click sound goes through the shared
 * SoundPlayer, which creates itself here if needed, and then the activity's own back handling
 * runs.
 */
package app.listeners;

import android.view.View;

import androidx.activity.DetectorActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

/**
 * Back button of the two-player detector screen. It plays the click sound, then goes back.
 */
public final class BackClickListener implements View.OnClickListener {

    public final DetectorActivity activity;

    public BackClickListener(final DetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The player is created lazily, so the first click may arrive before the click sound is
        // loaded. That play then waits and starts once the load completes.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }

        // Goes back after the sound is queued. The player lives in a static field and loads with
        // the App context, so the sound still plays after this screen closes.
        activity.onBackPressed();
    }
}
