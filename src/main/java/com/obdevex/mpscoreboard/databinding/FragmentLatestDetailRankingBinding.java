/*
 * Binds the views of the fragment_latest_detail_ranking layout to typed fields, including a nested
 * ConstraintLayout held as uiContainer. The inflate overloads create the root and pass it to bind.
 * bind looks up each id in written order and builds the object through the private constructor
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the root ConstraintLayout the lookups searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Fields are final and assigned once, so the binding stays tied to the view tree it was built
 * from.
 */
public final class FragmentLatestDetailRankingBinding implements ViewBinding {
    /**
     * Private and reachable only via getRoot, per the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final View filterBgForShadow;

    @NonNull
    public final TextView filterName;

    @NonNull
    public final TextView filterNameInfo;

    @NonNull
    public final View gotItClick;

    @NonNull
    public final View hashBackground;

    @NonNull
    public final View hashDivider;

    /**
     * Declared as AppCompatTextView while filterName and noRankings are plain TextView. Each
     * field's type must match the element class the layout uses at that id, or the cast in bind
     * fails.
     */
    @NonNull
    public final AppCompatTextView movement;

    @NonNull
    public final ImageView movementImage;

    @NonNull
    public final TextView noRankings;

    @NonNull
    public final AppCompatTextView rank;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final AppCompatTextView standingPlacement;

    @NonNull
    public final AppCompatTextView str;

    @NonNull
    public final AppCompatTextView team;

    @NonNull
    public final ImageView tooltip;

    /**
     * A ConstraintLayout found by id beneath the root, separate from rootView itself.
     */
    @NonNull
    public final ConstraintLayout uiContainer;

    /**
     * Arguments are positional. Runs of View and AppCompatTextView parameters sit side by side, so
     * a swapped pair in the call from bind would compile and misassign fields.
     */
    private FragmentLatestDetailRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filter,
            @NonNull View filterBgForShadow, @NonNull TextView filterName, @NonNull TextView filterNameInfo,
            @NonNull View gotItClick, @NonNull View hashBackground, @NonNull View hashDivider,
            @NonNull AppCompatTextView movement, @NonNull ImageView movementImage, @NonNull TextView noRankings,
            @NonNull AppCompatTextView rank, @NonNull RecyclerView recyclerView, @NonNull View shadowView,
            @NonNull AppCompatTextView standingPlacement, @NonNull AppCompatTextView str,
            @NonNull AppCompatTextView team, @NonNull ImageView tooltip, @NonNull ConstraintLayout uiContainer) {
        this.rootView = rootView;
        this.filter = filter;
        this.filterBgForShadow = filterBgForShadow;
        this.filterName = filterName;
        this.filterNameInfo = filterNameInfo;
        this.gotItClick = gotItClick;
        this.hashBackground = hashBackground;
        this.hashDivider = hashDivider;
        this.movement = movement;
        this.movementImage = movementImage;
        this.noRankings = noRankings;
        this.rank = rank;
        this.recyclerView = recyclerView;
        this.shadowView = shadowView;
        this.standingPlacement = standingPlacement;
        this.str = str;
        this.team = team;
        this.tooltip = tooltip;
        this.uiContainer = uiContainer;
    }

    /**
     * Returns ConstraintLayout instead of the interface's View, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent gives the root no generated layout params, so its layout_ attributes have no
     * effect until it is attached.
     */
    @NonNull
    public static FragmentLatestDetailRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is invoked on it.
     */
    @NonNull
    public static FragmentLatestDetailRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root instead of the parent, which
        // bind needs to cast and search. The parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_latest_detail_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Produces a complete binding or throws. No field is ever left null.
     */
    @NonNull
    public static FragmentLatestDetailRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Each null result breaks out of this labeled block to the throw below, with id holding
        // the id that failed. Only the first missing view in written order is reported. For
        // example, if filter is present and filter_bg_for_shadow is absent, the message names
        // filter_bg_for_shadow even when later ids are also absent.
        missingId: {
            id = R.id.filter;
            // The generic lookup casts to ImageView, so a different view class at this id throws
            // ClassCastException rather than the missing-view exception.
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filter_bg_for_shadow;
            View filterBgForShadow = ViewBindings.findChildViewById(rootView, id);
            if (filterBgForShadow == null) {
                break missingId;
            }

            id = R.id.filter_name;
            TextView filterName = ViewBindings.findChildViewById(rootView, id);
            if (filterName == null) {
                break missingId;
            }

            id = R.id.filter_name_info;
            TextView filterNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (filterNameInfo == null) {
                break missingId;
            }

            id = R.id.got_it_click;
            View gotItClick = ViewBindings.findChildViewById(rootView, id);
            if (gotItClick == null) {
                break missingId;
            }

            id = R.id.hash_background;
            View hashBackground = ViewBindings.findChildViewById(rootView, id);
            if (hashBackground == null) {
                break missingId;
            }

            id = R.id.hash_divider;
            View hashDivider = ViewBindings.findChildViewById(rootView, id);
            if (hashDivider == null) {
                break missingId;
            }

            id = R.id.movement;
            AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
            if (movement == null) {
                break missingId;
            }

            id = R.id.movement_image;
            ImageView movementImage = ViewBindings.findChildViewById(rootView, id);
            if (movementImage == null) {
                break missingId;
            }

            id = R.id.no_rankings;
            TextView noRankings = ViewBindings.findChildViewById(rootView, id);
            if (noRankings == null) {
                break missingId;
            }

            id = R.id.rank;
            AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.standing_placement;
            AppCompatTextView standingPlacement = ViewBindings.findChildViewById(rootView, id);
            if (standingPlacement == null) {
                break missingId;
            }

            id = R.id.str;
            AppCompatTextView str = ViewBindings.findChildViewById(rootView, id);
            if (str == null) {
                break missingId;
            }

            id = R.id.team;
            AppCompatTextView team = ViewBindings.findChildViewById(rootView, id);
            if (team == null) {
                break missingId;
            }

            id = R.id.tooltip;
            ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.ui_container;
            // Found beneath rootView like the others, so uiContainer and the root are distinct
            // views.
            ConstraintLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
            if (uiContainer == null) {
                break missingId;
            }

            // The root of fragment_latest_detail_ranking must be a ConstraintLayout for this cast.
            // Any other root type throws ClassCastException after all lookups have passed.
            return new FragmentLatestDetailRankingBinding((ConstraintLayout) rootView, filter, filterBgForShadow,
                    filterName, filterNameInfo, gotItClick, hashBackground, hashDivider, movement, movementImage,
                    noRankings, rank, recyclerView, shadowView, standingPlacement, str, team, tooltip, uiContainer);
        }
        // getResourceName yields package:type/entry, for example
        // com.obdevex.mpscoreboard:id/ui_container, which names the missing view in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
