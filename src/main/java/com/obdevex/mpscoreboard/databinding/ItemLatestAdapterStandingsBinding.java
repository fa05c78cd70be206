/*
 * Gives typed access to the views of the standings item layout: a standings container, a
 * ViewPager2 with its spring dots indicator, two text views, and the root ConstraintLayout.
 * Callers either inflate the layout, which ends by calling bind, or call bind on a root they
 * already have. bind casts the root first and then looks up the five children in a fixed order.
 * The first missing ID aborts the whole bind with a NullPointerException that names it, so a
 * partial binding is never returned.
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

public final class ItemLatestAdapterStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final ConstraintLayout standingsContainer;

  @NonNull
  public final SpringDotsIndicator standingsDotsIndicator;

  @NonNull
  public final AppCompatTextView standingsFollowingTeamCount;

  @NonNull
  public final ViewPager2 viewPagerStandings;

  @NonNull
  public final AppCompatTextView yourTeamStandings;

  private ItemLatestAdapterStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout photoGalleryContainer,
      @NonNull ConstraintLayout standingsContainer,
      @NonNull SpringDotsIndicator standingsDotsIndicator,
      @NonNull AppCompatTextView standingsFollowingTeamCount, @NonNull ViewPager2 viewPagerStandings,
      @NonNull AppCompatTextView yourTeamStandings) {
    this.rootView = rootView;
    this.photoGalleryContainer = photoGalleryContainer;
    this.standingsContainer = standingsContainer;
    this.standingsDotsIndicator = standingsDotsIndicator;
    this.standingsFollowingTeamCount = standingsFollowingTeamCount;
    this.viewPagerStandings = viewPagerStandings;
    this.yourTeamStandings = yourTeamStandings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestAdapterStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, which leaves the root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestAdapterStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params matching that parent but
    // keeps it detached. That way the returned view is always the standings root, not the parent.
    View root = inflater.inflate(R.layout.item_latest_adapter_standings, parent, false);
    // The parent is dereferenced unchecked when attachToParent is true, so a null parent then ends
    // in NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestAdapterStandingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below lands after this block, with id left at the first ID that
    // could not be found.
    missingId: {
      // This cast is the very first step, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs. The resulting field is the root itself,
      // the same object getRoot returns.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.standings_container;
      // Lookups match IDs among the root's descendants. The generic result is cast to
      // ConstraintLayout when assigned, so a different view class under this ID throws
      // ClassCastException instead of breaking out.
      ConstraintLayout standingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (standingsContainer == null) {
        break missingId;
      }

      id = R.id.standings_dots_indicator;
      SpringDotsIndicator standingsDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (standingsDotsIndicator == null) {
        break missingId;
      }

      id = R.id.standings_following_team_count;
      AppCompatTextView standingsFollowingTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (standingsFollowingTeamCount == null) {
        break missingId;
      }

      id = R.id.view_pager_standings;
      ViewPager2 viewPagerStandings = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStandings == null) {
        break missingId;
      }

      id = R.id.your_team_standings;
      AppCompatTextView yourTeamStandings = ViewBindings.findChildViewById(rootView, id);
      if (yourTeamStandings == null) {
        break missingId;
      }

      return new ItemLatestAdapterStandingsBinding((ConstraintLayout) rootView, photoGalleryContainer,
          standingsContainer, standingsDotsIndicator, standingsFollowingTeamCount, viewPagerStandings,
          yourTeamStandings);
    }
    // The exception message carries the resolved resource name. For example, a layout lacking
    // your_team_standings reports "Missing required view with ID: " followed by the name ending
    // "id/your_team_standings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
