/*
 * Binds the activity_latest_detailed layout. inflate builds the tree, and bind looks up banner_ad,
 * shadow_view, tab_layout, toolbar and view_pager in that order. It returns a holder with all
 * five, the banner wrapped as an ItemBannerAdBinding. A missing ID ends the lookups at once and
 * throws a NullPointerException carrying that ID's resource name.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obdevex.mpscoreboard.R;

public final class ActivityLatestDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ItemBannerAdBinding.bind for the banner_ad view rather than the View
   * itself.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance can only be obtained through bind or an inflate overload.
   */
  private ActivityLatestDetailedBinding(@NonNull ConstraintLayout rootView, @NonNull ItemBannerAdBinding bannerAd, @NonNull View shadowView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatestDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value equal to the layout root; the optional
    // addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_latest_detailed, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatestDetailedBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return straight to the exception, leaving id set to the lookup that
    // just failed.
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLatestDetailedBinding((ConstraintLayout) rootView, binding_bannerAd, shadowView, tabLayout, toolbar, viewPager);
    }
    // For instance, if tab_layout is present but toolbar is absent, id is R.id.toolbar, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
