/*
 * Holds typed references to the ConstraintLayout root of fragment_edit_academics and to the
 * fifteen views that bind looks up by id. Both inflate methods end in bind, and callers with an
 * already inflated view can call bind directly. bind resolves each id once and throws a
 * NullPointerException naming the first id it cannot find, so a built instance never holds a null
 * field. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentEditAcademicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText act;

  @NonNull
  public final TextView actLabel;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText gpa;

  @NonNull
  public final TextView gpaLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final AppCompatEditText sat;

  @NonNull
  public final TextView satLabel;

  @NonNull
  public final TextView save;

  /**
   * Private, so bind is the only way to build an instance, and it passes views only after checking
   * each against null.
   */
  private FragmentEditAcademicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText act, @NonNull TextView actLabel, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull AppCompatEditText gpa,
      @NonNull TextView gpaLabel, @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull DotProgressBar progressBar, @NonNull AppCompatEditText sat,
      @NonNull TextView satLabel, @NonNull TextView save) {
    this.rootView = rootView;
    this.act = act;
    this.actLabel = actLabel;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.gpa = gpa;
    this.gpaLabel = gpaLabel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.sat = sat;
    this.satLabel = satLabel;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAcademicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent from which to build layout params, and
    // the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAcademicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent is used only to make matching layout
    // params, and attaching is done by addView below, so bind receives the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_edit_academics, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAcademicsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left by break it still holds the
    // id that failed.
    int id;
    missingId: {
      id = R.id.act;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view found under this id but of another class
      // throws ClassCastException rather than being reported as missing.
      AppCompatEditText act = ViewBindings.findChildViewById(rootView, id);
      if (act == null) {
        break missingId;
      }

      id = R.id.act_label;
      TextView actLabel = ViewBindings.findChildViewById(rootView, id);
      if (actLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gpa;
      AppCompatEditText gpa = ViewBindings.findChildViewById(rootView, id);
      if (gpa == null) {
        break missingId;
      }

      id = R.id.gpa_label;
      TextView gpaLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpaLabel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sat;
      AppCompatEditText sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sat_label;
      TextView satLabel = ViewBindings.findChildViewById(rootView, id);
      if (satLabel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root of any other class throws
      // ClassCastException here.
      return new FragmentEditAcademicsBinding((ConstraintLayout) rootView, act, actLabel,
          bottomDivider, bottomOverlay, close, container, divider, gpa, gpaLabel, header,
          headerTitle, progressBar, sat, satLabel, save);
    }
    // Reached only through break, and only the first missing id in lookup order is reported.
    // Example: act and act_label are found but bottom_divider is not, so id equals
    // R.id.bottom_divider and the message ends with a name of the form package:id/bottom_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
