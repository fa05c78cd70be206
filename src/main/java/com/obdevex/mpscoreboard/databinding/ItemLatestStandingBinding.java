/*
 * Wraps one inflated item_latest_standing layout, whose root is a CardView, and exposes its child
 * views as typed public fields so callers can fill them without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by ID in a
 * fixed order and hands them all to the private constructor. A binding therefore exists only when
 * every listed view is present; otherwise a NullPointerException names the first absent ID. The
 * fields are final, so a binding keeps pointing at the same view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this layout's fields.
 */
public final class ItemLatestStandingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView fullStandings;

  /**
   * Dividers and backgrounds are held as plain View, so only View methods such as setVisibility
   * are available without a cast.
   */
  @NonNull
  public final View fullStandingsDivider;

  @NonNull
  public final View hashBackground;

  @NonNull
  public final View hashDivider;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView headline2;

  @NonNull
  public final View headline2Divider;

  @NonNull
  public final View headlineDivider;

  @NonNull
  public final AppCompatTextView noStandings;

  @NonNull
  public final AppCompatTextView ovr;

  @NonNull
  public final AppCompatTextView percentage;

  /**
   * Both lists are only located here; whoever uses the binding must give them adapters and layout
   * managers, because a RecyclerView without an adapter shows no rows.
   */
  @NonNull
  public final RecyclerView recyclerViewStanding1;

  @NonNull
  public final RecyclerView recyclerViewStanding2;

  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final AppCompatTextView sportName;

  @NonNull
  public final View standing1Divider;

  @NonNull
  public final View standing1Divider2;

  @NonNull
  public final AppCompatTextView standingPlacement;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found non-null under the same root.
   */
  private ItemLatestStandingBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView fullStandings, @NonNull View fullStandingsDivider,
      @NonNull View hashBackground, @NonNull View hashDivider, @NonNull TextView headline,
      @NonNull TextView headline2, @NonNull View headline2Divider, @NonNull View headlineDivider,
      @NonNull AppCompatTextView noStandings, @NonNull AppCompatTextView ovr,
      @NonNull AppCompatTextView percentage, @NonNull RecyclerView recyclerViewStanding1,
      @NonNull RecyclerView recyclerViewStanding2, @NonNull AppCompatTextView school,
      @NonNull ImageView schoolMascot, @NonNull ImageView sportImage,
      @NonNull AppCompatTextView sportName, @NonNull View standing1Divider,
      @NonNull View standing1Divider2, @NonNull AppCompatTextView standingPlacement) {
    this.rootView = rootView;
    this.fullStandings = fullStandings;
    this.fullStandingsDivider = fullStandingsDivider;
    this.hashBackground = hashBackground;
    this.hashDivider = hashDivider;
    this.headline = headline;
    this.headline2 = headline2;
    this.headline2Divider = headline2Divider;
    this.headlineDivider = headlineDivider;
    this.noStandings = noStandings;
    this.ovr = ovr;
    this.percentage = percentage;
    this.recyclerViewStanding1 = recyclerViewStanding1;
    this.recyclerViewStanding2 = recyclerViewStanding2;
    this.school = school;
    this.schoolMascot = schoolMascot;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.standing1Divider = standing1Divider;
    this.standing1Divider2 = standing1Divider2;
    this.standingPlacement = standingPlacement;
  }

  /**
   * Returns the outer CardView, the same object bind received; this is the view to add to a
   * container or hand to a view holder.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params until
   * some container adds it.
   */
  @NonNull
  public static ItemLatestStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the new root; if attachToParent is
   * true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemLatestStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the new root rather than the
    // parent, which is the view bind expects; attaching, when asked for, happens afterwards.
    View root = inflater.inflate(R.layout.item_latest_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a CardView and contain every
   * required ID, or the call throws instead of returning a partial binding.
   */
  @NonNull
  public static ItemLatestStandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the error path; code
    // after the block is reached only through a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found;
      // for example, if headline is absent the sequence stops there with id equal to
      // R.id.headline, and later views are never looked up.
      id = R.id.full_standings;
      AppCompatTextView fullStandings = ViewBindings.findChildViewById(rootView, id);
      if (fullStandings == null) {
        break missingId;
      }

      id = R.id.full_standings_divider;
      View fullStandingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullStandingsDivider == null) {
        break missingId;
      }

      id = R.id.hash_background;
      View hashBackground = ViewBindings.findChildViewById(rootView, id);
      if (hashBackground == null) {
        break missingId;
      }

      id = R.id.hash_divider;
      View hashDivider = ViewBindings.findChildViewById(rootView, id);
      if (hashDivider == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headline2;
      TextView headline2 = ViewBindings.findChildViewById(rootView, id);
      if (headline2 == null) {
        break missingId;
      }

      id = R.id.headline2_divider;
      View headline2Divider = ViewBindings.findChildViewById(rootView, id);
      if (headline2Divider == null) {
        break missingId;
      }

      id = R.id.headline_divider;
      View headlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (headlineDivider == null) {
        break missingId;
      }

      id = R.id.no_standings;
      AppCompatTextView noStandings = ViewBindings.findChildViewById(rootView, id);
      if (noStandings == null) {
        break missingId;
      }

      id = R.id.ovr;
      AppCompatTextView ovr = ViewBindings.findChildViewById(rootView, id);
      if (ovr == null) {
        break missingId;
      }

      id = R.id.percentage;
      AppCompatTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.recycler_view_standing1;
      RecyclerView recyclerViewStanding1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStanding1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_standing2;
      RecyclerView recyclerViewStanding2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStanding2 == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      AppCompatTextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.standing1_divider;
      View standing1Divider = ViewBindings.findChildViewById(rootView, id);
      if (standing1Divider == null) {
        break missingId;
      }

      id = R.id.standing1_divider2;
      View standing1Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (standing1Divider2 == null) {
        break missingId;
      }

      id = R.id.standing_placement;
      AppCompatTextView standingPlacement = ViewBindings.findChildViewById(rootView, id);
      if (standingPlacement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type fails here with
      // ClassCastException even though every child was found.
      return new ItemLatestStandingBinding((CardView) rootView, fullStandings, fullStandingsDivider,
          hashBackground, hashDivider, headline, headline2, headline2Divider, headlineDivider,
          noStandings, ovr, percentage, recyclerViewStanding1, recyclerViewStanding2, school,
          schoolMascot, sportImage, sportName, standing1Divider, standing1Divider2,
          standingPlacement);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID, even if several views are absent, so fixing one
    // may expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
