/*
 * Binds the item_timeline_stats layout, a card with date, title, text and links labels, a share
 * image and a nested RecyclerView, to one object with a typed field for each view. Both inflate
 * overloads end in bind, and callers that already hold an inflated root can call bind directly.
 * bind looks up every required id under the root and throws a NullPointerException naming the
 * first id it cannot find. A binding that is returned therefore has all six view fields set.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("unused")
public final class ItemTimelineStatsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView linksTxt;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; only the view reference
   * is held.
   */
  @NonNull
  public final RecyclerView recyclerViewStats;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so a binding can only come out of bind, after every lookup has
   * succeeded.
   */
  private ItemTimelineStatsBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView linksTxt, @NonNull RecyclerView recyclerViewStats,
      @NonNull ImageView share, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.linksTxt = linksTxt;
    this.recyclerViewStats = recyclerViewStats;
    this.share = share;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is inflated without layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root, and
    // attaching is left to the explicit addView. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_timeline_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id always holds the
    // last id tried. For example, if date is found but links_txt is not, id is left at
    // R.id.links_txt, and that id is the one named in the message.
    missingId: {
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

      id = R.id.recycler_view_stats;
      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStats == null) {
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

      // The cast assumes the layout's root is a CardView. A different root type throws
      // ClassCastException here even when every child was found.
      return new ItemTimelineStatsBinding((CardView) rootView, date, linksTxt, recyclerViewStats,
          share, text, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
