/*
 * Holds final references to twenty-five child views of the guest profile layout, so callers read
 * fields instead of repeating id lookups. A caller gets an instance from inflate, which builds the
 * layout resource and hands its root to bind, or by calling bind directly on a tree that is
 * already inflated. bind resolves the twenty-five ids in a fixed order. It constructs the object
 * only when every lookup succeeds, and otherwise throws an exception naming the first id it could
 * not find. The instance keeps no other state, since each field is set once in the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityGuestProfileBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, kept private and exposed only through getRoot. bind
   * casts the passed root to ConstraintLayout, so a layout whose top element is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appSettings;

  @NonNull
  public final AppCompatImageView athleteImage;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView copyRightText;

  /**
   * The divider fields are typed as plain View, so only View methods are reachable on them without
   * a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The social icon ImageViews, from here through youtube, are required like every other field. A
   * layout variant that lacks any one of them makes bind throw.
   */
  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView findUsOnSocial;

  @NonNull
  public final TextView help;

  @NonNull
  public final View helpDivider;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout obdevexSocials;

  @NonNull
  public final TextView obdevexTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView serverType;

  @NonNull
  public final TextView settings;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final TextView signInOrJoinObdevex;

  @NonNull
  public final View signOutDivider;

  @NonNull
  public final View socialMediaDivider;

  @NonNull
  public final TextView support;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ImageView youtube;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already been checked non-null. The parameter order must match the argument order of the
   * call in bind, so adding a view means changing the fields, this signature and that call
   * together.
   */
  private ActivityGuestProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appSettings, @NonNull AppCompatImageView athleteImage,
      @NonNull AppCompatImageView back, @NonNull TextView copyRightText, @NonNull View divider,
      @NonNull ImageView facebook, @NonNull TextView findUsOnSocial, @NonNull TextView help,
      @NonNull View helpDivider, @NonNull ImageView instagram,
      @NonNull LinearLayout obdevexSocials, @NonNull TextView obdevexTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView sendFeedback,
      @NonNull TextView serverType, @NonNull TextView settings, @NonNull View settingsDivider,
      @NonNull TextView signInOrJoinObdevex, @NonNull View signOutDivider,
      @NonNull View socialMediaDivider, @NonNull TextView support, @NonNull ImageView tiktok,
      @NonNull ImageView twitter, @NonNull TextView versionName, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.appSettings = appSettings;
    this.athleteImage = athleteImage;
    this.back = back;
    this.copyRightText = copyRightText;
    this.divider = divider;
    this.facebook = facebook;
    this.findUsOnSocial = findUsOnSocial;
    this.help = help;
    this.helpDivider = helpDivider;
    this.instagram = instagram;
    this.obdevexSocials = obdevexSocials;
    this.obdevexTitle = obdevexTitle;
    this.scrollView = scrollView;
    this.sendFeedback = sendFeedback;
    this.serverType = serverType;
    this.settings = settings;
    this.settingsDivider = settingsDivider;
    this.signInOrJoinObdevex = signInOrJoinObdevex;
    this.signOutDivider = signOutDivider;
    this.socialMediaDivider = socialMediaDivider;
    this.support = support;
    this.tiktok = tiktok;
    this.twitter = twitter;
    this.versionName = versionName;
    this.youtube = youtube;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, which is the view to
   * display for this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent and attaches nothing. Without a parent, LayoutInflater does
   * not turn the root's layout attributes into layout params.
   */
  @NonNull
  public static ActivityGuestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityGuestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent therefore only lets the
    // root's layout_width and layout_height become params of the parent's type.
    View root = inflater.inflate(R.layout.activity_guest_profile, parent, false);
    // The root is added before bind runs, so it is already inside parent if bind then throws for a
    // missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    // Ending in bind means that inflating and binding an existing tree go through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityGuestProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id is declared
    // outside the block, so after the break it still holds the resource id of the lookup that
    // failed.
    missingId: {
      // The order of these checks decides which id is reported. For example, if both help and
      // youtube were absent, the message would name help, because its lookup runs first.
      id = R.id.app_settings;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. Its generic result is cast to the local variable's type at this assignment, so a
      // view of the wrong class fails here with a ClassCastException rather than returning null.
      TextView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.athlete_image;
      AppCompatImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy_right_text;
      TextView copyRightText = ViewBindings.findChildViewById(rootView, id);
      if (copyRightText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.find_us_on_social;
      TextView findUsOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (findUsOnSocial == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_divider;
      View helpDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpDivider == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.obdevex_socials;
      LinearLayout obdevexSocials = ViewBindings.findChildViewById(rootView, id);
      if (obdevexSocials == null) {
        break missingId;
      }

      id = R.id.obdevex_title;
      TextView obdevexTitle = ViewBindings.findChildViewById(rootView, id);
      if (obdevexTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.server_type;
      TextView serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_divider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.sign_in_or_join_obdevex;
      TextView signInOrJoinObdevex = ViewBindings.findChildViewById(rootView, id);
      if (signInOrJoinObdevex == null) {
        break missingId;
      }

      id = R.id.sign_out_divider;
      View signOutDivider = ViewBindings.findChildViewById(rootView, id);
      if (signOutDivider == null) {
        break missingId;
      }

      id = R.id.social_media_divider;
      View socialMediaDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaDivider == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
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

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // This line is reached only when all twenty-five lookups returned non-null. The cast assumes
      // the top element of the layout is a ConstraintLayout.
      return new ActivityGuestProfileBinding((ConstraintLayout) rootView, appSettings,
          athleteImage, back, copyRightText, divider, facebook, findUsOnSocial, help, helpDivider,
          instagram, obdevexSocials, obdevexTitle, scrollView, sendFeedback, serverType, settings,
          settingsDivider, signInOrJoinObdevex, signOutDivider, socialMediaDivider, support,
          tiktok, twitter, versionName, youtube);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException. Code that catches it must expect it from
    // inflate too, since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
