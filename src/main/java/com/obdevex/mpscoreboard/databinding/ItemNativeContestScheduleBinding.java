/*
 * Binds one schedule row, with date, opponent, score and vs texts, a live logo, a next image, a
 * divider and a mascot card with its image and text, all under a ConstraintLayout root. inflate
 * produces a detached root, optionally adds it to a parent, and passes it to bind. bind verifies
 * each view before constructing the instance. A missing view stops binding with an error that
 * names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNativeContestScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView liveLogo;

  /**
   * Bound as a CardView through an unchecked generic lookup, so if the layout declares a different
   * view type at mascot_container, bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CardView mascotContainer;

  @NonNull
  public final ImageView mascotImage;

  @NonNull
  public final TextView mascotText;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView opponentText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView vs;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemNativeContestScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull View divider, @NonNull ImageView liveLogo,
      @NonNull CardView mascotContainer, @NonNull ImageView mascotImage,
      @NonNull TextView mascotText, @NonNull ImageView next, @NonNull TextView opponentText,
      @NonNull TextView scoreText, @NonNull TextView vs) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.divider = divider;
    this.liveLogo = liveLogo;
    this.mascotContainer = mascotContainer;
    this.mascotImage = mascotImage;
    this.mascotText = mascotText;
    this.next = next;
    this.opponentText = opponentText;
    this.scoreText = scoreText;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeContestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeContestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater apply the root's layout
    // parameters without attaching it; root is therefore the row itself, as bind requires.
    View root = inflater.inflate(R.layout.item_native_contest_schedule, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeContestScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup, so the code after the block can report whichever
    // ID failed. For example, if live_logo is missing, date_text and divider pass, and the message
    // names live_logo.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The roster row uses the same divider ID, but each binding looks it up only under its own
      // root, so the two do not interfere.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_logo;
      ImageView liveLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveLogo == null) {
        break missingId;
      }

      id = R.id.mascot_container;
      CardView mascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (mascotContainer == null) {
        break missingId;
      }

      id = R.id.mascot_image;
      ImageView mascotImage = ViewBindings.findChildViewById(rootView, id);
      if (mascotImage == null) {
        break missingId;
      }

      id = R.id.mascot_text;
      TextView mascotText = ViewBindings.findChildViewById(rootView, id);
      if (mascotText == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.opponent_text;
      TextView opponentText = ViewBindings.findChildViewById(rootView, id);
      if (opponentText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed, so a root of the wrong
      // type is reported as a ClassCastException, not as a missing view.
      return new ItemNativeContestScheduleBinding((ConstraintLayout) rootView, dateText, divider,
          liveLogo, mascotContainer, mascotImage, mascotText, next, opponentText, scoreText, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
