/*
 * Binds the dialog_season_recap layout: a ConstraintLayout root with a close icon, a
 * NestedScrollView, a recap text, a recap list, an inner container and two mascot groups, one for
 * each team. inflate builds the tree and passes its root to bind. bind resolves the eleven
 * children by id in declaration order, leaving the labelled block at the first miss, and only then
 * casts the root and builds the binding. The two team groups are parallel: each has a CardView
 * container, an ImageView and a TextView, found under ids that differ only in the team number.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogSeasonRecapBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the ConstraintLayout type. It is distinct from
   * seasonRecapContainer, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerViewSeasonRecap;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView seasonRecap;

  @NonNull
  public final ConstraintLayout seasonRecapContainer;

  /**
   * Team fields come in matching triples of container, image and text; bind requires all six, so
   * no binding exists with only one team's group.
   */
  @NonNull
  public final CardView team1MascotContainerSeasonRecap;

  @NonNull
  public final ImageView team1MascotImageSeasonRecap;

  @NonNull
  public final TextView team1MascotTextSeasonRecap;

  @NonNull
  public final CardView team2MascotContainerSeasonRecap;

  @NonNull
  public final ImageView team2MascotImageSeasonRecap;

  @NonNull
  public final TextView team2MascotTextSeasonRecap;

  private DialogSeasonRecapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerViewSeasonRecap, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView seasonRecap, @NonNull ConstraintLayout seasonRecapContainer,
      @NonNull CardView team1MascotContainerSeasonRecap,
      @NonNull ImageView team1MascotImageSeasonRecap, @NonNull TextView team1MascotTextSeasonRecap,
      @NonNull CardView team2MascotContainerSeasonRecap,
      @NonNull ImageView team2MascotImageSeasonRecap, @NonNull TextView team2MascotTextSeasonRecap) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerViewSeasonRecap = recyclerViewSeasonRecap;
    this.scrollView = scrollView;
    this.seasonRecap = seasonRecap;
    this.seasonRecapContainer = seasonRecapContainer;
    this.team1MascotContainerSeasonRecap = team1MascotContainerSeasonRecap;
    this.team1MascotImageSeasonRecap = team1MascotImageSeasonRecap;
    this.team1MascotTextSeasonRecap = team1MascotTextSeasonRecap;
    this.team2MascotContainerSeasonRecap = team2MascotContainerSeasonRecap;
    this.team2MascotImageSeasonRecap = team2MascotImageSeasonRecap;
    this.team2MascotTextSeasonRecap = team2MascotTextSeasonRecap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeasonRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root get no LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeasonRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_season_recap, parent, false);
    // Only here is parent used directly, so attachToParent true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeasonRecapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view_season_recap;
      // The recap list comes back with no adapter; filling it is left to whoever holds the
      // binding.
      RecyclerView recyclerViewSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeasonRecap == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.season_recap;
      AppCompatTextView seasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (seasonRecap == null) {
        break missingId;
      }

      id = R.id.season_recap_container;
      ConstraintLayout seasonRecapContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonRecapContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container_season_recap;
      // Each team's lookups run container, image, text, so if team 1's whole group is missing the
      // message names the container id.
      CardView team1MascotContainerSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainerSeasonRecap == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image_season_recap;
      ImageView team1MascotImageSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImageSeasonRecap == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text_season_recap;
      TextView team1MascotTextSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotTextSeasonRecap == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container_season_recap;
      CardView team2MascotContainerSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainerSeasonRecap == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image_season_recap;
      ImageView team2MascotImageSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImageSeasonRecap == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text_season_recap;
      TextView team2MascotTextSeasonRecap = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotTextSeasonRecap == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type, such as the two teams' ImageViews, would not be
      // caught by the types and would bind the wrong view.
      return new DialogSeasonRecapBinding((ConstraintLayout) rootView, close,
          recyclerViewSeasonRecap, scrollView, seasonRecap, seasonRecapContainer,
          team1MascotContainerSeasonRecap, team1MascotImageSeasonRecap,
          team1MascotTextSeasonRecap, team2MascotContainerSeasonRecap,
          team2MascotImageSeasonRecap, team2MascotTextSeasonRecap);
    }
    // Example: if only team_2_mascot_text_season_recap is missing, ten lookups pass and the
    // eleventh breaks, so the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
