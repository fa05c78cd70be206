/*
 * Holds typed references to the views of the team-rankings item layout: two text views, an inner
 * ranking container, a ViewPager2 with its spring dots indicator, and the root ConstraintLayout.
 * inflate loads the layout, optionally attaches it to a parent, and then delegates to bind. bind
 * looks up the five child IDs one after another and stops at the first one that is absent,
 * throwing an exception that carries that ID's resource name. The field photoGalleryContainer is
 * not a child at all; it is the root view, so it always equals getRoot().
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

public final class ItemLatestAdapterRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView followingTeamCount;

  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final ConstraintLayout teamRankingContainer;

  @NonNull
  public final SpringDotsIndicator teamRankingDotsIndicator;

  @NonNull
  public final ViewPager2 viewPagerTeamRanking;

  @NonNull
  public final AppCompatTextView yourTeamRanking;

  private ItemLatestAdapterRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView followingTeamCount,
      @NonNull ConstraintLayout photoGalleryContainer,
      @NonNull ConstraintLayout teamRankingContainer,
      @NonNull SpringDotsIndicator teamRankingDotsIndicator, @NonNull ViewPager2 viewPagerTeamRanking,
      @NonNull AppCompatTextView yourTeamRanking) {
    this.rootView = rootView;
    this.followingTeamCount = followingTeamCount;
    this.photoGalleryContainer = photoGalleryContainer;
    this.teamRankingContainer = teamRankingContainer;
    this.teamRankingDotsIndicator = teamRankingDotsIndicator;
    this.viewPagerTeamRanking = viewPagerTeamRanking;
    this.yourTeamRanking = yourTeamRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestAdapterRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the layout is inflated detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestAdapterRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Attaching is
    // done separately below, which keeps the value given to bind the same whether or not
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_latest_adapter_rankings, parent, false);
    // addView runs on parent with no null check, so attachToParent may only be true when a parent
    // is supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestAdapterRankingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing view share one exit. When a break happens, id still
    // holds the last ID assigned, which is the one that was not found.
    missingId: {
      id = R.id.following_team_count;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class throws ClassCastException rather than breaking out.
      AppCompatTextView followingTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (followingTeamCount == null) {
        break missingId;
      }

      // Cast from the root rather than looked up by ID. This comes second in order, so a wrong
      // root type shows up only after following_team_count has been found.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.team_ranking_container;
      ConstraintLayout teamRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamRankingContainer == null) {
        break missingId;
      }

      id = R.id.team_ranking_dots_indicator;
      SpringDotsIndicator teamRankingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (teamRankingDotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_team_ranking;
      ViewPager2 viewPagerTeamRanking = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTeamRanking == null) {
        break missingId;
      }

      id = R.id.your_team_ranking;
      AppCompatTextView yourTeamRanking = ViewBindings.findChildViewById(rootView, id);
      if (yourTeamRanking == null) {
        break missingId;
      }

      return new ItemLatestAdapterRankingsBinding((ConstraintLayout) rootView, followingTeamCount,
          photoGalleryContainer, teamRankingContainer, teamRankingDotsIndicator, viewPagerTeamRanking,
          yourTeamRanking);
    }
    // For example, if view_pager_team_ranking is absent, the message ends with that entry's
    // "id/view_pager_team_ranking" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
