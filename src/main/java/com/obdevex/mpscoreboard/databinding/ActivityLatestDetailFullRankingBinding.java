/*
 * Gives typed access to the nineteen required views of the activity_latest_detail_full_ranking
 * layout, held below its ConstraintLayout root. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every ID in a fixed order, wraps the banner_ad subtree in
 * its own ItemBannerAdBinding, and builds the holder only when every lookup has found a view. The
 * first ID it cannot find stops the lookups and raises a NullPointerException naming that ID, so a
 * returned holder never has a null field. All fields are final and set once, and the class keeps
 * no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * The constructor is private, so instances come only from bind, reached directly or through an
 * inflate overload.
 */
public final class ActivityLatestDetailFullRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding object that ItemBannerAdBinding.bind returns for the banner_ad view, not
   * the raw View found under that ID.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  /**
   * One of two DotProgressBar fields, bound from bottom_progress_bar; the other, progressBar,
   * comes from the separate ID progress_bar.
   */
  @NonNull
  public final DotProgressBar bottomProgressBar;

  @NonNull
  public final ImageView close;

  /**
   * A ConstraintLayout found by the container ID, separate from the root held in rootView; getRoot
   * never returns this one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView faq;

  @NonNull
  public final LinearLayout horizontalLinearLayoutContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView movement;

  /**
   * The lookup result is assigned straight to DotProgressBar, so a view of another class carrying
   * progress_bar fails with ClassCastException in bind.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView str;

  @NonNull
  public final TextView suggestEdit;

  @NonNull
  public final TextView sync;

  /**
   * Plain View field, so only View-level methods are reachable without a cast; teamDivider below
   * is the same.
   */
  @NonNull
  public final View teamBottomDivider;

  @NonNull
  public final TextView teamCounts;

  @NonNull
  public final View teamDivider;

  @NonNull
  public final TextView teamTag;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views bind has already resolved and checks nothing itself; the non-null guarantee
   * rests on bind's lookups.
   */
  private ActivityLatestDetailFullRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ItemBannerAdBinding bannerAd, @NonNull DotProgressBar bottomProgressBar, @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull TextView faq, @NonNull LinearLayout horizontalLinearLayoutContainer, @NonNull ImageView info, @NonNull TextView movement, @NonNull DotProgressBar progressBar, @NonNull TextView rating, @NonNull RecyclerView recyclerView, @NonNull TextView str, @NonNull TextView suggestEdit, @NonNull TextView sync, @NonNull View teamBottomDivider, @NonNull TextView teamCounts, @NonNull View teamDivider, @NonNull TextView teamTag, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomProgressBar = bottomProgressBar;
    this.close = close;
    this.container = container;
    this.faq = faq;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
    this.info = info;
    this.movement = movement;
    this.progressBar = progressBar;
    this.rating = rating;
    this.recyclerView = recyclerView;
    this.str = str;
    this.suggestEdit = suggestEdit;
    this.sync = sync;
    this.teamBottomDivider = teamBottomDivider;
    this.teamCounts = teamCounts;
    this.teamDivider = teamDivider;
    this.teamTag = teamTag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already cast to ConstraintLayout when the holder
    // was built.
    return rootView;
  }

  @NonNull
  public static ActivityLatestDetailFullRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-specific layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestDetailFullRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.activity_latest_detail_full_ranking, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sits inside the labeled block missingId; any null result breaks out past the
   * return to the exception below. rootView must be a ConstraintLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityLatestDetailFullRankingBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path can read the last ID tried, which is always the
    // one that failed.
    int id;
    missingId: {
      id = R.id.banner_ad;
      // findChildViewById searches beneath rootView and skips rootView itself; if rootView is not
      // a ViewGroup it returns null, so binding fails here on banner_ad.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Any exception from ItemBannerAdBinding.bind surfaces before the later IDs of this layout
      // are checked.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.bottom_progress_bar;
      DotProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_container;
      LinearLayout horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.movement;
      TextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.suggest_edit;
      TextView suggestEdit = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdit == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.team_bottom_divider;
      View teamBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamBottomDivider == null) {
        break missingId;
      }

      id = R.id.team_counts;
      TextView teamCounts = ViewBindings.findChildViewById(rootView, id);
      if (teamCounts == null) {
        break missingId;
      }

      id = R.id.team_divider;
      View teamDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamDivider == null) {
        break missingId;
      }

      id = R.id.team_tag;
      TextView teamTag = ViewBindings.findChildViewById(rootView, id);
      if (teamTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new ActivityLatestDetailFullRankingBinding((ConstraintLayout) rootView, binding_bannerAd, bottomProgressBar, close, container, faq, horizontalLinearLayoutContainer, info, movement, progressBar, rating, recyclerView, str, suggestEdit, sync, teamBottomDivider, teamCounts, teamDivider, teamTag, toolbar);
    }
    // For example, if every view through sync is found but team_bottom_divider is not, id still
    // holds R.id.team_bottom_divider, and getResourceName gives a package:id/entry name such as
    // com.obdevex.mpscoreboard:id/team_bottom_divider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
