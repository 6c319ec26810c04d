/*
 * Runs on every frame of player 1's scan animator. It copies the animated float into the bar's y.
 * Once DetectorActivity reports a cancel for either player, it instead cancels this animator and
 * player 2's. Cancelling both makes both end listeners run, and the later one shows the outcome.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.activity.DetectorActivity;

import kotlin.jvm.internal.Ref;

/**
 * Moves player 1's scan bar with its animator. Once either player has cancelled, it stops both
 * bars, which ends the scan with the cancel text.
 */
public final class ScanP1UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DetectorActivity activity;
    public final ValueAnimator animator;
    // Player 2's animator, set in the ref once it is built
    public final Ref.ObjectRef<ValueAnimator> otherAnimatorRef;
    public final AnimatorSet animatorSet;

    public ScanP1UpdateListener(final DetectorActivity activity, final ValueAnimator animator,
            final Ref.ObjectRef<ValueAnimator> otherAnimatorRef, final AnimatorSet animatorSet) {
        this.activity = activity;
        this.animator = animator;
        this.otherAnimatorRef = otherAnimatorRef;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Checked before every move, so a release is acted on within a frame.
        if (activity.isCancelP1() || activity.isCancelP2()) {
            animator.cancel();
            // element must already hold player 2's animator by the first frame, or this throws a
            // NullPointerException.
            otherAnimatorRef.element.cancel();
            // Returns so the bar does not move on the frame that cancels.
            return;
        }
        // The cast needs a float animator, such as one made by ofFloat. The value is the bar's y
        // position in pixels.
        activity.binding.ivScanP1.setY((float) animation.getAnimatedValue());
    }
}
