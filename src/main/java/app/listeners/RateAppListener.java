/*
 * Plays the click sound and then asks the system to show the store page for the package name
 * returned by AppUtils.getPackageName. The request is a view intent with a market scheme URI,
 * started in a new task.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.MainActivity;
import androidx.core.utils.AppUtils;

import com.liedetector.testRealShock.R;

import app.common.sound.SoundPlayer;

public final class RateAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppListener (final MainActivity activity) {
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

        // If no installed app resolves the market scheme, startActivity throws and the catch
        // swallows it, leaving only the sound.
        try {
            String packageName = AppUtils.getPackageName();
            String uri = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (final Exception e) { /* Ignored */ }
    }
}
