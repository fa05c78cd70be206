/*
 * Holds direct references to the views of the R.layout.activity_ncsa_parent layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view to bind. bind looks
 * up each required child by id in a fixed order. It builds the instance only when every child is
 * found, and otherwise throws, naming the first id that was absent. The resulting object exposes
 * the views as final fields and the root through getRoot.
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
 * The constructor is private, so the only way to get an instance is through bind, which means
 * every instance has passed all of bind's null checks.
 */
public final class ActivityNcsaParentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Only the container itself is bound, through R.id.athlete_views_container; any views placed
   * inside it at run time have no field here.
   */
  @NonNull
  public final LinearLayout athleteViewsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView ncsaPrivacyPolicy;

  @NonNull
  public final AppCompatTextView parentAllFieldsRequired;

  /**
   * Each of the five parent inputs comes as three separately bound views: an EditText, its
   * LinearLayout container and an AppCompatTextView label, each with its own id. The binding keeps
   * no link between the three beyond their names.
   */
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
  public final EditText parentZipcode;

  @NonNull
  public final LinearLayout parentZipcodeContainer;

  @NonNull
  public final AppCompatTextView parentZipcodeLabel;

  /**
   * The view found under R.id.progress_bar must really be a DotProgressBar, because the assignment
   * in bind casts it, and a view of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout under R.id.submit satisfies
   * the cast in bind.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references and checks nothing, relying on bind to pass non-null views in exactly
   * this parameter order. Adding or removing a view means changing the fields, this parameter list
   * and the call at the end of bind together.
   */
  private ActivityNcsaParentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout athleteViewsContainer, @NonNull View divider,
      @NonNull AppCompatTextView ncsaPrivacyPolicy, @NonNull AppCompatTextView parentAllFieldsRequired,
      @NonNull EditText parentEmail, @NonNull LinearLayout parentEmailContainer,
      @NonNull AppCompatTextView parentEmailLabel, @NonNull EditText parentFirstName,
      @NonNull LinearLayout parentFirstNameContainer, @NonNull AppCompatTextView parentFirstNameLabel,
      @NonNull AppCompatTextView parentInformation, @NonNull EditText parentLastName,
      @NonNull LinearLayout parentLastNameContainer, @NonNull AppCompatTextView parentLastNameLabel,
      @NonNull EditText parentPhone, @NonNull LinearLayout parentPhoneContainer,
      @NonNull AppCompatTextView parentPhoneLabel, @NonNull EditText parentZipcode,
      @NonNull LinearLayout parentZipcodeContainer, @NonNull AppCompatTextView parentZipcodeLabel,
      @NonNull DotProgressBar progressBar, @NonNull ScrollView scrollView, @NonNull TextView submit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.athleteViewsContainer = athleteViewsContainer;
    this.divider = divider;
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
    this.parentZipcode = parentZipcode;
    this.parentZipcodeContainer = parentZipcodeContainer;
    this.parentZipcodeLabel = parentZipcodeLabel;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top of the bound tree, the same ConstraintLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params from and nothing
   * is attached anywhere.
   */
  @NonNull
  public static ActivityNcsaParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView
   * directly and a null parent would throw NullPointerException.
   */
  @NonNull
  public static ActivityNcsaParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the inflated root, not the parent, is returned;
    // any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_ncsa_parent, parent, false);
    // The view is added to parent before bind runs, so if bind then throws for a missing id, the
    // root stays attached to parent anyway.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 25 ids listed below. The root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityNcsaParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // block, id still holds the id that failed. For example, if R.id.parent_phone is absent, the
    // fifteen lookups before it succeed, break leaves id equal to R.id.parent_phone, and the
    // exception names that resource.
    missingId: {
      // Lookups run in the same order as the fields, and once one fails the later ones are never
      // tried, so only the first missing view is ever reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.athlete_views_container;
      LinearLayout athleteViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (athleteViewsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.parent_zipcode;
      EditText parentZipcode = ViewBindings.findChildViewById(rootView, id);
      if (parentZipcode == null) {
        break missingId;
      }

      id = R.id.parent_zipcode_container;
      LinearLayout parentZipcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentZipcodeContainer == null) {
        break missingId;
      }

      id = R.id.parent_zipcode_label;
      AppCompatTextView parentZipcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentZipcodeLabel == null) {
        break missingId;
      }

      // As with every lookup here, the generic result is cast to the declared type at assignment,
      // so a view of the wrong class fails with ClassCastException rather than through the
      // missing-id path.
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

      // Bound as the androidx.appcompat Toolbar, so the view with this id must be that class or a
      // subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views; the argument order here must
      // match the constructor parameters one for one.
      return new ActivityNcsaParentBinding((ConstraintLayout) rootView, appBar,
          athleteViewsContainer, divider, ncsaPrivacyPolicy, parentAllFieldsRequired, parentEmail,
          parentEmailContainer, parentEmailLabel, parentFirstName, parentFirstNameContainer,
          parentFirstNameLabel, parentInformation, parentLastName, parentLastNameContainer,
          parentLastNameLabel, parentPhone, parentPhoneContainer, parentPhoneLabel, parentZipcode,
          parentZipcodeContainer, parentZipcodeLabel, progressBar, scrollView, submit, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers that want to recover from a bad
    // layout must catch this runtime type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
