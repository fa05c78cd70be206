/*
 * Holds typed references to the ConstraintLayout root of fragment_edit_ap_classes and to nineteen
 * views found by id, ten of them BadLanguageFilterEdittext inputs under ap_class_1 to ap_class_10.
 * Both inflate methods end in bind, which can also take a view inflated elsewhere. bind looks the
 * ids up one at a time and throws a NullPointerException naming the first one absent. An instance
 * therefore exists only when every view was found, and its final fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentEditApClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadLanguageFilterEdittext apClass1;

  /**
   * Declared right after apClass1 because members are ordered by their text, not their number; the
   * constructor parameters and the lookups in bind follow this same order.
   */
  @NonNull
  public final BadLanguageFilterEdittext apClass10;

  @NonNull
  public final BadLanguageFilterEdittext apClass2;

  @NonNull
  public final BadLanguageFilterEdittext apClass3;

  @NonNull
  public final BadLanguageFilterEdittext apClass4;

  @NonNull
  public final BadLanguageFilterEdittext apClass5;

  @NonNull
  public final BadLanguageFilterEdittext apClass6;

  @NonNull
  public final BadLanguageFilterEdittext apClass7;

  @NonNull
  public final BadLanguageFilterEdittext apClass8;

  @NonNull
  public final BadLanguageFilterEdittext apClass9;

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
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  /**
   * Arguments are positional and must match the call at the end of bind. Ten parameters share one
   * type, so swapping two of them would still compile but would bind each field to another input.
   */
  private FragmentEditApClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadLanguageFilterEdittext apClass1, @NonNull BadLanguageFilterEdittext apClass10,
      @NonNull BadLanguageFilterEdittext apClass2, @NonNull BadLanguageFilterEdittext apClass3,
      @NonNull BadLanguageFilterEdittext apClass4, @NonNull BadLanguageFilterEdittext apClass5,
      @NonNull BadLanguageFilterEdittext apClass6, @NonNull BadLanguageFilterEdittext apClass7,
      @NonNull BadLanguageFilterEdittext apClass8, @NonNull BadLanguageFilterEdittext apClass9,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomOverlay,
      @NonNull ImageView close, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull DotProgressBar progressBar, @NonNull TextView save) {
    this.rootView = rootView;
    this.apClass1 = apClass1;
    this.apClass10 = apClass10;
    this.apClass2 = apClass2;
    this.apClass3 = apClass3;
    this.apClass4 = apClass4;
    this.apClass5 = apClass5;
    this.apClass6 = apClass6;
    this.apClass7 = apClass7;
    this.apClass8 = apClass8;
    this.apClass9 = apClass9;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditApClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditApClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so that root is the layout's own root and not
    // the parent, which bind could not use. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_ap_classes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditApClassesBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.ap_class_1;
      // findChildViewById searches the children of rootView, not rootView itself. A match of the
      // wrong class throws ClassCastException on this assignment rather than the missing-view
      // error.
      BadLanguageFilterEdittext apClass1 = ViewBindings.findChildViewById(rootView, id);
      if (apClass1 == null) {
        break missingId;
      }

      // Looked up second, before ap_class_2. If both ap_class_10 and ap_class_2 are missing, the
      // error names ap_class_10, since the block is left at the first failure.
      id = R.id.ap_class_10;
      BadLanguageFilterEdittext apClass10 = ViewBindings.findChildViewById(rootView, id);
      if (apClass10 == null) {
        break missingId;
      }

      id = R.id.ap_class_2;
      BadLanguageFilterEdittext apClass2 = ViewBindings.findChildViewById(rootView, id);
      if (apClass2 == null) {
        break missingId;
      }

      id = R.id.ap_class_3;
      BadLanguageFilterEdittext apClass3 = ViewBindings.findChildViewById(rootView, id);
      if (apClass3 == null) {
        break missingId;
      }

      id = R.id.ap_class_4;
      BadLanguageFilterEdittext apClass4 = ViewBindings.findChildViewById(rootView, id);
      if (apClass4 == null) {
        break missingId;
      }

      id = R.id.ap_class_5;
      BadLanguageFilterEdittext apClass5 = ViewBindings.findChildViewById(rootView, id);
      if (apClass5 == null) {
        break missingId;
      }

      id = R.id.ap_class_6;
      BadLanguageFilterEdittext apClass6 = ViewBindings.findChildViewById(rootView, id);
      if (apClass6 == null) {
        break missingId;
      }

      id = R.id.ap_class_7;
      BadLanguageFilterEdittext apClass7 = ViewBindings.findChildViewById(rootView, id);
      if (apClass7 == null) {
        break missingId;
      }

      id = R.id.ap_class_8;
      BadLanguageFilterEdittext apClass8 = ViewBindings.findChildViewById(rootView, id);
      if (apClass8 == null) {
        break missingId;
      }

      id = R.id.ap_class_9;
      BadLanguageFilterEdittext apClass9 = ViewBindings.findChildViewById(rootView, id);
      if (apClass9 == null) {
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all nineteen lookups have succeeded; a root of
      // any other class throws ClassCastException here.
      return new FragmentEditApClassesBinding((ConstraintLayout) rootView, apClass1, apClass10,
          apClass2, apClass3, apClass4, apClass5, apClass6, apClass7, apClass8, apClass9,
          bottomDivider, bottomOverlay, close, container, divider, header, headerTitle, progressBar,
          save);
    }
    // Reached only through break. getResourceName gives the full name of the failed id, for
    // example one of the form package:id/ap_class_10, and it is appended to the fixed message of
    // the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
