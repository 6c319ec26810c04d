/*
 * Plays the click sound and then calls onBackPressed on InfoActivity, so this button runs the same
 * back handling as the system back key.
 */
package app.listeners;

import android.view.View;

import androidx.activity.InfoActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class InfoBackListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoBackListener (final InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // SoundPlayer is created on first use and kept in a static field for later clicks.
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
