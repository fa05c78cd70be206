/*
 * Binds the views of the fragment_latest layout to typed fields. One of those fields is itself a
 * binding for an included banner layout. Both inflate overloads yield the root view and pass it to
 * bind. bind looks up each id in turn, wraps the banner view with ItemBannerAdBinding.bind, and
 * passes every result to the private constructor. A missing id skips construction, and the
 * resource name of the first absent id is thrown in a NullPointerException. getRoot returns the
 * ConstraintLayout the lookups searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.FadingRecyclerView;

/**
 * All fields are final and set once in the constructor. A rebuilt view hierarchy therefore needs a
 * new binding, since the old one keeps pointing at the old views.
 */
public final class FragmentLatestBinding implements ViewBinding {
    /**
     * Private so the root is reachable only through getRoot, as the ViewBinding interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Holds the binding object produced for the banner_ad view, not the view itself. Children of
     * the included layout are reached through this object.
     */
    @NonNull
    public final ItemBannerAdBinding bannerAd;

    /**
     * Several fields, this one included, are typed as plain View. Callers can rely only on View
     * methods for them, whatever concrete class the layout uses.
     */
    @NonNull
    public final View claimAthleteGotIt;

    @NonNull
    public final ImageView claimAthleteTooltip;

    @NonNull
    public final View claimParentGotIt;

    @NonNull
    public final ImageView claimParentTooltip;

    @NonNull
    public final View completeProfileAthleteGotIt;

    @NonNull
    public final ImageView completeProfileAthleteTooltip;

    @NonNull
    public final View completeProfileParentGotIt;

    @NonNull
    public final ImageView completeProfileParentTooltip;

    @NonNull
    public final View dismissAllHintsClick;

