/*
 * Binds the video settings screen's layout to typed fields for its close icon, autoplay texts and
 * divider. Both inflate overloads inflate the layout and go through bind, which looks up eight
 * views by id, in order, and builds the binding only when all are found. A missing id throws
 * NullPointerException naming the first one absent, and the root is cast to ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityVideoSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView mobileDataOrWifi;

  @NonNull
  public final TextView neverAutoPlay;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView videoAutoplay;

  @NonNull
  public final TextView videoAutoplayMsg;

  @NonNull
  public final TextView videoSettingsTitle;

  @NonNull
  public final TextView wifiOnly;

  /**
   * Private, reached only from bind; arguments must follow this order, as most of them are
   * TextViews and a swap would not be caught at compile time.
   */
  private ActivityVideoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView mobileDataOrWifi,
      @NonNull TextView neverAutoPlay, @NonNull View settingDivider,
      @NonNull TextView videoAutoplay, @NonNull TextView videoAutoplayMsg,
      @NonNull TextView videoSettingsTitle, @NonNull TextView wifiOnly) {
    this.rootView = rootView;
    this.close = close;
    this.mobileDataOrWifi = mobileDataOrWifi;
    this.neverAutoPlay = neverAutoPlay;
    this.settingDivider = settingDivider;
    this.videoAutoplay = videoAutoplay;
    this.videoAutoplayMsg = videoAutoplayMsg;
    this.videoSettingsTitle = videoSettingsTitle;
    this.wifiOnly = wifiOnly;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater set layout params, while attaching stays false so
    // addView below decides it.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if close is found but mobile_data_or_wifi is not, the break leaves id at
    // R.id.mobile_data_or_wifi and the remaining six lookups are skipped.
    missingId: {
      id = R.id.close;
      // A view with this id but another class throws ClassCastException on assignment instead of
      // counting as missing.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mobile_data_or_wifi;
      TextView mobileDataOrWifi = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataOrWifi == null) {
        break missingId;
      }

      id = R.id.never_auto_play;
      TextView neverAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (neverAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.video_autoplay;
      TextView videoAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (videoAutoplay == null) {
        break missingId;
      }

      id = R.id.video_autoplay_msg;
      TextView videoAutoplayMsg = ViewBindings.findChildViewById(rootView, id);
      if (videoAutoplayMsg == null) {
        break missingId;
      }

      id = R.id.video_settings_title;
      TextView videoSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsTitle == null) {
        break missingId;
      }

      id = R.id.wifi_only;
      TextView wifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityVideoSettingBinding((ConstraintLayout) rootView, close, mobileDataOrWifi,
          neverAutoPlay, settingDivider, videoAutoplay, videoAutoplayMsg, videoSettingsTitle,
          wifiOnly);
    }
    // The resource name turns the numeric id into a readable package:type/entry form for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
