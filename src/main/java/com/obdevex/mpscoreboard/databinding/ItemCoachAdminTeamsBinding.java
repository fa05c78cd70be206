/*
 * Binds the item_coach_admin_teams layout: a CardView root holding two school-colour background
 * images, position, school name and sport texts, a sport image, and a mascot image and text inside
 * a nested CardView. Each inflate overload hands the inflated root to bind, which finds all nine
 * children by id in declaration order and constructs the binding only if none is missing. The root
 * and the nested container are both CardViews but play different roles: getRoot returns the outer
 * one, while schoolMascotContainer is just one of the looked-up children.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemCoachAdminTeamsBinding implements ViewBinding {
  /**
   * The outer CardView. getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgSchoolColor1;

  @NonNull
  public final ImageView bgSchoolColor2;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final CardView schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportInfo;

  private ItemCoachAdminTeamsBinding(@NonNull CardView rootView, @NonNull ImageView bgSchoolColor1,
      @NonNull ImageView bgSchoolColor2, @NonNull TextView position,
      @NonNull ImageView schoolMascot, @NonNull CardView schoolMascotContainer,
      @NonNull TextView schoolMascotText, @NonNull TextView schoolName,
      @NonNull ImageView sportImage, @NonNull TextView sportInfo) {
    this.rootView = rootView;
    this.bgSchoolColor1 = bgSchoolColor1;
    this.bgSchoolColor2 = bgSchoolColor2;
    this.position = position;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.sportImage = sportImage;
    this.sportInfo = sportInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachAdminTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachAdminTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, and the root is added by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coach_admin_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoachAdminTeamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The id is assigned before each lookup so that, on a null result, the break leaves the
    // missing view's id for the error message.
    missingId: {
      id = R.id.bg_school_color1;
      ImageView bgSchoolColor1 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor1 == null) {
        break missingId;
      }

      id = R.id.bg_school_color2;
      ImageView bgSchoolColor2 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor2 == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
      // The result is cast to CardView on assignment, so a view with this id but of another type
      // raises ClassCastException rather than the missing-view exception.
      CardView schoolMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotContainer == null) {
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

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_info;
      TextView sportInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportInfo == null) {
        break missingId;
      }

      return new ItemCoachAdminTeamsBinding((CardView) rootView, bgSchoolColor1, bgSchoolColor2,
          position, schoolMascot, schoolMascotContainer, schoolMascotText, schoolName, sportImage,
          sportInfo);
    }
    // Only reached after a break. The message names the first view found missing, for example one
    // ending in id/sport_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
