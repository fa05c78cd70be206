/*
 * Inflates the edit-athlete-profile layout, or takes an already inflated root, and holds thirty of
 * its child views as typed final fields next to the ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up every view by ID in one fixed order and stops at the first one that
 * is absent. It then either builds the instance through the private constructor or throws a
 * NullPointerException naming that ID. The object keeps no state beyond these references, so
 * callers read fields such as firstName, bio or save directly and use getRoot as the view to
 * display.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentEditAthleteProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null on an instance built
   * through bind, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatEditText bio;

  @NonNull
  public final AppCompatTextView bioCount;

  @NonNull
  public final TextView bioLabel;

  @NonNull
  public final TextView classYear;

  @NonNull
  public final TextView classYearLabel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText facebook;

  @NonNull
  public final TextView facebookLabel;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final AppCompatEditText gameChanger;

  @NonNull
  public final TextView gameChangerLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatEditText hudl;

  @NonNull
  public final TextView hudlLabel;

  @NonNull
  public final AppCompatEditText instagram;

  @NonNull
  public final TextView instagramLabel;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatEditText snapchat;

  @NonNull
  public final TextView snapchatLabel;

  @NonNull
  public final AppCompatEditText tiktok;

  @NonNull
  public final TextView tiktokLabel;

  @NonNull
  public final AppCompatEditText twitter;

  @NonNull
  public final TextView twitterLabel;

  /**
   * Private, so the only way to get an instance is bind or an inflate overload; it stores each
   * argument unchanged and does no checking of its own.
   */
  private FragmentEditAthleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText bio, @NonNull AppCompatTextView bioCount,
      @NonNull TextView bioLabel, @NonNull TextView classYear, @NonNull TextView classYearLabel,
      @NonNull ImageView close, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull AppCompatEditText facebook, @NonNull TextView facebookLabel,
      @NonNull AppCompatEditText firstName, @NonNull TextView firstNameLabel,
      @NonNull AppCompatEditText gameChanger, @NonNull TextView gameChangerLabel,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull AppCompatEditText hudl,
      @NonNull TextView hudlLabel, @NonNull AppCompatEditText instagram,
      @NonNull TextView instagramLabel, @NonNull AppCompatEditText lastName,
      @NonNull TextView lastNameLabel, @NonNull DotProgressBar progressBar, @NonNull TextView save,
      @NonNull AppCompatEditText snapchat, @NonNull TextView snapchatLabel,
      @NonNull AppCompatEditText tiktok, @NonNull TextView tiktokLabel,
      @NonNull AppCompatEditText twitter, @NonNull TextView twitterLabel) {
    this.rootView = rootView;
    this.bio = bio;
    this.bioCount = bioCount;
    this.bioLabel = bioLabel;
    this.classYear = classYear;
    this.classYearLabel = classYearLabel;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.facebook = facebook;
    this.facebookLabel = facebookLabel;
    this.firstName = firstName;
    this.firstNameLabel = firstNameLabel;
    this.gameChanger = gameChanger;
    this.gameChangerLabel = gameChangerLabel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.hudl = hudl;
    this.hudlLabel = hudlLabel;
    this.instagram = instagram;
    this.instagramLabel = instagramLabel;
    this.lastName = lastName;
    this.lastNameLabel = lastNameLabel;
    this.progressBar = progressBar;
    this.save = save;
    this.snapchat = snapchat;
    this.snapchatLabel = snapchatLabel;
    this.tiktok = tiktok;
    this.tiktokLabel = tiktokLabel;
    this.twitter = twitter;
    this.twitterLabel = twitterLabel;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditAthleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView below.
   */
  @NonNull
  public static FragmentEditAthleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; passing parent still lets it build the root's layout parameters from that container.
    View root = inflater.inflate(R.layout.fragment_edit_athlete_profile, parent, false);
    // Attaching by hand keeps the returned view the layout root; addView with one argument appends
    // it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup starts from the inflated root, not from parent, so views elsewhere in parent
    // cannot be picked up.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's IDs, such as a root that is already inflated.
   * Lookups run in field declaration order, so if both bio and twitter are absent, the error names
   * bio. A view found under an ID but of another class fails with ClassCastException at its
   * assignment, not through the missing-ID path.
   */
  @NonNull
  public static FragmentEditAthleteProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // The labeled block lets one break skip the constructor call; after any break, id still holds
    // the ID of the lookup that failed.
    missingId: {
      id = R.id.bio;
      AppCompatEditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_count;
      AppCompatTextView bioCount = ViewBindings.findChildViewById(rootView, id);
      if (bioCount == null) {
        break missingId;
      }

      id = R.id.bio_label;
      TextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.class_year;
      TextView classYear = ViewBindings.findChildViewById(rootView, id);
      if (classYear == null) {
        break missingId;
      }

      id = R.id.class_year_label;
      TextView classYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (classYearLabel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatEditText facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_label;
      TextView facebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (facebookLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.game_changer;
      AppCompatEditText gameChanger = ViewBindings.findChildViewById(rootView, id);
      if (gameChanger == null) {
        break missingId;
      }

      id = R.id.game_changer_label;
      TextView gameChangerLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameChangerLabel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hudl;
      AppCompatEditText hudl = ViewBindings.findChildViewById(rootView, id);
      if (hudl == null) {
        break missingId;
      }

      id = R.id.hudl_label;
      TextView hudlLabel = ViewBindings.findChildViewById(rootView, id);
      if (hudlLabel == null) {
        break missingId;
      }

      id = R.id.instagram;
      AppCompatEditText instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.instagram_label;
      TextView instagramLabel = ViewBindings.findChildViewById(rootView, id);
      if (instagramLabel == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.snapchat;
      AppCompatEditText snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }

      id = R.id.snapchat_label;
      TextView snapchatLabel = ViewBindings.findChildViewById(rootView, id);
      if (snapchatLabel == null) {
        break missingId;
      }

      id = R.id.tiktok;
      AppCompatEditText tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.tiktok_label;
      TextView tiktokLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiktokLabel == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatEditText twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.twitter_label;
      TextView twitterLabel = ViewBindings.findChildViewById(rootView, id);
      if (twitterLabel == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast also needs rootView itself to be
      // a ConstraintLayout, or it throws ClassCastException here.
      return new FragmentEditAthleteProfileBinding((ConstraintLayout) rootView, bio, bioCount,
          bioLabel, classYear, classYearLabel, close, container, divider, facebook, facebookLabel,
          firstName, firstNameLabel, gameChanger, gameChangerLabel, header, headerTitle, hudl,
          hudlLabel, instagram, instagramLabel, lastName, lastNameLabel, progressBar, save,
          snapchat, snapchatLabel, tiktok, tiktokLabel, twitter, twitterLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
