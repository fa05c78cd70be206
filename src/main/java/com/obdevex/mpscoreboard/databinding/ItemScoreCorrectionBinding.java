/*
 * Binds the item_score_correction layout: nine child views covering contest info, date, time,
 * name, result, a divider, a next icon and the school mascot as image and text, plus the
 * ConstraintLayout root. Several ids, such as contest_info, date, name, result and school_mascot,
 * are also used by the schedule item, but each lookup searches only under the root passed to bind,
 * so a binding finds views of its own item. As in the other bindings, inflate hands the new root
 * to bind, which returns only when all nine views are present.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemScoreCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contestInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final View editDivider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView time;

  /**
   * Nine parameters of three types; bind must pass them in this order, since swapping two
   * TextViews such as date and time would compile and silently bind the wrong views.
   */
  private ItemScoreCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contestInfo, @NonNull TextView date, @NonNull View editDivider,
      @NonNull TextView name, @NonNull ImageView next, @NonNull TextView result,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText, @NonNull TextView time) {
    this.rootView = rootView;
    this.contestInfo = contestInfo;
    this.date = date;
    this.editDivider = editDivider;
    this.name = name;
    this.next = next;
    this.result = result;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the view when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the view that failed, e.g. a layout without next reports next after
    // contest_info, date, edit_divider and name were found; the remaining four are never looked
    // up.
    missingId: {
      id = R.id.contest_info;
      TextView contestInfo = ViewBindings.findChildViewById(rootView, id);
      if (contestInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_divider;
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException if the root passed to bind
      // is not a ConstraintLayout.
      return new ItemScoreCorrectionBinding((ConstraintLayout) rootView, contestInfo, date,
          editDivider, name, next, result, schoolMascot, schoolMascotText, time);
    }
    // The first missing id is reported by full resource name in a NullPointerException, so the
    // failure surfaces at bind time rather than on a later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
