/*
 * Binds the mini-athlete screen's layout to typed fields covering the profile header, the bio,
 * class and plays rows, social icons, a progress indicator, a shimmer placeholder and a list. The
 * inflate overloads create the view tree and hand its root to bind. bind runs one lookup per
 * required child in a fixed order and stops at the first miss, reporting that ID in an exception.
 * The root is used twice: once as rootView, returned by getRoot, and once as the field main, since
 * both are the same ConstraintLayout cast from the view passed to bind.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

public final class ActivityMiniAthleteBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot; it is the same object as the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bioContainer;

  @NonNull
  public final TextView bioLabel;

  @NonNull
  public final TextView bioValue;

  @NonNull
  public final TextView city;

  @NonNull
  public final View classDivider;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView classValue;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView followerNumbers;

  @NonNull
  public final ImageView gameChanger;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView hudl;

  @NonNull
  public final ImageView instagram;

  /**
   * Not found by an ID lookup: bind casts the root view itself into this field, so main and
   * getRoot always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final ConstraintLayout playerInfoContainer;

  @NonNull
  public final View playsDivider;

  @NonNull
  public final TextView playsLabel;

  @NonNull
  public final TextView playsValue;

  @NonNull
  public final ImageView profileInfoImage;

  /**
   * Typed as ImageView, not ProgressBar, so callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * Holds the progressBar view above, and is looked up separately, so both must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View schoolColor;

  @NonNull
  public final TextView schoolName;

  /**
   * A ShimmerFrameLayout from the shimmer library. Its placeholder animation is driven through
   * that class's own methods, not through this binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView snapchat;

  @NonNull
  public final TextView socialDashDash;

  @NonNull
  public final TextView socialLabel;

  /**
   * As a HorizontalScrollView it may hold only one direct child. The individual social icons are
   * bound as separate fields, not reached through this container.
   */
  @NonNull
  public final HorizontalScrollView socialMediaContainer;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  /**
   * Only bind calls this private constructor, with views it has already checked for null. Many
   * parameters share a type (ImageView, TextView, View), so swapping two arguments in bind's
   * return statement would still compile but bind the wrong views. The argument order there must
   * match this list.
   */
  private ActivityMiniAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteName, @NonNull ImageView backButton,
      @NonNull ConstraintLayout bioContainer, @NonNull TextView bioLabel,
      @NonNull TextView bioValue, @NonNull TextView city, @NonNull View classDivider,
      @NonNull TextView classLabel, @NonNull TextView classValue, @NonNull ImageView facebook,
      @NonNull TextView followerNumbers, @NonNull ImageView gameChanger, @NonNull View gradient,
      @NonNull ImageView hudl, @NonNull ImageView instagram, @NonNull ConstraintLayout main,
      @NonNull TextView playerInfo, @NonNull ConstraintLayout playerInfoContainer,
      @NonNull View playsDivider, @NonNull TextView playsLabel, @NonNull TextView playsValue,
      @NonNull ImageView profileInfoImage, @NonNull ImageView progressBar,
      @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull View schoolColor, @NonNull TextView schoolName,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView snapchat,
      @NonNull TextView socialDashDash, @NonNull TextView socialLabel,
      @NonNull HorizontalScrollView socialMediaContainer, @NonNull ImageView tiktok,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteName = athleteName;
    this.backButton = backButton;
    this.bioContainer = bioContainer;
    this.bioLabel = bioLabel;
    this.bioValue = bioValue;
    this.city = city;
    this.classDivider = classDivider;
    this.classLabel = classLabel;
    this.classValue = classValue;
    this.facebook = facebook;
    this.followerNumbers = followerNumbers;
    this.gameChanger = gameChanger;
    this.gradient = gradient;
    this.hudl = hudl;
    this.instagram = instagram;
    this.main = main;
    this.playerInfo = playerInfo;
    this.playerInfoContainer = playerInfoContainer;
    this.playsDivider = playsDivider;
    this.playsLabel = playsLabel;
    this.playsValue = playsValue;
    this.profileInfoImage = profileInfoImage;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.schoolColor = schoolColor;
    this.schoolName = schoolName;
    this.shimmerViewContainer = shimmerViewContainer;
    this.snapchat = snapchat;
    this.socialDashDash = socialDashDash;
    this.socialLabel = socialLabel;
    this.socialMediaContainer = socialMediaContainer;
    this.tiktok = tiktok;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can generate matching layout params. attachToRoot
    // is false so that attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.activity_mini_athlete, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so the binding returned already refers to an
      // attached tree when the flag is true.
      parent.addView(root);
    }
    // Fails with an exception if any required child is absent, so a returned binding never has a
    // null field.
    return bind(root);
  }

  @NonNull
  public static ActivityMiniAthleteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.athlete_image;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why main below is taken straight from rootView.
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A nested ConstraintLayout. Its own children, such as bioLabel and bioValue, are still
      // found by searching from the root, so their IDs must be unique across the whole layout.
      id = R.id.bio_container;
      ConstraintLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.bio_label;
      TextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.bio_value;
      TextView bioValue = ViewBindings.findChildViewById(rootView, id);
      if (bioValue == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.class_divider;
      View classDivider = ViewBindings.findChildViewById(rootView, id);
      if (classDivider == null) {
        break missingId;
      }

      id = R.id.class_label;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.class_value;
      TextView classValue = ViewBindings.findChildViewById(rootView, id);
      if (classValue == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.follower_numbers;
      TextView followerNumbers = ViewBindings.findChildViewById(rootView, id);
      if (followerNumbers == null) {
        break missingId;
      }

      id = R.id.game_changer;
      ImageView gameChanger = ViewBindings.findChildViewById(rootView, id);
      if (gameChanger == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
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

      // No check is needed here: the root is the main view, and the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_info_container;
      ConstraintLayout playerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoContainer == null) {
        break missingId;
      }

      id = R.id.plays_divider;
      View playsDivider = ViewBindings.findChildViewById(rootView, id);
      if (playsDivider == null) {
        break missingId;
      }

      id = R.id.plays_label;
      TextView playsLabel = ViewBindings.findChildViewById(rootView, id);
      if (playsLabel == null) {
        break missingId;
      }

      id = R.id.plays_value;
      TextView playsValue = ViewBindings.findChildViewById(rootView, id);
      if (playsValue == null) {
        break missingId;
      }

      id = R.id.profile_info_image;
      ImageView profileInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // Uses the same recycler_view ID as the manage-teams layout. That is harmless because each
      // lookup is confined to the root passed in.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_color;
      View schoolColor = ViewBindings.findChildViewById(rootView, id);
      if (schoolColor == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Looked up as a ShimmerFrameLayout; a view with this ID but a different type would fail
      // with a ClassCastException rather than a null result.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.snapchat;
      ImageView snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.social_dash_dash;
      TextView socialDashDash = ViewBindings.findChildViewById(rootView, id);
      if (socialDashDash == null) {
        break missingId;
      }

      id = R.id.social_label;
      TextView socialLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialLabel == null) {
        break missingId;
      }

      id = R.id.social_media_container;
      HorizontalScrollView socialMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaContainer == null) {
        break missingId;
      }

      id = R.id.tiktok;
      ImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every earlier check passed.
      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and main end up as the same object.
      return new ActivityMiniAthleteBinding((ConstraintLayout) rootView, athleteImage, athleteName,
          backButton, bioContainer, bioLabel, bioValue, city, classDivider, classLabel, classValue,
          facebook, followerNumbers, gameChanger, gradient, hudl, instagram, main, playerInfo,
          playerInfoContainer, playsDivider, playsLabel, playsValue, profileInfoImage, progressBar,
          progressBarContainer, recyclerView, schoolColor, schoolName, shimmerViewContainer,
          snapchat, socialDashDash, socialLabel, socialMediaContainer, tiktok, twitter);
    }
    // Reached only by a break. For example, if every view up to instagram exists but player_info
    // does not, id is R.id.player_info and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
