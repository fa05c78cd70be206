/*
 * Connects code to the item_select_team layout: a ConstraintLayout row with two image views, held
 * as followingImage and image, plus text views for season and sport name. inflate builds the
 * views, and bind looks up the four children in a fixed order. A binding is built only when every
 * child is present, and getRoot then returns the row's root unchanged.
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

public final class ItemSelectTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followingImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView season;

  @NonNull
  public final TextView sportName;

  private ItemSelectTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followingImage, @NonNull ImageView image, @NonNull TextView season,
      @NonNull TextView sportName) {
    this.rootView = rootView;
    this.followingImage = followingImage;
    this.image = image;
    this.season = season;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached, and the root element's layout_ attributes produce no
    // layout params until some container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups run in the order following_image, image, season, sport_name, and only the first
    // missing id is reported. If both season and sport_name are absent, the message names season
    // alone, so restoring it can expose the next missing view on a later bind.
    missingId: {
      id = R.id.following_image;
      ImageView followingImage = ViewBindings.findChildViewById(rootView, id);
      if (followingImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.season;
      TextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after every child lookup has
      // succeeded.
      return new ItemSelectTeamBinding((ConstraintLayout) rootView, followingImage, image, season,
          sportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
