/*
 * Gives typed access to the views of the activity_setting layout: a close image, two text items
 * and a nested ConstraintLayout container, all under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves each child by id once. The resulting fields are
 * final, so the binding returns the same view objects for its whole life.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView legal;

  /**
   * A ConstraintLayout separate from the root. It is found by id like the other children, while
   * the root is only cast.
   */
  @NonNull
  public final ConstraintLayout updateSchoolContainer;

  @NonNull
  public final TextView video;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView legal, @NonNull ConstraintLayout updateSchoolContainer, @NonNull TextView video) {
    this.rootView = rootView;
    this.close = close;
    this.legal = legal;
    this.updateSchoolContainer = updateSchoolContainer;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the inflated layout root rather than the parent. The cast at the end of bind relies on this.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.update_school_container;
      ConstraintLayout updateSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateSchoolContainer == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast of rootView is unchecked before this point, so binding a root that is not a
      // ConstraintLayout throws ClassCastException only after all four children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, close, legal, updateSchoolContainer, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
