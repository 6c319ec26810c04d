/*
 * Plays the click sound and then opens a fixed blog page in whatever app handles web links,
 * starting it in a new task. The sound player is created on first use and shared through the
 * static SoundPlayer.instance field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.MainActivity;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class BlogLinkListener implements View.OnClickListener {

    public final MainActivity activity;

    public BlogLinkListener (final MainActivity activity) {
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

        // If no app can handle the view intent, startActivity throws and the catch drops the
        // error, so the click yields only the sound.
        try {
            String uri = "https://blog.example/2021/08/p.html";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (final Exception e) { /* Ignored */ }
    }
}
