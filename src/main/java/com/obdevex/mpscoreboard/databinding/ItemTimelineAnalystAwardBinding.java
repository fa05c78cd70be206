/*
 * Holds typed references to the ten child views of a timeline card whose root is a CardView. These
 * are text views, award, mascot and share images, and a plain background view. The inflate
 * overloads create the card and pass its root to bind; bind also works on a card inflated
 * elsewhere, such as a recycled list item. bind looks up the views in field order and builds the
 * holder only when all ten are found. Otherwise it throws, reporting the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemTimelineAnalystAwardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a CardView, so callers get the card type without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final ImageView awardImage;

  /**
   * Typed as plain View, so bind only requires that some view with this id exists.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final ImageView schoolMascotBackground;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewStory;

  private ItemTimelineAnalystAwardBinding(@NonNull CardView rootView,
      @NonNull TextView athleteName, @NonNull ImageView awardImage, @NonNull View background,
      @NonNull TextView comment, @NonNull TextView date, @NonNull TextView linksTxt,
      @NonNull ImageView schoolMascotBackground, @NonNull ImageView share, @NonNull TextView title,
      @NonNull TextView viewStory) {
    this.rootView = rootView;
    this.athleteName = athleteName;
    this.awardImage = awardImage;
    this.background = background;
    this.comment = comment;
    this.date = date;
    this.linksTxt = linksTxt;
    this.schoolMascotBackground = schoolMascotBackground;
    this.share = share;
    this.title = title;
    this.viewStory = viewStory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineAnalystAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineAnalystAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent supplies only layout params to the card. Adding it
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_analyst_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineAnalystAwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this labeled block and skips the remaining lookups and
    // the constructor. id keeps the failing view for the message, so with both share and title
    // missing, share is reported.
    missingId: {
      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.award_image;
      ImageView awardImage = ViewBindings.findChildViewById(rootView, id);
      if (awardImage == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.school_mascot_background;
      ImageView schoolMascotBackground = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotBackground == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_story;
      TextView viewStory = ViewBindings.findChildViewById(rootView, id);
      if (viewStory == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView; any other view type makes this cast throw
      // ClassCastException.
      return new ItemTimelineAnalystAwardBinding((CardView) rootView, athleteName, awardImage,
          background, comment, date, linksTxt, schoolMascotBackground, share, title, viewStory);
    }
    // The failed numeric id becomes its package:type/entry name for the exception message. An id
    // with no name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
