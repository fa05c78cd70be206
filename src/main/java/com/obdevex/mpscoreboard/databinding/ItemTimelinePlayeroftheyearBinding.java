/*
 * Binds the item_timeline_playeroftheyear layout to typed fields: a root ConstraintLayout with
 * badge and share ImageViews and date, linksTxt, text and title TextViews. inflate produces the
 * view tree and delegates to bind, which must find all six children before the constructor runs.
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

public final class ItemTimelinePlayeroftheyearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemTimelinePlayeroftheyearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge, @NonNull TextView date, @NonNull TextView linksTxt, @NonNull ImageView share, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.date = date;
    this.linksTxt = linksTxt;
    this.share = share;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelinePlayeroftheyearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelinePlayeroftheyearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, so the
    // returned view is the item root itself; the optional addView follows.
    View root = inflater.inflate(R.layout.item_timeline_playeroftheyear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelinePlayeroftheyearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order badge, date, links_txt, share, text, title. With badge present and
    // date missing, the second check breaks with id equal to R.id.date and the remaining four are
    // skipped.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.links_txt;
      TextView linksTxt = ViewBindings.findChildViewById(rootView, id);
      if (linksTxt == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // All six lookups succeeded; the root cast is the remaining requirement, and it fails with
      // ClassCastException if the layout's top element is another view group.
      return new ItemTimelinePlayeroftheyearBinding((ConstraintLayout) rootView, badge, date, linksTxt, share, text, title);
    }
    // id still holds the failing lookup's id because each break comes directly after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
