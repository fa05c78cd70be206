/*
 * Connects the activity_ncsa_athlete layout to typed references, so activity code can reach the
 * athlete and parent form fields, their labels and containers, the toolbar, the scroll view, the
 * progress bar and the submit view without its own findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. Callers who inflated the layout themselves can
 * call bind directly. bind looks up every required child by resource ID, throws at the first one
 * that is absent, and otherwise passes them all to the private constructor. The resulting object
 * holds only final references, so it reflects the tree as bind found it and never queries it
 * again.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * An instance exists only once bind has found every required view, so no public field is ever null
 * and callers need no null checks before using one.
 */
public final class ActivityNcsaAthleteBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which hands it back typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView athleteAllFieldsRequired;

  @NonNull
  public final AppCompatTextView athleteInformation;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying the divider ID; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText email;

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
   * Unlike the name, email, phone and zipcode fields, this is a TextView, not an EditText. Callers
   * get only the TextView API here, and bind accepts any TextView subclass under this ID.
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
  public final AppCompatTextView ncsaPrivacyPolicy;

  @NonNull
  public final AppCompatTextView parentAllFieldsRequired;

  @NonNull
  public final EditText parentEmail;

  @NonNull
  public final LinearLayout parentEmailContainer;

  @NonNull
  public final AppCompatTextView parentEmailLabel;

  @NonNull
  public final EditText parentFirstName;

  @NonNull
  public final LinearLayout parentFirstNameContainer;

  @NonNull
  public final AppCompatTextView parentFirstNameLabel;

  @NonNull
  public final AppCompatTextView parentInformation;

  @NonNull
  public final EditText parentLastName;

  @NonNull
  public final LinearLayout parentLastNameContainer;

  @NonNull
  public final AppCompatTextView parentLastNameLabel;

  @NonNull
  public final EditText parentPhone;

  @NonNull
  public final LinearLayout parentPhoneContainer;

  @NonNull
  public final AppCompatTextView parentPhoneLabel;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final AppCompatTextView phoneLabel;

  /**
   * A TextView, like graduationYear, so code reading or setting the sport goes through setText and
   * getText, with no EditText-specific calls available.
   */
  @NonNull
  public final TextView primarySport;

  @NonNull
  public final LinearLayout primarySportContainer;

  @NonNull
  public final AppCompatTextView primarySportLabel;

  /**
   * Typed as the app's own DotProgressBar, so the view under progress_bar must be that class or a
   * subclass; any other widget fails the typed assignment in bind.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The submit control is a TextView, not a Button, so click handling relies on the view being
   * clickable in the layout or on a listener set by the caller.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText zipcode;

  @NonNull
  public final LinearLayout zipcodeContainer;

  @NonNull
  public final AppCompatTextView zipcodeLabel;

  /**
   * Private, so bind is the only way to get an instance. Each parameter must keep the same
   * position as in the call at the end of bind. Many neighbours share a type (email and
   * parentEmail are both EditText), so swapping two arguments still compiles and silently wires a
   * field to the wrong widget.
   */
  private ActivityNcsaAthleteBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView athleteAllFieldsRequired,
      @NonNull AppCompatTextView athleteInformation, @NonNull View divider,
      @NonNull EditText email, @NonNull LinearLayout emailContainer,
      @NonNull AppCompatTextView emailLabel, @NonNull EditText firstName,
      @NonNull LinearLayout firstNameContainer, @NonNull AppCompatTextView firstNameLabel,
      @NonNull TextView graduationYear, @NonNull LinearLayout graduationYearContainer,
      @NonNull AppCompatTextView graduationYearLabel, @NonNull EditText lastName,
      @NonNull LinearLayout lastNameContainer, @NonNull AppCompatTextView lastNameLabel,
      @NonNull AppCompatTextView ncsaPrivacyPolicy,
      @NonNull AppCompatTextView parentAllFieldsRequired, @NonNull EditText parentEmail,
      @NonNull LinearLayout parentEmailContainer, @NonNull AppCompatTextView parentEmailLabel,
      @NonNull EditText parentFirstName, @NonNull LinearLayout parentFirstNameContainer,
      @NonNull AppCompatTextView parentFirstNameLabel,
      @NonNull AppCompatTextView parentInformation, @NonNull EditText parentLastName,
      @NonNull LinearLayout parentLastNameContainer,
      @NonNull AppCompatTextView parentLastNameLabel, @NonNull EditText parentPhone,
      @NonNull LinearLayout parentPhoneContainer, @NonNull AppCompatTextView parentPhoneLabel,
      @NonNull EditText phone, @NonNull LinearLayout phoneContainer,
      @NonNull AppCompatTextView phoneLabel, @NonNull TextView primarySport,
      @NonNull LinearLayout primarySportContainer,
      @NonNull AppCompatTextView primarySportLabel, @NonNull DotProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView submit, @NonNull Toolbar toolbar,
      @NonNull EditText zipcode, @NonNull LinearLayout zipcodeContainer,
      @NonNull AppCompatTextView zipcodeLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.athleteAllFieldsRequired = athleteAllFieldsRequired;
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
    this.ncsaPrivacyPolicy = ncsaPrivacyPolicy;
    this.parentAllFieldsRequired = parentAllFieldsRequired;
    this.parentEmail = parentEmail;
    this.parentEmailContainer = parentEmailContainer;
    this.parentEmailLabel = parentEmailLabel;
    this.parentFirstName = parentFirstName;
    this.parentFirstNameContainer = parentFirstNameContainer;
    this.parentFirstNameLabel = parentFirstNameLabel;
    this.parentInformation = parentInformation;
    this.parentLastName = parentLastName;
    this.parentLastNameContainer = parentLastNameContainer;
    this.parentLastNameLabel = parentLastNameLabel;
    this.parentPhone = parentPhone;
    this.parentPhoneContainer = parentPhoneContainer;
    this.parentPhoneLabel = parentPhoneLabel;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.phoneLabel = phoneLabel;
    this.primarySport = primarySport;
    this.primarySportContainer = primarySportContainer;
    this.primarySportLabel = primarySportLabel;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.submit = submit;
    this.toolbar = toolbar;
    this.zipcode = zipcode;
    this.zipcodeContainer = zipcodeContainer;
    this.zipcodeLabel = zipcodeLabel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it without
   * casting. Every call returns the same instance that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root is therefore
   * inflated without a parent to size it against, which suits a root later handed to
   * setContentView.
   */
  @NonNull
  public static ActivityNcsaAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the parent.addView call below
   * would otherwise throw a NullPointerException. A non-null parent with attachToParent false only
   * shapes the root's layout params and leaves the tree detached.
   */
  @NonNull
  public static ActivityNcsaAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters. With true, LayoutInflater returns the parent instead of the inflated
    // root, and bind would then search the wrong view. Attaching is done by hand below, so root
    // always refers to the layout's own top-level view.
    View root = inflater.inflate(R.layout.activity_ncsa_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search beneath root, so whether it was just attached to a parent does not change
    // which views bind finds.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, and every listed ID must be present under
   * it with a compatible view class. For example, a root built from a different layout that lacks
   * app_bar fails on the very first lookup, and the exception names that ID.
   */
  @NonNull
  public static ActivityNcsaAthleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return and lands on the code after the block, with id still
    // holding the ID that just failed. The only way to leave the block normally is the return, so
    // reaching the throw always means some view is missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, and the result is cast to the declared local type on
      // assignment. A view that exists but has an incompatible class throws ClassCastException
      // here, not the missing-view NullPointerException below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order, alphabetical by ID name, and stop at the first gap. If both
      // email and zipcode were missing, only email would be reported, and fixing it would reveal
      // zipcode on the next run.
      id = R.id.athlete_all_fields_required;
      AppCompatTextView athleteAllFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (athleteAllFieldsRequired == null) {
        break missingId;
      }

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

      // Like every other lookup, this one is mandatory. A layout variant that drops the privacy
      // text therefore makes bind fail entirely, not leave the field unset.
      id = R.id.ncsa_privacy_policy;
      AppCompatTextView ncsaPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ncsaPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.parent_all_fields_required;
      AppCompatTextView parentAllFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (parentAllFieldsRequired == null) {
        break missingId;
      }

      id = R.id.parent_email;
      EditText parentEmail = ViewBindings.findChildViewById(rootView, id);
      if (parentEmail == null) {
        break missingId;
      }

      id = R.id.parent_email_container;
      LinearLayout parentEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailContainer == null) {
        break missingId;
      }

      id = R.id.parent_email_label;
      AppCompatTextView parentEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailLabel == null) {
        break missingId;
      }

      id = R.id.parent_first_name;
      EditText parentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (parentFirstName == null) {
        break missingId;
      }

      id = R.id.parent_first_name_container;
      LinearLayout parentFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.parent_first_name_label;
      AppCompatTextView parentFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.parent_information;
      AppCompatTextView parentInformation = ViewBindings.findChildViewById(rootView, id);
      if (parentInformation == null) {
        break missingId;
      }

      id = R.id.parent_last_name;
      EditText parentLastName = ViewBindings.findChildViewById(rootView, id);
      if (parentLastName == null) {
        break missingId;
      }

      id = R.id.parent_last_name_container;
      LinearLayout parentLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentLastNameContainer == null) {
        break missingId;
      }

      id = R.id.parent_last_name_label;
      AppCompatTextView parentLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentLastNameLabel == null) {
        break missingId;
      }

      id = R.id.parent_phone;
      EditText parentPhone = ViewBindings.findChildViewById(rootView, id);
      if (parentPhone == null) {
        break missingId;
      }

      id = R.id.parent_phone_container;
      LinearLayout parentPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneContainer == null) {
        break missingId;
      }

      id = R.id.parent_phone_label;
      AppCompatTextView parentPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_label;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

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

      // The ID and the DotProgressBar type must both match. A standard ProgressBar under
      // progress_bar is found but fails the typed assignment.
      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last three lookups cover the zipcode group. Adding a new required view means adding a
      // lookup in this block, a field, a constructor parameter and a matching argument in the
      // return below.
      id = R.id.zipcode;
      EditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      id = R.id.zipcode_container;
      LinearLayout zipcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeContainer == null) {
        break missingId;
      }

      // This is the last mandatory lookup; falling through it is the only path to the return.
      id = R.id.zipcode_label;
      AppCompatTextView zipcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found. A wrongly typed root
      // that also lacks a child reports the missing child first, and a complete but wrongly typed
      // root throws ClassCastException here.
      return new ActivityNcsaAthleteBinding((ConstraintLayout) rootView, appBar,
          athleteAllFieldsRequired, athleteInformation, divider, email, emailContainer, emailLabel,
          firstName, firstNameContainer, firstNameLabel, graduationYear, graduationYearContainer,
          graduationYearLabel, lastName, lastNameContainer, lastNameLabel, ncsaPrivacyPolicy,
          parentAllFieldsRequired, parentEmail, parentEmailContainer, parentEmailLabel,
          parentFirstName, parentFirstNameContainer, parentFirstNameLabel, parentInformation,
          parentLastName, parentLastNameContainer, parentLastNameLabel, parentPhone,
          parentPhoneContainer, parentPhoneLabel, phone, phoneContainer, phoneLabel, primarySport,
          primarySportContainer, primarySportLabel, progressBar, scrollView, submit, toolbar,
          zipcode, zipcodeContainer, zipcodeLabel);
    }
    // getResourceName yields the package:type/entry form, so a missing zipcode_label is reported
    // as something like "<package>:id/zipcode_label". The ID always comes from R, so the lookup of
    // the name itself is expected to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
