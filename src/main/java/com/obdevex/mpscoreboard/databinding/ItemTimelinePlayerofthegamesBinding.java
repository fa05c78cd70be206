/*
 * Wraps the item_timeline_playerofthegames layout: a root ConstraintLayout holding title, text,
 * date and linksTxt TextViews, a share ImageView, a ViewPager2 and a SpringDotsIndicator. bind
 * resolves all seven children by id in a fixed order, and the constructor is reached only when
 * each was found, so the public final fields are never null. inflate only inflates the layout and
 * passes the root to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ItemTimelinePlayerofthegamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPagerPlayerofgames;

  private ItemTimelinePlayerofthegamesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull SpringDotsIndicator dotsIndicator, @NonNull TextView linksTxt, @NonNull ImageView share, @NonNull TextView text, @NonNull TextView title, @NonNull ViewPager2 viewPagerPlayerofgames) {
    this.rootView = rootView;
    this.date = date;
    this.dotsIndicator = dotsIndicator;
    this.linksTxt = linksTxt;
    this.share = share;
    this.text = text;
    this.title = title;
    this.viewPagerPlayerofgames = viewPagerPlayerofgames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelinePlayerofthegamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelinePlayerofthegamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attach true would
    // return the parent instead of this layout's root. The add is done by hand so bind receives
    // the item root.
    View root = inflater.inflate(R.layout.item_timeline_playerofthegames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelinePlayerofthegamesBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: id is reassigned before each lookup. When two views are
    // missing, for example text and view_pager_playerofgames, the exception names text, the
    // earlier one.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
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

      id = R.id.view_pager_playerofgames;
      ViewPager2 viewPagerPlayerofgames = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlayerofgames == null) {
        break missingId;
      }

      return new ItemTimelinePlayerofthegamesBinding((ConstraintLayout) rootView, date, dotsIndicator, linksTxt, share, text, title, viewPagerPlayerofgames);
    }
    // Reported as a NullPointerException carrying the resource name, so a layout edited to drop
    // one of these ids fails at bind time rather than later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
