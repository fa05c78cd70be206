/*
 * Holds typed references to the views of the dialog_select_role layout and builds them in one
 * pass. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each required id under that root. If an id is absent it stops there and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor. Eight
 * names repeat the same TextView, ImageView-ending-in-Check and View-ending-in-Divider triple, and
 * each triple's members are required like every other field.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Every field is final and set only by the private constructor, and bind is the only caller of
 * that constructor. So an instance never changes which views it points to, even if the hierarchy
 * changes later.
 */
public final class DialogSelectRoleBinding implements ViewBinding {
  /**
   * rootView is typed as LinearLayoutCompat because of the cast in bind. A layout whose root is
   * another class fails there with ClassCastException, not at a later getRoot call.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * athlete, athleteCheck and athleteDivider form the first of eight triples. The other seven
   * (athleticDirector, collegeCoach, highSchoolCoach, media, parent, schoolAdministrator,
   * statistician) follow the same naming and types.
   */
  @NonNull
  public final TextView athlete;

  @NonNull
  public final ImageView athleteCheck;

  @NonNull
  public final View athleteDivider;

  @NonNull
  public final TextView athleticDirector;

  @NonNull
  public final ImageView athleticDirectorCheck;

  @NonNull
  public final View athleticDirectorDivider;

  @NonNull
  public final TextView claimProfileMessage;

  /**
   * Dividers are typed as plain View. Their lookups accept any widget class with that id and only
   * prove that a view with the id is present.
   */
  @NonNull
  public final View claimProfileMessageDivider;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView collegeCoach;

  @NonNull
  public final ImageView collegeCoachCheck;

  @NonNull
  public final View collegeCoachDivider;

  @NonNull
  public final View divider;

  /**
   * following is a TextView with no Check or Divider companion, unlike the eight triples.
   */
  @NonNull
  public final TextView following;

  /**
   * header is a LinearLayout. A LinearLayoutCompat under that id would fail the cast, since
   * LinearLayoutCompat extends ViewGroup and not LinearLayout.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView highSchoolCoach;

  @NonNull
  public final ImageView highSchoolCoachCheck;

  @NonNull
  public final View highSchoolCoachDivider;

  @NonNull
  public final TextView media;

  @NonNull
  public final ImageView mediaCheck;

  @NonNull
  public final View mediaDivider;

  @NonNull
  public final TextView parent;

  @NonNull
  public final ImageView parentCheck;

  @NonNull
  public final View parentDivider;

  /**
   * saveContinue is typed as TextView. A Button placed under that id still passes, because Button
   * extends TextView.
   */
  @NonNull
  public final TextView saveContinue;

  @NonNull
  public final TextView schoolAdministrator;

  @NonNull
  public final ImageView schoolAdministratorCheck;

  @NonNull
  public final View schoolAdministratorDivider;

  @NonNull
  public final TextView statistician;

  @NonNull
  public final ImageView statisticianCheck;

  @NonNull
  public final View statisticianDivider;

