/*
 * Holds typed references to the views of the item_boxscore layout: a header text and two editable
 * score fields, one for the away team and one for the home team, under a LinearLayoutCompat root.
 * Both inflate overloads end in bind. bind looks up each child by id and either builds the
 * instance or throws with the first id it could not find, so a caller never receives a binding
 * with a null field.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemBoxscoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText awayTeamScore;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatEditText homeTeamScore;

  /**
   * Private, so an instance can only come from bind, after all three views have been found.
   */
  private ItemBoxscoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText awayTeamScore, @NonNull TextView header,
      @NonNull AppCompatEditText homeTeamScore) {
    this.rootView = rootView;
    this.awayTeamScore = awayTeamScore;
    this.header = header;
    this.homeTeamScore = homeTeamScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_boxscore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxscoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind for the
    // error message. For example, a missing header gives "Missing required view with ID:
    // com.obdevex.mpscoreboard:id/header".
    missingId: {
      id = R.id.away_team_score;
      AppCompatEditText awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      AppCompatEditText homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat fails
      // here with a ClassCastException, not with the missing-id error.
      return new ItemBoxscoreBinding((LinearLayoutCompat) rootView, awayTeamScore, header,
          homeTeamScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
