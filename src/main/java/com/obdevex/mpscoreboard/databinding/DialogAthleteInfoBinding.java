/*
 * Holds typed references to the dialog_athlete_info layout, a CardView root whose thirty required
 * children include name, image, class, plays and biography text with dividers, a row of social
 * icons inside a horizontal scroller, a RecyclerView and a DotProgressBar. inflate builds the view
 * tree and hands its root to bind. bind resolves the children one by one in alphabetical id order
 * and, if any is absent, stops at the first gap and throws with that id's name. Only after every
 * lookup succeeds is the root cast to CardView and the binding constructed, and getRoot then
 * returns that card.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class DialogAthleteInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that returned non-null,
   * so none is null on a constructed binding.
   */
  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final AppCompatTextView athleteInfo;

  /**
   * Typed as plain View, so any view class carrying athlete_info_space is accepted, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View athleteInfoSpace;

  @NonNull
  public final AppCompatTextView athleteName;

  /**
   * Declared as FrameLayout; if the view with the background id is of another class, the
   * assignment in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final FrameLayout background;

  /**
   * Plain View like the other two dividers, so bind accepts any view class for it.
   */
  @NonNull
  public final View bioDivider;

  @NonNull
  public final TextView biography;

  @NonNull
  public final View classDivider;

  @NonNull
  public final TextView classTag;

  @NonNull
  public final TextView classValues;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ImageView gameChanger;

  @NonNull
  public final ImageView hudl;

  @NonNull
  public final ImageView instagram;

  /**
   * A nested ConstraintLayout found by item_profile_info inside the card, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemProfileInfo;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView plays;

  @NonNull
  public final View playsDivider;

  @NonNull
  public final TextView playsValues;

  @NonNull
  public final ImageView profileClaimed;

  @NonNull
  public final ImageView profileInfoImage;

  /**
   * Uses the project's DotProgressBar type, so the view with progress_bar must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so the list shows
   * nothing until one is set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView snapchat;

  @NonNull
  public final TextView socialMedia;

  /**
   * Declared as HorizontalScrollView; the social icon fields are looked up by their own ids
   * through the whole root, so they do not depend on being its direct children.
   */
  @NonNull
  public final HorizontalScrollView socialMediaContainer;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  /**
   * The constructor takes the root and thirty children in the same alphabetical order as the
   * fields. Many parameters share a type, such as the ImageView icons, so swapping two arguments
   * in bind would still compile and put views in the wrong fields.
   */
  private DialogAthleteInfoBinding(@NonNull CardView rootView, @NonNull ImageView athleteImage,
      @NonNull AppCompatTextView athleteInfo, @NonNull View athleteInfoSpace,
      @NonNull AppCompatTextView athleteName, @NonNull FrameLayout background,
      @NonNull View bioDivider, @NonNull TextView biography, @NonNull View classDivider,
      @NonNull TextView classTag, @NonNull TextView classValues, @NonNull ImageView close,
      @NonNull ImageView facebook, @NonNull ImageView follow, @NonNull ImageView gameChanger,
      @NonNull ImageView hudl, @NonNull ImageView instagram,
      @NonNull ConstraintLayout itemProfileInfo, @NonNull TextView playerInfo,
      @NonNull TextView plays, @NonNull View playsDivider, @NonNull TextView playsValues,
      @NonNull ImageView profileClaimed, @NonNull ImageView profileInfoImage,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView snapchat, @NonNull TextView socialMedia,
      @NonNull HorizontalScrollView socialMediaContainer, @NonNull ImageView tiktok,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteInfoSpace = athleteInfoSpace;
    this.athleteName = athleteName;
    this.background = background;
    this.bioDivider = bioDivider;
    this.biography = biography;
    this.classDivider = classDivider;
    this.classTag = classTag;
    this.classValues = classValues;
    this.close = close;
    this.facebook = facebook;
    this.follow = follow;
    this.gameChanger = gameChanger;
    this.hudl = hudl;
    this.instagram = instagram;
    this.itemProfileInfo = itemProfileInfo;
    this.playerInfo = playerInfo;
    this.plays = plays;
    this.playsDivider = playsDivider;
    this.playsValues = playsValues;
    this.profileClaimed = profileClaimed;
    this.profileInfoImage = profileInfoImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.snapchat = snapchat;
    this.socialMedia = socialMedia;
    this.socialMediaContainer = socialMediaContainer;
    this.tiktok = tiktok;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_athlete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthleteInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed; only a full pass reaches the return.
    missingId: {
      // Lookup order decides which id is reported when several are absent: with follow and hudl
      // both missing, the error names follow because it is checked first.
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      AppCompatTextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_info_space;
      View athleteInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfoSpace == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      AppCompatTextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bio_divider;
      View bioDivider = ViewBindings.findChildViewById(rootView, id);
      if (bioDivider == null) {
        break missingId;
      }

      id = R.id.biography;
      TextView biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = R.id.class_divider;
      View classDivider = ViewBindings.findChildViewById(rootView, id);
      if (classDivider == null) {
        break missingId;
      }

      id = R.id.class_tag;
      TextView classTag = ViewBindings.findChildViewById(rootView, id);
      if (classTag == null) {
        break missingId;
      }

      id = R.id.class_values;
      TextView classValues = ViewBindings.findChildViewById(rootView, id);
      if (classValues == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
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

      id = R.id.plays;
      TextView plays = ViewBindings.findChildViewById(rootView, id);
      if (plays == null) {
        break missingId;
      }

      id = R.id.plays_divider;
      View playsDivider = ViewBindings.findChildViewById(rootView, id);
      if (playsDivider == null) {
        break missingId;
      }

      id = R.id.plays_values;
      TextView playsValues = ViewBindings.findChildViewById(rootView, id);
      if (playsValues == null) {
        break missingId;
      }

      id = R.id.profile_claimed;
      ImageView profileClaimed = ViewBindings.findChildViewById(rootView, id);
      if (profileClaimed == null) {
        break missingId;
      }

      id = R.id.profile_info_image;
      ImageView profileInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only after all thirty lookups succeed. The cast to CardView comes after them, so a
      // root of another type throws ClassCastException only when every child was found.
      return new DialogAthleteInfoBinding((CardView) rootView, athleteImage, athleteInfo,
          athleteInfoSpace, athleteName, background, bioDivider, biography, classDivider, classTag,
          classValues, close, facebook, follow, gameChanger, hudl, instagram, itemProfileInfo,
          playerInfo, plays, playsDivider, playsValues, profileClaimed, profileInfoImage,
          progressBar, recyclerView, snapchat, socialMedia, socialMediaContainer, tiktok, twitter);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tiktok, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
