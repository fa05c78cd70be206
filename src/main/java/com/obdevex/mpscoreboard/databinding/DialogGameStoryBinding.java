/*
 * Gives typed access to the dialog_game_story layout: a close image plus title, date and body text
 * views inside a ConstraintLayout root. Callers either inflate it or bind an existing root. bind
 * resolves all four children before building the object, so a partly bound instance never exists.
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

public final class DialogGameStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The three TextView fields share a type, so only their ids keep date, text and title apart.
   */
  @NonNull
  public final TextView gameStoryDialogDate;

  @NonNull
  public final TextView gameStoryDialogText;

  @NonNull
  public final TextView gameStoryDialogTitle;

  private DialogGameStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView gameStoryDialogDate, @NonNull TextView gameStoryDialogText, @NonNull TextView gameStoryDialogTitle) {
    this.rootView = rootView;
    this.close = close;
    this.gameStoryDialogDate = gameStoryDialogDate;
    this.gameStoryDialogText = gameStoryDialogText;
    this.gameStoryDialogTitle = gameStoryDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false returns the layout's own root, even
    // when the caller then adds it to that parent below.
    View root = inflater.inflate(R.layout.dialog_game_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The order matters only for the error. With close present but the date missing, the break
      // leaves id at R.id.game_story_dialog_date, and the text and title are never looked up.
      id = R.id.game_story_dialog_date;
      TextView gameStoryDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryDialogDate == null) {
        break missingId;
      }

      id = R.id.game_story_dialog_text;
      TextView gameStoryDialogText = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryDialogText == null) {
        break missingId;
      }

      id = R.id.game_story_dialog_title;
      TextView gameStoryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryDialogTitle == null) {
        break missingId;
      }

      return new DialogGameStoryBinding((ConstraintLayout) rootView, close, gameStoryDialogDate, gameStoryDialogText, gameStoryDialogTitle);
    }
    // Reached only through a break; on success the return inside the block exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