    /**
     * FadingRecyclerView comes from the app's utils package. The layout must declare that class at
     * this id, or the typed lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final FadingRecyclerView fakeRecyclerViewSports;

    @NonNull
    public final ImageView fakeUserProfile;

    @NonNull
    public final View filterBgForShadow;

    @NonNull
    public final View gotItClick;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FadingRecyclerView recyclerViewSports;

    @NonNull
    public final View shadowView;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView tooltip;

    @NonNull
    public final View userProfileBgForShadow;

    /**
     * Parameters are matched by position, and long runs share a type: View and ImageView alternate
     * through the tooltip and got-it pairs. A reordering mistake in the call at the end of bind
     * would compile and silently cross-wire fields, so keep both lists in the same order.
     */
    private FragmentLatestBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ItemBannerAdBinding bannerAd, @NonNull View claimAthleteGotIt,
            @NonNull ImageView claimAthleteTooltip, @NonNull View claimParentGotIt,
            @NonNull ImageView claimParentTooltip, @NonNull View completeProfileAthleteGotIt,
            @NonNull ImageView completeProfileAthleteTooltip, @NonNull View completeProfileParentGotIt,
            @NonNull ImageView completeProfileParentTooltip, @NonNull View dismissAllHintsClick,
            @NonNull FadingRecyclerView fakeRecyclerViewSports, @NonNull ImageView fakeUserProfile,
            @NonNull View filterBgForShadow, @NonNull View gotItClick, @NonNull RecyclerView recyclerView,
            @NonNull FadingRecyclerView recyclerViewSports, @NonNull View shadowView,
            @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar, @NonNull ImageView tooltip,
            @NonNull View userProfileBgForShadow) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bannerAd = bannerAd;
        this.claimAthleteGotIt = claimAthleteGotIt;
        this.claimAthleteTooltip = claimAthleteTooltip;
        this.claimParentGotIt = claimParentGotIt;
        this.claimParentTooltip = claimParentTooltip;
        this.completeProfileAthleteGotIt = completeProfileAthleteGotIt;
        this.completeProfileAthleteTooltip = completeProfileAthleteTooltip;
        this.completeProfileParentGotIt = completeProfileParentGotIt;
        this.completeProfileParentTooltip = completeProfileParentTooltip;
        this.dismissAllHintsClick = dismissAllHintsClick;
        this.fakeRecyclerViewSports = fakeRecyclerViewSports;
        this.fakeUserProfile = fakeUserProfile;
        this.filterBgForShadow = filterBgForShadow;
        this.gotItClick = gotItClick;
        this.recyclerView = recyclerView;
        this.recyclerViewSports = recyclerViewSports;
        this.shadowView = shadowView;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
        this.tooltip = tooltip;
        this.userProfileBgForShadow = userProfileBgForShadow;
    }

    /**
     * The covariant ConstraintLayout return lets callers skip a cast from the interface's View
     * type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent LayoutInflater creates no layout params for the root, so the root's
     * layout_ attributes are ignored until it is attached somewhere.
     */
    @NonNull
    public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root rather than the
        // parent. The parent still supplies layout params, and the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a binding with every field set or throws. The thrown NullPointerException
     * carries the resource name of the first id not found.
     */
    @NonNull
    public static FragmentLatestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labeled block and lands on the throw, with id left at
        // the value that failed. Ids are checked in written order, so only the first absent one is
        // named. For example, if appBarLayout and banner_ad are both absent, only appBarLayout is
        // reported.
        missingId: {
            id = R.id.appBarLayout;
            // The generic lookup casts to the local's declared type, so a layout element of
            // another class at this id raises ClassCastException here.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banner_ad;
            View bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            // The nested bind runs only after the banner_ad view is confirmed non-null, and it
            // runs before the remaining ids are checked. The raw View is not kept; only the
            // returned object reaches the constructor.
            ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

            id = R.id.claim_athlete_got_it;
            View claimAthleteGotIt = ViewBindings.findChildViewById(rootView, id);
            if (claimAthleteGotIt == null) {
                break missingId;
            }

            id = R.id.claim_athlete_tooltip;
            ImageView claimAthleteTooltip = ViewBindings.findChildViewById(rootView, id);
            if (claimAthleteTooltip == null) {
                break missingId;
            }

            id = R.id.claim_parent_got_it;
            View claimParentGotIt = ViewBindings.findChildViewById(rootView, id);
            if (claimParentGotIt == null) {
                break missingId;
            }

            id = R.id.claim_parent_tooltip;
            ImageView claimParentTooltip = ViewBindings.findChildViewById(rootView, id);
            if (claimParentTooltip == null) {
                break missingId;
            }

            id = R.id.complete_profile_athlete_got_it;
            View completeProfileAthleteGotIt = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileAthleteGotIt == null) {
                break missingId;
            }

            id = R.id.complete_profile_athlete_tooltip;
            ImageView completeProfileAthleteTooltip = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileAthleteTooltip == null) {
                break missingId;
            }

            id = R.id.complete_profile_parent_got_it;
            View completeProfileParentGotIt = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileParentGotIt == null) {
                break missingId;
            }

            id = R.id.complete_profile_parent_tooltip;
            ImageView completeProfileParentTooltip = ViewBindings.findChildViewById(rootView, id);
            if (completeProfileParentTooltip == null) {
                break missingId;
            }

            id = R.id.dismiss_all_hints_click;
            View dismissAllHintsClick = ViewBindings.findChildViewById(rootView, id);
            if (dismissAllHintsClick == null) {
                break missingId;
            }

            id = R.id.fake_recycler_view_sports;
            FadingRecyclerView fakeRecyclerViewSports = ViewBindings.findChildViewById(rootView, id);
            if (fakeRecyclerViewSports == null) {
                break missingId;
            }

            id = R.id.fake_user_profile;
            ImageView fakeUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (fakeUserProfile == null) {
                break missingId;
            }

            id = R.id.filter_bg_for_shadow;
            View filterBgForShadow = ViewBindings.findChildViewById(rootView, id);
            if (filterBgForShadow == null) {
                break missingId;
            }

            id = R.id.got_it_click;
            View gotItClick = ViewBindings.findChildViewById(rootView, id);
            if (gotItClick == null) {
                break missingId;
            }

            // Searches beneath this root only, so the recycler_view id in other layouts does not
            // collide with this one.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_sports;
            FadingRecyclerView recyclerViewSports = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSports == null) {
                break missingId;
            }

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tooltip;
            ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.user_profile_bg_for_shadow;
            View userProfileBgForShadow = ViewBindings.findChildViewById(rootView, id);
            if (userProfileBgForShadow == null) {
                break missingId;
            }

            // The cast assumes the fragment_latest root is a ConstraintLayout, and any other root
            // type throws ClassCastException. The argument order here must match the constructor's
            // parameter list.
            return new FragmentLatestBinding((ConstraintLayout) rootView, appBarLayout, binding_bannerAd,
                    claimAthleteGotIt, claimAthleteTooltip, claimParentGotIt, claimParentTooltip,
                    completeProfileAthleteGotIt, completeProfileAthleteTooltip, completeProfileParentGotIt,
                    completeProfileParentTooltip, dismissAllHintsClick, fakeRecyclerViewSports, fakeUserProfile,
                    filterBgForShadow, gotItClick, recyclerView, recyclerViewSports, shadowView, swiperefresh, toolbar,
                    tooltip, userProfileBgForShadow);
        }
        // getResourceName turns the integer id into package:type/entry form, for example
        // com.obdevex.mpscoreboard:id/toolbar, so the crash message names the layout id directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
