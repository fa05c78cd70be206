/*
 * Gives typed access to the views of the activity_notification_subscription layout. Both inflate
 * overloads end in bind, and a caller that already has the inflated root can call bind directly.
 * bind finds five child views by id and throws with the resource name of the first one it cannot
 * find. Only after all five are found does it build the holder, whose getRoot returns the outer
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Only bind creates instances, so every public field is non-null and comes from the same view tree
 * as the root.
 */
public final class ActivityNotificationSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subscriptionLabel;

  /**
   * Private so that no holder can exist unless all the lookups in bind succeeded; it only stores
   * the references it is given.
   */
  private ActivityNotificationSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View notificationDivider,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView subscriptionLabel) {
    this.rootView = rootView;
    this.close = close;
    this.notificationDivider = notificationDivider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subscriptionLabel = subscriptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it generates layout params for the root, but attach is always
    // false here; attaching happens below as a separate step. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notification_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscription_label;
      TextView subscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationSubscriptionBinding((LinearLayout) rootView, close,
          notificationDivider, progressBar, recyclerView, subscriptionLabel);
    }
    // Only reached after a break, so id holds the first missing id; if close is found but
    // notification_divider is not, the message names notification_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
