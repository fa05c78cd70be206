/*
 * Gives typed access to the views of the live box-score layout. Its root is a ConstraintLayout
 * holding a box-score container, a scoring-averages header row and list, and mascot, mascot-text
 * and name views for two teams with a divider between them. Callers either inflate the layout
 * through an inflate overload or pass an existing root to bind. Both paths end in bind, which
 * looks up every child by id and builds the binding only when all of them are found. Once built,
 * the binding just holds the resolved views and never searches for them again.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Immutable container for the live box-score section of a game tracker card.
 *
 * <p>Holds the box score container, the team mascot/name header and the
 * scoring-averages recycler view.</p>
 */
public final class ItemGameTracketLiveBoxScoreContainerBinding implements ViewBinding {

    /** Root container for the box score section. */
    private final ConstraintLayout rootView;

    /** Container for the box score. */
    public final LinearLayout linearLayoutBoxScoreContainer;

    /** Header row above the scoring averages. */
    public final LinearLayout linearLayoutScoringAveragesScoreHeaderContainer;

    /** List of scoring averages. */
    public final RecyclerView recyclerViewScoringAverages;

    /** Root layout, also exposed as the scoring averages container. */
    public final ConstraintLayout scoringAveragesContainer;

    /** Card wrapping the first team's mascot. */
    public final CardView team1MascotContainerScoringAverages;

    /** First team's mascot image. */
    public final ImageView team1MascotImageScoringAverages;

    /** Text shown in the first team's mascot card. */
    public final TextView team1MascotTextScoringAverages;

    /** First team's name. */
    public final TextView team1NameScoringAverages;

    /** Card wrapping the second team's mascot. */
    public final CardView team2MascotContainerScoringAverages;

    /** Second team's mascot image. */
    public final ImageView team2MascotImageScoringAverages;

    /** Text shown in the second team's mascot card. */
    public final TextView team2MascotTextScoringAverages;

    /** Second team's name. */
    public final TextView team2NameScoringAverages;

    /** Divider between the two teams' mascots. */
    public final View teamMascotScoringAveragesDivider;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null;
     * rootView and scoringAveragesContainer receive the same object.
     */
    private ItemGameTracketLiveBoxScoreContainerBinding(ConstraintLayout rootView, LinearLayout linearLayoutBoxScoreContainer, LinearLayout linearLayoutScoringAveragesScoreHeaderContainer, RecyclerView recyclerViewScoringAverages, ConstraintLayout scoringAveragesContainer, CardView team1MascotContainerScoringAverages, ImageView team1MascotImageScoringAverages, TextView team1MascotTextScoringAverages, TextView team1NameScoringAverages, CardView team2MascotContainerScoringAverages, ImageView team2MascotImageScoringAverages, TextView team2MascotTextScoringAverages, TextView team2NameScoringAverages, View teamMascotScoringAveragesDivider) {
        this.rootView = rootView;
        this.linearLayoutBoxScoreContainer = linearLayoutBoxScoreContainer;
        this.linearLayoutScoringAveragesScoreHeaderContainer = linearLayoutScoringAveragesScoreHeaderContainer;
        this.recyclerViewScoringAverages = recyclerViewScoringAverages;
        this.scoringAveragesContainer = scoringAveragesContainer;
        this.team1MascotContainerScoringAverages = team1MascotContainerScoringAverages;
        this.team1MascotImageScoringAverages = team1MascotImageScoringAverages;
        this.team1MascotTextScoringAverages = team1MascotTextScoringAverages;
        this.team1NameScoringAverages = team1NameScoringAverages;
        this.team2MascotContainerScoringAverages = team2MascotContainerScoringAverages;
        this.team2MascotImageScoringAverages = team2MascotImageScoringAverages;
        this.team2MascotTextScoringAverages = team2MascotTextScoringAverages;
        this.team2NameScoringAverages = team2NameScoringAverages;
        this.teamMascotScoringAveragesDivider = teamMascotScoringAveragesDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the ConstraintLayout that bind received, the very object also exposed as
        // scoringAveragesContainer.
        return rootView;
    }

