/*
 * Binds the fragment_enter_zipcode layout, giving typed access to one edit field and three text
 * views found by id beneath the root. inflate turns the layout into views and calls bind on the
 * root. bind either returns a fully populated binding or throws, naming the first required id in
 * its check order that has no matching view. Fields are final and set once in the private
 * constructor, so an instance can only be obtained through inflate or bind.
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

public final class FragmentEnterZipcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterValidZipcode;

  @NonNull
  public final EditText enterZipcode;

  @NonNull
  public final TextView zipcodeLabel;

  @NonNull
  public final TextView zipcodePatternLabel;

  private FragmentEnterZipcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterValidZipcode, @NonNull EditText enterZipcode,
      @NonNull TextView zipcodeLabel, @NonNull TextView zipcodePatternLabel) {
    this.rootView = rootView;
    this.enterValidZipcode = enterValidZipcode;
    this.enterZipcode = enterZipcode;
    this.zipcodeLabel = zipcodeLabel;
    this.zipcodePatternLabel = zipcodePatternLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_enter_zipcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterZipcodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checked in order enter_valid_zipcode, enter_zipcode, zipcode_label, zipcode_pattern_label;
    // the first null one ends the block and is the one named.
    missingId: {
      id = R.id.enter_valid_zipcode;
      TextView enterValidZipcode = ViewBindings.findChildViewById(rootView, id);
      if (enterValidZipcode == null) {
        break missingId;
      }

      id = R.id.enter_zipcode;
      EditText enterZipcode = ViewBindings.findChildViewById(rootView, id);
      if (enterZipcode == null) {
        break missingId;
      }

      id = R.id.zipcode_label;
      TextView zipcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLabel == null) {
        break missingId;
      }

      id = R.id.zipcode_pattern_label;
      TextView zipcodePatternLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcodePatternLabel == null) {
        break missingId;
      }

      return new FragmentEnterZipcodeBinding((ConstraintLayout) rootView, enterValidZipcode,
          enterZipcode, zipcodeLabel, zipcodePatternLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, and it carries the
    // resource name, such as one ending ":id/enter_zipcode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
