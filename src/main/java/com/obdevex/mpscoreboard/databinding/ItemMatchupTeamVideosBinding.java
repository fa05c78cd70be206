/*
 * Binds the item_matchup_team_videos layout, whose root is a CardView. The root holds a thumbnail,
 * a duration label, the hudl image and, for each of two teams, a CardView with a mascot image and
 * text. inflate builds the tree and calls bind, which searches nine ids from the root in a fixed
 * order. bind returns a binding with all fields set or throws for the first id it cannot find.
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

public final class ItemMatchupTeamVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView hudl;

  /**
   * Both team containers are CardViews nested in the root card.
   */
  @NonNull
  public final CardView team1MascotContainer;

  /**
   * The mascot image and text are searched from the root, not from their container, so they only
   * need to sit somewhere below the root.
   */
  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemMatchupTeamVideosBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull ImageView hudl, @NonNull CardView team1MascotContainer,
      @NonNull ImageView team1MascotImage, @NonNull TextView team1MascotText,
      @NonNull CardView team2MascotContainer, @NonNull ImageView team2MascotImage,
      @NonNull TextView team2MascotText, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.hudl = hudl;
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchupTeamVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchupTeamVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_matchup_team_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchupTeamVideosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Every step sets id before its lookup, so leaving the block leaves id at the missing view.
    // With team2_mascot_text and video_thumbnail both absent, only team2_mascot_text is reported.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.hudl;
      // hudl is required like every other field, so a layout without this id cannot be bound. If
      // the view with this id is not an ImageView, the assignment throws ClassCastException.
      ImageView hudl = ViewBindings.findChildViewById(rootView, id);
      if (hudl == null) {
        break missingId;
      }

      id = R.id.team1_mascot_container;
      CardView team1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainer == null) {
        break missingId;
      }

      id = R.id.team1_mascot_image;
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImage == null) {
        break missingId;
      }

      id = R.id.team1_mascot_text;
      TextView team1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotText == null) {
        break missingId;
      }

      id = R.id.team2_mascot_container;
      CardView team2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainer == null) {
        break missingId;
      }

      id = R.id.team2_mascot_image;
      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImage == null) {
        break missingId;
      }

      id = R.id.team2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws after all nine children were found.
      return new ItemMatchupTeamVideosBinding((CardView) rootView, duration, hudl,
          team1MascotContainer, team1MascotImage, team1MascotText, team2MascotContainer,
          team2MascotImage, team2MascotText, videoThumbnail);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
