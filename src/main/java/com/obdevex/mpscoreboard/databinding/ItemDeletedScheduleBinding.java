/*
 * Binds the item_deleted_schedule layout: a ConstraintLayout root with contest info, date, name
 * and time texts, a mascot image and mascot text, a divider and a next image. The inflate
 * overloads inflate detached and optionally add the root to a parent, and every path ends in bind.
 * bind checks the eight children in field order and throws on the first one missing, so a returned
 * binding always has every view resolved.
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

public final class ItemDeletedScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. Every field below was found under it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contestInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView time;

  private ItemDeletedScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contestInfo, @NonNull TextView date, @NonNull View divider,
      @NonNull TextView name, @NonNull ImageView next, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull TextView time) {
    this.rootView = rootView;
    this.contestInfo = contestInfo;
    this.date = date;
    this.divider = divider;
    this.name = name;
    this.next = next;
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
  public static ItemDeletedScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletedScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's ConstraintLayout root is what bind receives and
    // casts. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_deleted_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeletedScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any null lookup breaks out with id naming that view, skipping the
    // constructor.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.school_mascot;
      // schoolMascot and schoolMascotText are separate lookups, so the layout must contain both
      // the image and the text.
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

      // Runs only when all eight lookups succeed. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new ItemDeletedScheduleBinding((ConstraintLayout) rootView, contestInfo, date, divider,
          name, next, schoolMascot, schoolMascotText, time);
    }
    // For a layout lacking only time, the message ends in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
