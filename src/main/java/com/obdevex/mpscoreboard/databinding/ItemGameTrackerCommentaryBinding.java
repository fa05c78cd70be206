/*
 * Gives typed access to the eight child views of the item_game_tracker_commentary layout and to
 * its ConstraintLayout root. inflate creates the layout and hands the root to bind, which resolves
 * each child by id in a fixed order and throws at the first one missing, so a returned binding
 * never holds a null field. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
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

public final class ItemGameTrackerCommentaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView report;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View reportSpace;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemGameTrackerCommentaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView fullScreen, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull ImageView report, @NonNull View reportSpace,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.fullScreen = fullScreen;
    this.icon = icon;
    this.image = image;
    this.report = report;
    this.reportSpace = reportSpace;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTrackerCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create LayoutParams for the root, so layout_
    // attributes on the root element are dropped until some container sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTrackerCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTrackerCommentaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried, so
    // the message below names exactly that view. When several views are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_space;
      View reportSpace = ViewBindings.findChildViewById(rootView, id);
      if (reportSpace == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of another type passes
      // the checks and then fails here with ClassCastException.
      return new ItemGameTrackerCommentaryBinding((ConstraintLayout) rootView, date, fullScreen,
          icon, image, report, reportSpace, text, title);
    }
    // getResourceName gives "package:id/entry", for example
    // "com.obdevex.mpscoreboard:id/report_space" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
