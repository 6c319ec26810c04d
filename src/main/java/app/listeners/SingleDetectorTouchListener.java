/*
 * Records where a finger first lands on the touch area and turns its side into
 * activity.touchState. Later moves and lifts are consumed without effect.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.activity.SingleDetectorActivity;

/**
 * The secret control of the touch area: a touch on its left half, away from the fingerprint, makes
 * the next scan show truth, a touch on its right half a lie.
 */
public final class SingleDetectorTouchListener implements View.OnTouchListener {

    public final SingleDetectorActivity activity;

    public SingleDetectorTouchListener(final SingleDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.startX = event.getX();
            activity.startY = event.getY();
            // The comparison is strict. With width 1080, x 539 gives 1, while x 540, the exact
            // middle, gives -1.
            activity.touchState = activity.startX < view.getWidth() / 2f ? 1 : -1;
        }
        // Returns true so the view keeps the rest of the gesture, though only ACTION_DOWN changes
        // anything.
        return true;
    }
}
