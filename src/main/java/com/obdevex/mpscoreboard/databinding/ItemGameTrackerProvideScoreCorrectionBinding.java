/*
 * Binds the item_game_tracker_provide_score_correction layout, whose ConstraintLayout root must
 * contain one TextView with id provide_score_correction. Both inflate overloads end in bind, which
 * finds that view and wraps it together with the root, or throws NullPointerException naming the
 * id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemGameTrackerProvideScoreCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView provideScoreCorrection;

  private ItemGameTrackerProvideScoreCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView provideScoreCorrection) {
    this.rootView = rootView;
    this.provideScoreCorrection = provideScoreCorrection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTrackerProvideScoreCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the inflater returns this layout's root, not the
   * parent, then attaches it by hand; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemGameTrackerProvideScoreCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_provide_score_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTrackerProvideScoreCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single view, the block either returns a binding or breaks with id still set to
    // provide_score_correction, which the message then names.
    missingId: {
      id = R.id.provide_score_correction;
      TextView provideScoreCorrection = ViewBindings.findChildViewById(rootView, id);
      if (provideScoreCorrection == null) {
        break missingId;
      }

      return new ItemGameTrackerProvideScoreCorrectionBinding((ConstraintLayout) rootView,
          provideScoreCorrection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
