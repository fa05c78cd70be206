/*
 * Binds the timeline layout: a ConstraintLayout root holding two DotProgressBar views and a
 * RecyclerView. inflate creates the tree and passes it to bind, which can also take a tree
 * inflated elsewhere. bind looks up bottom_progress_bar, progress_bar and recycler_view in that
 * order. It throws NullPointerException at the first absent id, so a binding always has all three
 * fields set.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAthleteTimelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DotProgressBar bottomProgressBar;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAthleteTimelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull DotProgressBar bottomProgressBar, @NonNull DotProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomProgressBar = bottomProgressBar;
        this.progressBar = progressBar;
        // The fields are final and assigned once, so a binding always points at the views of the
        // tree it was built from.
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthleteTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the root keeps no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthleteTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the root itself, which bind then
        // searches.
        View root = inflater.inflate(R.layout.fragment_athlete_timeline, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthleteTimelineBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.bottom_progress_bar;
            // The search covers only the descendants of rootView. A view under this id with a type
            // other than DotProgressBar causes ClassCastException on assignment.
            DotProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // All three children were found by this point. The root cast throws ClassCastException
            // if it is not a ConstraintLayout.
            return new FragmentAthleteTimelineBinding((ConstraintLayout) rootView,
                    bottomProgressBar, progressBar, recyclerView);
        }
        // This runs only after a break. If recycler_view alone is missing, id still equals
        // R.id.recycler_view, and the message names package:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
