/*
 * Holds typed references to the views of the dialog_athlete_award_detail_view layout, whose root
 * is a CardView. The inflate methods build the view tree and pass its root to bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each required child by id and
 * creates the instance only when all are found; otherwise it throws with the first missing id. The
 * references are fixed at construction, and getRoot returns the card.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogAthleteAwardDetailViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView athleteName;

  @NonNull
  public final AppCompatTextView awardComment;

  @NonNull
  public final ImageView awardImage;

  @NonNull
  public final FrameLayout awardImageContainer;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * no id is checked for it.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final View schoolColorView;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private DialogAthleteAwardDetailViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView athleteName, @NonNull AppCompatTextView awardComment,
      @NonNull ImageView awardImage, @NonNull FrameLayout awardImageContainer,
      @NonNull CardView container, @NonNull View schoolColorView) {
    this.rootView = rootView;
    this.athleteName = athleteName;
    this.awardComment = awardComment;
    this.awardImage = awardImage;
    this.awardImageContainer = awardImageContainer;
    this.container = container;
    this.schoolColorView = schoolColorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAthleteAwardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAthleteAwardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own CardView and not the parent; it is added in the next step. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_athlete_award_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAthleteAwardDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id.athlete_name;
      AppCompatTextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.award_comment;
      AppCompatTextView awardComment = ViewBindings.findChildViewById(rootView, id);
      if (awardComment == null) {
        break missingId;
      }

      id = R.id.award_image;
      ImageView awardImage = ViewBindings.findChildViewById(rootView, id);
      if (awardImage == null) {
        break missingId;
      }

      id = R.id.award_image_container;
      FrameLayout awardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardImageContainer == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException before
      // school_color_view is looked up.
      CardView container = (CardView) rootView;

      id = R.id.school_color_view;
      View schoolColorView = ViewBindings.findChildViewById(rootView, id);
      if (schoolColorView == null) {
        break missingId;
      }

      return new DialogAthleteAwardDetailViewBinding((CardView) rootView, athleteName, awardComment,
          awardImage, awardImageContainer, container, schoolColorView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/award_image. If
    // award_comment and award_image are both absent, the message names award_comment because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
