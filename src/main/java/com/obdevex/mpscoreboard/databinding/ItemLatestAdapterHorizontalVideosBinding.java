package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Immutable container for the horizontal videos section.
 *
 * <p>Holds a section header and a RecyclerView of videos.</p>
 */
public final class ItemLatestAdapterHorizontalVideosBinding implements ViewBinding {

    /** Root layout of the videos section. */
    private final ConstraintLayout rootView;

    /** Root layout of the horizontal-videos section. */
    public final ConstraintLayout nationalRankingContainer;

    /** List of videos. */
    public final RecyclerView recyclerViewVideos;

    /** Header label for the videos section. */
    public final AppCompatTextView yourNationalRanking;

    /**
     * Receives the views found by bind. rootView and nationalRankingContainer are the same layout.
     */
    private ItemLatestAdapterHorizontalVideosBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout nationalRankingContainer,
        @NonNull RecyclerView recyclerViewVideos,
        @NonNull AppCompatTextView yourNationalRanking) {
        this.rootView = rootView;
        this.nationalRankingContainer = nationalRankingContainer;
        this.recyclerViewVideos = recyclerViewVideos;
        this.yourNationalRanking = yourNationalRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestAdapterHorizontalVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent drops the root's layout_* attributes. Use the three-argument
        // form inside a list or other container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the videos section layout and binds its child view references.
     *
     * @param inflater the inflater used to resolve the layout.
     * @param parent optional parent view group for layout params when attaching.
     * @param attachToParent whether the inflated layout should be added to parent immediately.
     * @return a fully bound {@link ItemLatestAdapterHorizontalVideosBinding} instance.
     */
    @NonNull
    public static ItemLatestAdapterHorizontalVideosBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against parent with attach false keeps parent-derived layout params but leaves
        // attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.item_latest_adapter_horizontal_videos, parent, false);
        // This branch requires a non-null parent; a null one throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLatestAdapterHorizontalVideosBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast, not looked up, so a wrong root type throws ClassCastException
            // before any missing-ID check.
            ConstraintLayout nationalRankingContainer = (ConstraintLayout) rootView;
            // id is set before each lookup, so a break leaves it naming the first missing view.
            // The list is checked first, then the header.
            id = R.id.recycler_view_videos;
            RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVideos == null) {
                break missingId;
            }

            // The search covers only this rootView's children, so the same header ID used by other
            // section layouts resolves to this section's label.
            id = R.id.your_national_ranking;
            AppCompatTextView yourNationalRanking = ViewBindings.findChildViewById(rootView, id);
            if (yourNationalRanking == null) {
                break missingId;
            }

            return new ItemLatestAdapterHorizontalVideosBinding(
                (ConstraintLayout) rootView,
                nationalRankingContainer,
                recyclerViewVideos,
                yourNationalRanking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
