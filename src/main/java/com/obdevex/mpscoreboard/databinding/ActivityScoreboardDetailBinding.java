/*
 * Binds the scoreboard detail screen layout to typed fields, including two included layouts
 * exposed as their own bindings: a banner ad and a video ad. inflate creates the tree from
 * R.layout.activity_scoreboard_detail and hands the root to bind. bind checks nine ids in order
 * and wraps each included view with its binding's bind as soon as it is found. The private
 * constructor runs only after every lookup succeeds, so all fields are non-null; the first missing
 * id ends binding with a NullPointerException carrying its resource name.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

public final class ActivityScoreboardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final TextView noSearchResult;

  /**
   * Declared with the custom FadingRecyclerView type, so the layout must map this id to that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FadingRecyclerView recyclerViewDates;

  @NonNull
  public final RecyclerView recyclerViewScoreboards;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the included video ad, built from the view found under R.id.video_ad.
   */
  @NonNull
  public final ItemBannerVideoAdV2Binding videoAd;

  private ActivityScoreboardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull TextView noSearchResult, @NonNull FadingRecyclerView recyclerViewDates,
      @NonNull RecyclerView recyclerViewScoreboards, @NonNull EditText search,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull ItemBannerVideoAdV2Binding videoAd) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.noSearchResult = noSearchResult;
    this.recyclerViewDates = recyclerViewDates;
    this.recyclerViewScoreboards = recyclerViewScoreboards;
    this.search = search;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.videoAd = videoAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below so that bind
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_scoreboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreboardDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id checked last.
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
      // Wrapped immediately, so the banner's nested bind runs before the remaining ids are
      // checked. An exception from it is not caught and leaves this method at once.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.no_search_result;
      TextView noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.recycler_view_dates;
      FadingRecyclerView recyclerViewDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDates == null) {
        break missingId;
      }

      id = R.id.recycler_view_scoreboards;
      RecyclerView recyclerViewScoreboards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScoreboards == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // video_ad is the last check, so its nested binding is created only after every other view
      // was found.
      id = R.id.video_ad;
      View videoAd = ViewBindings.findChildViewById(rootView, id);
      if (videoAd == null) {
        break missingId;
      }
      ItemBannerVideoAdV2Binding binding_videoAd = ItemBannerVideoAdV2Binding.bind(videoAd);

      return new ActivityScoreboardDetailBinding((ConstraintLayout) rootView, appBar,
          binding_bannerAd, noSearchResult, recyclerViewDates, recyclerViewScoreboards, search,
          swiperefresh, toolbar, binding_videoAd);
    }
    // For example, if search is absent while app_bar through recycler_view_scoreboards were found,
    // id still holds R.id.search and the message ends with id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
