/*
 * Holds the views of the clipper screen as final references, set once by the constructor and read
 * directly by the screen.
 */
package ui.layouts.screens.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_hair_clipper, looked up by HairClipperActivity; ivHairClipper is razerImage.
 */
public final class HairClipperBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView razerImage;
    public final ImageView ivTurnOnOff;

    /**
     * Stores the arguments as given, with no null check. The three ImageViews must come in field
     * order, since swapped ones still compile.
     */
    public HairClipperBinding(final ConstraintLayout rootView, final ImageView ivBack, final ImageView razerImage, final ImageView ivTurnOnOff) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.razerImage = razerImage;
        this.ivTurnOnOff = ivTurnOnOff;
    }
}
