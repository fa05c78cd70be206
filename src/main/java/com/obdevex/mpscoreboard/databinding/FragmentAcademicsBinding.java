/*
 * Holds typed references to the seventeen views of the fragment_academics layout under a
 * CoordinatorLayout root. Among them are three groups of a label, a values text and a
 * ConstraintLayout, plus header, close, divider, description texts, a LinearLayout container and a
 * DotProgressBar. Either inflate overload ends in bind, which finds every view by ID and passes
 * them to the private constructor. After that, callers reach each view through the public final
 * fields and the root through getRoot. Unlike the dialog bindings, no field here aliases the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAcademicsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView academicsInfoDesc;

  @NonNull
  public final TextView academicsScores;

  @NonNull
  public final ConstraintLayout academicsScoresContainer;

  @NonNull
  public final TextView academicsScoresValues;

  @NonNull
  public final TextView addYourAcademicsInfo;

  @NonNull
  public final TextView apClass;

  @NonNull
  public final ConstraintLayout apClassContainer;

  @NonNull
  public final TextView apClassValues;

  @NonNull
  public final ImageView close;

  /**
   * A separate LinearLayout found by ID, not the root view, so getRoot and container return
   * different objects.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView honorsClass;

  @NonNull
  public final ConstraintLayout honorsClassContainer;

  @NonNull
  public final TextView honorsClassValues;

  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAcademicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView academicsInfoDesc, @NonNull TextView academicsScores,
      @NonNull ConstraintLayout academicsScoresContainer, @NonNull TextView academicsScoresValues,
      @NonNull TextView addYourAcademicsInfo, @NonNull TextView apClass,
      @NonNull ConstraintLayout apClassContainer, @NonNull TextView apClassValues,
      @NonNull ImageView close, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView honorsClass,
      @NonNull ConstraintLayout honorsClassContainer, @NonNull TextView honorsClassValues,
      @NonNull DotProgressBar progressBar) {
    this.rootView = rootView;
    this.academicsInfoDesc = academicsInfoDesc;
    this.academicsScores = academicsScores;
    this.academicsScoresContainer = academicsScoresContainer;
    this.academicsScoresValues = academicsScoresValues;
    this.addYourAcademicsInfo = addYourAcademicsInfo;
    this.apClass = apClass;
    this.apClassContainer = apClassContainer;
    this.apClassValues = apClassValues;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.honorsClass = honorsClass;
    this.honorsClassContainer = honorsClassContainer;
    this.honorsClassValues = honorsClassValues;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root view itself is returned. Attaching happens below,
    // and attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_academics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups run in alphabetical order of ID name, and id is updated before each one.
    // For example, if honors_class_values is missing, the fifteen earlier lookups succeed. The
    // exception then names honors_class_values, and progress_bar is never searched.
    missingId: {
      id = R.id.academics_info_desc;
      // findChildViewById is generic, so each typed assignment is an unchecked cast. A view of the
      // wrong type with this ID throws ClassCastException rather than the NullPointerException at
      // the end.
      TextView academicsInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (academicsInfoDesc == null) {
        break missingId;
      }

      id = R.id.academics_scores;
      TextView academicsScores = ViewBindings.findChildViewById(rootView, id);
      if (academicsScores == null) {
        break missingId;
      }

      id = R.id.academics_scores_container;
      ConstraintLayout academicsScoresContainer = ViewBindings.findChildViewById(rootView, id);
      if (academicsScoresContainer == null) {
        break missingId;
      }

      id = R.id.academics_scores_values;
      TextView academicsScoresValues = ViewBindings.findChildViewById(rootView, id);
      if (academicsScoresValues == null) {
        break missingId;
      }

      id = R.id.add_your_academics_info;
      TextView addYourAcademicsInfo = ViewBindings.findChildViewById(rootView, id);
      if (addYourAcademicsInfo == null) {
        break missingId;
      }

      id = R.id.ap_class;
      TextView apClass = ViewBindings.findChildViewById(rootView, id);
      if (apClass == null) {
        break missingId;
      }

      id = R.id.ap_class_container;
      ConstraintLayout apClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (apClassContainer == null) {
        break missingId;
      }

      id = R.id.ap_class_values;
      TextView apClassValues = ViewBindings.findChildViewById(rootView, id);
      if (apClassValues == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up beneath the root like the others. findChildViewById does not match the root
      // itself, so this ID must sit on a descendant.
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

      id = R.id.honors_class;
      TextView honorsClass = ViewBindings.findChildViewById(rootView, id);
      if (honorsClass == null) {
        break missingId;
      }

      id = R.id.honors_class_container;
      ConstraintLayout honorsClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (honorsClassContainer == null) {
        break missingId;
      }

      id = R.id.honors_class_values;
      TextView honorsClassValues = ViewBindings.findChildViewById(rootView, id);
      if (honorsClassValues == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A root that is not a
      // CoordinatorLayout is therefore reported as ClassCastException only once all children were
      // found.
      return new FragmentAcademicsBinding((CoordinatorLayout) rootView, academicsInfoDesc,
          academicsScores, academicsScoresContainer, academicsScoresValues, addYourAcademicsInfo,
          apClass, apClassContainer, apClassValues, close, container, divider, header, headerTitle,
          honorsClass, honorsClassContainer, honorsClassValues, progressBar);
    }
    // getResourceName turns the saved id into package:type/entry form, so the message names the
    // first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
