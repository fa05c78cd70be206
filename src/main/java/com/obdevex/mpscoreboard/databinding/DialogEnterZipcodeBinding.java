/*
 * Wraps the dialog_enter_zipcode layout, exposing the text input for a zip code and the search
 * text view beneath a ConstraintLayout root. Both inflate paths end in bind, which must find both
 * children or throws.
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

public final class DialogEnterZipcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the view with id enter_zip_code must be an EditText or a subclass. Any
   * other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText enterZipCode;

  @NonNull
  public final TextView search;

  private DialogEnterZipcodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText enterZipCode, @NonNull TextView search) {
    this.rootView = rootView;
    this.enterZipCode = enterZipCode;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_zipcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterZipcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_zip_code;
      EditText enterZipCode = ViewBindings.findChildViewById(rootView, id);
      if (enterZipCode == null) {
        break missingId;
      }

      // Reached only after enter_zip_code was found. If search is then missing, id holds
      // R.id.search and the message carries its resource name.
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new DialogEnterZipcodeBinding((ConstraintLayout) rootView, enterZipCode, search);
    }
    // getResourceName turns the numeric id into the package:type/name form, so the error text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
