/*
 * Binds the fragment_enter_password layout: an edit field and three text views are looked up by id
 * beneath the root and stored in public final fields. inflate builds the tree and delegates to
 * bind. bind throws NullPointerException naming the first id it cannot find, so any binding
 * instance has every field set. Callers also get the root via getRoot, typed as ConstraintLayout.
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

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText enterPassword;

  @NonNull
  public final TextView hideShow;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordPatternLabel;

  private FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText enterPassword, @NonNull TextView hideShow,
      @NonNull TextView passwordLabel, @NonNull TextView passwordPatternLabel) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.hideShow = hideShow;
    this.passwordLabel = passwordLabel;
    this.passwordPatternLabel = passwordPatternLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without attaching.
    // The conditional addView below attaches instead, and it fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order of lookups decides which id the error names: with hide_show and password_label
    // both absent, hide_show is reported because it is checked first.
    missingId: {
      id = R.id.enter_password;
      EditText enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.hide_show;
      TextView hideShow = ViewBindings.findChildViewById(rootView, id);
      if (hideShow == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_pattern_label;
      TextView passwordPatternLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordPatternLabel == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, enterPassword, hideShow,
          passwordLabel, passwordPatternLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
