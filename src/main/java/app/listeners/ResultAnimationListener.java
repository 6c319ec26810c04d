/*
 * Drives the end of a detector scan from the animation's callbacks on SingleDetectorActivity,
 * sharing all state through that activity's public fields. Each repeat of the animation vibrates,
 * a cancel sets isCancelled, and the end hides the animation, fades the overlay and shows either a
 * result or a cancel message. The result follows touchState: -1 gives a lie, 1 a truth, and 0 a
 * random pick that streak and lastResult keep from running too long. Android animators call
 * onAnimationCancel before onAnimationEnd, which lets the end callback tell the two cases apart.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import androidx.activity.SingleDetectorActivity;
import androidx.core.content.ContextCompat;

import com.liedetector.testRealShock.R;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.common.sound.SoundManagerHolder;
import app.common.sound.SoundPlayer;
import app.common.vibration.VibrationHelper;

public final class ResultAnimationListener implements Animator.AnimatorListener {

    /**
     * The screen whose binding and scan fields the callbacks read and write.
     */
    public final SingleDetectorActivity activity;

    public ResultAnimationListener (final SingleDetectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart (Animator animation) { /* Not used */ }

    @Override
    public void onAnimationEnd (Animator animation) {
        // Set before the check below, so that check turns only on isCancelled.
        activity.isFinished = true;

        // The animation is stopped and hidden in both branches, so none is left on screen after a
        // result or a cancel.
        activity.binding.animationView.cancelAnimation();
        activity.binding.animationView.setVisibility(View.GONE);
        // ViewPropertyAnimator starts on its own at the next frame, so no start call is needed;
        // the overlay fades out over 100 ms.
        activity.binding.overlay.animate().alpha(0f).setDuration(100L);

        // Only makes sure the shared SoundManagerHolder exists; nothing else in this method uses
        // it.
        if (SoundManagerHolder.instance == null) {
            SoundManagerHolder.instance = new SoundManagerHolder();
        }
        activity.binding.animationView.setVisibility(View.GONE);
        // onAnimationCancel sets isCancelled, so a cancelled scan takes the cancel branch instead
        // of showing a result.
        if (activity.isFinished && !activity.isCancelled) {
            if (SoundPlayer.instance == null) {
                SoundPlayer.instance = new SoundPlayer();
            }
            final SoundPlayer soundPlayer = SoundPlayer.instance;
            if (soundPlayer != null) {
                soundPlayer.play(R.raw.finish, false);
            }
            int randomNumber;
            boolean isLie;
            // A touchState outside -1, 0 and 1 matches no case, so no result is shown, but the
            // resets after the switch still run.
            switch (activity.touchState) {
                case -1:
                    activity.binding.redLight.setImageResource(R.drawable.ic_light_red);
                    activity.binding.resultText.setText(activity.getString(R.string.you_tell_the_lie));
                    activity.binding.resultText.setTextColor(ContextCompat.getColor(activity, R.color.colorLie));
                    activity.binding.resultText.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    activity.binding.greenLight.setImageResource(R.drawable.ic_light_green);
                    activity.binding.resultText.setText(activity.getString(R.string.you_tell_the_truth));
                    activity.binding.resultText.setTextColor(ContextCompat.getColor(activity, R.color.colorTruth));
                    activity.binding.resultText.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    // The range is inclusive at both ends, and only its parity is used below: 42
                    // gives a lie, 7 a truth.
                    randomNumber = RangesKt.random(new IntRange(1, Integer.MAX_VALUE), Random.Default);

                    // After three equal results in a row the opposite one is shown, otherwise it is random
                    ++activity.streak;
                    // Example: with the previous result a truth, three lie runs in a row leave
                    // streak at 2. The fourth run raises it to 3 and forces a truth.
                    if (activity.streak >= 3) {
                        // Any lastResult other than 2 leaves the forced result a lie.
                        isLie = true;
                        // lastResult is 2 after a lie and 1 after a truth. The forced result
                        // is the opposite of the last one.
                        if (activity.lastResult == 2) {
                            isLie = false;
                        }
                    } else {
                        isLie = (randomNumber % 2 == 0);
                    }

                    if (isLie) {
                        activity.binding.redLight.setImageResource(R.drawable.ic_light_red);
                        activity.binding.resultText.setText(activity.getString(R.string.you_tell_the_lie));
                        activity.binding.resultText.setTextColor(ContextCompat.getColor(activity, R.color.colorLie));
                        activity.binding.resultText.setVisibility(View.VISIBLE);

                        // Switching to the other result restarts the count at 0, so a streak of n
                        // equal results leaves streak at n - 1.
                        if (activity.lastResult != 2) {
                            activity.streak = 0;
                        }
                        // lastResult is written after the reset check, since that check must
                        // compare against the previous result.
                        activity.lastResult = 2;
                    } else {
                        activity.binding.greenLight.setImageResource(R.drawable.ic_light_green);
                        activity.binding.resultText.setText(activity.getString(R.string.you_tell_the_truth));
                        activity.binding.resultText.setTextColor(ContextCompat.getColor(activity, R.color.colorTruth));
                        activity.binding.resultText.setVisibility(View.VISIBLE);

                        if (activity.lastResult != 1) {
                            activity.streak = 0;
                        }
                        activity.lastResult = 1;
                    }
                    break;
            }
            // Prepares the next scan: touchState goes back to 0, so a scan without a touch is
            // random, and isCancelled is cleared. isFinished stays true.
            activity.touchState = 0;
            activity.isScanning = false;
            activity.isCancelled = false;
        } else if (activity.isCancelled) {
            // This branch shows the cancel text but leaves touchState, isScanning and isCancelled
            // as they were.
            if (SoundPlayer.instance == null) {
                SoundPlayer.instance = new SoundPlayer();
            }
            final SoundPlayer soundPlayer = SoundPlayer.instance;
            if (soundPlayer != null) {
                soundPlayer.play(R.raw.cancel, false);
            }
            if (activity.isCancelled) {
                activity.binding.resultText.setText(activity.getString(R.string.cancel));
                activity.binding.resultText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                activity.binding.resultText.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Runs once per loop of a repeating animation, giving one vibration per scan cycle.
     */
    @Override
    public void onAnimationRepeat (Animator animation) {
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = new VibrationHelper();
        }
        final VibrationHelper vibrationHelper = VibrationHelper.instance;
        if (vibrationHelper != null) {
            vibrationHelper.vibrate(100L, false);
        }
    }
    
    @Override
    public void onAnimationCancel (Animator animation) {
        // Only sets the flag; onAnimationEnd, which follows a cancel, reads it and does all the
        // screen work.
        activity.isCancelled = true;
    }
}
