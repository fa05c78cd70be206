/*
 * Binds the photos layout, whose root is a FrameLayout, to a DotProgressBar and a RecyclerView.
 * The inflate overloads build the tree and delegate to bind. bind finds both children by id,
 * builds the binding only when both exist, and otherwise throws NullPointerException naming the
 * missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAthletePhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAthletePhotosBinding(@NonNull FrameLayout rootView,
            @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthletePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthletePhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root instead of parent. parent
        // only lends it layout params.
        View root = inflater.inflate(R.layout.fragment_athlete_photos, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthletePhotosBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.progress_bar;
            // Only descendants of rootView are searched. If both views are missing, progress_bar
            // is reported, because it is checked first.
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentAthletePhotosBinding((FrameLayout) rootView, progressBar,
                    recyclerView);
        }
        // getResourceName converts the failing int id into a name of the form package:id/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
