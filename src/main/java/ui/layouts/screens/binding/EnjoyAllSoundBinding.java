/*
 * Holds the views of the sound menu screen as final references, set once by the constructor and
 * read directly by the screen.
 */
package ui.layouts.screens.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_enjoy_all_sound, looked up by EnjoyAllSoundActivity.
 */
public final class EnjoyAllSoundBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivEnjoy;
    public final ImageView ivFunny;
    public final ImageView ivHairClipper;
    public final ImageView ivHilarious;

    /**
     * Stores the arguments as given, with no null check. Five of them are ImageViews in a row, so
     * swapping two compiles and wires the wrong view.
     */
    public EnjoyAllSoundBinding(final ConstraintLayout rootView, final ImageView ivBack, final ImageView ivEnjoy, final ImageView ivFunny, final ImageView ivHairClipper, final ImageView ivHilarious) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEnjoy = ivEnjoy;
        this.ivFunny = ivFunny;
        this.ivHairClipper = ivHairClipper;
        this.ivHilarious = ivHilarious;
    }
}