    @NonNull
    public static ItemGameTracketLiveBoxScoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater has no parent to build layout params
        // from, so the root carries none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameTracketLiveBoxScoreContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's own root, which bind
        // needs. A non-null parent still supplies matching layout params, and attaching happens
        // below instead.
        View root = inflater.inflate(R.layout.item_game_tracket_live_box_score_container, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemGameTracketLiveBoxScoreContainerBinding bind(@NonNull View rootView) {
        // Each step writes the id it is about to look up, so a break leaves the failing id here
        // for the error message.
        int id;
        // Views are looked up in a fixed order, and the first one not found breaks out of this
        // block. For example, if both the team-1 name and the divider are missing, the loop stops
        // at team1_name_scoring_averages and only that id is reported.
        missingId: {
            id = R.id.linear_layout_box_score_container;
            LinearLayout linearLayoutBoxScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBoxScoreContainer == null) {
                break missingId;
            }
            id = R.id.linear_layout_scoring_averages_score_header_container;
            LinearLayout linearLayoutScoringAveragesScoreHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutScoringAveragesScoreHeaderContainer == null) {
                break missingId;
            }
            id = R.id.recycler_view_scoring_averages;
            // The RecyclerView is only located here; no adapter or layout manager is set on it.
            RecyclerView recyclerViewScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewScoringAverages == null) {
                break missingId;
            }
            // The root itself serves as the scoring-averages container, so rootView must be a
            // ConstraintLayout. Otherwise this cast throws ClassCastException before the team
            // lookups run.
            ConstraintLayout scoringAveragesContainer = (ConstraintLayout) rootView;

            id = R.id.team_1_mascot_container_scoring_averages;
            CardView team1MascotContainerScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team1MascotContainerScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_1_mascot_image_scoring_averages;
            ImageView team1MascotImageScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team1MascotImageScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_1_mascot_text_scoring_averages;
            TextView team1MascotTextScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team1MascotTextScoringAverages == null) {
                break missingId;
            }
            id = R.id.team1_name_scoring_averages;
            TextView team1NameScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team1NameScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_2_mascot_container_scoring_averages;
            CardView team2MascotContainerScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team2MascotContainerScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_2_mascot_image_scoring_averages;
            ImageView team2MascotImageScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team2MascotImageScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_2_mascot_text_scoring_averages;
            TextView team2MascotTextScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team2MascotTextScoringAverages == null) {
                break missingId;
            }
            id = R.id.team2_name_scoring_averages;
            TextView team2NameScoringAverages = ViewBindings.findChildViewById(rootView, id);
            if (team2NameScoringAverages == null) {
                break missingId;
            }
            id = R.id.team_mascot_scoring_averages_divider;
            // The divider is typed only as View, so a view of any kind with this id satisfies the
            // lookup.
            View teamMascotScoringAveragesDivider = ViewBindings.findChildViewById(rootView, id);
            if (teamMascotScoringAveragesDivider == null) {
                break missingId;
            }

            // This is reached only when all twelve lookups returned a view. The root is cast again
            // here to fill the rootView field.
            return new ItemGameTracketLiveBoxScoreContainerBinding((ConstraintLayout) rootView, linearLayoutBoxScoreContainer, linearLayoutScoringAveragesScoreHeaderContainer, recyclerViewScoringAverages, scoringAveragesContainer, team1MascotContainerScoringAverages, team1MascotImageScoringAverages, team1MascotTextScoringAverages, team1NameScoringAverages, team2MascotContainerScoringAverages, team2MascotImageScoringAverages, team2MascotTextScoringAverages, team2NameScoringAverages, teamMascotScoringAveragesDivider);
        }
        // This is reached only through a break, with id still holding the failed lookup.
        // getResourceName turns that id into its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a binding with null fields, guarantees that every
        // public field of a built binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
