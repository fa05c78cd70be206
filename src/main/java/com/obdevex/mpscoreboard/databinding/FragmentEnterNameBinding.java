/*
 * Binds the fragment_enter_name layout: inflate creates the view tree and passes its root to bind,
 * which looks up two edit fields and three text views by id in a fixed order. All five must exist;
 * otherwise no binding is made and the first missing id in that order is reported. The result
 * gives callers direct access to every view through public final fields, with the root reachable
 * only through getRoot.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentEnterNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText enterFirstName;

  @NonNull
  public final EditText enterLastName;

  @NonNull
  public final TextView errorFirstName;

  @NonNull
  public final TextView errorSecondName;

  @NonNull
  public final TextView nameLabel;

  private FragmentEnterNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText enterFirstName, @NonNull EditText enterLastName,
      @NonNull TextView errorFirstName, @NonNull TextView errorSecondName,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.enterFirstName = enterFirstName;
    this.enterLastName = enterLastName;
    this.errorFirstName = errorFirstName;
    this.errorSecondName = errorSecondName;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only sets layout parameters. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run first name, last name, the two error labels, then the label. If both name fields
    // are missing, only enter_first_name is reported, because the block is left at the first gap.
    missingId: {
      id = R.id.enter_first_name;
      EditText enterFirstName = ViewBindings.findChildViewById(rootView, id);
      if (enterFirstName == null) {
        break missingId;
      }

      id = R.id.enter_last_name;
      EditText enterLastName = ViewBindings.findChildViewById(rootView, id);
      if (enterLastName == null) {
        break missingId;
      }

      id = R.id.error_first_name;
      TextView errorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstName == null) {
        break missingId;
      }

      id = R.id.error_second_name;
      TextView errorSecondName = ViewBindings.findChildViewById(rootView, id);
      if (errorSecondName == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new FragmentEnterNameBinding((ConstraintLayout) rootView, enterFirstName,
          enterLastName, errorFirstName, errorSecondName, nameLabel);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing label yields a
    // message ending in ":id/name_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
