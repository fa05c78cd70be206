/*
 * Inflates the team-standing layout and exposes its views as final typed fields. These include two
 * RecyclerViews, two HorizontalScrollViews, several LinearLayout containers, a nested banner
 * binding, a DotProgressBar and the toolbar controls. Either inflate overload passes the new tree
 * to bind, which looks up each ID in a fixed order and builds an instance through the private
 * constructor only when all are present. The first missing ID aborts the whole bind with a
 * NullPointerException naming it. A root that is not a ConstraintLayout fails the cast instead.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityTeamStandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding over the banner_ad view, so code reaches the banner's children through this
   * object rather than through the raw view.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView dropdownMenu;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout horizontalLinearLayoutContainer;

  @NonNull
  public final LinearLayout horizontalLinearLayoutTitleContainer;

  /**
   * horizontalScroll1 and horizontalScroll2 are separate fields bound to distinct IDs. Nothing in
   * this class links their scroll positions.
   */
  @NonNull
  public final HorizontalScrollView horizontalScroll1;

  @NonNull
  public final HorizontalScrollView horizontalScroll2;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as a LinearLayout, so the view under nested_scroll_view must be a LinearLayout or
   * bind throws a ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RecyclerView standingsRecyclerView;

  @NonNull
  public final ImageView sync;

  @NonNull
  public final TextView teamCounts;

  @NonNull
  public final LinearLayout teamHeaderContainer;

  @NonNull
  public final TextView teamLabel;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view class under top_divider satisfies bind. The typed fields
   * above cast on assignment and reject a mismatch.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, so every instance comes from bind with all views already confirmed present.
   * Parameters are in the fields' alphabetical order, matched by position in the single call
   * inside bind.
   */
  private ActivityTeamStandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull ConstraintLayout container, @NonNull ImageView downArrow,
      @NonNull TextView dropdownMenu, @NonNull LinearLayout header,
      @NonNull LinearLayout horizontalLinearLayoutContainer,
      @NonNull LinearLayout horizontalLinearLayoutTitleContainer,
      @NonNull HorizontalScrollView horizontalScroll1,
      @NonNull HorizontalScrollView horizontalScroll2, @NonNull ImageView info,
      @NonNull ConstraintLayout main, @NonNull LinearLayout nestedScrollView,
      @NonNull DotProgressBar progressBar, @NonNull ImageView share,
      @NonNull RecyclerView standingsRecyclerView, @NonNull ImageView sync,
      @NonNull TextView teamCounts, @NonNull LinearLayout teamHeaderContainer,
      @NonNull TextView teamLabel, @NonNull RecyclerView teamRecyclerView, @NonNull Toolbar toolbar,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.container = container;
    this.downArrow = downArrow;
    this.dropdownMenu = dropdownMenu;
    this.header = header;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
    this.horizontalLinearLayoutTitleContainer = horizontalLinearLayoutTitleContainer;
    this.horizontalScroll1 = horizontalScroll1;
    this.horizontalScroll2 = horizontalScroll2;
    this.info = info;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.share = share;
    this.standingsRecyclerView = standingsRecyclerView;
    this.sync = sync;
    this.teamCounts = teamCounts;
    this.teamHeaderContainer = teamHeaderContainer;
    this.teamLabel = teamLabel;
    this.teamRecyclerView = teamRecyclerView;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as main, because bind passes the cast root for both.
    return rootView;
  }

  @NonNull
  public static ActivityTeamStandingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachToParent is honoured only by the addView below.
    // Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_team_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamStandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Searches only descendants of rootView, not the root itself. On a null result the labelled
      // block is left with id holding this ID, which the message after the block reports.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Created as soon as banner_ad is found. If a later lookup fails, this binding is dropped
      // with the rest.
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      TextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_container;
      LinearLayout horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_title_container;
      LinearLayout horizontalLinearLayoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll1;
      HorizontalScrollView horizontalScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll1 == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll2;
      HorizontalScrollView horizontalScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll2 == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is used directly as main with no lookup. Because this cast comes before
      // nested_scroll_view and later IDs are checked, a non-ConstraintLayout root throws here even
      // if some of those views are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nested_scroll_view;
      LinearLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.standings_recycler_view;
      // standingsRecyclerView and teamRecyclerView are looked up by different IDs. Each must be
      // present, and swapping the IDs in the layout would swap which list each field refers to.
      RecyclerView standingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (standingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.team_counts;
      TextView teamCounts = ViewBindings.findChildViewById(rootView, id);
      if (teamCounts == null) {
        break missingId;
      }

      id = R.id.team_header_container;
      LinearLayout teamHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderContainer == null) {
        break missingId;
      }

      id = R.id.team_label;
      TextView teamLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLabel == null) {
        break missingId;
      }

      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed both as rootView, returned by
      // getRoot, and as the public main field.
      return new ActivityTeamStandingBinding((ConstraintLayout) rootView, appBar, bindingBannerAd,
          container, downArrow, dropdownMenu, header, horizontalLinearLayoutContainer,
          horizontalLinearLayoutTitleContainer, horizontalScroll1, horizontalScroll2, info, main,
          nestedScrollView, progressBar, share, standingsRecyclerView, sync, teamCounts,
          teamHeaderContainer, teamLabel, teamRecyclerView, toolbar, topDivider);
    }
    // getResourceName yields the full name, e.g. com.obdevex.mpscoreboard:id/top_divider. This is
    // the only failure path for a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and through both inflate overloads. No lookup failure is turned into
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
