/*
 * Plays the click sound and then opens SoundActivity through activity.gotoActivity, passing a
 * bundle whose EXTRAS_SOUND_TYPE int is 2.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EnjoyAllSoundActivity;
import androidx.activity.SoundActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class SoundTypeTwoClickListener implements View.OnClickListener {

    public final EnjoyAllSoundActivity activity;

    public SoundTypeTwoClickListener(final EnjoyAllSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = new SoundPlayer();
        }
        final SoundPlayer soundPlayer = SoundPlayer.instance;
        if (soundPlayer != null) {
            soundPlayer.play(R.raw.click, false);
        }
        final Bundle bundle = new Bundle();
        // SoundTypeOneClickListener puts 1 under the same key, so this int is all that separates
        // the two buttons' requests.
        bundle.putInt("EXTRAS_SOUND_TYPE", 2);
        activity.gotoActivity(activity, SoundActivity.class, bundle);
    }
}
