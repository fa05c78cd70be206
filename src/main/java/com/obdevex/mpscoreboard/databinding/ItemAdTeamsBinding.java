/*
 * Binds the item_ad_teams layout, exposing its ConstraintLayout root and eight named views: two
 * CardViews, an inner ConstraintLayout, four text views and one image. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order. It constructs the binding only when all
 * eight are present; otherwise it throws a NullPointerException naming the first id it could not
 * find. The fields are final and point into the single view tree passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAdTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView coachType;

  /**
   * An inner ConstraintLayout distinct from rootView even though both share a type; bind finds it
   * by the layout_container id under the root.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView manage;

  @NonNull
  public final ImageView schoolMascot;

  /**
   * schoolMascot, schoolMascotContainer and schoolMascotText come from three separate ids, so
   * removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final CardView schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  private ItemAdTeamsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView coachType, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView manage, @NonNull ImageView schoolMascot,
      @NonNull CardView schoolMascotContainer, @NonNull TextView schoolMascotText,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coachType = coachType;
    this.layoutContainer = layoutContainer;
    this.manage = manage;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and, if requested, added by hand; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ad_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTeamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup in the order card_view, coach_type, layout_container,
    // manage, school_mascot, school_mascot_container, school_mascot_text, school_name, so after a
    // break it names the first view missing in that order.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coach_type;
      TextView coachType = ViewBindings.findChildViewById(rootView, id);
      if (coachType == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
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

      // Reached only after all eight lookups returned non-null; the cast to ConstraintLayout
      // throws ClassCastException if rootView is another view type.
      return new ItemAdTeamsBinding((ConstraintLayout) rootView, cardView, coachType,
          layoutContainer, manage, schoolMascot, schoolMascotContainer, schoolMascotText,
          schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
