/*
 * Binds the edit-extracurricular layout by inflating it or taking an existing root, then stores
 * seventeen child views by ID, along with the ConstraintLayout root, as final public fields. Both
 * inflate overloads finish in bind. bind checks each ID in a fixed order and either calls the
 * private constructor or throws a NullPointerException naming the first ID not found. Three
 * fields, activity, role and description, are typed as BadLanguageFilterEdittext, so a layout that
 * declares them with another view class fails at the cast, not at the null check.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentEditExtracurricularBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way to reach it, and it is the exact view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadLanguageFilterEdittext activity;

  @NonNull
  public final View bottomDivider;

  /**
   * A second ConstraintLayout inside the root; bind finds it by the camel-case ID bottomOverlay,
   * unlike the snake-case IDs around it, so renaming must keep the two in step.
   */
  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final TextView delete;

  @NonNull
  public final BadLanguageFilterEdittext description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView extracurricularActivityLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final BadLanguageFilterEdittext role;

  @NonNull
  public final TextView roleLabel;

  @NonNull
  public final TextView save;

  /**
   * Only bind calls this; it copies references without checks and relies on bind having rejected
   * every null.
   */
  private FragmentEditExtracurricularBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadLanguageFilterEdittext activity, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull AppCompatTextView count, @NonNull TextView delete,
      @NonNull BadLanguageFilterEdittext description, @NonNull TextView descriptionLabel,
      @NonNull View divider, @NonNull TextView extracurricularActivityLabel,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull DotProgressBar progressBar, @NonNull BadLanguageFilterEdittext role,
      @NonNull TextView roleLabel, @NonNull TextView save) {
    this.rootView = rootView;
    this.activity = activity;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.container = container;
    this.count = count;
    this.delete = delete;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.divider = divider;
    this.extracurricularActivityLabel = extracurricularActivityLabel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.role = role;
    this.roleLabel = roleLabel;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root carries no container-derived layout parameters and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentEditExtracurricularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, as it is dereferenced for addView.
   */
  @NonNull
  public static FragmentEditExtracurricularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind needs; parent
    // is passed only to shape layout parameters.
    View root = inflater.inflate(R.layout.fragment_edit_extracurricular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind either returns a complete binding or throws; there is no partial result. Lookups follow
   * field declaration order, so if both delete and save are absent, the message names delete.
   */
  @NonNull
  public static FragmentEditExtracurricularBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Any break leaves id set to the ID of the failing lookup, which is read after the block.
    missingId: {
      id = R.id.activity;
      BadLanguageFilterEdittext activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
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

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      BadLanguageFilterEdittext description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extracurricular_activity_label;
      TextView extracurricularActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (extracurricularActivityLabel == null) {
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

      id = R.id.role;
      BadLanguageFilterEdittext role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role_label;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; rootView must be a
      // ConstraintLayout, or this cast throws.
      return new FragmentEditExtracurricularBinding((ConstraintLayout) rootView, activity,
          bottomDivider, bottomOverlay, close, container, count, delete, description,
          descriptionLabel, divider, extracurricularActivityLabel, header, headerTitle, progressBar,
          role, roleLabel, save);
    }
    // Converts the int ID to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
