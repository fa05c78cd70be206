/*
 * Holds typed references to the dialog_calendar_sync layout, a ConstraintLayout root with images,
 * message text and two text views for subscribing and unsubscribing. inflate builds the tree and
 * passes the root to bind. bind checks eight required children in order and uses the root itself
 * as container. It returns the binding only when all are present, and otherwise throws with the
 * first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogCalendarSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final AppCompatTextView calendarSync;

  @NonNull
  public final AppCompatTextView calendarSyncMsg;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView mpLogo;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final ImageView sync;

  @NonNull
  public final TextView unsubscribe;

  /**
   * The parameters follow the field order; subscribe and unsubscribe are both TextView, so
   * swapping them in bind would compile and the buttons would be exchanged.
   */
  private DialogCalendarSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendar, @NonNull AppCompatTextView calendarSync,
      @NonNull AppCompatTextView calendarSyncMsg, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull ImageView mpLogo, @NonNull TextView subscribe,
      @NonNull ImageView sync, @NonNull TextView unsubscribe) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarSync = calendarSync;
    this.calendarSyncMsg = calendarSyncMsg;
    this.close = close;
    this.container = container;
    this.mpLogo = mpLogo;
    this.subscribe = subscribe;
    this.sync = sync;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root and not the
    // parent; it is added in the next step. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the code after the block can name it.
    missingId: {
      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_sync;
      AppCompatTextView calendarSync = ViewBindings.findChildViewById(rootView, id);
      if (calendarSync == null) {
        break missingId;
      }

      id = R.id.calendar_sync_msg;
      AppCompatTextView calendarSyncMsg = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncMsg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast runs after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when calendar, calendar_sync, calendar_sync_msg and close were all
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mp_logo;
      ImageView mpLogo = ViewBindings.findChildViewById(rootView, id);
      if (mpLogo == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      TextView unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      return new DialogCalendarSyncBinding((ConstraintLayout) rootView, calendar, calendarSync,
          calendarSyncMsg, close, container, mpLogo, subscribe, sync, unsubscribe);
    }
    // Names the first missing id in lookup order, for example package:id/sync if subscribe was
    // found but sync was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