  private DialogSelectRoleBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView athlete,
      @NonNull ImageView athleteCheck, @NonNull View athleteDivider,
      @NonNull TextView athleticDirector, @NonNull ImageView athleticDirectorCheck,
      @NonNull View athleticDirectorDivider, @NonNull TextView claimProfileMessage,
      @NonNull View claimProfileMessageDivider, @NonNull ImageView close,
      @NonNull TextView collegeCoach, @NonNull ImageView collegeCoachCheck,
      @NonNull View collegeCoachDivider, @NonNull View divider, @NonNull TextView following,
      @NonNull LinearLayout header, @NonNull TextView highSchoolCoach,
      @NonNull ImageView highSchoolCoachCheck, @NonNull View highSchoolCoachDivider,
      @NonNull TextView media, @NonNull ImageView mediaCheck, @NonNull View mediaDivider,
      @NonNull TextView parent, @NonNull ImageView parentCheck, @NonNull View parentDivider,
      @NonNull TextView saveContinue, @NonNull TextView schoolAdministrator,
      @NonNull ImageView schoolAdministratorCheck, @NonNull View schoolAdministratorDivider,
      @NonNull TextView statistician, @NonNull ImageView statisticianCheck,
      @NonNull View statisticianDivider) {
    // Argument order here must match bind's constructor call. Many parameters share a type, so a
    // swap would still compile but would bind views to the wrong fields.
    this.rootView = rootView;
    this.athlete = athlete;
    this.athleteCheck = athleteCheck;
    this.athleteDivider = athleteDivider;
    this.athleticDirector = athleticDirector;
    this.athleticDirectorCheck = athleticDirectorCheck;
    this.athleticDirectorDivider = athleticDirectorDivider;
    this.claimProfileMessage = claimProfileMessage;
    this.claimProfileMessageDivider = claimProfileMessageDivider;
    this.close = close;
    this.collegeCoach = collegeCoach;
    this.collegeCoachCheck = collegeCoachCheck;
    this.collegeCoachDivider = collegeCoachDivider;
    this.divider = divider;
    this.following = following;
    this.header = header;
    this.highSchoolCoach = highSchoolCoach;
    this.highSchoolCoachCheck = highSchoolCoachCheck;
    this.highSchoolCoachDivider = highSchoolCoachDivider;
    this.media = media;
    this.mediaCheck = mediaCheck;
    this.mediaDivider = mediaDivider;
    this.parent = parent;
    this.parentCheck = parentCheck;
    this.parentDivider = parentDivider;
    this.saveContinue = saveContinue;
    this.schoolAdministrator = schoolAdministrator;
    this.schoolAdministratorCheck = schoolAdministratorCheck;
    this.schoolAdministratorDivider = schoolAdministratorDivider;
    this.statistician = statistician;
    this.statisticianCheck = statisticianCheck;
    this.statisticianDivider = statisticianDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams for. The root's
    // layout_* attributes are then not applied, and the caller supplies params when adding the
    // view.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static DialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of the parent's type from the
    // XML without attaching the view yet.
    View root = inflater.inflate(R.layout.dialog_select_role, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflate keeps root as the layout's own root. inflate
      // with attachToRoot true would return the parent, which bind could not use.
      parent.addView(root);
    }
    // bind runs after any addView. A missing id therefore throws even though the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectRoleBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up. After a break it therefore identifies the view
    // that was not found.
    int id;
    // The labelled block gives a single failure exit: each failed lookup breaks to the error path
    // below, and the only normal exit is the return at its end.
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing view is
      // reported. For example, with media and parent both absent, the loop breaks at media and the
      // message names media.
      id = R.id.athlete;
      // findChildViewById searches rootView's descendants, not rootView itself. A view of the
      // wrong class under a matching id throws ClassCastException on assignment rather than
      // reaching the null check.
      TextView athlete = ViewBindings.findChildViewById(rootView, id);
      if (athlete == null) {
        break missingId;
      }

      id = R.id.athlete_check;
      ImageView athleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (athleteCheck == null) {
        break missingId;
      }

      id = R.id.athlete_divider;
      View athleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteDivider == null) {
        break missingId;
      }

      id = R.id.athletic_director;
      TextView athleticDirector = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirector == null) {
        break missingId;
      }

      id = R.id.athletic_director_check;
      ImageView athleticDirectorCheck = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirectorCheck == null) {
        break missingId;
      }

      id = R.id.athletic_director_divider;
      View athleticDirectorDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleticDirectorDivider == null) {
        break missingId;
      }

      id = R.id.claim_profile_message;
      TextView claimProfileMessage = ViewBindings.findChildViewById(rootView, id);
      if (claimProfileMessage == null) {
        break missingId;
      }

      id = R.id.claim_profile_message_divider;
      View claimProfileMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (claimProfileMessageDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.college_coach;
      TextView collegeCoach = ViewBindings.findChildViewById(rootView, id);
      if (collegeCoach == null) {
        break missingId;
      }

      id = R.id.college_coach_check;
      ImageView collegeCoachCheck = ViewBindings.findChildViewById(rootView, id);
      if (collegeCoachCheck == null) {
        break missingId;
      }

      id = R.id.college_coach_divider;
      View collegeCoachDivider = ViewBindings.findChildViewById(rootView, id);
      if (collegeCoachDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.header;
      // A view of another ViewGroup class under header fails here with ClassCastException, before
      // the null check runs.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.high_school_coach;
      TextView highSchoolCoach = ViewBindings.findChildViewById(rootView, id);
      if (highSchoolCoach == null) {
        break missingId;
      }

      id = R.id.high_school_coach_check;
      ImageView highSchoolCoachCheck = ViewBindings.findChildViewById(rootView, id);
      if (highSchoolCoachCheck == null) {
        break missingId;
      }

      id = R.id.high_school_coach_divider;
      View highSchoolCoachDivider = ViewBindings.findChildViewById(rootView, id);
      if (highSchoolCoachDivider == null) {
        break missingId;
      }

      id = R.id.media;
      TextView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.media_check;
      ImageView mediaCheck = ViewBindings.findChildViewById(rootView, id);
      if (mediaCheck == null) {
        break missingId;
      }

      id = R.id.media_divider;
      View mediaDivider = ViewBindings.findChildViewById(rootView, id);
      if (mediaDivider == null) {
        break missingId;
      }

      id = R.id.parent;
      TextView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.parent_check;
      ImageView parentCheck = ViewBindings.findChildViewById(rootView, id);
      if (parentCheck == null) {
        break missingId;
      }

      id = R.id.parent_divider;
      View parentDivider = ViewBindings.findChildViewById(rootView, id);
      if (parentDivider == null) {
        break missingId;
      }

      id = R.id.save_continue;
      TextView saveContinue = ViewBindings.findChildViewById(rootView, id);
      if (saveContinue == null) {
        break missingId;
      }

      id = R.id.school_administrator;
      TextView schoolAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (schoolAdministrator == null) {
        break missingId;
      }

      id = R.id.school_administrator_check;
      ImageView schoolAdministratorCheck = ViewBindings.findChildViewById(rootView, id);
      if (schoolAdministratorCheck == null) {
        break missingId;
      }

      id = R.id.school_administrator_divider;
      View schoolAdministratorDivider = ViewBindings.findChildViewById(rootView, id);
      if (schoolAdministratorDivider == null) {
        break missingId;
      }

      id = R.id.statistician;
      TextView statistician = ViewBindings.findChildViewById(rootView, id);
      if (statistician == null) {
        break missingId;
      }

      id = R.id.statistician_check;
      ImageView statisticianCheck = ViewBindings.findChildViewById(rootView, id);
      if (statisticianCheck == null) {
        break missingId;
      }

      id = R.id.statistician_divider;
      View statisticianDivider = ViewBindings.findChildViewById(rootView, id);
      if (statisticianDivider == null) {
        break missingId;
      }

      // The root cast happens only here, after all 31 children were found. A root of the wrong
      // class therefore fails only after every lookup has succeeded.
      return new DialogSelectRoleBinding((LinearLayoutCompat) rootView, athlete, athleteCheck,
          athleteDivider, athleticDirector, athleticDirectorCheck, athleticDirectorDivider,
          claimProfileMessage, claimProfileMessageDivider, close, collegeCoach, collegeCoachCheck,
          collegeCoachDivider, divider, following, header, highSchoolCoach, highSchoolCoachCheck,
          highSchoolCoachDivider, media, mediaCheck, mediaDivider, parent, parentCheck,
          parentDivider, saveContinue, schoolAdministrator, schoolAdministratorCheck,
          schoolAdministratorDivider, statistician, statisticianCheck, statisticianDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // media view yields a message ending in id/media. It throws NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare nothing and
    // callers are not forced to handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
