/*
 * Binds the fragment_roster_drill_down layout: twelve public fields, eleven of them found as
 * children by id. The remaining field, main, is the root itself rather than a lookup. The inflate
 * overloads inflate the layout and delegate to bind, which checks each child in order and builds
 * the instance only when all are present. A missing child aborts with an exception naming its id,
 * so a returned binding never has null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

public final class FragmentRosterDrillDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View gradient;

    /**
     * This field refers to the same object as rootView. bind takes it from the root rather than
     * searching for a child, which is why it has no null check.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Unlike the DotProgressBar in the other bindings, progress_bar here is typed ImageView. The
     * layout element must therefore be an ImageView or a subclass.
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

    /**
     * This field exists only in this roster binding. The otherwise matching schedule binding has
     * no scroll_view and no sort lookup.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView season;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView sort;

    /**
     * Receives the root twice, once as rootView and once as main. Both fields then refer to one
     * view.
     */
    private FragmentRosterDrillDownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull View gradient, @NonNull ConstraintLayout main, @NonNull ImageView progressBar,
            @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recyclerViewSchedule,
            @NonNull View schoolColor, @NonNull TextView schoolName, @NonNull NestedScrollView scrollView,
            @NonNull TextView season, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView sort) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.gradient = gradient;
        this.main = main;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.recyclerViewSchedule = recyclerViewSchedule;
        this.schoolColor = schoolColor;
        this.schoolName = schoolName;
        this.scrollView = scrollView;
        this.season = season;
        this.shimmerViewContainer = shimmerViewContainer;
        this.sort = sort;
    }

    /**
     * Returns the root as a ConstraintLayout. It is the same instance exposed through the public
     * main field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no container. The root is not attached anywhere and gets no
     * parent LayoutParams.
     */
    @NonNull
    public static FragmentRosterDrillDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRosterDrillDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. parent only shapes the LayoutParams, and attaching is
        // done manually so bind receives the new root itself.
        View root = inflater.inflate(R.layout.fragment_roster_drill_down, parent, false);
        // The caller must supply a non-null parent when passing true, since addView is invoked on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent child id, and ClassCastException if the
     * root is not a ConstraintLayout or a child's class does not match its field.
     */
    @NonNull
    public static FragmentRosterDrillDownBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block. id keeps the last id that was
        // assigned, so the code after the block reports the one that was missing.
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

            // The root is cast here, in the middle of the sequence. A non-ConstraintLayout root
            // still gets past the back_button and gradient checks, then fails with
            // ClassCastException at this line.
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

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.sort;
            TextView sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) {
                break missingId;
            }

            // main is passed for both the rootView and main parameters, so each of those fields
            // refers to the same instance.
            return new FragmentRosterDrillDownBinding(main, backButton, gradient, main, progressBar,
                    progressBarContainer, recyclerViewSchedule, schoolColor, schoolName, scrollView, season,
                    shimmerViewContainer, sort);
        }
        // The numeric id becomes a readable name, e.g. "com.obdevex.mpscoreboard:id/sort".
        String missingId = rootView.getResources().getResourceName(id);
        // Resolves the int id to a resource name for the message. The thrown type signals a
        // missing required view, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
