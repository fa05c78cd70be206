/*
 * Holds direct references to the views of one followed-team notification item, so callers do not
 * repeat id lookups. An instance comes from inflate, which builds the item layout and passes its
 * root to bind, or from bind alone for a view that already exists. bind resolves the six children
 * in a fixed order and calls the private constructor only after all of them are found, so every
 * public field is non-null once an instance exists. If a child is absent, binding stops with an
 * exception that names the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNotificationFollowingTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ItemNotificationFollowingTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView notificationCount, @NonNull TextView schoolInfo,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.divider = divider;
    this.notificationCount = notificationCount;
    this.schoolInfo = schoolInfo;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationFollowingTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationFollowingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, while the
    // parent still supplies layout params. The view is then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_following_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationFollowingTeamBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before it searches, so a break leaves id on the first missing view. For
    // example, if divider and notification_count are found but school_info is not, the message
    // ends with a name of the form package:id/school_info, and school_mascot onward are never
    // searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.school_info;
      TextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNotificationFollowingTeamBinding((ConstraintLayout) rootView, divider,
          notificationCount, schoolInfo, schoolMascot, schoolMascotText, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
