/*
 * Binds a team-row list item layout, keeping typed references to its divider, two text labels,
 * sport image and checkmark image. Callers inflate through either inflate overload or call bind on
 * a view that is already inflated. bind resolves each child by ID and throws a
 * NullPointerException that names the first ID it cannot find.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemVideoUploadSelectTeamBinding implements ViewBinding {
    /**
     * Same object as teamContainer, because bind passes the root view for both.
     */
    private final ConstraintLayout rootView;
    public final View divider;
    public final TextView schoolDetail;
    public final TextView schoolName;
    public final ImageView selectionCheckmark;
    public final ImageView sportImage;
    public final ConstraintLayout teamContainer;

    private ItemVideoUploadSelectTeamBinding(ConstraintLayout rootView, View divider,
                                             TextView schoolDetail, TextView schoolName, ImageView selectionCheckmark,
                                             ImageView sportImage, ConstraintLayout teamContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.schoolDetail = schoolDetail;
        this.schoolName = schoolName;
        this.selectionCheckmark = selectionCheckmark;
        this.sportImage = sportImage;
        this.teamContainer = teamContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    public static ItemVideoUploadSelectTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVideoUploadSelectTeamBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply layout params, while attaching is done
        // separately so that the returned root is the item view and not parent. parent must be
        // non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_video_upload_select_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVideoUploadSelectTeamBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported after the block.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.school_detail;
            TextView schoolDetail = ViewBindings.findChildViewById(rootView, id);
            if (schoolDetail == null) {
                break missingId;
            }

            id = R.id.school_name;
            TextView schoolName = ViewBindings.findChildViewById(rootView, id);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.selection_checkmark;
            ImageView selectionCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheckmark == null) {
                break missingId;
            }

            id = R.id.sport_image;
            ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
            if (sportImage == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup is needed. A root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout teamContainer = (ConstraintLayout) rootView;

            return new ItemVideoUploadSelectTeamBinding((ConstraintLayout) rootView, divider,
                    schoolDetail, schoolName, selectionCheckmark, sportImage, teamContainer);
        }
        // id still holds the ID whose lookup returned null. For example, if divider and
        // school_detail were found but school_name was not, the message names the school_name
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
