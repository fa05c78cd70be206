/*
 * Collects the nine required child views of the item_timeline_article layout, such as title,
 * headline, text, date, writerName, share and thumnail, together with its root ConstraintLayout.
 * bind walks the children in a fixed order and either constructs the binding with each one or
 * throws, naming the first absent id. Both inflate overloads route through it, so each instance
 * has all fields set.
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

public final class ItemTimelineArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView headline;

  /**
   * Typed as a plain View, so the layout may use any view class for headline_background; text or
   * image calls on it need a cast.
   */
  @NonNull
  public final View headlineBackground;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView thumnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writerName;

  private ItemTimelineArticleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull TextView headline, @NonNull View headlineBackground, @NonNull TextView linksTxt, @NonNull ImageView share, @NonNull TextView text, @NonNull ImageView thumnail, @NonNull TextView title, @NonNull TextView writerName) {
    this.rootView = rootView;
    this.date = date;
    this.headline = headline;
    this.headlineBackground = headlineBackground;
    this.linksTxt = linksTxt;
    this.share = share;
    this.text = text;
    this.thumnail = thumnail;
    this.title = title;
    this.writerName = writerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params matching that container;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_timeline_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineArticleBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence: date, headline, headline_background, links_txt, then the rest.
    // If links_txt is missing, the first three pass, the fourth breaks with id equal to
    // R.id.links_txt, and share through writer_name are never searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headline_background;
      View headlineBackground = ViewBindings.findChildViewById(rootView, id);
      if (headlineBackground == null) {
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

      id = R.id.thumnail;
      ImageView thumnail = ViewBindings.findChildViewById(rootView, id);
      if (thumnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.writer_name;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a ConstraintLayout, the
      // type getRoot returns.
      return new ItemTimelineArticleBinding((ConstraintLayout) rootView, date, headline, headlineBackground, linksTxt, share, text, thumnail, title, writerName);
    }
    // The block can be left only by return or break, so at this point id holds the id whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
