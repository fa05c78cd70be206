/*
 * Binds one roster row, resolving the views with IDs athlete_image, athlete_info, athlete_name,
 * divider, is_captain and jersey under a ConstraintLayout root. inflate creates a detached root,
 * optionally adds it to a parent, and hands it to bind. bind checks each view in turn and builds
 * the instance only when all are present.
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

public final class ItemNativeContestRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView isCaptain;

  @NonNull
  public final TextView jersey;

  /**
   * Private, so instances come only from bind, and every field is non-null.
   */
  private ItemNativeContestRosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull View divider, @NonNull TextView isCaptain,
      @NonNull TextView jersey) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.divider = divider;
    this.isCaptain = isCaptain;
    this.jersey = jersey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the layout's root element are not applied, and
   * the row stays detached.
   */
  @NonNull
  public static ItemNativeContestRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeContestRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any requested attachment happens through addView, so bind
    // receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_native_contest_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeContestRosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves its ID in id. For example, in a layout lacking
    // is_captain, athlete_image through divider pass, and the message names is_captain.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_captain;
      TextView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException here, after all
      // lookups have succeeded.
      return new ItemNativeContestRosterBinding((ConstraintLayout) rootView, athleteImage,
          athleteInfo, athleteName, divider, isCaptain, jersey);
    }
    // getResourceName gives the full name, e.g. "<package>:id/jersey", so the message names the
    // view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
