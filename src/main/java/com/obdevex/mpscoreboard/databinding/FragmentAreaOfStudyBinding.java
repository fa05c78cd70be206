/*
 * Inflates the fragment_area_of_study layout, or binds an existing root, and exposes its views as
 * public final fields, including five numbered text inputs of the app's BadLanguageFilterEdittext
 * class. Both inflate overloads route into bind, which looks up each id in a fixed order and
 * returns a populated instance only when all are present, otherwise throwing with the first
 * missing id's name. getRoot returns the ConstraintLayout that contains all bound views.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAreaOfStudyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The five inputs are separate fields, not an array, matching ids area_of_study_1 to
   * area_of_study_5; code that treats them as a group must list them itself, and a sixth would
   * need a new field, lookup, constructor parameter and assignment.
   */
  @NonNull public final BadLanguageFilterEdittext areaOfStudy1;

  @NonNull public final BadLanguageFilterEdittext areaOfStudy2;

  @NonNull public final BadLanguageFilterEdittext areaOfStudy3;

  @NonNull public final BadLanguageFilterEdittext areaOfStudy4;

  @NonNull public final BadLanguageFilterEdittext areaOfStudy5;

  @NonNull public final View bottomDivider;

  @NonNull public final ConstraintLayout bottomOverlay;

  @NonNull public final ImageView close;

  @NonNull public final LinearLayout container;

  @NonNull public final View divider;

  @NonNull public final LinearLayout header;

  @NonNull public final TextView headerTitle;

  @NonNull public final TextView noAchievementsAwards;

  /**
   * DotProgressBar is an app class; the layout's view with id progress_bar must be of that class
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull public final DotProgressBar progressBar;

  @NonNull public final TextView save;

  /**
   * Returns the root given to bind unchanged.
   */
  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's own XML layout params are not applied until it is added to a
   * container.
   */
  public static FragmentAreaOfStudyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAreaOfStudyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated root; parent, when given, is
    // still used for layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_area_of_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a root produced by inflate or by other code, as long as it is a ConstraintLayout
   * holding every id checked below.
   */
  public static FragmentAreaOfStudyBinding bind(View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // The numbered inputs are checked before the other views, so a layout missing both
    // area_of_study_2 and save reports area_of_study_2.
    missingId: {
      id = R.id.area_of_study_1;
      BadLanguageFilterEdittext areaOfStudy1 = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy1 == null) {
        break missingId;
      }

      id = R.id.area_of_study_2;
      BadLanguageFilterEdittext areaOfStudy2 = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy2 == null) {
        break missingId;
      }

      id = R.id.area_of_study_3;
      BadLanguageFilterEdittext areaOfStudy3 = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy3 == null) {
        break missingId;
      }

      id = R.id.area_of_study_4;
      BadLanguageFilterEdittext areaOfStudy4 = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy4 == null) {
        break missingId;
      }

      id = R.id.area_of_study_5;
      BadLanguageFilterEdittext areaOfStudy5 = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy5 == null) {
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

      id = R.id.no_achievements_awards;
      TextView noAchievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (noAchievementsAwards == null) {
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

      // Five parameters in a row share the BadLanguageFilterEdittext type, so swapping two still
      // compiles but would, for example, put the slot 2 view into the areaOfStudy3 field; keep
      // this order matched to the constructor.
      return new FragmentAreaOfStudyBinding((ConstraintLayout) rootView, areaOfStudy1, areaOfStudy2,
          areaOfStudy3, areaOfStudy4, areaOfStudy5, bottomDivider, bottomOverlay, close, container,
          divider, header, headerTitle, noAchievementsAwards, progressBar, save);
    }
    // Names the missing view in package:type/entry form, e.g.
    // com.obdevex.mpscoreboard:id/area_of_study_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, leaving bind as the only path to an instance.
   */
  private FragmentAreaOfStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadLanguageFilterEdittext areaOfStudy1,
      @NonNull BadLanguageFilterEdittext areaOfStudy2,
      @NonNull BadLanguageFilterEdittext areaOfStudy3,
      @NonNull BadLanguageFilterEdittext areaOfStudy4,
      @NonNull BadLanguageFilterEdittext areaOfStudy5, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull LinearLayout header,
      @NonNull TextView headerTitle, @NonNull TextView noAchievementsAwards,
      @NonNull DotProgressBar progressBar, @NonNull TextView save) {
    this.rootView = rootView;
    this.areaOfStudy1 = areaOfStudy1;
    this.areaOfStudy2 = areaOfStudy2;
    this.areaOfStudy3 = areaOfStudy3;
    this.areaOfStudy4 = areaOfStudy4;
    this.areaOfStudy5 = areaOfStudy5;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.noAchievementsAwards = noAchievementsAwards;
    this.progressBar = progressBar;
    this.save = save;
  }
}
