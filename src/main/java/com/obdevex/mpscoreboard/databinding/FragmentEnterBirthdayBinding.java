/*
 * Binds the three TextViews of the enter-birthday layout to typed final fields. inflate builds the
 * tree from R.layout.fragment_enter_birthday and passes its root to bind. bind checks the IDs in
 * field-name order and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentEnterBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayConditionLabel;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView enterBirthday;

  /**
   * Private; instances come only from bind, after every argument was found non-null.
   */
  private FragmentEnterBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayConditionLabel, @NonNull TextView birthdayLabel,
      @NonNull TextView enterBirthday) {
    this.rootView = rootView;
    this.birthdayConditionLabel = birthdayConditionLabel;
    this.birthdayLabel = birthdayLabel;
    this.enterBirthday = enterBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes give it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_enter_birthday, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; each found view must be a TextView or subclass, or the
   * typed assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentEnterBirthdayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // With several IDs missing, only the first in this order is reported; for example, with
      // birthday_label and enter_birthday both absent the message names birthday_label.
      id = R.id.birthday_condition_label;
      TextView birthdayConditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayConditionLabel == null) {
        break missingId;
      }

      id = R.id.birthday_label;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.enter_birthday;
      TextView enterBirthday = ViewBindings.findChildViewById(rootView, id);
      if (enterBirthday == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new FragmentEnterBirthdayBinding((ConstraintLayout) rootView, birthdayConditionLabel,
          birthdayLabel, enterBirthday);
    }
    // getResourceName throws Resources.NotFoundException for an ID these resources don't define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
