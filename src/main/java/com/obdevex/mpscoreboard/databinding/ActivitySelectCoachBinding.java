/*
 * Gives typed access to the activity_select_coach layout below a ConstraintLayout root: three
 * EditTexts, two TextViews, a nested ConstraintLayout and a Toolbar. inflate creates the tree and
 * calls bind. bind resolves the seven IDs in declaration order and either returns the holder or
 * throws a NullPointerException naming the first ID it did not find. The holder does no checking
 * of what is typed into its fields.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivitySelectCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from the root; getRoot returns rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout addNewCoachContainer;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonSelectCoach;

  /**
   * email, firstName and lastName are EditTexts, so getText gives each one's current, editable
   * contents.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the already-resolved views; non-null values are guaranteed only by the checks in bind.
   */
  private ActivitySelectCoachBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addNewCoachContainer, @NonNull TextView buttonNext, @NonNull TextView buttonSelectCoach, @NonNull EditText email, @NonNull EditText firstName, @NonNull EditText lastName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewCoachContainer = addNewCoachContainer;
    this.buttonNext = buttonNext;
    this.buttonSelectCoach = buttonSelectCoach;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root view, so bind always receives it even when
    // the caller wants attaching.
    View root = inflater.inflate(R.layout.activity_select_coach, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the seven IDs in field order under the missingId label; a null breaks to the exception,
   * and success ends in a cast that needs a ConstraintLayout root.
   */
  @NonNull
  public static ActivitySelectCoachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_new_coach_container;
      ConstraintLayout addNewCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewCoachContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_select_coach;
      TextView buttonSelectCoach = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCoach == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ActivitySelectCoachBinding((ConstraintLayout) rootView, addNewCoachContainer, buttonNext, buttonSelectCoach, email, firstName, lastName, toolbar);
    }
    // For example, if first_name is missing, id equals R.id.first_name, because the lookups for
    // last_name and toolbar never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
