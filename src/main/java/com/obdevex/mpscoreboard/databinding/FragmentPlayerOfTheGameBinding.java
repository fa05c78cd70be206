/*
 * Holds typed references to the thirteen child views of the fragment_player_of_the_game layout
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind, which finds
 * each required id in a fixed order and constructs the binding only if none is missing. If one is
 * missing, bind throws with the resource name of the first absent id. All fields are final, so the
 * references stay fixed after bind returns.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentPlayerOfTheGameBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot; set from the cast view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat dataContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText gameDetails;

  @NonNull
  public final AppCompatTextView gameDetailsCount;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView player;

  @NonNull
  public final AppCompatTextView playerLabel;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  /**
   * Private so that bind, which null-checks every view first, is the only way to create a binding;
   * it just stores the references.
   */
  private FragmentPlayerOfTheGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomOverlay,
      @NonNull ImageView close, @NonNull LinearLayoutCompat dataContainer, @NonNull View divider,
      @NonNull EditText gameDetails, @NonNull AppCompatTextView gameDetailsCount,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView player,
      @NonNull AppCompatTextView playerLabel, @NonNull DotProgressBar progressBar,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.dataContainer = dataContainer;
    this.divider = divider;
    this.gameDetails = gameDetails;
    this.gameDetailsCount = gameDetailsCount;
    this.header = header;
    this.headerTitle = headerTitle;
    this.player = player;
    this.playerLabel = playerLabel;
    this.progressBar = progressBar;
    this.save = save;
  }

  /**
   * Returns the same view that bind received, the top-level view of the layout when created
   * through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentPlayerOfTheGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerOfTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout attributes are resolved
    // against it, while attachment is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_player_of_the_game, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails; a null parent is fine
    // only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerOfTheGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // Lookups search rootView's descendants in this order and stop at the first null, so views
      // after a missing one are not searched.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // This id is camelCase unlike the others; renaming it in the layout changes the constant and
      // makes this lookup fail.
      id = R.id.bottomOverlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayoutCompat dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_details;
      EditText gameDetails = ViewBindings.findChildViewById(rootView, id);
      if (gameDetails == null) {
        break missingId;
      }

      id = R.id.game_details_count;
      AppCompatTextView gameDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsCount == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_label;
      AppCompatTextView playerLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Requires the top-level view to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new FragmentPlayerOfTheGameBinding((ConstraintLayout) rootView, bottomDivider,
          bottomOverlay, close, dataContainer, divider, gameDetails, gameDetailsCount, header,
          headerTitle, player, playerLabel, progressBar, save);
    }
    // Example: if bottom_divider, bottomOverlay and close are found but data_container is not, id
    // holds R.id.data_container and the message ends in id/data_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout mismatch surfaces at bind time rather
    // than as a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
