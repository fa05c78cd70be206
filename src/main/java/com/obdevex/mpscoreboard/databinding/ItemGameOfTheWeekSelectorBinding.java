/*
 * Binds the item_game_of_the_week_selector layout, whose root is a LinearLayout, by locating five
 * children and storing them in final fields. inflate builds the root, attaches it only on request,
 * and passes it to bind. bind returns a binding when every lookup succeeds and otherwise throws
 * with the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemGameOfTheWeekSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView date;

  /**
   * dateDivider and divider are separate views with distinct ids, both held as plain View.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameOfTheWeek;

  /**
   * Private and reachable only from bind, which supplies the views in this exact order.
   */
  private ItemGameOfTheWeekSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmark, @NonNull TextView date, @NonNull View dateDivider,
      @NonNull View divider, @NonNull TextView gameOfTheWeek) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.date = date;
    this.dateDivider = dateDivider;
    this.divider = divider;
    this.gameOfTheWeek = gameOfTheWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemGameOfTheWeekSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOfTheWeekSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the item root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_game_of_the_week_selector, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOfTheWeekSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Looked up first, so when several ids are missing, checkmark is the one reported.
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_of_the_week;
      TextView gameOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (gameOfTheWeek == null) {
        break missingId;
      }

      // Reached after all five lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemGameOfTheWeekSelectorBinding((LinearLayout) rootView, checkmark, date,
          dateDivider, divider, gameOfTheWeek);
    }
    // Names the first missing id only, e.g. "com.obdevex.mpscoreboard:id/checkmark" when
    // checkmark is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
