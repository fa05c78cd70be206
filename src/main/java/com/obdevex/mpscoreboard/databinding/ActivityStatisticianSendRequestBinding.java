/*
 * Binds the statistician send-request layout to typed references: a next button, character
 * counter, editable message field, role prompt and toolbar. Both inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each id in order, throws on the first missing
 * one, and otherwise calls the private constructor. getRoot returns the root for the caller to
 * display or attach.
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

public final class ActivityStatisticianSendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView counterChars;

  /**
   * The only editable view in this binding; bind casts its lookup to EditText, so a plain TextView
   * at this id fails with ClassCastException.
   */
  @NonNull
  public final EditText messageToCoach;

  @NonNull
  public final TextView selectYourRole;

  /**
   * The AndroidX AppCompat Toolbar; a framework android.widget.Toolbar declared at this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. Three parameters are TextViews, and swapping them
   * in bind's call would compile unnoticed.
   */
  private ActivityStatisticianSendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextView counterChars,
      @NonNull EditText messageToCoach, @NonNull TextView selectYourRole,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.counterChars = counterChars;
    this.messageToCoach = messageToCoach;
    this.selectYourRole = selectYourRole;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticianSendRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticianSendRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_statistician_send_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticianSendRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is button_next, counter_chars, message_to_coach, select_your_role, toolbar; id always
    // holds the one being checked, so a null lookup reports that id.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.counter_chars;
      TextView counterChars = ViewBindings.findChildViewById(rootView, id);
      if (counterChars == null) {
        break missingId;
      }

      id = R.id.message_to_coach;
      EditText messageToCoach = ViewBindings.findChildViewById(rootView, id);
      if (messageToCoach == null) {
        break missingId;
      }

      id = R.id.select_your_role;
      TextView selectYourRole = ViewBindings.findChildViewById(rootView, id);
      if (selectYourRole == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout root is another class.
      return new ActivityStatisticianSendRequestBinding((ConstraintLayout) rootView, buttonNext,
          counterChars, messageToCoach, selectYourRole, toolbar);
    }
    // Only a break reaches this; the full resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
