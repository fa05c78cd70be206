/*
 * Binds the home layout, a ConstraintLayout holding two TextViews, two ImageViews, a
 * NestedScrollView and two RecyclerViews. The inflate overloads create the tree from
 * fragment_athlete_home and delegate to bind. bind looks up the seven children one by one, stops
 * at the first absent one and throws. When all seven are found, they are handed to the private
 * constructor and exposed as final fields, while getRoot returns the root that was passed in. The
 * binding sets no adapters, text or images.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentAthleteHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView careerStats;

    @NonNull
    public final ImageView careerStatsImage;

    @NonNull
    public final NestedScrollView profileContainer;

    @NonNull
    public final TextView quickStats;

    @NonNull
    public final ImageView quickStatsImage;

    /**
     * The two RecyclerViews are separate objects found under different ids, and nothing here
     * configures either one.
     */
    @NonNull
    public final RecyclerView recyclerViewCareerStats;

    @NonNull
    public final RecyclerView recyclerViewQuickStats;

    private FragmentAthleteHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView careerStats, @NonNull ImageView careerStatsImage,
            @NonNull NestedScrollView profileContainer, @NonNull TextView quickStats,
            @NonNull ImageView quickStatsImage, @NonNull RecyclerView recyclerViewCareerStats,
            @NonNull RecyclerView recyclerViewQuickStats) {
        // Only bind calls this private constructor, and only after every argument has passed its
        // null check.
        this.rootView = rootView;
        this.careerStats = careerStats;
        this.careerStatsImage = careerStatsImage;
        this.profileContainer = profileContainer;
        this.quickStats = quickStats;
        this.quickStatsImage = quickStatsImage;
        this.recyclerViewCareerStats = recyclerViewCareerStats;
        this.recyclerViewQuickStats = recyclerViewQuickStats;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthleteHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflating with no parent: the root gets no parent layout params and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthleteHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. If attachToRoot were true,
        // inflate would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_athlete_home, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthleteHomeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.career_stats;
            // Each lookup searches only below rootView, so a root that itself carries one of these
            // ids does not count.
            TextView careerStats = ViewBindings.findChildViewById(rootView, id);
            if (careerStats == null) {
                break missingId;
            }

            id = R.id.career_stats_image;
            ImageView careerStatsImage = ViewBindings.findChildViewById(rootView, id);
            if (careerStatsImage == null) {
                break missingId;
            }

            id = R.id.profile_container;
            // Lookups follow a fixed order. If both profile_container and quick_stats are missing,
            // the block breaks here with id set to profile_container, and quick_stats is never
            // checked.
            NestedScrollView profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.quick_stats;
            TextView quickStats = ViewBindings.findChildViewById(rootView, id);
            if (quickStats == null) {
                break missingId;
            }

            id = R.id.quick_stats_image;
            ImageView quickStatsImage = ViewBindings.findChildViewById(rootView, id);
            if (quickStatsImage == null) {
                break missingId;
            }

            id = R.id.recycler_view_career_stats;
            RecyclerView recyclerViewCareerStats = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCareerStats == null) {
                break missingId;
            }

            id = R.id.recycler_view_quick_stats;
            RecyclerView recyclerViewQuickStats = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuickStats == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentAthleteHomeBinding((ConstraintLayout) rootView, careerStats,
                    careerStatsImage, profileContainer, quickStats, quickStatsImage,
                    recyclerViewCareerStats, recyclerViewQuickStats);
        }
        // This point is reached only through a break, with id still holding the first missing
        // view's id. The message then reads like "Missing required view with ID:
        // package:id/profile_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
