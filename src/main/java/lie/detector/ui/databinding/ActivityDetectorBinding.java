/*
 * Holds the views of the two-player detector screen as final references. The constructor hands
 * them in, in one fixed order, and they never change afterwards. The activity and its listeners
 * read them straight from the public fields, for example activity.binding.ivScanP1, with no lookup
 * per use.
 */
package lie.detector.ui.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_detector, looked up by DetectorActivity.
 */
public final class ActivityDetectorBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout analyticContainer;
    public final ImageView ivBack;
    public final ImageView ivP1Lie;
    public final ImageView ivP1Truth;
    public final ImageView ivP2Lie;
    public final ImageView ivP2Truth;
    public final ImageView ivPath;
    public final ImageView ivResult;
    /**
     * Player 1's scan bar. ScanP1UpdateListener sets its y to each animated value, so it follows
     * the animator frame by frame.
     */
    public final ImageView ivScanP1;
    /**
     * Player 2's scan bar, moved the same way by ScanP2UpdateListener.
     */
    public final ImageView ivScanP2;
    public final ImageView ivTouchP1;
    public final ImageView ivTouchP2;
    public final LottieAnimationView lavAnalytic;
    public final RelativeLayout presetP1;
    public final RelativeLayout presetP2;
    public final ConstraintLayout touchP1;
    public final ConstraintLayout touchP2;
    public final TextView tvP1Message;
    public final TextView tvP2Message;

    /**
     * Stores every argument as given, with no null check. Many of the twenty parameters share a
     * type, eleven of them ImageView, so swapping two compiles and silently wires the wrong view.
     * The caller's argument order must match the field order.
     */
    public ActivityDetectorBinding(final ConstraintLayout rootView, final ConstraintLayout analyticContainer, final ImageView ivBack, final ImageView ivP1Lie, final ImageView ivP1Truth, final ImageView ivP2Lie, final ImageView ivP2Truth, final ImageView ivPath, final ImageView ivResult, final ImageView ivScanP1, final ImageView ivScanP2, final ImageView ivTouchP1, final ImageView ivTouchP2, final LottieAnimationView lavAnalytic, final RelativeLayout presetP1, final RelativeLayout presetP2, final ConstraintLayout touchP1, final ConstraintLayout touchP2, final TextView tvP1Message, final TextView tvP2Message) {
        this.rootView = rootView;
        this.analyticContainer = analyticContainer;
        this.ivBack = ivBack;
        this.ivP1Lie = ivP1Lie;
        this.ivP1Truth = ivP1Truth;
        this.ivP2Lie = ivP2Lie;
        this.ivP2Truth = ivP2Truth;
        this.ivPath = ivPath;
        this.ivResult = ivResult;
        this.ivScanP1 = ivScanP1;
        this.ivScanP2 = ivScanP2;
        this.ivTouchP1 = ivTouchP1;
        this.ivTouchP2 = ivTouchP2;
        this.lavAnalytic = lavAnalytic;
        this.presetP1 = presetP1;
        this.presetP2 = presetP2;
        this.touchP1 = touchP1;
        this.touchP2 = touchP2;
        this.tvP1Message = tvP1Message;
        this.tvP2Message = tvP2Message;
    }
}
