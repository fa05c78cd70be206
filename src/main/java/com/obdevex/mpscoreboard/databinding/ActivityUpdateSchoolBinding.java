/*
 * Provides typed, non-null references to the nine required child views of layout
 * activity_update_school. Instances are built only inside bind. The inflate overloads reach bind
 * after inflating the layout. bind also works on a tree the caller inflated. bind tries each id in
 * a fixed order and throws with the first missing view's resource name, or else returns a binding
 * whose root is cast to ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * The layout needs both update_school_title and update_schools_title. These are separate ids and
 * both are checked, so either one missing makes bind throw.
 */
public final class ActivityUpdateSchoolBinding implements ViewBinding {
    /**
     * getRoot returns this field. Keeping it private leaves getRoot as the single way to reach the
     * root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * close is looked up as an AppCompatImageView and progress_bar as the app's DotProgressBar. A
     * view of a different class under either id throws ClassCastException during bind.
     */
    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final DotProgressBar progressBar;

    /**
     * setting_divider is typed only as View, so any view class under that id satisfies the lookup.
     */
    @NonNull
    public final View settingDivider;

    @NonNull
    public final TextView updateSchool;

    @NonNull
    public final TextView updateSchoolMsg;

    @NonNull
    public final TextView updateSchoolTitle;

    @NonNull
    public final TextView updateSchoolsTitle;

    @NonNull
    public final TextView updatedSuccessfully;

    @NonNull
    public final TextView updatedSuccessfullyMsg;

    private ActivityUpdateSchoolBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView close, @NonNull DotProgressBar progressBar,
            @NonNull View settingDivider, @NonNull TextView updateSchool,
            @NonNull TextView updateSchoolMsg, @NonNull TextView updateSchoolTitle,
            @NonNull TextView updateSchoolsTitle, @NonNull TextView updatedSuccessfully,
            @NonNull TextView updatedSuccessfullyMsg) {
        this.rootView = rootView;
        this.close = close;
        this.progressBar = progressBar;
        this.settingDivider = settingDivider;
        this.updateSchool = updateSchool;
        this.updateSchoolMsg = updateSchoolMsg;
        this.updateSchoolTitle = updateSchoolTitle;
        this.updateSchoolsTitle = updateSchoolsTitle;
        this.updatedSuccessfully = updatedSuccessfully;
        this.updatedSuccessfullyMsg = updatedSuccessfullyMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument overload with a null parent and no attaching. The root then
     * gets no layout params from a container.
     */
    @NonNull
    public static ActivityUpdateSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params, and the inflater is never asked to attach.
        // The explicit addView below runs only when attachToParent is true and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_update_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs here too, an inflated layout missing any of the nine ids throws before
        // the caller gets a binding.
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateSchoolBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The checks run top to bottom and search only the descendants of rootView. If close and
        // updated_successfully_msg were both absent, the error would name close, because the block
        // exits at the first failure.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.setting_divider;
            View settingDivider = ViewBindings.findChildViewById(rootView, id);
            if (settingDivider == null) {
                break missingId;
            }

            id = R.id.update_school;
            TextView updateSchool = ViewBindings.findChildViewById(rootView, id);
            if (updateSchool == null) {
                break missingId;
            }

            id = R.id.update_school_msg;
            TextView updateSchoolMsg = ViewBindings.findChildViewById(rootView, id);
            if (updateSchoolMsg == null) {
                break missingId;
            }

            id = R.id.update_school_title;
            TextView updateSchoolTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateSchoolTitle == null) {
                break missingId;
            }

            id = R.id.update_schools_title;
            TextView updateSchoolsTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateSchoolsTitle == null) {
                break missingId;
            }

            id = R.id.updated_successfully;
            TextView updatedSuccessfully = ViewBindings.findChildViewById(rootView, id);
            if (updatedSuccessfully == null) {
                break missingId;
            }

            id = R.id.updated_successfully_msg;
            TextView updatedSuccessfullyMsg = ViewBindings.findChildViewById(rootView, id);
            if (updatedSuccessfullyMsg == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast of rootView to
            // ConstraintLayout is the last thing that can fail.
            return new ActivityUpdateSchoolBinding((ConstraintLayout) rootView, close, progressBar,
                    settingDivider, updateSchool, updateSchoolMsg, updateSchoolTitle,
                    updateSchoolsTitle, updatedSuccessfully, updatedSuccessfullyMsg);
        }
        // Replaces the numeric id with its resource name, of the form package:id/entry, for
        // example ending in id/update_school_msg. The thrown NullPointerException then identifies
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
