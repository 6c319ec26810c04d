/*
 * Records where a finger first lands on player 2's area as scanOffsetB and sets resultP2 from that
 * side: 1 left of the middle, -1 otherwise.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.activity.DetectorActivity;

/**
 * The secret control of player 2's area: a touch on its left half, away from the fingerprint,
 * makes the next scan show truth for this player, a touch on its right half a lie.
 */
public final class TouchP2Listener implements View.OnTouchListener {

    public final DetectorActivity activity;

    public TouchP2Listener(final DetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.setScanOffsetB(event.getX());
            // Reads back the value just set. With width 600, x 299 gives 1 and x 300 gives -1.
            activity.setResultP2(activity.getScanOffsetB() < view.getWidth() / 2f ? 1 : -1);
        }
        // Consumes every event, but only ACTION_DOWN changes anything.
        return true;
    }
}
