/*
 * Wraps the awards layout, whose root is a ConstraintLayout, in an object that exposes its
 * DotProgressBar and RecyclerView as final fields. Either inflate overload builds the view tree
 * and hands it to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * finds both children by id and builds the binding only when both are present, so a binding's
 * fields are never null.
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

public final class FragmentAthleteAwardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAthleteAwardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthleteAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthleteAwardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root rather than parent, which
        // is what bind needs. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_athlete_awards, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthleteAwardsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.progress_bar;
            // findChildViewById searches the descendants of rootView, not rootView itself. Checks
            // run in field order, so if both children are missing, the error names progress_bar.
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentAthleteAwardsBinding((ConstraintLayout) rootView, progressBar,
                    recyclerView);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
