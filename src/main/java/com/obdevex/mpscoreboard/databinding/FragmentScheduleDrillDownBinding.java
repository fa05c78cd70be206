/*
 * Binds the fragment_schedule_drill_down layout, whose ConstraintLayout root is also exposed as
 * the main field. Nine children are found by id in a fixed order. The inflate overloads inflate
 * the layout and pass the root to bind. bind builds the instance only after every lookup succeeds,
 * and otherwise throws with the id of the first child that was not found.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

public final class FragmentScheduleDrillDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View gradient;

    /**
     * This is the root view itself, not a separate child. It holds the same reference as the
     * private rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Typed ImageView here rather than DotProgressBar. The progress_bar element in this layout
     * must match that class.
     */
    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final RecyclerView recyclerViewSchedule;

    @NonNull
    public final View schoolColor;

    @NonNull
    public final TextView schoolName;

    @NonNull
    public final TextView season;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * The root arrives as both rootView and main, and the remaining parameters are the nine
     * children bind found. The constructor only stores references.
     */
    private FragmentScheduleDrillDownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull View gradient, @NonNull ConstraintLayout main, @NonNull ImageView progressBar,
            @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recyclerViewSchedule,
            @NonNull View schoolColor, @NonNull TextView schoolName, @NonNull TextView season,
            @NonNull ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.gradient = gradient;
        this.main = main;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.recyclerViewSchedule = recyclerViewSchedule;
        this.schoolColor = schoolColor;
        this.schoolName = schoolName;
        this.season = season;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * Returns rootView narrowed to ConstraintLayout. It is the same object as main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. The root is left detached with no
     * LayoutParams from a container.
     */
    @NonNull
    public static FragmentScheduleDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScheduleDrillDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. parent only supplies LayoutParams, and
        // attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_schedule_drill_down, parent, false);
        // Passing true with a null parent fails at addView, so a container is required whenever
        // attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a root whose class is ConstraintLayout and that contains all nine child ids. It
     * reports the first missing id, or throws ClassCastException when a type does not match.
     */
    @NonNull
    public static FragmentScheduleDrillDownBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks to just after this block, skipping the return. id still holds the
        // failing value there, so the message names the exact view.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            // The cast sits after the back_button and gradient checks. A wrong root type only
            // fails here if those two views were found first.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_schedule;
            RecyclerView recyclerViewSchedule = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSchedule == null) {
                break missingId;
            }

            id = R.id.school_color;
            View schoolColor = ViewBindings.findChildViewById(rootView, id);
            if (schoolColor == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.season;
            TextView season = ViewBindings.findChildViewById(rootView, id);
            if (season == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // main fills both the rootView and main parameters, so the two fields share one
            // instance.
            return new FragmentScheduleDrillDownBinding(main, backButton, gradient, main, progressBar,
                    progressBarContainer, recyclerViewSchedule, schoolColor, schoolName, season, shimmerViewContainer);
        }
        // Maps the last id that was tried to its resource name, so the message points at a
        // specific entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
