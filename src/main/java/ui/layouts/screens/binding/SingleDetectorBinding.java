/*
 * Holds the views of the one-player detector screen as final references, set once by the
 * constructor. SingleDetectorScanTouchListener reads several of them at the start of every scan to
 * reset the screen.
 */
package ui.layouts.screens.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_single_detector, looked up by SingleDetectorActivity, named as the
 * listeners read them: analyticContainer is overlay, ivLie redLight, ivTruth greenLight, lavAnalytic
 * animationView and tvMessage resultText.
 */
public final class SingleDetectorBinding {

    public final ConstraintLayout rootView;
    /**
     * Its alpha is set back to 1 when a scan starts.
     */
    public final ConstraintLayout overlay;
    public final ImageView ivBack;
    /**
     * Reset to the normal light drawable when a scan starts, like greenLight.
     */
    public final ImageView redLight;
    public final ImageView ivPath1;
    public final ImageView ivPath2;
    /**
     * The scan bar. Its y follows the scan animator's float value on every frame.
     */
    public final ImageView ivScan;
    public final ImageView ivTouch;
    public final ImageView greenLight;
    /**
     * Made visible and played when a scan starts.
     */
    public final LottieAnimationView animationView;
    public final ConstraintLayout layout;
    public final ConstraintLayout touch;
    /**
     * Hidden at the start of every scan.
     */
    public final TextView resultText;
    public final View vCenterHorizontal;

    /**
     * Stores every argument as given, with no null check. Six ImageViews come in a row and three
     * ConstraintLayouts share a type, so the caller's order must match the field order or views
     * are wired wrongly.
     */
    public SingleDetectorBinding(final ConstraintLayout rootView, final ConstraintLayout overlay, final ImageView ivBack, final ImageView redLight, final ImageView ivPath1, final ImageView ivPath2, final ImageView ivScan, final ImageView ivTouch, final ImageView greenLight, final LottieAnimationView animationView, final ConstraintLayout layout, final ConstraintLayout touch, final TextView resultText, final View vCenterHorizontal) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.ivBack = ivBack;
        this.redLight = redLight;
        this.ivPath1 = ivPath1;
        this.ivPath2 = ivPath2;
        this.ivScan = ivScan;
        this.ivTouch = ivTouch;
        this.greenLight = greenLight;
        this.animationView = animationView;
        this.layout = layout;
        this.touch = touch;
        this.resultText = resultText;
        this.vCenterHorizontal = vCenterHorizontal;
    }
}
