/*
 * Gives typed access to the twenty-one views of the activity_notification_team_list layout, with a
 * ConstraintLayout as root. The inflate overloads create the tree and pass it to bind, and a
 * caller with an existing root can call bind directly. bind looks up each view by id in a fixed
 * order and stops at the first one it cannot find, reporting that id's resource name. Only a
 * complete set of lookups reaches the private constructor, so a holder never has unset fields. The
 * fields are final, so a binding always refers to one inflated tree and has no state beyond those
 * references.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obdevex.mpscoreboard.R;

/**
 * Views are exposed as public final fields rather than getters, so callers read them directly;
 * every field is fixed for the life of the holder.
 */
public final class ActivityNotificationTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAthlete;

  @NonNull
  public final TextView addTeam;

  @NonNull
  public final View allowAllNotificationDivider;

  @NonNull
  public final LinearLayout athleteContainer;

  @NonNull
  public final TextView athletes;

  @NonNull
  public final TextView athletesMsg;

  @NonNull
  public final TextView athletesNotificationCount;

  @NonNull
  public final AppCompatImageView close;

  /**
   * A SwitchMaterial rather than a plain TextView, so callers can read and set its checked state
   * through this field.
   */
  @NonNull
  public final SwitchMaterial enablePushNotification;

  @NonNull
  public final TextView general;

  @NonNull
  public final TextView manageAthleteNotifications;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The scrolling container is exposed so callers can scroll or restore its position; the lists
   * and labels above sit inside the same root tree.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout subscriptionContainer;

  @NonNull
  public final TextView subscriptions;

  @NonNull
  public final View subscriptionsDivider;

  @NonNull
  public final TextView subscriptionsMsg;

  @NonNull
  public final TextView teams;

  @NonNull
  public final TextView teamsMsg;

  /**
   * Private and assignment-only: the argument order must match the call at the end of bind
   * exactly, because many parameters share the type TextView or View, and a swapped pair would
   * still compile.
   */
  private ActivityNotificationTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAthlete, @NonNull TextView addTeam,
      @NonNull View allowAllNotificationDivider, @NonNull LinearLayout athleteContainer,
      @NonNull TextView athletes, @NonNull TextView athletesMsg,
      @NonNull TextView athletesNotificationCount, @NonNull AppCompatImageView close,
      @NonNull SwitchMaterial enablePushNotification, @NonNull TextView general,
      @NonNull TextView manageAthleteNotifications, @NonNull View notificationDivider,
      @NonNull TextView notificationTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout subscriptionContainer,
      @NonNull TextView subscriptions, @NonNull View subscriptionsDivider,
      @NonNull TextView subscriptionsMsg, @NonNull TextView teams, @NonNull TextView teamsMsg) {
    this.rootView = rootView;
    this.addAthlete = addAthlete;
    this.addTeam = addTeam;
    this.allowAllNotificationDivider = allowAllNotificationDivider;
    this.athleteContainer = athleteContainer;
    this.athletes = athletes;
    this.athletesMsg = athletesMsg;
    this.athletesNotificationCount = athletesNotificationCount;
    this.close = close;
    this.enablePushNotification = enablePushNotification;
    this.general = general;
    this.manageAthleteNotifications = manageAthleteNotifications;
    this.notificationDivider = notificationDivider;
    this.notificationTitle = notificationTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subscriptionContainer = subscriptionContainer;
    this.subscriptions = subscriptions;
    this.subscriptionsDivider = subscriptionsDivider;
    this.subscriptionsMsg = subscriptionsMsg;
    this.teams = teams;
    this.teamsMsg = teamsMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root has no container layout params and remains
    // detached until the caller places it, usually with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params, and attach is always false, so attaching
    // is the separate step below. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_notification_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTeamListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run alphabetically by field name, which decides which id is reported when several
    // are missing; for example, if both add_team and teams_msg are absent, the message names
    // add_team.
    missingId: {
      id = R.id.add_athlete;
      TextView addAthlete = ViewBindings.findChildViewById(rootView, id);
      if (addAthlete == null) {
        break missingId;
      }

      id = R.id.add_team;
      TextView addTeam = ViewBindings.findChildViewById(rootView, id);
      if (addTeam == null) {
        break missingId;
      }

      id = R.id.allow_all_notification_divider;
      View allowAllNotificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (allowAllNotificationDivider == null) {
        break missingId;
      }

      id = R.id.athlete_container;
      LinearLayout athleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (athleteContainer == null) {
        break missingId;
      }

      id = R.id.athletes;
      TextView athletes = ViewBindings.findChildViewById(rootView, id);
      if (athletes == null) {
        break missingId;
      }

      id = R.id.athletes_msg;
      TextView athletesMsg = ViewBindings.findChildViewById(rootView, id);
      if (athletesMsg == null) {
        break missingId;
      }

      id = R.id.athletes_notification_count;
      TextView athletesNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (athletesNotificationCount == null) {
        break missingId;
      }

      // The close, notification_divider and recycler_view ids also appear in the subscription
      // layout's binding; the search is scoped to this rootView, so the same id in another layout
      // causes no clash.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enable_push_notification;
      SwitchMaterial enablePushNotification = ViewBindings.findChildViewById(rootView, id);
      if (enablePushNotification == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.manage_athlete_notifications;
      TextView manageAthleteNotifications = ViewBindings.findChildViewById(rootView, id);
      if (manageAthleteNotifications == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup is typed by the assignment target, so a view with this id that is not a
      // NestedScrollView fails with a ClassCastException instead of the missing-view error below.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscription_container;
      LinearLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      TextView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      id = R.id.subscriptions_divider;
      View subscriptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsDivider == null) {
        break missingId;
      }

      id = R.id.subscriptions_msg;
      TextView subscriptionsMsg = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsMsg == null) {
        break missingId;
      }

      id = R.id.teams;
      TextView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.teams_msg;
      TextView teamsMsg = ViewBindings.findChildViewById(rootView, id);
      if (teamsMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with a different root type throws
      // ClassCastException even when all twenty-one ids were found.
      return new ActivityNotificationTeamListBinding((ConstraintLayout) rootView, addAthlete,
          addTeam, allowAllNotificationDivider, athleteContainer, athletes, athletesMsg,
          athletesNotificationCount, close, enablePushNotification, general,
          manageAthleteNotifications, notificationDivider, notificationTitle, recyclerView,
          scrollView, subscriptionContainer, subscriptions, subscriptionsDivider, subscriptionsMsg,
          teams, teamsMsg);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
