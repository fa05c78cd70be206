package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Immutable container binding for the national-rankings section.
 *
 * <p>Wraps a header label, a {@link ViewPager2} of rankings, and a
 * spring dots indicator.</p>
 */
public final class ItemLatestAdapterNationalRankingsBinding implements ViewBinding {

    /** Root layout of the national-rankings section. */
    private final ConstraintLayout rootView;

    /** Root layout of the national-rankings section. */
    public final ConstraintLayout nationalRankingContainer;

    /** Dots indicator for the view pager. */
    public final SpringDotsIndicator nationalRankingDotsIndicator;

    /** View pager hosting the national-ranking pages. */
    public final ViewPager2 viewPagerNationalRanking;

    /** Header label of the national rankings section. */
    public final AppCompatTextView yourNationalRanking;

    /**
     * Takes views resolved by bind without checking them. rootView and nationalRankingContainer
     * refer to one object.
     */
    private ItemLatestAdapterNationalRankingsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout nationalRankingContainer,
        @NonNull SpringDotsIndicator nationalRankingDotsIndicator,
        @NonNull ViewPager2 viewPagerNationalRanking,
        @NonNull AppCompatTextView yourNationalRanking) {
        this.rootView = rootView;
        this.nationalRankingContainer = nationalRankingContainer;
        this.nationalRankingDotsIndicator = nationalRankingDotsIndicator;
        this.viewPagerNationalRanking = viewPagerNationalRanking;
        this.yourNationalRanking = yourNationalRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestAdapterNationalRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied. Pass the container when
        // the section must size to it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its child view references.
     *
     * @param inflater the inflater used to resolve the layout.
     * @param parent optional parent view group for layout params when attaching.
     * @param attachToParent whether the inflated layout should be added to parent immediately.
     * @return a fully bound {@link ItemLatestAdapterNationalRankingsBinding} instance.
     */
    @NonNull
    public static ItemLatestAdapterNationalRankingsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent supplies layout params only. The root joins it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_latest_adapter_national_rankings, parent, false);
        // Requesting attachment with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLatestAdapterNationalRankingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException ahead of the missing-ID checks.
            ConstraintLayout nationalRankingContainer = (ConstraintLayout) rootView;
            // Lookups run indicator, pager, then header. id is set before each one, so when
            // several are missing the error names the first in this order.
            id = R.id.national_ranking_dots_indicator;
            SpringDotsIndicator nationalRankingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (nationalRankingDotsIndicator == null) {
                break missingId;
            }

            // The pager and the dots indicator are resolved independently, and each must exist.
            // Either one missing aborts the whole bind.
            id = R.id.view_pager_national_ranking;
            ViewPager2 viewPagerNationalRanking = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerNationalRanking == null) {
                break missingId;
            }

            // Only this root's children are searched, so the header ID shared with other section
            // layouts finds this section's label.
            id = R.id.your_national_ranking;
            AppCompatTextView yourNationalRanking = ViewBindings.findChildViewById(rootView, id);
            if (yourNationalRanking == null) {
                break missingId;
            }

            // The first two arguments are the same root layout. The remaining views were all found
            // non-null above.
            return new ItemLatestAdapterNationalRankingsBinding(
                (ConstraintLayout) rootView,
                nationalRankingContainer,
                nationalRankingDotsIndicator,
                viewPagerNationalRanking,
                yourNationalRanking);
        }
        // The full package:type/name of the first missing ID is used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
