/*
 * Binds the dialog_search_athlete_select_sport_co_ed layout to the same field set as
 * DialogSearchAthleteSelectSportBinding plus a third list, recyclerViewCoEd. inflate reads the
 * co_ed layout and passes the root to bind. bind checks six ids in order and builds the binding
 * only when every one resolves; otherwise it throws with the first missing id's name.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogSearchAthleteSelectSportCoEdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerViewBoys;

  /**
   * Looked up between the boys and girls lists, so its absence is reported before a missing girls
   * list.
   */
  @NonNull
  public final RecyclerView recyclerViewCoEd;

  @NonNull
  public final RecyclerView recyclerViewGirls;

  private DialogSearchAthleteSelectSportCoEdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView close, @NonNull View divider, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerViewBoys, @NonNull RecyclerView recyclerViewCoEd,
      @NonNull RecyclerView recyclerViewGirls) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.header = header;
    this.recyclerViewBoys = recyclerViewBoys;
    this.recyclerViewCoEd = recyclerViewCoEd;
    this.recyclerViewGirls = recyclerViewGirls;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAthleteSelectSportCoEdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root that the caller adds
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAthleteSelectSportCoEdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false, while passing parent still lets
    // that root get LayoutParams from it.
    View root = inflater.inflate(R.layout.dialog_search_athlete_select_sport_co_ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAthleteSelectSportCoEdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // A missing view is only one failure: if a view with this id exists but is not an ImageView,
      // the assignment throws ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view_boys;
      RecyclerView recyclerViewBoys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoys == null) {
        break missingId;
      }

      id = R.id.recycler_view_co_ed;
      RecyclerView recyclerViewCoEd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCoEd == null) {
        break missingId;
      }

      id = R.id.recycler_view_girls;
      RecyclerView recyclerViewGirls = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGirls == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the @NonNull fields; the root cast to
      // LinearLayoutCompat can still throw.
      return new DialogSearchAthleteSelectSportCoEdBinding((LinearLayoutCompat) rootView, close,
          divider, header, recyclerViewBoys, recyclerViewCoEd, recyclerViewGirls);
    }
    // Reached only through a break, so id holds the resource that failed, e.g.
    // R.id.recycler_view_co_ed if only that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
