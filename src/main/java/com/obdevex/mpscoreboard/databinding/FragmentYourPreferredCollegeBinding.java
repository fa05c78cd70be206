/*
 * Wraps the fragment_your_preferred_college layout in typed references to its views, so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required id under that root in a fixed
 * order and stops at the first one that is absent. Besides a header, a description and a save text
 * view, the layout has five parallel college slots with matching number1 to number5 text views.
 * Every reference is final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentYourPreferredCollegeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to CoordinatorLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View rather than a subclass, so the lookup in bind accepts whatever view
   * class carries the bottom_divider id; the same holds for divider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView close;

  /**
   * First of five parallel slots: each collegeN container comes with collegeNClose, collegeNImage
   * and collegeNText, bound from ids college_N, collegeN_close, collegeN_image and college_N_text;
   * the underscore placement differs between these ids, so renaming one in the layout means
   * matching that exact spelling in bind.
   */
  @NonNull
  public final LinearLayout college1;

  @NonNull
  public final ImageView college1Close;

  @NonNull
  public final ImageView college1Image;

  @NonNull
  public final TextView college1Text;

  @NonNull
  public final LinearLayout college2;

  @NonNull
  public final ImageView college2Close;

  @NonNull
  public final ImageView college2Image;

  @NonNull
  public final TextView college2Text;

  @NonNull
  public final LinearLayout college3;

  @NonNull
  public final ImageView college3Close;

  @NonNull
  public final ImageView college3Image;

  @NonNull
  public final TextView college3Text;

  @NonNull
  public final LinearLayout college4;

  @NonNull
  public final ImageView college4Close;

  @NonNull
  public final ImageView college4Image;

  @NonNull
  public final TextView college4Text;

  @NonNull
  public final LinearLayout college5;

  @NonNull
  public final ImageView college5Close;

  @NonNull
  public final ImageView college5Image;

  @NonNull
  public final TextView college5Text;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * number1 to number5 use the same one-to-five numbering as the college slots and are bound from
   * ids number_1 to number_5.
   */
  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  /**
   * bind assigns the lookup result to a DotProgressBar local, so a view with the progress_bar id
   * of any other class fails there with a ClassCastException rather than turning up as null.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the constructor itself only stores them.
   */
  private FragmentYourPreferredCollegeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView close, @NonNull LinearLayout college1,
      @NonNull ImageView college1Close, @NonNull ImageView college1Image,
      @NonNull TextView college1Text, @NonNull LinearLayout college2,
      @NonNull ImageView college2Close, @NonNull ImageView college2Image,
      @NonNull TextView college2Text, @NonNull LinearLayout college3,
      @NonNull ImageView college3Close, @NonNull ImageView college3Image,
      @NonNull TextView college3Text, @NonNull LinearLayout college4,
      @NonNull ImageView college4Close, @NonNull ImageView college4Image,
      @NonNull TextView college4Text, @NonNull LinearLayout college5,
      @NonNull ImageView college5Close, @NonNull ImageView college5Image,
      @NonNull TextView college5Text, @NonNull TextView desc, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView number1,
      @NonNull TextView number2, @NonNull TextView number3, @NonNull TextView number4,
      @NonNull TextView number5, @NonNull DotProgressBar progressBar, @NonNull TextView save) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.close = close;
    this.college1 = college1;
    this.college1Close = college1Close;
    this.college1Image = college1Image;
    this.college1Text = college1Text;
    this.college2 = college2;
    this.college2Close = college2Close;
    this.college2Image = college2Image;
    this.college2Text = college2Text;
    this.college3 = college3;
    this.college3Close = college3Close;
    this.college3Image = college3Image;
    this.college3Text = college3Text;
    this.college4 = college4;
    this.college4Close = college4Close;
    this.college4Image = college4Image;
    this.college4Text = college4Text;
    this.college5 = college5;
    this.college5Close = college5Close;
    this.college5Image = college5Image;
    this.college5Text = college5Text;
    this.desc = desc;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.progressBar = progressBar;
    this.save = save;
  }

  /**
   * Returns the same CoordinatorLayout reference that bind received, not a fresh inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are built from the root's layout_ attributes;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentYourPreferredCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourPreferredCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater still uses parent to build the
    // root's LayoutParams but returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_your_preferred_college, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws a NullPointerException
    // here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout with all 33 listed ids beneath it;
   * otherwise bind throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentYourPreferredCollegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null and control breaks out of
    // this labeled block, id still holds the resource that was missing.
    missingId: {
      // Lookups run in the same order the constructor takes its arguments, and the first missing
      // id ends the scan, so each call reports only one missing view even if several are absent.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.college_1;
      LinearLayout college1 = ViewBindings.findChildViewById(rootView, id);
      if (college1 == null) {
        break missingId;
      }

      id = R.id.college1_close;
      ImageView college1Close = ViewBindings.findChildViewById(rootView, id);
      if (college1Close == null) {
        break missingId;
      }

      id = R.id.college1_image;
      ImageView college1Image = ViewBindings.findChildViewById(rootView, id);
      if (college1Image == null) {
        break missingId;
      }

      id = R.id.college_1_text;
      TextView college1Text = ViewBindings.findChildViewById(rootView, id);
      if (college1Text == null) {
        break missingId;
      }

      id = R.id.college_2;
      LinearLayout college2 = ViewBindings.findChildViewById(rootView, id);
      if (college2 == null) {
        break missingId;
      }

      id = R.id.college2_close;
      ImageView college2Close = ViewBindings.findChildViewById(rootView, id);
      if (college2Close == null) {
        break missingId;
      }

      id = R.id.college2_image;
      ImageView college2Image = ViewBindings.findChildViewById(rootView, id);
      if (college2Image == null) {
        break missingId;
      }

      id = R.id.college_2_text;
      TextView college2Text = ViewBindings.findChildViewById(rootView, id);
      if (college2Text == null) {
        break missingId;
      }

      // Example: if the layout lacks college_3 but has every id looked up before it, the break
      // here leaves id equal to R.id.college_3 and the later ids are never searched.
      id = R.id.college_3;
      LinearLayout college3 = ViewBindings.findChildViewById(rootView, id);
      if (college3 == null) {
        break missingId;
      }

      id = R.id.college3_close;
      ImageView college3Close = ViewBindings.findChildViewById(rootView, id);
      if (college3Close == null) {
        break missingId;
      }

      id = R.id.college3_image;
      ImageView college3Image = ViewBindings.findChildViewById(rootView, id);
      if (college3Image == null) {
        break missingId;
      }

      id = R.id.college_3_text;
      TextView college3Text = ViewBindings.findChildViewById(rootView, id);
      if (college3Text == null) {
        break missingId;
      }

      id = R.id.college_4;
      LinearLayout college4 = ViewBindings.findChildViewById(rootView, id);
      if (college4 == null) {
        break missingId;
      }

      id = R.id.college4_close;
      ImageView college4Close = ViewBindings.findChildViewById(rootView, id);
      if (college4Close == null) {
        break missingId;
      }

      id = R.id.college4_image;
      ImageView college4Image = ViewBindings.findChildViewById(rootView, id);
      if (college4Image == null) {
        break missingId;
      }

      id = R.id.college_4_text;
      TextView college4Text = ViewBindings.findChildViewById(rootView, id);
      if (college4Text == null) {
        break missingId;
      }

      id = R.id.college_5;
      LinearLayout college5 = ViewBindings.findChildViewById(rootView, id);
      if (college5 == null) {
        break missingId;
      }

      id = R.id.college5_close;
      ImageView college5Close = ViewBindings.findChildViewById(rootView, id);
      if (college5Close == null) {
        break missingId;
      }

      id = R.id.college5_image;
      ImageView college5Image = ViewBindings.findChildViewById(rootView, id);
      if (college5Image == null) {
        break missingId;
      }

      id = R.id.college_5_text;
      TextView college5Text = ViewBindings.findChildViewById(rootView, id);
      if (college5Text == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast to CoordinatorLayout throws
      // ClassCastException if rootView is some other view type.
      return new FragmentYourPreferredCollegeBinding((CoordinatorLayout) rootView, bottomDivider,
          close, college1, college1Close, college1Image, college1Text, college2, college2Close,
          college2Image, college2Text, college3, college3Close, college3Image, college3Text,
          college4, college4Close, college4Image, college4Text, college5, college5Close,
          college5Image, college5Text, desc, divider, header, headerTitle, number1, number2,
          number3, number4, number5, progressBar, save);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form, such as one ending in id/college_3, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or of either inflate overload see a NullPointerException whose message names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
