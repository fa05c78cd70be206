/*
 * Binds the item_ranking_landing layout's container, flag, two color images and three text views
 * to typed fields. inflate builds the layout and passes its root to bind. bind looks up the seven
 * children in order and either constructs the binding or throws, naming the first missing id. The
 * root must be a CardView.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Class for holding the bindings to the xml file with the same name
 */
public final class ItemRankingLandingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id beneath the root, so this is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView landingColor1;

  @NonNull
  public final ImageView landingColor2;

  /**
   * movement, rank and title are typed AppCompatTextView. The view found for each of these ids
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView movement;

  @NonNull
  public final AppCompatTextView rank;

  @NonNull
  public final AppCompatTextView title;

  private ItemRankingLandingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView flag,
      @NonNull ImageView landingColor1, @NonNull ImageView landingColor2,
      @NonNull AppCompatTextView movement, @NonNull AppCompatTextView rank,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.flag = flag;
    this.landingColor1 = landingColor1;
    this.landingColor2 = landingColor2;
    this.movement = movement;
    this.rank = rank;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Inflation itself never attaches, so bind receives
   * the item's root rather than the parent.
   */
  @NonNull
  public static ItemRankingLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it names the missing view. With flag absent,
    // the message ends in id/flag and the later ids are never checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.landing_color1;
      ImageView landingColor1 = ViewBindings.findChildViewById(rootView, id);
      if (landingColor1 == null) {
        break missingId;
      }

      id = R.id.landing_color2;
      ImageView landingColor2 = ViewBindings.findChildViewById(rootView, id);
      if (landingColor2 == null) {
        break missingId;
      }

      id = R.id.movement;
      AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the CardView cast is the last check.
      return new ItemRankingLandingBinding((CardView) rootView, container, flag, landingColor1,
          landingColor2, movement, rank, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
