/*
 * Binds the fragment_webview layout: a ConstraintLayout root holding a WebView, a
 * SwipeRefreshLayout, a DotProgressBar and two included layouts. bind finds each included layout's
 * root by id and wraps it in that layout's own binding via its bind method. The included layouts'
 * inner views are therefore checked as part of the same call, and the results are exposed as
 * nested binding objects rather than Views.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the included layout's binding rather than a View; its root view is reached
   * through bannerAd.getRoot().
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final ItemBannerVideoAdV2Binding videoAd;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull DotProgressBar progressBar,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull ItemBannerVideoAdV2Binding videoAd,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.progressBar = progressBar;
    this.swiperefresh = swiperefresh;
    this.videoAd = videoAd;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root. A true
    // attachToParent then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. A view missing inside the
      // included layout raises that binding's exception, naming its own id, even if later ids in
      // this layout are missing too.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.video_ad;
      View videoAd = ViewBindings.findChildViewById(rootView, id);
      if (videoAd == null) {
        break missingId;
      }
      // This is bound the same way as bannerAd, so the included layout under video_ad must contain
      // every view that ItemBannerVideoAdV2Binding requires.
      ItemBannerVideoAdV2Binding binding_videoAd = ItemBannerVideoAdV2Binding.bind(videoAd);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and fails with a ClassCastException
      // otherwise.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, binding_bannerAd, progressBar,
          swiperefresh, binding_videoAd, webView);
    }
    // When only swiperefresh is absent, progress_bar and both included layouts have already
    // passed, and the message ends in ":id/swiperefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
