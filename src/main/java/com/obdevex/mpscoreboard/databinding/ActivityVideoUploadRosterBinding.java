/*
 * Holds typed references to the nine views of the activity_video_upload_roster layout, so callers
 * reach them as fields instead of looking them up by id. Both inflate overloads end in bind, and
 * bind can also be called directly on a view tree that already exists. bind checks every id in a
 * fixed order and builds the object only when all of them are found, so each public field is
 * non-null afterwards. The root of the tree must be a ConstraintLayout, because bind casts it once
 * the lookups succeed.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * An instance only keeps the references found during bind and never searches the tree again, so
 * views swapped into the hierarchy later are not reflected in its fields.
 */
public final class ActivityVideoUploadRosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView done;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final RecyclerView rosterList;

    @NonNull
    public final TextView schoolDetail;

    @NonNull
    public final ImageView schoolDownArrow;

    @NonNull
    public final TextView schoolName;

    @NonNull
    public final EditText search;

    @NonNull
    public final ConstraintLayout teamContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes a view it has checked for null as
     * every argument.
     */
    private ActivityVideoUploadRosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView done,
            @NonNull DotProgressBar progressBar, @NonNull RecyclerView rosterList, @NonNull TextView schoolDetail,
            @NonNull ImageView schoolDownArrow, @NonNull TextView schoolName, @NonNull EditText search,
            @NonNull ConstraintLayout teamContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.done = done;
        this.progressBar = progressBar;
        this.rosterList = rosterList;
        this.schoolDetail = schoolDetail;
        this.schoolDownArrow = schoolDownArrow;
        this.schoolName = schoolName;
        this.search = search;
        this.teamContainer = teamContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoUploadRosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout attributes get no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoUploadRosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when a parent is given: the parent is used only
        // to build the root's layout params, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_video_upload_roster, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoUploadRosterBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so after a break the exception can name the view
        // that was missing.
        int id;
        // The first null lookup breaks out of this labeled block and skips the rest. For example,
        // if done and progress_bar are found but roster_list is not, id still holds
        // R.id.roster_list when control reaches the throw below.
        missingId: {
            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.roster_list;
            RecyclerView rosterList = ViewBindings.findChildViewById(rootView, id);
            if (rosterList == null) {
                break missingId;
            }

            id = R.id.school_detail;
            TextView schoolDetail = ViewBindings.findChildViewById(rootView, id);
            if (schoolDetail == null) {
                break missingId;
            }

            id = R.id.school_down_arrow;
            ImageView schoolDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (schoolDownArrow == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.team_container;
            ConstraintLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
            if (teamContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it
            // runs only after all nine lookups have passed.
            return new ActivityVideoUploadRosterBinding((ConstraintLayout) rootView, done, progressBar, rosterList,
                                                        schoolDetail, schoolDownArrow, schoolName, search,
                                                        teamContainer, toolbar);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // names the view instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
