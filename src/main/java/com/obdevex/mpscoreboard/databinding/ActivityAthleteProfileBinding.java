/*
 * Binds the views of the activity_athlete_profile layout, a ConstraintLayout root, to four typed
 * fields: a nested banner binding, a scroll container, a progress bar and a toolbar. The inflate
 * overloads create the tree and defer to bind, which checks the ids in order and throws naming the
 * first one absent.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityAthleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAthleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull NestedScrollView nestedScrollView,
      @NonNull DotProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAthleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root bind expects; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_athlete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthleteProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The banner include is checked first, so if it and the toolbar are both missing the error
      // names banner_ad.
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Stores a nested ItemBannerAdBinding rather than the raw view; it is created before
      // nested_scroll_view and the others are looked up.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root has another
      // type, and only after all four lookups pass.
      return new ActivityAthleteProfileBinding((ConstraintLayout) rootView, binding_bannerAd,
          nestedScrollView, progressBar, toolbar);
    }
    // Only reached by a break, with id holding the first missing view; the full resource name,
    // such as com.obdevex.mpscoreboard:id/toolbar, goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
