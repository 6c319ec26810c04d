/*
 * Marks player 1's bar as ended on DetectorActivity and hides the scan views. If player 2's bar
 * has already ended, it calls showResult2. ScanP2EndListener mirrors this, so whichever bar ends
 * last shows the outcome, once.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.activity.DetectorActivity;

/**
 * Ends player 1's scan: the player is finished and the scan views are hidden. Once both bars
 * have ended, the results or the cancel text are shown.
 */
public final class ScanP1EndListener extends AnimatorListenerAdapter {

    public final DetectorActivity activity;

    public ScanP1EndListener(final DetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Set before checking the other flag, so the later of the two ends finds both true.
        // Android also calls onAnimationEnd after a cancel, so cancelled scans reach this code
        // too.
        activity.setFinishP1(true);
        DetectorActivity.hideScanViews(activity);
        if (activity.isFinishP2()) {
            DetectorActivity.showResult2(activity);
        }
    }
}
