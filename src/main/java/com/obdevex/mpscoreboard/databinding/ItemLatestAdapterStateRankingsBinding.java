/*
 * Binds the state-rankings item layout to typed fields: a state ranking container, a ViewPager2
 * paired with a spring dots indicator, a text view, and the root ConstraintLayout. inflate loads
 * the layout, optionally adds it to a parent, and then passes the root to bind. bind casts the
 * root and resolves four children in a fixed order, stopping at the first ID it cannot find. The
 * root also fills photoGalleryContainer, so that field and getRoot refer to the same view.
 */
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

public final class ItemLatestAdapterStateRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final ConstraintLayout stateRankingContainer;

  @NonNull
  public final SpringDotsIndicator stateRankingDotsIndicator;

  @NonNull
  public final ViewPager2 viewPagerStateRanking;

  @NonNull
  public final AppCompatTextView yourStateRanking;

  private ItemLatestAdapterStateRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout photoGalleryContainer,
      @NonNull ConstraintLayout stateRankingContainer,
      @NonNull SpringDotsIndicator stateRankingDotsIndicator,
      @NonNull ViewPager2 viewPagerStateRanking, @NonNull AppCompatTextView yourStateRanking) {
    this.rootView = rootView;
    this.photoGalleryContainer = photoGalleryContainer;
    this.stateRankingContainer = stateRankingContainer;
    this.stateRankingDotsIndicator = stateRankingDotsIndicator;
    this.viewPagerStateRanking = viewPagerStateRanking;
    this.yourStateRanking = yourStateRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestAdapterStateRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestAdapterStateRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns this layout's root, and the parent only
    // shapes its layout params. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.item_latest_adapter_state_rankings, parent, false);
    // When this flag is true the parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestAdapterStateRankingsBinding bind(@NonNull View rootView) {
    int id;
    // All four null checks break to the same place, and id then names the lookup that failed.
    missingId: {
      // The root is cast before anything else, so a root of another type throws ClassCastException
      // immediately, not the missing-view exception.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.state_ranking_container;
      ConstraintLayout stateRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateRankingContainer == null) {
        break missingId;
      }

      id = R.id.state_ranking_dots_indicator;
      // If a view with this ID exists but is not a SpringDotsIndicator, the cast on assignment
      // throws ClassCastException rather than falling through to the missing-ID path.
      SpringDotsIndicator stateRankingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stateRankingDotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_state_ranking;
      ViewPager2 viewPagerStateRanking = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStateRanking == null) {
        break missingId;
      }

      id = R.id.your_state_ranking;
      AppCompatTextView yourStateRanking = ViewBindings.findChildViewById(rootView, id);
      if (yourStateRanking == null) {
        break missingId;
      }

      return new ItemLatestAdapterStateRankingsBinding((ConstraintLayout) rootView,
          photoGalleryContainer, stateRankingContainer, stateRankingDotsIndicator,
          viewPagerStateRanking, yourStateRanking);
    }
    // For example, if the layout lacks state_ranking_dots_indicator, the message ends with the
    // resource name ending "id/state_ranking_dots_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
