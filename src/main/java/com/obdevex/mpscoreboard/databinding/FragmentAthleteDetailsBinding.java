/*
 * Binds the details layout: the ConstraintLayout root and the section_label TextView inside it.
 * The inflate overloads build the tree and pass it to bind. bind needs only one lookup, because
 * the root itself fills the constraintLayout field.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentAthleteDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView sectionLabel;

    private FragmentAthleteDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.sectionLabel = sectionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAthleteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAthleteDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root, not parent. Attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_athlete_details, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, else addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAthleteDetailsBinding bind(@NonNull View rootView) {
        // The root view itself is the constraintLayout binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        // A root of another type has already failed the cast above with ClassCastException, before
        // this lookup runs.
        int id = R.id.section_label;
        TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
        if (sectionLabel == null) {
            // Only one child is required, so the error is raised inline, naming section_label in
            // the form package:id/section_label.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This second cast cannot fail, because the same cast already succeeded above.
        return new FragmentAthleteDetailsBinding((ConstraintLayout) rootView, constraintLayout,
                sectionLabel);
    }
}
