/*
 * Gives typed, non-null access to the child views of layout activity_team_video so callers need no
 * repeated findViewById calls. Instances come only from bind, since the constructor is private.
 * The inflate overloads inflate the layout and then pass its root to bind. bind can also be called
 * on a tree that is already inflated. bind resolves twelve ids in a fixed order and stops at the
 * first absent one, so an object is created only when every view exists. The root view must be a
 * ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTeamVideoBinding implements ViewBinding {
    /**
     * Private because getRoot exposes it, typed as ConstraintLayout instead of the plain View that
     * the interface method declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final ImageView imgMoreOptions;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sortBy;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View tooltipShadow;

    @NonNull
    public final TextView videoDescription;

    @NonNull
    public final View videoDivider;

    @NonNull
    public final TextView videoTitle;

    @NonNull
    public final ImageView videoTooltip;

    @NonNull
    public final ImageView videoUpload;

    private ActivityTeamVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull ImageView imgInfo, @NonNull ImageView imgMoreOptions,
            @NonNull RecyclerView recyclerView, @NonNull TextView sortBy, @NonNull Toolbar toolbar,
            @NonNull View tooltipShadow, @NonNull TextView videoDescription,
            @NonNull View videoDivider, @NonNull TextView videoTitle, @NonNull ImageView videoTooltip,
            @NonNull ImageView videoUpload) {
        this.rootView = rootView;
        this.date = date;
        this.imgInfo = imgInfo;
        this.imgMoreOptions = imgMoreOptions;
        this.recyclerView = recyclerView;
        this.sortBy = sortBy;
        this.toolbar = toolbar;
        this.tooltipShadow = tooltipShadow;
        this.videoDescription = videoDescription;
        this.videoDivider = videoDivider;
        this.videoTitle = videoTitle;
        this.videoTooltip = videoTooltip;
        this.videoUpload = videoUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no container layout params for the root. Use
     * the three-argument form when the root will sit inside a known ViewGroup.
     */
    @NonNull
    public static ActivityTeamVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attaching is
        // always false here, and the root is added below instead. If attachToParent is true with a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_team_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout that lacks a required id fails right here during
        // inflation.
        return bind(root);
    }

    /**
     * Accepts any tree that is already inflated. The cast to ConstraintLayout at the end throws
     * ClassCastException if the root is of another class.
     */
    @NonNull
    public static ActivityTeamVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // ViewBindings.findChildViewById searches below rootView and skips rootView itself. Each
        // result is cast to the declared local type, so a view of the wrong class under a right id
        // throws ClassCastException instead of breaking out. Only the first absent id is reported:
        // if both date and toolbar are missing, the message names date.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.img_info;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.img_more_options;
            ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (imgMoreOptions == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sort_by;
            TextView sortBy = ViewBindings.findChildViewById(rootView, id);
            if (sortBy == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tooltip_shadow;
            View tooltipShadow = ViewBindings.findChildViewById(rootView, id);
            if (tooltipShadow == null) {
                break missingId;
            }

            id = R.id.video_description;
            TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
            if (videoDescription == null) {
                break missingId;
            }

            id = R.id.video_divider;
            View videoDivider = ViewBindings.findChildViewById(rootView, id);
            if (videoDivider == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.video_tooltip;
            ImageView videoTooltip = ViewBindings.findChildViewById(rootView, id);
            if (videoTooltip == null) {
                break missingId;
            }

            id = R.id.video_upload;
            ImageView videoUpload = ViewBindings.findChildViewById(rootView, id);
            if (videoUpload == null) {
                break missingId;
            }

            // Reached only after all twelve views were found, which is what makes the fields
            // non-null.
            return new ActivityTeamVideoBinding((ConstraintLayout) rootView, date, imgInfo,
                    imgMoreOptions, recyclerView, sortBy, toolbar, tooltipShadow, videoDescription,
                    videoDivider, videoTitle, videoTooltip, videoUpload);
        }
        // Turns the integer left in id into its full resource name, of the form package:id/entry,
        // for example ending in id/video_title when only that view was absent. The error then
        // names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
