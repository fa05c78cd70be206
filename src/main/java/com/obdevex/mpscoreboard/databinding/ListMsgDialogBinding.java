/*
 * Binds the list_msg_dialog layout, a LinearLayout root holding a ListView and a TextView, into
 * one object with final fields. inflate builds a detached root, attaching it only on request, and
 * passes it to bind. bind finds both children, or throws naming the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ListMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvMsg;

  private ListMsgDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lvItems,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root stands alone until the caller
    // places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the false flag keeps the root detached until
    // the optional addView below.
    View root = inflater.inflate(R.layout.list_msg_dialog, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMsgDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // lv_items is checked before tv_msg. If both are missing, the error names lv_items.
    missingId: {
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not the missing-view error.
      return new ListMsgDialogBinding((LinearLayout) rootView, lvItems, tvMsg);
    }
    // getResourceName turns the failed id into a package:type/entry string, for example one ending
    // in id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
