/*
 * Holds the views of the start screen as final references, set once by the constructor and read
 * directly by the screen.
 */
package ui.layouts.screens.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_main, looked up by MainActivity.
 */
public final class MainBinding {

    public final ConstraintLayout rootView;
    public final ImageView iv1Player;
    public final ImageView iv2Player;
    public final ImageView ivEnjoyAllSound;
    public final ImageView ivInfo;
    public final ImageView ivPolicy;
    public final ImageView ivRate;
    public final ImageView ivShare;
    public final ImageView ivTouch;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Stores the arguments as given, with no null check. Eight ImageViews come in a row, then two
     * TextViews, so a swap within either run compiles and silently wires the wrong view. The
     * caller's argument order must match the field order.
     */
    public MainBinding(final ConstraintLayout rootView, final ImageView iv1Player, final ImageView iv2Player, final ImageView ivEnjoyAllSound, final ImageView ivInfo, final ImageView ivPolicy, final ImageView ivRate, final ImageView ivShare, final ImageView ivTouch, final TextView tvSubtitle, final TextView tvTitle) {
        this.rootView = rootView;
        this.iv1Player = iv1Player;
        this.iv2Player = iv2Player;
        this.ivEnjoyAllSound = ivEnjoyAllSound;
        this.ivInfo = ivInfo;
        this.ivPolicy = ivPolicy;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
        this.ivTouch = ivTouch;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
