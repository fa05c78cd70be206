/*
 * Binds the enter-email layout's two TextViews and one EditText to typed final fields. inflate
 * builds the tree from R.layout.fragment_enter_email and passes its root to bind. bind checks the
 * IDs in field-name order and returns a binding only when all three are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class FragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailAlreadyRegistered;

  @NonNull
  public final TextView emailLabel;

  /**
   * The one editable field; the layout must declare enter_email as an EditText or subclass.
   */
  @NonNull
  public final EditText enterEmail;

  /**
   * Private; reached only from bind once each view is known to exist.
   */
  private FragmentEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailAlreadyRegistered, @NonNull TextView emailLabel,
      @NonNull EditText enterEmail) {
    this.rootView = rootView;
    this.emailAlreadyRegistered = emailAlreadyRegistered;
    this.emailLabel = emailLabel;
    this.enterEmail = enterEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all three IDs.
   */
  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups follow field-name order, so with several IDs missing only
      // email_already_registered, then email_label, then enter_email is reported first.
      id = R.id.email_already_registered;
      TextView emailAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (emailAlreadyRegistered == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.enter_email;
      // A TextView that is not an EditText under this ID passes the null check but throws
      // ClassCastException on assignment.
      EditText enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentEnterEmailBinding((ConstraintLayout) rootView, emailAlreadyRegistered,
          emailLabel, enterEmail);
    }
    // The resource name, ending in :id/enter_email for that view, makes the error point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
