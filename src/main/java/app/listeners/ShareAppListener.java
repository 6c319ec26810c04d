/*
 * Plays the click sound and then opens the system chooser to share a plain-text message. The
 * subject is the app name, and the body is the link_play_store string filled with the package name
 * from AppUtils.getPackageName.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.MainActivity;
import androidx.core.utils.AppUtils;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class ShareAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareAppListener (final MainActivity activity) {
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

        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.link_play_store, AppUtils.getPackageName()));

            // createChooser makes the user pick a target each time, titled with share_via; if
            // starting it throws, the catch drops the error and the click yields only the sound.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        } catch (final Exception e) { /* Ignored */ }
    }
}
