/*
 * Binds the videos layout, a ConstraintLayout root with eleven required children: two
 * DotProgressBar views, three ImageViews, three TextViews, a nested ConstraintLayout, a
 * NestedScrollView and a RecyclerView. The inflate overloads build the tree from
 * fragment_athlete_videos and hand it to bind. bind checks the ids in alphabetical order and stops
 * at the first absent one, throwing NullPointerException with that id's resource name. Only when
 * all eleven are found does the private constructor run, so each public field is non-null. The
 * class only holds references and sets no content on any view.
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
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAthleteVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DotProgressBar bottomProgressBar;

    @NonNull
    public final ImageView downArrow;

    /**
     * This ConstraintLayout is a descendant found by id, so it is never the root, even though both
     * share a type.
     */
    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final TextView mostRecent;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sortBy;

    /**
     * videoPlaceholder and videoThumbnail are separate ImageViews under different ids. Nothing
     * here links their visibility.
     */
    @NonNull
    public final ImageView videoPlaceholder;

    @NonNull
    public final ImageView videoThumbnail;

    @NonNull
    public final TextView videoTitle;

    /**
     * Parameters follow the alphabetical id order used in bind. Several parameters share a type
     * (three ImageViews, three TextViews, two DotProgressBars), so swapping two of them would
     * still compile but bind the wrong views.
     */
    private FragmentAthleteVideosBinding(@NonNull ConstraintLayout rootView,
            @NonNull DotProgressBar bottomProgressBar, @NonNull ImageView downArrow,
            @NonNull ConstraintLayout filterContainer, @NonNull TextView mostRecent,
            @NonNull NestedScrollView nestedScrollView, @NonNull DotProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView sortBy,
            @NonNull ImageView videoPlaceholder, @NonNull ImageView videoThumbnail,
            @NonNull TextView videoTitle) {
        this.rootView = rootView;
        this.bottomProgressBar = bottomProgressBar;
        this.downArrow = downArrow;
        this.filterContainer = filterContainer;
        this.mostRecent = mostRecent;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sortBy = sortBy;
        this.videoPlaceholder = videoPlaceholder;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthleteVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthleteVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent. parent,
        // when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_athlete_videos, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthleteVideosBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.bottom_progress_bar;
            // findChildViewById searches only descendants of rootView. A view found under an id
            // with an unexpected type fails the typed assignment with ClassCastException.
            DotProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressBar == null) {
                break missingId;
            }

            id = R.id.down_arrow;
            ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.filter_container;
            // The found view must really be a ConstraintLayout. A different ViewGroup under
            // filter_container fails here rather than at the null check.
            ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.most_recent;
            TextView mostRecent = ViewBindings.findChildViewById(rootView, id);
            if (mostRecent == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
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

            // With eleven sequential checks, a layout missing both sort_by and video_title reports
            // only sort_by, the earlier one. video_title is reported only once sort_by is present.
            id = R.id.sort_by;
            TextView sortBy = ViewBindings.findChildViewById(rootView, id);
            if (sortBy == null) {
                break missingId;
            }

            id = R.id.video_placeholder;
            ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (videoPlaceholder == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentAthleteVideosBinding((ConstraintLayout) rootView, bottomProgressBar,
                    downArrow, filterContainer, mostRecent, nestedScrollView, progressBar,
                    recyclerView, sortBy, videoPlaceholder, videoThumbnail, videoTitle);
        }
        // Reached only through a break, with id holding the failed lookup. The message reads like
        // "Missing required view with ID: package:id/sort_by".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
