/*
 * Holds typed references to the views of the activity_profile layout, so callers can reach each
 * widget without looking it up by ID. A caller gets an instance either from inflate, which
 * inflates the layout and hands its root to bind, or by passing an already-inflated view straight
 * to bind. bind looks up every required child by ID in a fixed order. It stops at the first one
 * that is absent and throws a NullPointerException naming it; otherwise it passes all results
 * positionally to the private constructor. Once built, the fields are final and point at views
 * under the single root returned by getRoot.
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
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Implements ViewBinding by returning the ConstraintLayout stored at construction. Every public
 * field is final and annotated NonNull, which holds because bind never constructs an instance
 * while any lookup came back null.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is the same view bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field declarations follow the same order as the constructor parameters and the lookups in
   * bind. Keeping the three in step makes positional mismatches easier to spot when a view is
   * added or removed.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final TextView accountInfo;

  /**
   * A ConstraintLayout distinct from rootView. bind finds it, like every field, by ID anywhere
   * beneath the root, so its nesting depth does not affect the lookup.
   */
  @NonNull
  public final ConstraintLayout accountInfoContainer;

  @NonNull
  public final ImageView accountInfoImage;

  @NonNull
  public final TextView appSettings;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view with this ID must be that class
   * or a subclass of it. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView athleteImage;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView athleticDirector;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field; the same holds
   * for the other fields typed View.
   */
  @NonNull
  public final View athleticDirectorClick;

  @NonNull
  public final ImageView athleticDirectorIcon;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView claimMyProfile;

  @NonNull
  public final View claimMyProfileClick;

  @NonNull
  public final ImageView claimMyProfileIcon;

  @NonNull
  public final ImageView contributionImage;

  @NonNull
  public final TextView contributions;

  @NonNull
  public final TextView contributionsSubtitle;

  @NonNull
  public final TextView copyRightText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final TextView emailAddress;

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
  public final TextView manageTeams;

  @NonNull
  public final View manageTeamsClick;

  @NonNull
  public final ImageView manageTeamsIcon;

  @NonNull
  public final TextView manageTeamsSubtitle;

  @NonNull
  public final TextView obdevexProfile;

  @NonNull
  public final View obdevexProfileDivider;

  /**
   * Typed as LinearLayout, unlike the other containers here, which are ConstraintLayout. The view
   * under obdevex_socials must match that class for bind to succeed.
   */
  @NonNull
  public final LinearLayout obdevexSocials;

  @NonNull
  public final TextView obdevexTitle;

  @NonNull
  public final ConstraintLayout myContributionsContainer;

  @NonNull
  public final TextView myTeams;

  @NonNull
  public final View myTeamsClick;

  @NonNull
  public final ImageView myTeamsIcon;

  @NonNull
  public final TextView notifications;

  /**
   * DotProgressBar comes from the app's own utils package. bind requires a view of that class
   * under progress_bar, just as it does for the platform widgets.
   */
  @NonNull
  public final DotProgressBar progressBar;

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
  public final TextView signOut;

  @NonNull
  public final View signOutDivider;

  @NonNull
  public final View socialMediaDivider;

  @NonNull
  public final TextView specialOffers;

  @NonNull
  public final View specialOffersDivider;

  @NonNull
  public final TextView support;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView viewFullProfile;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so the only way to build an instance is through bind. Many adjacent parameters share
   * the TextView or View type, so swapping two such arguments would still compile yet wire a field
   * to the wrong view.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull View accountDivider, @NonNull TextView accountInfo,
      @NonNull ConstraintLayout accountInfoContainer, @NonNull ImageView accountInfoImage,
      @NonNull TextView appSettings, @NonNull AppCompatImageView athleteImage,
      @NonNull TextView athleteName, @NonNull TextView athleticDirector,
      @NonNull View athleticDirectorClick, @NonNull ImageView athleticDirectorIcon,
      @NonNull AppCompatImageView back, @NonNull TextView claimMyProfile,
      @NonNull View claimMyProfileClick, @NonNull ImageView claimMyProfileIcon,
      @NonNull ImageView contributionImage, @NonNull TextView contributions,
      @NonNull TextView contributionsSubtitle, @NonNull TextView copyRightText,
      @NonNull View divider, @NonNull AppCompatImageView edit, @NonNull TextView emailAddress,
      @NonNull ImageView facebook, @NonNull TextView findUsOnSocial, @NonNull TextView help,
      @NonNull View helpDivider, @NonNull ImageView instagram, @NonNull TextView manageTeams,
      @NonNull View manageTeamsClick, @NonNull ImageView manageTeamsIcon,
      @NonNull TextView manageTeamsSubtitle, @NonNull TextView obdevexProfile,
      @NonNull View obdevexProfileDivider, @NonNull LinearLayout obdevexSocials,
      @NonNull TextView obdevexTitle, @NonNull ConstraintLayout myContributionsContainer,
      @NonNull TextView myTeams, @NonNull View myTeamsClick, @NonNull ImageView myTeamsIcon,
      @NonNull TextView notifications, @NonNull DotProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView sendFeedback,
      @NonNull TextView serverType, @NonNull TextView settings, @NonNull View settingsDivider,
      @NonNull TextView signOut, @NonNull View signOutDivider, @NonNull View socialMediaDivider,
      @NonNull TextView specialOffers, @NonNull View specialOffersDivider,
      @NonNull TextView support, @NonNull ImageView tiktok, @NonNull ImageView twitter,
      @NonNull TextView versionName, @NonNull TextView viewFullProfile,
      @NonNull ImageView youtube) {
    // Each assignment only stores the reference passed in; nothing is attached to or changed on
    // the views here.
    this.rootView = rootView;
    this.account = account;
    this.accountDivider = accountDivider;
    this.accountInfo = accountInfo;
    this.accountInfoContainer = accountInfoContainer;
    this.accountInfoImage = accountInfoImage;
    this.appSettings = appSettings;
    this.athleteImage = athleteImage;
    this.athleteName = athleteName;
    this.athleticDirector = athleticDirector;
    this.athleticDirectorClick = athleticDirectorClick;
    this.athleticDirectorIcon = athleticDirectorIcon;
    this.back = back;
    this.claimMyProfile = claimMyProfile;
    this.claimMyProfileClick = claimMyProfileClick;
    this.claimMyProfileIcon = claimMyProfileIcon;
    this.contributionImage = contributionImage;
    this.contributions = contributions;
    this.contributionsSubtitle = contributionsSubtitle;
    this.copyRightText = copyRightText;
    this.divider = divider;
    this.edit = edit;
    this.emailAddress = emailAddress;
    this.facebook = facebook;
    this.findUsOnSocial = findUsOnSocial;
    this.help = help;
    this.helpDivider = helpDivider;
    this.instagram = instagram;
    this.manageTeams = manageTeams;
    this.manageTeamsClick = manageTeamsClick;
    this.manageTeamsIcon = manageTeamsIcon;
    this.manageTeamsSubtitle = manageTeamsSubtitle;
    this.obdevexProfile = obdevexProfile;
    this.obdevexProfileDivider = obdevexProfileDivider;
    this.obdevexSocials = obdevexSocials;
    this.obdevexTitle = obdevexTitle;
    this.myContributionsContainer = myContributionsContainer;
    this.myTeams = myTeams;
    this.myTeamsClick = myTeamsClick;
    this.myTeamsIcon = myTeamsIcon;
    this.notifications = notifications;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sendFeedback = sendFeedback;
    this.serverType = serverType;
    this.settings = settings;
    this.settingsDivider = settingsDivider;
    this.signOut = signOut;
    this.signOutDivider = signOutDivider;
    this.socialMediaDivider = socialMediaDivider;
    this.specialOffers = specialOffers;
    this.specialOffersDivider = specialOffersDivider;
    this.support = support;
    this.tiktok = tiktok;
    this.twitter = twitter;
    this.versionName = versionName;
    this.viewFullProfile = viewFullProfile;
    this.youtube = youtube;
  }

  /**
   * Covariant override of ViewBinding.getRoot. Declaring ConstraintLayout lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. Passing null means the root's layout attributes are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_profile and binds it in one step. When attachToParent is true, parent must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. parent is used only to
    // build the root's layout params, and the call returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated ConstraintLayout. With
    // attachToParent false, the caller is responsible for adding the view later.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, and by then root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_profile. It must be a ConstraintLayout, because
   * the final constructor call casts it, and each required ID must exist somewhere beneath it.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be reported below.
    int id;
    // The labeled block gives failure a single exit. Each null check breaks out of it and skips
    // the return, so control reaches the code after the block only when some view is missing.
    missingId: {
      // Each step sets id before its lookup, which is what makes the error message name the right
      // view. For example, if account is found but account_divider is not, id still equals
      // R.id.account_divider at the break.
      id = R.id.account;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the ID. Its result is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        // Breaking at the first null means later lookups are never attempted, so only one missing
        // ID is reported per call even when several are absent.
        break missingId;
      }

      id = R.id.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = R.id.account_info;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.account_info_container;
      ConstraintLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.account_info_image;
      ImageView accountInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoImage == null) {
        break missingId;
      }

      id = R.id.app_settings;
      TextView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.athlete_image;
      AppCompatImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.athletic_director;
      TextView athleticDirector = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirector == null) {
        break missingId;
      }

      id = R.id.athletic_director_click;
      View athleticDirectorClick = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirectorClick == null) {
        break missingId;
      }

      id = R.id.athletic_director_icon;
      ImageView athleticDirectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirectorIcon == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.claim_my_profile;
      TextView claimMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (claimMyProfile == null) {
        break missingId;
      }

      id = R.id.claim_my_profile_click;
      View claimMyProfileClick = ViewBindings.findChildViewById(rootView, id);
      if (claimMyProfileClick == null) {
        break missingId;
      }

      id = R.id.claim_my_profile_icon;
      ImageView claimMyProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (claimMyProfileIcon == null) {
        break missingId;
      }

      id = R.id.contribution_image;
      ImageView contributionImage = ViewBindings.findChildViewById(rootView, id);
      if (contributionImage == null) {
        break missingId;
      }

      id = R.id.contributions;
      TextView contributions = ViewBindings.findChildViewById(rootView, id);
      if (contributions == null) {
        break missingId;
      }

      id = R.id.contributions_subtitle;
      TextView contributionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contributionsSubtitle == null) {
        break missingId;
      }

      id = R.id.copy_right_text;
      TextView copyRightText = ViewBindings.findChildViewById(rootView, id);
      if (copyRightText == null) {
        break missingId;
      }

      // The generic ID divider is looked up like any other. If several views beneath the root
      // carry this ID, the first match the search reaches is the one bound.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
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

      id = R.id.manage_teams;
      TextView manageTeams = ViewBindings.findChildViewById(rootView, id);
      if (manageTeams == null) {
        break missingId;
      }

      id = R.id.manage_teams_click;
      View manageTeamsClick = ViewBindings.findChildViewById(rootView, id);
      if (manageTeamsClick == null) {
        break missingId;
      }

      id = R.id.manage_teams_icon;
      ImageView manageTeamsIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageTeamsIcon == null) {
        break missingId;
      }

      id = R.id.manage_teams_subtitle;
      TextView manageTeamsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (manageTeamsSubtitle == null) {
        break missingId;
      }

      id = R.id.obdevex_profile;
      TextView obdevexProfile = ViewBindings.findChildViewById(rootView, id);
      if (obdevexProfile == null) {
        break missingId;
      }

      id = R.id.obdevex_profile_divider;
      View obdevexProfileDivider = ViewBindings.findChildViewById(rootView, id);
      if (obdevexProfileDivider == null) {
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

      id = R.id.my_contributions_container;
      ConstraintLayout myContributionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContributionsContainer == null) {
        break missingId;
      }

      id = R.id.my_teams;
      TextView myTeams = ViewBindings.findChildViewById(rootView, id);
      if (myTeams == null) {
        break missingId;
      }

      id = R.id.my_teams_click;
      View myTeamsClick = ViewBindings.findChildViewById(rootView, id);
      if (myTeamsClick == null) {
        break missingId;
      }

      id = R.id.my_teams_icon;
      ImageView myTeamsIcon = ViewBindings.findChildViewById(rootView, id);
      if (myTeamsIcon == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // The local's type makes the lookup return a DotProgressBar, so the view under progress_bar
      // in the layout has to be that class or a subclass.
      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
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

      id = R.id.special_offers;
      TextView specialOffers = ViewBindings.findChildViewById(rootView, id);
      if (specialOffers == null) {
        break missingId;
      }

      id = R.id.special_offers_divider;
      View specialOffersDivider = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersDivider == null) {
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

      id = R.id.view_full_profile;
      TextView viewFullProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewFullProfile == null) {
        break missingId;
      }

      // Last lookup. Only once it succeeds is every constructor argument known to be non-null,
      // matching the NonNull annotations on the fields.
      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView's type is not checked before this
      // point, so a root of another type fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityProfileBinding((ConstraintLayout) rootView, account, accountDivider,
          accountInfo, accountInfoContainer, accountInfoImage, appSettings, athleteImage,
          athleteName, athleticDirector, athleticDirectorClick, athleticDirectorIcon, back,
          claimMyProfile, claimMyProfileClick, claimMyProfileIcon, contributionImage, contributions,
          contributionsSubtitle, copyRightText, divider, edit, emailAddress, facebook,
          findUsOnSocial, help, helpDivider, instagram, manageTeams, manageTeamsClick,
          manageTeamsIcon, manageTeamsSubtitle, obdevexProfile, obdevexProfileDivider,
          obdevexSocials, obdevexTitle, myContributionsContainer, myTeams, myTeamsClick,
          myTeamsIcon, notifications, progressBar, scrollView, sendFeedback, serverType, settings,
          settingsDivider, signOut, signOutDivider, socialMediaDivider, specialOffers,
          specialOffersDivider, support, tiktok, twitter, versionName, viewFullProfile, youtube);
    }
    // getResourceName turns the numeric ID into its full resource name in the form
    // package:type/entry, so the message shows something like <package>:id/account_divider rather
    // than a raw integer. It throws Resources.NotFoundException if rootView's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure signal for a missing required view, and callers of
    // inflate and bind receive it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
