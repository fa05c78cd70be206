/*
 * Holds typed references to the views of the item_latest_article layout, so callers reach them as
 * fields instead of repeating ID lookups. Either inflate overload creates the view tree and passes
 * it to bind. bind can also be called directly on a view inflated elsewhere. It finds seven
 * required children under a ConstraintLayout root and only then calls the private constructor.
 * Every field is set once in the constructor, so one instance stays tied to one view tree.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestArticleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; typed ConstraintLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final AppCompatTextView sportName;

  @NonNull
  public final LinearLayout sportTeamLevelContainer;

  private ItemLatestArticleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView headline, @NonNull ImageView imageView, @NonNull TextView info,
      @NonNull ImageView sportImage, @NonNull AppCompatTextView sportName,
      @NonNull LinearLayout sportTeamLevelContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.headline = headline;
    this.imageView = imageView;
    this.info = info;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.sportTeamLevelContainer = sportTeamLevelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout attributes are not turned into LayoutParams until a caller adds it to a parent.
   */
  @NonNull
  public static ItemLatestArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always using false gives the root layout parameters built for parent
   * without attaching it; attachment happens only through addView. A true attachToParent with a
   * null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemLatestArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if the layout lacks info, the checks for divider,
    // headline and image_view pass, id is R.id.info, and the message ends with id/info.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // that is not an AppCompatTextView throws ClassCastException instead of taking the break.
      AppCompatTextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.sport_team_level_container;
      LinearLayout sportTeamLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportTeamLevelContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemLatestArticleBinding((ConstraintLayout) rootView, divider, headline, imageView,
          info, sportImage, sportName, sportTeamLevelContainer);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message;
    // it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
