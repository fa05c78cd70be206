/*
 * Gives typed access to the fan chat screen: a message list, a text entry field of the project's
 * BadLanguageFilterEdittext type, a send button with its container, a message count, a progress
 * bar and a toolbar. inflate builds the layout and passes it to bind, which resolves each child by
 * id and throws on the first one that is absent. The root ConstraintLayout is exposed twice,
 * through getRoot and through the main field, and both refer to the same object.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityFanChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadLanguageFilterEdittext enterText;

  /**
   * Not looked up by id; bind assigns the root view itself, so main and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView messageCount;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ConstraintLayout sendContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFanChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadLanguageFilterEdittext enterText, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView messageCount, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView send,
      @NonNull ConstraintLayout sendContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterText = enterText;
    this.main = main;
    this.messageCount = messageCount;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.send = send;
    this.sendContainer = sendContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fan_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.enter_text;
      BadLanguageFilterEdittext enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      // No lookup or null check, because main is the root itself, so this step never breaks out of
      // the block. A root that is not a ConstraintLayout throws ClassCastException here, after
      // enter_text is found but before any later lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_count;
      AppCompatTextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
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

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_container;
      // Typed as ConstraintLayout, so the layout must declare that class under send_container;
      // send is looked up from the root like every other child, not from inside this container.
      ConstraintLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFanChatBinding((ConstraintLayout) rootView, enterText, main, messageCount,
          progressBar, recyclerView, send, sendContainer, toolbar);
    }
    // id is the last id assigned before the break; because main assigns none, a missing view is
    // always reported under its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
