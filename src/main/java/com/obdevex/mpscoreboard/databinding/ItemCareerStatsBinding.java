/*
 * Binds the item_career_stats layout, a ConstraintLayout row with a sport image and name, a
 * position text, a divider, an inner stats container, seven numbered name texts, seven numbered
 * value texts and a view-full-season text. The single-argument inflate forwards with no parent,
 * and the three-argument inflate optionally attaches the root before handing it to bind. bind
 * searches for all twenty child ids in a fixed order and stops at the first one absent. Success
 * yields an object whose public final fields are all non-null for the life of the binding.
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

public final class ItemCareerStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  /**
   * A ConstraintLayout nested inside the root. It is found by id like the other views, so its own
   * children are also reachable through the fields below.
   */
  @NonNull
  public final ConstraintLayout statsContainer;

  /**
   * statsName1 to statsName7 and statsNameValues1 to statsNameValues7 form two parallel numbered
   * sets. Each field maps to the id with the same digit, for example statsName3 to stats_name3 and
   * statsNameValues3 to stats_name_values3.
   */
  @NonNull
  public final TextView statsName1;

  @NonNull
  public final TextView statsName2;

  @NonNull
  public final TextView statsName3;

  @NonNull
  public final TextView statsName4;

  @NonNull
  public final TextView statsName5;

  @NonNull
  public final TextView statsName6;

  @NonNull
  public final TextView statsName7;

  @NonNull
  public final TextView statsNameValues1;

  @NonNull
  public final TextView statsNameValues2;

  @NonNull
  public final TextView statsNameValues3;

  @NonNull
  public final TextView statsNameValues4;

  @NonNull
  public final TextView statsNameValues5;

  @NonNull
  public final TextView statsNameValues6;

  @NonNull
  public final TextView statsNameValues7;

  /**
   * The last id bind looks up. Every earlier id must resolve before this one is even checked.
   */
  @NonNull
  public final TextView viewFullSeason;

  /**
   * Private and only called from bind once all twenty lookups have succeeded, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private ItemCareerStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView position, @NonNull ImageView sportImage, @NonNull TextView sportName,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView statsName1,
      @NonNull TextView statsName2, @NonNull TextView statsName3, @NonNull TextView statsName4,
      @NonNull TextView statsName5, @NonNull TextView statsName6, @NonNull TextView statsName7,
      @NonNull TextView statsNameValues1, @NonNull TextView statsNameValues2,
      @NonNull TextView statsNameValues3, @NonNull TextView statsNameValues4,
      @NonNull TextView statsNameValues5, @NonNull TextView statsNameValues6,
      @NonNull TextView statsNameValues7, @NonNull TextView viewFullSeason) {
    this.rootView = rootView;
    this.divider = divider;
    this.position = position;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.statsContainer = statsContainer;
    this.statsName1 = statsName1;
    this.statsName2 = statsName2;
    this.statsName3 = statsName3;
    this.statsName4 = statsName4;
    this.statsName5 = statsName5;
    this.statsName6 = statsName6;
    this.statsName7 = statsName7;
    this.statsNameValues1 = statsNameValues1;
    this.statsNameValues2 = statsNameValues2;
    this.statsNameValues3 = statsNameValues3;
    this.statsNameValues4 = statsNameValues4;
    this.statsNameValues5 = statsNameValues5;
    this.statsNameValues6 = statsNameValues6;
    this.statsNameValues7 = statsNameValues7;
    this.viewFullSeason = viewFullSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated standalone and its layout_ attributes get no
   * parent to be resolved against until it is added somewhere.
   */
  @NonNull
  public static ItemCareerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, so the returned view is the item
    // root rather than the parent. attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_career_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerStatsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id of the
    // last lookup tried.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. Because lookups
    // run in order, only the first missing id is reported. For example, if stats_name4 and
    // view_full_season are both absent, the message names stats_name4.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.stats_container;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_name1;
      TextView statsName1 = ViewBindings.findChildViewById(rootView, id);
      if (statsName1 == null) {
        break missingId;
      }

      id = R.id.stats_name2;
      TextView statsName2 = ViewBindings.findChildViewById(rootView, id);
      if (statsName2 == null) {
        break missingId;
      }

      id = R.id.stats_name3;
      TextView statsName3 = ViewBindings.findChildViewById(rootView, id);
      if (statsName3 == null) {
        break missingId;
      }

      id = R.id.stats_name4;
      TextView statsName4 = ViewBindings.findChildViewById(rootView, id);
      if (statsName4 == null) {
        break missingId;
      }

      id = R.id.stats_name5;
      TextView statsName5 = ViewBindings.findChildViewById(rootView, id);
      if (statsName5 == null) {
        break missingId;
      }

      id = R.id.stats_name6;
      TextView statsName6 = ViewBindings.findChildViewById(rootView, id);
      if (statsName6 == null) {
        break missingId;
      }

      id = R.id.stats_name7;
      TextView statsName7 = ViewBindings.findChildViewById(rootView, id);
      if (statsName7 == null) {
        break missingId;
      }

      id = R.id.stats_name_values1;
      TextView statsNameValues1 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues1 == null) {
        break missingId;
      }

      id = R.id.stats_name_values2;
      TextView statsNameValues2 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues2 == null) {
        break missingId;
      }

      id = R.id.stats_name_values3;
      TextView statsNameValues3 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues3 == null) {
        break missingId;
      }

      id = R.id.stats_name_values4;
      TextView statsNameValues4 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues4 == null) {
        break missingId;
      }

      id = R.id.stats_name_values5;
      TextView statsNameValues5 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues5 == null) {
        break missingId;
      }

      id = R.id.stats_name_values6;
      TextView statsNameValues6 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues6 == null) {
        break missingId;
      }

      id = R.id.stats_name_values7;
      TextView statsNameValues7 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues7 == null) {
        break missingId;
      }

      id = R.id.view_full_season;
      TextView viewFullSeason = ViewBindings.findChildViewById(rootView, id);
      if (viewFullSeason == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout. Any other root type
      // throws ClassCastException here after every child was found.
      return new ItemCareerStatsBinding((ConstraintLayout) rootView, divider, position, sportImage,
          sportName, statsContainer, statsName1, statsName2, statsName3, statsName4, statsName5,
          statsName6, statsName7, statsNameValues1, statsNameValues2, statsNameValues3,
          statsNameValues4, statsNameValues5, statsNameValues6, statsNameValues7, viewFullSeason);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.obdevex.mpscoreboard:id/sport_name". The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
