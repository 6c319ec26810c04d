/*
 * Drives one scan on the one-player screen from a finger on the scan bar. A press resets the
 * activity's scan flags and views, then builds a float animator that moves ivScan. Lifting the
 * finger cancels that animator. The ending, whether complete or cancelled, is left to
 * ResultAnimationListener, which the animator calls back.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.SingleDetectorActivity;

import com.liedetector.testRealShock.R;

import ui.layouts.screens.binding.SingleDetectorBinding;

/**
 * The scan of the one-player screen. Holding the scan bar starts a scan: the bar runs up and down
 * the fingerprint while the animation plays, and ResultAnimationListener shows the result at its
 * end. Lifting the finger before the end cancels the scan.
 */
public final class SingleDetectorScanTouchListener implements View.OnTouchListener {

    public final SingleDetectorActivity activity;
    /**
     * Null until the first press. After that it holds the latest scan's animator, which both
     * branches of onTouch test.
     */
    private ValueAnimator animator;

    public SingleDetectorScanTouchListener(final SingleDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new scan starts only when none is running, so a press never restarts a scan in
                // progress.
                if (animator == null || !animator.isRunning()) {
                    startScan();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ResultAnimationListener shows the cancel text for a cancelled animator.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                break;
        }
        // Consuming every event keeps the gesture on this view. Without that, the ACTION_UP or
        // ACTION_CANCEL after ACTION_DOWN would never arrive.
        return true;
    }

    private void startScan() {
        final SingleDetectorBinding binding = activity.binding;
        // The flags are reset before the animator starts, so ResultAnimationListener judges this
        // scan and not what the last one left.
        activity.isScanning = true;
        activity.isCancelled = false;
        activity.isFinished = false;
        binding.redLight.setImageResource(R.drawable.ic_light_normal);
        binding.greenLight.setImageResource(R.drawable.ic_light_normal);
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.overlay.setAlpha(1f);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();

        // Six passes of 550 ms between the top and the bottom of the fingerprint, about 3.3 s.
        animator = ValueAnimator.ofFloat(activity.touchPadding, activity.maxTravel);
        animator.setDuration(550L);
        // With REVERSE, five repeats make six runs: out to maxTravel and back, three times over.
        // The bar comes to rest at touchPadding.
        animator.setRepeatCount(5);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        // ofFloat makes each animated value a Float, which this cast relies on.
        animator.addUpdateListener(animation -> binding.ivScan.setY((float) animation.getAnimatedValue()));
        // Added before start, so a cancel that comes right after start is still reported.
        animator.addListener(new ResultAnimationListener(activity));
        animator.start();
    }
}
