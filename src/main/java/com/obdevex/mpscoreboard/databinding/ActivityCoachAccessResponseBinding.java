/*
 * Provides typed, non-null references to the nine required views of the
 * activity_coach_access_response layout. inflate creates the tree, then bind resolves each id from
 * the root in a fixed order. The first id that cannot be found stops the search and is reported in
 * a NullPointerException, so a binding is either complete or not created. Fields are final and
 * refer to views inside the tree returned by getRoot.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("all")
public final class ActivityCoachAccessResponseBinding implements ViewBinding {
  /**
   * The root given to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFinish;

  @NonNull
  public final TextView message;

  /**
   * The view found for this id must be an AppCompatTextView instance; a plain TextView with this
   * id throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView school;

  /**
   * Found by lookup below the root, not taken from it; bind does not check that the school and
   * mascot views sit inside this container.
   */
  @NonNull
  public final ConstraintLayout schoolContainer;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView sport;

  @NonNull
  public final TextView supportTeam;

  @NonNull
  public final TextView title;

  private ActivityCoachAccessResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonFinish, @NonNull TextView message,
      @NonNull AppCompatTextView school, @NonNull ConstraintLayout schoolContainer,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull AppCompatTextView sport, @NonNull TextView supportTeam, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.message = message;
    this.school = school;
    this.schoolContainer = schoolContainer;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.sport = sport;
    this.supportTeam = supportTeam;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachAccessResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachAccessResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches the view; parent only supplies
    // layout parameters. If attachToParent is true, parent must be non-null or the addView below
    // throws.
    View root = inflater.inflate(R.layout.activity_coach_access_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the nine ids; the root must also be a ConstraintLayout,
   * or the cast at construction throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityCoachAccessResponseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the missing id. Example: if
      // button_finish and message are present but school is absent, the exception names school and
      // the six later ids are not searched.
      id = R.id.button_finish;
      TextView buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_container;
      ConstraintLayout schoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolContainer == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.sport;
      // Like school, this must be an AppCompatTextView instance, or the assignment throws
      // ClassCastException.
      AppCompatTextView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.support_team;
      TextView supportTeam = ViewBindings.findChildViewById(rootView, id);
      if (supportTeam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityCoachAccessResponseBinding((ConstraintLayout) rootView, buttonFinish,
          message, school, schoolContainer, schoolMascot, schoolMascotText, sport, supportTeam,
          title);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
