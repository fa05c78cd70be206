/*
 * Binds the views of R.layout.activity_notification_detail, whose root is a LinearLayout, to typed
 * final fields. Both inflate methods create the tree and pass it to bind. bind checks six children
 * in a fixed order and throws, naming the first id that is absent. It does no other setup.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obdevex.mpscoreboard.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so every field is
 * guaranteed to be non-null.
 */
public final class ActivityNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final TextView schoolName;

  /**
   * The TabLayout and the ViewPager2 are bound independently; nothing in this class links tabs to
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View notificationDivider,
      @NonNull TextView schoolInfo, @NonNull TextView schoolName, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.notificationDivider = notificationDivider;
    this.schoolInfo = schoolInfo;
    this.schoolName = schoolName;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns LinearLayout, matching the cast in bind, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself is returned; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      // Runs before bind, so a layout that fails binding has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup leave the block at once, with id still set to the failing
    // id for the message below.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = R.id.school_info;
      TextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView, close,
          notificationDivider, schoolInfo, schoolName, tabLayout, viewPager);
    }
    // Only the first missing view in lookup order is named, and the lookups after it are never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
