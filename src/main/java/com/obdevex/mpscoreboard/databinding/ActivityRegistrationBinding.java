/*
 * Holds typed references to the five required views of the activity_registration layout. inflate
 * inflates the layout and hands its root to bind, which looks each view up by ID in a fixed order.
 * bind throws a NullPointerException naming the first ID it cannot find; otherwise it builds the
 * binding through the private constructor, so every field is non-null once an instance exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * DotsIndicator comes from a separate library. bind requires the view under dots_indicator to be
   * of that class or a subclass.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView next;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull DotsIndicator dotsIndicator, @NonNull TextView next,
      @NonNull DotProgressBar progressBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.dotsIndicator = dotsIndicator;
    this.next = next;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root stays the layout's own ConstraintLayout, and
    // parent only supplies layout params. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Same single-exit pattern as the profile binding: id is set before each lookup. If only
    // view_pager is missing, the break leaves id equal to R.id.view_pager, and the message below
    // names it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, back, dotsIndicator, next,
          progressBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
