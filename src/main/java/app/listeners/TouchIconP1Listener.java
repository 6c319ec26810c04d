/*
 * Turns press and release on player 1's fingerprint into flags on DetectorActivity. A press marks
 * the player ready and asks the activity to start a scan. A release during a running scan sets the
 * cancel flag, which the scan update listeners pick up on their next frame.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.activity.DetectorActivity;

/**
 * Player 1's fingerprint. Holding it makes the player ready: the scan starts once both players
 * hold, and the other player is asked to wait meanwhile. Lifting it during a scan cancels the scan
 * for this player.
 */
public final class TouchIconP1Listener implements View.OnTouchListener {

    public final DetectorActivity activity;

    public TouchIconP1Listener(final DetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set before startScanning, so the activity already sees this player as ready.
                activity.setReadyP1(true);
                activity.startScanning();
                activity.showWaitMessage();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A scan runs while both players are ready and this one has not finished yet.
                if (activity.isReadyP1() && activity.isReadyP2() && !activity.isFinishP1()) {
                    activity.setCancelP1(true);
                }
                // Cleared only after the cancel test above, which needs the flag still set.
                // Cleared first, that test could never pass.
                activity.setReadyP1(false);
                break;
        }
        // True keeps the gesture on this view, so the release is delivered.
        return true;
    }
}
