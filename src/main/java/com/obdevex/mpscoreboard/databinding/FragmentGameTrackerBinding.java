/*
 * Binds the views of the fragment_game_tracker layout to typed fields so callers can reach them
 * without doing their own id lookups. Both inflate overloads produce the layout's root view and
 * pass it to bind. bind resolves each child id in turn and hands the results to the private
 * constructor, the only place the final fields are set. An instance therefore exists only when
 * every lookup succeeded, and a failed lookup ends in an exception naming the first id that was
 * not found. getRoot hands back the same ConstraintLayout the lookups ran against.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

/**
 * Every reference is final and fixed when the object is built, so inflating the layout again needs
 * a fresh binding rather than reuse of an old one.
 */
public final class FragmentGameTrackerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout fakeUpdateScoreContainer;

    @NonNull
    public final TextView fakeUpdateScoreText;

    @NonNull
    public final ImageView noScorekeeper;

    @NonNull
    public final AppCompatTextView noScorekeeperLabel;

    @NonNull
    public final ConstraintLayout nonPbpViewContainer;

    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final TextView provideFinalScore;

    @NonNull
    public final ConstraintLayout provideFinalScoreContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout updateScoreContainer;

    @NonNull
    public final TextView updateScoreText;

    /**
     * Arguments are positional, and several neighbours share a type, such as the four
     * ConstraintLayout parameters. Swapping two of them in the call inside bind would still
     * compile but would wire a field to the wrong view, so the call's order must match this list
     * exactly.
     */
    private FragmentGameTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout fakeUpdateScoreContainer, @NonNull TextView fakeUpdateScoreText,
            @NonNull ImageView noScorekeeper, @NonNull AppCompatTextView noScorekeeperLabel,
            @NonNull ConstraintLayout nonPbpViewContainer, @NonNull ImageView progressBar,
            @NonNull FrameLayout progressBarContainer, @NonNull TextView provideFinalScore,
            @NonNull ConstraintLayout provideFinalScoreContainer, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ConstraintLayout updateScoreContainer, @NonNull TextView updateScoreText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.fakeUpdateScoreContainer = fakeUpdateScoreContainer;
        this.fakeUpdateScoreText = fakeUpdateScoreText;
        this.noScorekeeper = noScorekeeper;
        this.noScorekeeperLabel = noScorekeeperLabel;
        this.nonPbpViewContainer = nonPbpViewContainer;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.provideFinalScore = provideFinalScore;
        this.provideFinalScoreContainer = provideFinalScoreContainer;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.swipeRefresh = swipeRefresh;
        this.updateScoreContainer = updateScoreContainer;
        this.updateScoreText = updateScoreText;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means LayoutInflater builds no layout params for the root, so the
     * layout_ attributes on the root element take no effect until the view is added somewhere.
     */
    @NonNull
    public static FragmentGameTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentGameTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and it
        // makes inflate return the layout's own root rather than the parent. bind needs that root,
        // because it casts it to ConstraintLayout and searches beneath it.
        View root = inflater.inflate(R.layout.fragment_game_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup share one path, so a view missing from the inflated layout fails
        // here just as it would when bind is called on an existing view.
        return bind(root);
    }

    /**
     * Returns a fully populated binding or throws NullPointerException. Nothing partial is ever
     * returned.
     */
    @NonNull
    public static FragmentGameTrackerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw below with id still holding the id that failed. Lookups run in the
        // order written, so when several views are absent only the first is reported. For example,
        // if card_view is found but fake_update_score_container is not, the message names
        // fake_update_score_container.
        missingId: {
            id = R.id.card_view;
            // findChildViewById is generic, so the returned view is cast to the declared local
            // type. If the layout puts a different view class at this id, a ClassCastException is
            // thrown here instead of the missing-view exception.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.fake_update_score_container;
            ConstraintLayout fakeUpdateScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (fakeUpdateScoreContainer == null) {
                break missingId;
            }

            id = R.id.fake_update_score_text;
            TextView fakeUpdateScoreText = ViewBindings.findChildViewById(rootView, id);
            if (fakeUpdateScoreText == null) {
                break missingId;
            }

            id = R.id.no_scorekeeper;
            ImageView noScorekeeper = ViewBindings.findChildViewById(rootView, id);
            if (noScorekeeper == null) {
                break missingId;
            }

            id = R.id.no_scorekeeper_label;
            AppCompatTextView noScorekeeperLabel = ViewBindings.findChildViewById(rootView, id);
            if (noScorekeeperLabel == null) {
                break missingId;
            }

            id = R.id.non_pbp_view_container;
            ConstraintLayout nonPbpViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (nonPbpViewContainer == null) {
                break missingId;
            }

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

            id = R.id.provide_final_score;
            TextView provideFinalScore = ViewBindings.findChildViewById(rootView, id);
            if (provideFinalScore == null) {
                break missingId;
            }

            id = R.id.provide_final_score_container;
            ConstraintLayout provideFinalScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (provideFinalScoreContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.update_score_container;
            ConstraintLayout updateScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (updateScoreContainer == null) {
                break missingId;
            }

            id = R.id.update_score_text;
            TextView updateScoreText = ViewBindings.findChildViewById(rootView, id);
            if (updateScoreText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. Any other root
            // type throws ClassCastException even though every child lookup succeeded.
            return new FragmentGameTrackerBinding((ConstraintLayout) rootView, cardView, fakeUpdateScoreContainer,
                    fakeUpdateScoreText, noScorekeeper, noScorekeeperLabel, nonPbpViewContainer, progressBar,
                    progressBarContainer, provideFinalScore, provideFinalScoreContainer, recyclerView,
                    shimmerViewContainer, swipeRefresh, updateScoreContainer, updateScoreText);
        }
        // getResourceName gives the package:type/entry form, such as
        // com.obdevex.mpscoreboard:id/card_view, which is clearer in a crash log than the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
