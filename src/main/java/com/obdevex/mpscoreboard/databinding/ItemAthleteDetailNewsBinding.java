/*
 * Binds the item_athlete_detail_news row to a typed holder: a ConstraintLayout with date, headline
 * and writer name TextViews and an image. inflate produces the view tree, and bind resolves the
 * four child IDs in the order date, headline, image_view, writer_name. The holder is constructed
 * only after all four lookups succeed; otherwise bind throws a NullPointerException naming the
 * first absent ID. The holder keeps references only, so it stays tied to the view it was bound
 * from.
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

public final class ItemAthleteDetailNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView writerName;

  private ItemAthleteDetailNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView headline, @NonNull ImageView imageView, @NonNull TextView writerName) {
    this.rootView = rootView;
    this.date = date;
    this.headline = headline;
    this.imageView = imageView;
    this.writerName = writerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: with false the inflater returns the inflated
    // root, which bind needs, whereas attaching through the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_athlete_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailNewsBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.writer_name;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; the four children were found under
      // it, but the root's own type is checked only here.
      return new ItemAthleteDetailNewsBinding((ConstraintLayout) rootView, date, headline,
          imageView, writerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
