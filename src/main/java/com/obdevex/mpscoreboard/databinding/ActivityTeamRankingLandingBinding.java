/*
 * Inflates the team-ranking landing layout and holds typed references to its app bar, banner,
 * progress bar, list, share image and toolbar, so callers need no lookups of their own. Both
 * inflate overloads end in bind, which finds each required view by ID and hands them all to the
 * private constructor. bind can also wrap a view tree that was inflated elsewhere. Every field is
 * final and non-null once built, so an instance stays tied to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityTeamRankingLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTeamRankingLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull ConstraintLayout main, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView share, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as main, because bind passes the cast root for both.
    return rootView;
  }

  @NonNull
  public static ActivityTeamRankingLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamRankingLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout params and the root is added by hand below. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_team_ranking_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamRankingLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, not the
      // missing-ID error below.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTeamRankingLandingBinding((ConstraintLayout) rootView, appBar,
          bindingBannerAd, main, progressBar, recyclerView, share, toolbar);
    }
    // id still holds the ID being looked up when the block was left, so only the first absent view
    // in lookup order is named. For example, a layout lacking both progress_bar and share reports
    // progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
