/*
 * Holds the views of the info screen as final references, set once by the constructor and read
 * directly by the screen.
 */
package ui.layouts.screens.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_info, looked up by InfoActivity.
 */
public final class InfoBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivOK;
    public final ImageView ivTutorial;
    public final TextView tvDescription;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * Stores the arguments as given, with no null check. Both the two ImageViews and the three
     * TextViews must come in field order, since swapped ones still compile.
     */
    public InfoBinding(final ConstraintLayout rootView, final ImageView ivOK, final ImageView ivTutorial, final TextView tvDescription, final TextView tvMessage, final TextView tvTitle) {
        this.rootView = rootView;
        this.ivOK = ivOK;
        this.ivTutorial = ivTutorial;
        this.tvDescription = tvDescription;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
