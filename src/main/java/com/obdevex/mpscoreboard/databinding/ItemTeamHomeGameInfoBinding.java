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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Purpose: The ItemTeamHomeGameInfoBinding class provides a utility to access the 
 * item_team_home_game_info.xml layout's UI components using the Android ViewBinding framework. 
 * It simplifies view initialization by generating type-safe references for all UI elements 
 * defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <CardView> as the root view, representing the primary container.
 * UI Components: Includes references to:
 *  <TextView> - Displays information about the contest. 
 *  <TextView> - Shows the game's date. 
 *  <AppCompatTextView> - Displays the date and time of the event. 
 *  <AppCompatTextView> - Represents a CTA for the game. 
 *  <CardView> - The root card, also exposed as the game info container. 
 *  <TextView> - Indicates if the game is live. 
 *  <View> - Used for displaying a live animation. 
 *  <TextView> - Shown for a missing score. 
 *  <ImageView> - Displays the mascot of the first school. 
 *  <CardView> - Container for the first school's mascot. 
 *  <TextView> - Text label for the first school's mascot. 
 *  <AppCompatTextView> - Displays the name of the first school. 
 *  <AppCompatTextView> - Shows the win-loss-tie record of the first school. 
 *  <ImageView> - Displays the mascot of the second school. 
 *  <CardView> - Container for the second school's mascot. 
 *  <TextView> - Text label for the second school's mascot. 
 *  <AppCompatTextView> - Displays the name of the second school. 
 *  <AppCompatTextView> - Shows the win-loss-tie record of the second school. 
 *  <TextView> - Displays the score for the first school. 
 *  <TextView> - Displays the score for the second school. 
 *  <AppCompatTextView> - CTA for tickets. 
 *  <TextView> - Displays the time of the event. 
 *  <AppCompatTextView> - CTA for watching the game.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object, 
 *  throwing a NullPointerException if a required view is missing.
 *
 */
public final class ItemTeamHomeGameInfoBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot(). It is the same CardView object that is also
   * published as gameInfoContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contestInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView gameCTA;

  /**
   * Not looked up by ID. bind() assigns the root view itself here, so this field and getRoot()
   * always return the same instance.
   */
  @NonNull
  public final CardView gameInfoContainer;

  @NonNull
  public final TextView live;

  @NonNull
  public final View liveAnimation;

  @NonNull
  public final TextView missingScore;

  @NonNull
  public final ImageView school1Mascot;

  @NonNull
  public final CardView school1MascotContainer;

  @NonNull
  public final TextView school1MascotText;

  @NonNull
  public final AppCompatTextView school1Name;

  @NonNull
  public final AppCompatTextView school1WinLossTie;

  @NonNull
  public final ImageView school2Mascot;

  @NonNull
  public final CardView school2MascotContainer;

  @NonNull
  public final TextView school2MascotText;

  @NonNull
  public final AppCompatTextView school2Name;

  @NonNull
  public final AppCompatTextView school2WinLossTie;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final AppCompatTextView tickets;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatTextView watch;

  private ItemTeamHomeGameInfoBinding(@NonNull CardView rootView, @NonNull TextView contestInfo,
      @NonNull TextView date, @NonNull AppCompatTextView dateTime,
      @NonNull AppCompatTextView gameCTA, @NonNull CardView gameInfoContainer,
      @NonNull TextView live, @NonNull View liveAnimation, @NonNull TextView missingScore,
      @NonNull ImageView school1Mascot, @NonNull CardView school1MascotContainer,
      @NonNull TextView school1MascotText, @NonNull AppCompatTextView school1Name,
      @NonNull AppCompatTextView school1WinLossTie, @NonNull ImageView school2Mascot,
      @NonNull CardView school2MascotContainer, @NonNull TextView school2MascotText,
      @NonNull AppCompatTextView school2Name, @NonNull AppCompatTextView school2WinLossTie,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull AppCompatTextView tickets,
      @NonNull TextView time, @NonNull AppCompatTextView watch) {
    this.rootView = rootView;
    this.contestInfo = contestInfo;
    this.date = date;
    this.dateTime = dateTime;
    this.gameCTA = gameCTA;
    this.gameInfoContainer = gameInfoContainer;
    this.live = live;
    this.liveAnimation = liveAnimation;
    this.missingScore = missingScore;
    this.school1Mascot = school1Mascot;
    this.school1MascotContainer = school1MascotContainer;
    this.school1MascotText = school1MascotText;
    this.school1Name = school1Name;
    this.school1WinLossTie = school1WinLossTie;
    this.school2Mascot = school2Mascot;
    this.school2MascotContainer = school2MascotContainer;
    this.school2MascotText = school2MascotText;
    this.school2Name = school2Name;
    this.school2WinLossTie = school2WinLossTie;
    this.score1 = score1;
    this.score2 = score2;
    this.tickets = tickets;
    this.time = time;
    this.watch = watch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamHomeGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ItemTeamHomeGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so the returned view is the inflated
    // CardView rather than parent, which bind() then casts to CardView. Passing parent still lets
    // the XML root get layout params built for that parent type.
    View root = inflater.inflate(R.layout.item_team_home_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child below must exist under rootView with exactly the widget type declared here.
   * rootView itself must be a CardView, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemTeamHomeGameInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup. When a lookup fails and control leaves the block, it still
    // holds the ID of the view that was missing.
    int id;
    // Lookups run in this fixed order and stop at the first null. If several views are missing,
    // only the first one in this sequence is reported.
    missingId: {
      id = R.id.contest_info;
      TextView contestInfo = ViewBindings.findChildViewById(rootView, id);
      if (contestInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_time;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.game_CTA;
      AppCompatTextView gameCTA = ViewBindings.findChildViewById(rootView, id);
      if (gameCTA == null) {
        break missingId;
      }

      // The root is the container, so there is no lookup and no missing-view check for it.
      CardView gameInfoContainer = (CardView) rootView;

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_animation;
      View liveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimation == null) {
        break missingId;
      }

      id = R.id.missing_score;
      TextView missingScore = ViewBindings.findChildViewById(rootView, id);
      if (missingScore == null) {
        break missingId;
      }

      id = R.id.school1_mascot;
      ImageView school1Mascot = ViewBindings.findChildViewById(rootView, id);
      if (school1Mascot == null) {
        break missingId;
      }

      id = R.id.school1_mascot_container;
      CardView school1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (school1MascotContainer == null) {
        break missingId;
      }

      id = R.id.school1_mascot_text;
      TextView school1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (school1MascotText == null) {
        break missingId;
      }

      id = R.id.school1_name;
      AppCompatTextView school1Name = ViewBindings.findChildViewById(rootView, id);
      if (school1Name == null) {
        break missingId;
      }

      id = R.id.school1_win_loss_tie;
      AppCompatTextView school1WinLossTie = ViewBindings.findChildViewById(rootView, id);
      if (school1WinLossTie == null) {
        break missingId;
      }

      id = R.id.school2_mascot;
      ImageView school2Mascot = ViewBindings.findChildViewById(rootView, id);
      if (school2Mascot == null) {
        break missingId;
      }

      id = R.id.school2_mascot_container;
      CardView school2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (school2MascotContainer == null) {
        break missingId;
      }

      id = R.id.school2_mascot_text;
      TextView school2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (school2MascotText == null) {
        break missingId;
      }

      id = R.id.school2_name;
      AppCompatTextView school2Name = ViewBindings.findChildViewById(rootView, id);
      if (school2Name == null) {
        break missingId;
      }

      id = R.id.school2_win_loss_tie;
      AppCompatTextView school2WinLossTie = ViewBindings.findChildViewById(rootView, id);
      if (school2WinLossTie == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.tickets;
      AppCompatTextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.watch;
      AppCompatTextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // The root is cast again here; the success path returns from inside the labeled block.
      return new ItemTeamHomeGameInfoBinding((CardView) rootView, contestInfo, date, dateTime,
          gameCTA, gameInfoContainer, live, liveAnimation, missingScore, school1Mascot,
          school1MascotContainer, school1MascotText, school1Name, school1WinLossTie, school2Mascot,
          school2MascotContainer, school2MascotText, school2Name, school2WinLossTie, score1, score2,
          tickets, time, watch);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, so the message ends
    // in something like "id/score2" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break missingId, with id naming the first view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
