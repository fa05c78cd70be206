/*
 * Binds an athlete details form: a ConstraintLayout root holding an athlete information text, an
 * all-fields-required text, an add-athlete text with its divider, a general divider, and five
 * input rows. The rows are email, first name, last name, graduation year and primary sport, and
 * each is made of an input view, a LinearLayout container and a label. Instances come only from
 * bind, which inflate calls after inflating the layout. bind resolves twenty children by id and
 * then passes them with the root to the private constructor. The root also serves as
 * athleteDetailContainer, so that field and getRoot return the same object. A missing child aborts
 * construction with a NullPointerException naming its resource.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailsParentNcsaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addAthlete;

  @NonNull
  public final View addAthleteDivider;

  @NonNull
  public final AppCompatTextView athleteAllFieldsRequired;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout athleteDetailContainer;

  @NonNull
  public final AppCompatTextView athleteInformation;

  @NonNull
  public final View divider;

  /**
   * email, firstName and lastName are typed as EditText, while graduationYear and primarySport are
   * typed only as TextView.
   */
  @NonNull
  public final EditText email;

  /**
   * Each input row has a LinearLayout container and a label besides the input itself.
   */
  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final LinearLayout firstNameContainer;

  @NonNull
  public final AppCompatTextView firstNameLabel;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView graduationYear;

  @NonNull
  public final LinearLayout graduationYearContainer;

  @NonNull
  public final AppCompatTextView graduationYearLabel;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout lastNameContainer;

  @NonNull
  public final AppCompatTextView lastNameLabel;

  @NonNull
  public final TextView primarySport;

  @NonNull
  public final LinearLayout primarySportContainer;

  @NonNull
  public final AppCompatTextView primarySportLabel;

  /**
   * Takes twenty-two views, the root plus twenty-one fields. Many parameters share the
   * AppCompatTextView, View or LinearLayout types, so the call in bind must keep this order
   * exactly; a swap would still compile but would store views in the wrong fields.
   */
  private ItemAthleteDetailsParentNcsaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addAthlete, @NonNull View addAthleteDivider,
      @NonNull AppCompatTextView athleteAllFieldsRequired,
      @NonNull ConstraintLayout athleteDetailContainer,
      @NonNull AppCompatTextView athleteInformation, @NonNull View divider, @NonNull EditText email,
      @NonNull LinearLayout emailContainer, @NonNull AppCompatTextView emailLabel,
      @NonNull EditText firstName, @NonNull LinearLayout firstNameContainer,
      @NonNull AppCompatTextView firstNameLabel, @NonNull TextView graduationYear,
      @NonNull LinearLayout graduationYearContainer,
      @NonNull AppCompatTextView graduationYearLabel, @NonNull EditText lastName,
      @NonNull LinearLayout lastNameContainer, @NonNull AppCompatTextView lastNameLabel,
      @NonNull TextView primarySport, @NonNull LinearLayout primarySportContainer,
      @NonNull AppCompatTextView primarySportLabel) {
    this.rootView = rootView;
    this.addAthlete = addAthlete;
    this.addAthleteDivider = addAthleteDivider;
    this.athleteAllFieldsRequired = athleteAllFieldsRequired;
    this.athleteDetailContainer = athleteDetailContainer;
    this.athleteInformation = athleteInformation;
    this.divider = divider;
    this.email = email;
    this.emailContainer = emailContainer;
    this.emailLabel = emailLabel;
    this.firstName = firstName;
    this.firstNameContainer = firstNameContainer;
    this.firstNameLabel = firstNameLabel;
    this.graduationYear = graduationYear;
    this.graduationYearContainer = graduationYearContainer;
    this.graduationYearLabel = graduationYearLabel;
    this.lastName = lastName;
    this.lastNameContainer = lastNameContainer;
    this.lastNameLabel = lastNameLabel;
    this.primarySport = primarySport;
    this.primarySportContainer = primarySportContainer;
    this.primarySportLabel = primarySportLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailsParentNcsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailsParentNcsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, though passing parent still gives the root matching layout
    // params. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_athlete_details_parent_ncsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailsParentNcsaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The ids are resolved in alphabetical order of their names, so when several are missing the
    // error names the alphabetically first one.
    missingId: {
      id = R.id.add_athlete;
      AppCompatTextView addAthlete = ViewBindings.findChildViewById(rootView, id);
      if (addAthlete == null) {
        break missingId;
      }

      id = R.id.add_athlete_divider;
      View addAthleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (addAthleteDivider == null) {
        break missingId;
      }

      id = R.id.athlete_all_fields_required;
      AppCompatTextView athleteAllFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (athleteAllFieldsRequired == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself, and id is not changed, so it
      // can never trigger the missing-view error. A root that is not a ConstraintLayout fails here
      // with a ClassCastException before the remaining lookups run.
      ConstraintLayout athleteDetailContainer = (ConstraintLayout) rootView;

      id = R.id.athlete_information;
      AppCompatTextView athleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (athleteInformation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The email row comes first: input, container, then label. The same three-lookup pattern
      // repeats for first name, graduation year, last name and primary sport.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_container;
      LinearLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      AppCompatTextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      // Resolved as a TextView. EditText extends TextView, so an EditText under this id would also
      // satisfy the assignment.
      id = R.id.graduation_year;
      TextView graduationYear = ViewBindings.findChildViewById(rootView, id);
      if (graduationYear == null) {
        break missingId;
      }

      id = R.id.graduation_year_container;
      LinearLayout graduationYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (graduationYearContainer == null) {
        break missingId;
      }

      id = R.id.graduation_year_label;
      AppCompatTextView graduationYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (graduationYearLabel == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_container;
      LinearLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      AppCompatTextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      // Primary sport is the last row resolved; once its label is found, all twenty lookups have
      // succeeded.
      id = R.id.primary_sport;
      TextView primarySport = ViewBindings.findChildViewById(rootView, id);
      if (primarySport == null) {
        break missingId;
      }

      id = R.id.primary_sport_container;
      LinearLayout primarySportContainer = ViewBindings.findChildViewById(rootView, id);
      if (primarySportContainer == null) {
        break missingId;
      }

      id = R.id.primary_sport_label;
      AppCompatTextView primarySportLabel = ViewBindings.findChildViewById(rootView, id);
      if (primarySportLabel == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through athleteDetailContainer, as a field, so the
      // two arguments are the same object.
      return new ItemAthleteDetailsParentNcsaBinding((ConstraintLayout) rootView, addAthlete,
          addAthleteDivider, athleteAllFieldsRequired, athleteDetailContainer, athleteInformation,
          divider, email, emailContainer, emailLabel, firstName, firstNameContainer, firstNameLabel,
          graduationYear, graduationYearContainer, graduationYearLabel, lastName,
          lastNameContainer, lastNameLabel, primarySport, primarySportContainer,
          primarySportLabel);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, a layout with
    // every id before email_label but lacking email_label yields a message ending in
    // id/email_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
