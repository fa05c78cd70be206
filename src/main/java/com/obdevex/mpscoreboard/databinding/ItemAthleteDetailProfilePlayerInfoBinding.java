/*
 * Binds the views of the athlete player-info layout to typed fields. inflate adds the layout into
 * a parent the caller supplies and passes that parent to bind. bind looks up every required child
 * by ID in order and throws a NullPointerException naming the first one that is absent. The
 * private constructor runs only after all lookups succeed, so any binding returned has every field
 * non-null, and its root is the view that bind searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Instances are created only by bind; inflate is a convenience that inflates first and then binds.
 */
public final class ItemAthleteDetailProfilePlayerInfoBinding implements ViewBinding {
  /**
   * Set to the view given to bind, which for inflate is the caller's parent rather than an
   * inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addBio;

  @NonNull
  public final TextView addSocialProfiles;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout bioContainer;

  @NonNull
  public final TextView biography;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView classValues;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView gameChanger;

  @NonNull
  public final ImageView hudl;

  @NonNull
  public final ImageView instagram;

  /**
   * Found beneath the root by ID like the other fields, so it is a descendant of the view getRoot
   * returns, not that view itself.
   */
  @NonNull
  public final ConstraintLayout itemProfileInfo;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final ConstraintLayout playsClassYearContainer;

  @NonNull
  public final TextView playsLabel;

  @NonNull
  public final TextView playsValues;

  @NonNull
  public final ImageView profileInfoEdit;

  @NonNull
  public final ImageView profileInfoImage;

  @NonNull
  public final ImageView snapchat;

  @NonNull
  public final TextView socialMedia;

  /**
   * The lookups in bind must find views of these exact types or their subclasses; otherwise the
   * implicit cast at assignment throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView socialMediaContainer;

  @NonNull
  public final LinearLayout socialMediaOverallContainer;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  /**
   * Stores each reference as given; the parameter order mirrors the call in bind, and several
   * adjacent parameters share a type, so reordering one side without the other would compile yet
   * put views in the wrong fields.
   */
  private ItemAthleteDetailProfilePlayerInfoBinding(@NonNull View rootView,
                                                    @NonNull TextView addBio, @NonNull TextView addSocialProfiles,
                                                    @NonNull TextView bio, @NonNull LinearLayout bioContainer,
                                                    @NonNull TextView biography, @NonNull TextView classLabel,
                                                    @NonNull TextView classValues, @NonNull ImageView facebook,
                                                    @NonNull ImageView gameChanger, @NonNull ImageView hudl,
                                                    @NonNull ImageView instagram,
                                                    @NonNull ConstraintLayout itemProfileInfo,
                                                    @NonNull TextView playerInfo,
                                                    @NonNull ConstraintLayout playsClassYearContainer,
                                                    @NonNull TextView playsLabel, @NonNull TextView playsValues,
                                                    @NonNull ImageView profileInfoEdit,
                                                    @NonNull ImageView profileInfoImage, @NonNull ImageView snapchat,
                                                    @NonNull TextView socialMedia,
                                                    @NonNull HorizontalScrollView socialMediaContainer,
                                                    @NonNull LinearLayout socialMediaOverallContainer,
                                                    @NonNull ImageView tiktok, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.addBio = addBio;
    this.addSocialProfiles = addSocialProfiles;
    this.bio = bio;
    this.bioContainer = bioContainer;
    this.biography = biography;
    this.classLabel = classLabel;
    this.classValues = classValues;
    this.facebook = facebook;
    this.gameChanger = gameChanger;
    this.hudl = hudl;
    this.instagram = instagram;
    this.itemProfileInfo = itemProfileInfo;
    this.playerInfo = playerInfo;
    this.playsClassYearContainer = playsClassYearContainer;
    this.playsLabel = playsLabel;
    this.playsValues = playsValues;
    this.profileInfoEdit = profileInfoEdit;
    this.profileInfoImage = profileInfoImage;
    this.snapchat = snapchat;
    this.socialMedia = socialMedia;
    this.socialMediaContainer = socialMediaContainer;
    this.socialMediaOverallContainer = socialMediaOverallContainer;
    this.tiktok = tiktok;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailProfilePlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed despite @NonNull because the annotation is not checked at runtime; this makes a null
    // parent fail immediately with a named message, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever its root is non-null, so the layout's views are
    // already inside parent when bind searches it.
    inflater.inflate(R.layout.item_athlete_detail_profile_player_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfilePlayerInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that the failure path after the block can name the
    // view that was missing.
    int id;
    // Each step below sets id, searches beneath rootView and breaks on null; if both bio and
    // tiktok were absent, only bio would appear in the message, because it is checked first.
    missingId: {
      id = R.id.add_bio;
      TextView addBio = ViewBindings.findChildViewById(rootView, id);
      if (addBio == null) {
        break missingId;
      }

      id = R.id.add_social_profiles;
      TextView addSocialProfiles = ViewBindings.findChildViewById(rootView, id);
      if (addSocialProfiles == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_container;
      LinearLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.biography;
      TextView biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = R.id.class_label;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.class_values;
      TextView classValues = ViewBindings.findChildViewById(rootView, id);
      if (classValues == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.game_changer;
      ImageView gameChanger = ViewBindings.findChildViewById(rootView, id);
      if (gameChanger == null) {
        break missingId;
      }

      id = R.id.hudl;
      ImageView hudl = ViewBindings.findChildViewById(rootView, id);
      if (hudl == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.item_profile_info;
      ConstraintLayout itemProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileInfo == null) {
        break missingId;
      }

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.plays_class_year_container;
      ConstraintLayout playsClassYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (playsClassYearContainer == null) {
        break missingId;
      }

      id = R.id.plays_label;
      TextView playsLabel = ViewBindings.findChildViewById(rootView, id);
      if (playsLabel == null) {
        break missingId;
      }

      id = R.id.plays_values;
      TextView playsValues = ViewBindings.findChildViewById(rootView, id);
      if (playsValues == null) {
        break missingId;
      }

      id = R.id.profile_info_edit;
      ImageView profileInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoEdit == null) {
        break missingId;
      }

      id = R.id.profile_info_image;
      ImageView profileInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoImage == null) {
        break missingId;
      }

      id = R.id.snapchat;
      ImageView snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.social_media;
      TextView socialMedia = ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }

      id = R.id.social_media_container;
      HorizontalScrollView socialMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaContainer == null) {
        break missingId;
      }

      id = R.id.social_media_overall_container;
      LinearLayout socialMediaOverallContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaOverallContainer == null) {
        break missingId;
      }

      id = R.id.tiktok;
      ImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // Runs only after every lookup above returned a view, which is what makes the @NonNull field
      // annotations hold.
      return new ItemAthleteDetailProfilePlayerInfoBinding(rootView, addBio, addSocialProfiles, bio,
          bioContainer, biography, classLabel, classValues, facebook, gameChanger, hudl, instagram,
          itemProfileInfo, playerInfo, playsClassYearContainer, playsLabel, playsValues,
          profileInfoEdit, profileInfoImage, snapchat, socialMedia, socialMediaContainer,
          socialMediaOverallContainer, tiktok, twitter);
    }
    // Converts the failing ID to its package:type/entry resource name for the message; for
    // example, a missing twitter view ends the message with id/twitter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
