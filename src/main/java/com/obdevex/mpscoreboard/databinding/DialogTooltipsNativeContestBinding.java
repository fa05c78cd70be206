/*
 * Binds the dialog_tooltips_native_contest layout, rooted in a CardView, exposing a dismiss
 * TextView, a ViewPager2 and a SpringDotsIndicator. inflate creates the layout and calls bind.
 * bind finds the three views by id under the root and throws NullPointerException naming the first
 * missing one. This class only hands out the pager and indicator references and does not connect
 * them.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class DialogTooltipsNativeContestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dismiss;

  /**
   * Typed as SpringDotsIndicator, so a different indicator class under dots_indicator fails the
   * cast on lookup.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogTooltipsNativeContestBinding(@NonNull CardView rootView, @NonNull TextView dismiss,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.dotsIndicator = dotsIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipsNativeContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView needs a real parent.
   */
  @NonNull
  public static DialogTooltipsNativeContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The view is added explicitly afterwards, so the
    // returned root is never the parent.
    View root = inflater.inflate(R.layout.dialog_tooltips_native_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipsNativeContestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // view_pager is looked up last. With both dots_indicator and view_pager missing, the message
      // names dots_indicator.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CardView cast comes after the three lookups, so a wrong root class fails only once all
      // children are found.
      return new DialogTooltipsNativeContestBinding((CardView) rootView, dismiss, dotsIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
