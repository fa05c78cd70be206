/*
 * Binds the item_no_data_following layout, inflated directly into a parent that then acts as the
 * root. After inflating, bind looks up getStarted, noFollowingData, subTitle and title by ID in
 * that order. It builds the binding only if all four exist, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNoDataFollowingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final LinearLayout noFollowingData;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemNoDataFollowingBinding(@NonNull View rootView, @NonNull TextView getStarted,
      @NonNull LinearLayout noFollowingData, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.noFollowingData = noFollowingData;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root of the binding; a null one is rejected
    // before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is appended to the parent, and the returned view, the parent itself, is not needed.
    inflater.inflate(R.layout.item_no_data_following, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNoDataFollowingBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // If the parent already held a view with ID get_started, title or another bound ID before
      // this inflate, the lookup may return that older view.
      TextView getStarted = ViewBindings.findChildViewById(rootView, R.id.get_started);
      if (getStarted == null) {
        id = R.id.get_started;
        break missingId;
      }

      LinearLayout noFollowingData = ViewBindings.findChildViewById(rootView, R.id.no_following_data);
      if (noFollowingData == null) {
        id = R.id.no_following_data;
        break missingId;
      }

      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // rootView is stored without a cast, so any parent type is accepted.
      return new ItemNoDataFollowingBinding(rootView, getStarted, noFollowingData, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
