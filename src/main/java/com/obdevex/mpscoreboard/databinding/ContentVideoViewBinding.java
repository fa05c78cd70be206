/*
 * Binds sixteen views of content_video_view: a SportsVideoView player, an overlay with a play
 * button and a preview image, two progress indicators, guidelines, containers, and the title,
 * volume and full-screen controls. The layout is inflated directly into the caller's parent, and
 * that parent then serves as the binding's root, so there is no standalone inflate. bind looks up
 * all sixteen ids in a fixed order and returns a binding only when every one is found, so no field
 * is ever null. A missing id throws NullPointerException naming that id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Fields are final and set once in the private constructor, so a binding always reflects the tree
 * as it was at bind time.
 */
public final class ContentVideoViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adTimeRemaining;

    /**
     * A ConstraintLayout Guideline; it is bound like any other child and must exist in the tree,
     * or bind fails.
     */
    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final ImageView fullScreen;

    /**
     * A view type from an outside video library; bind only requires that the view with this id can
     * be assigned to SportsVideoView.
     */
    @NonNull
    public final SportsVideoView sportsVideoView;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final ConstraintLayout videoContainer;

    /**
     * A second ConstraintLayout separate from videoContainer; the two are looked up by different
     * ids and are not interchangeable.
     */
    @NonNull
    public final ConstraintLayout videoContainer2;

    /**
     * Typed as plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View videoDivider;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final FrameLayout videoOverlay;

    @NonNull
    public final ImageView videoPhoto;

    @NonNull
    public final ImageView videoPlayButton;

    /**
     * A Material LinearProgressIndicator, unlike videoProgressBar below, which is a dots indicator
     * despite its name.
     */
    @NonNull
    public final LinearProgressIndicator videoProgress;

    /**
     * Typed as DotsIndicator, not a progress bar, so code using it must treat it through the
     * DotsIndicator API.
     */
    @NonNull
    public final DotsIndicator videoProgressBar;

    @NonNull
    public final TextView videoTitle;

    @NonNull
    public final ImageView volume;

    /**
     * Private, called only from bind with arguments in this exact order. Adding or removing a view
     * means changing the field, this parameter list, the assignments and the lookup in bind
     * together.
     */
    private ContentVideoViewBinding(@NonNull View rootView, @NonNull TextView adTimeRemaining,
            @NonNull Guideline endGuide, @NonNull ImageView fullScreen, @NonNull SportsVideoView sportsVideoView,
            @NonNull Guideline startGuide, @NonNull ConstraintLayout videoContainer,
            @NonNull ConstraintLayout videoContainer2, @NonNull View videoDivider, @NonNull FrameLayout videoLayout,
            @NonNull FrameLayout videoOverlay, @NonNull ImageView videoPhoto, @NonNull ImageView videoPlayButton,
            @NonNull LinearProgressIndicator videoProgress, @NonNull DotsIndicator videoProgressBar,
            @NonNull TextView videoTitle, @NonNull ImageView volume) {
        this.rootView = rootView;
        this.adTimeRemaining = adTimeRemaining;
        this.endGuide = endGuide;
        this.fullScreen = fullScreen;
        this.sportsVideoView = sportsVideoView;
        this.startGuide = startGuide;
        this.videoContainer = videoContainer;
        this.videoContainer2 = videoContainer2;
        this.videoDivider = videoDivider;
        this.videoLayout = videoLayout;
        this.videoOverlay = videoOverlay;
        this.videoPhoto = videoPhoto;
        this.videoPlayButton = videoPlayButton;
        this.videoProgress = videoProgress;
        this.videoProgressBar = videoProgressBar;
        this.videoTitle = videoTitle;
        this.volume = volume;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentVideoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check, because the annotation does not stop a null at run time. Without it,
        // inflation would have no container for the layout's views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent as they are created.
        inflater.inflate(R.layout.content_video_view, parent);
        // bind searches all of parent's views, including any that were there before this call.
        return bind(parent);
    }

    @NonNull
    public static ContentVideoViewBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen lookups, each of which breaks out on null. For example, if ad_time_remaining and
        // end_guide are found but full_screen is not, id holds R.id.full_screen and the last
        // thirteen lookups never run.
        missingId: {
            id = R.id.ad_time_remaining;
            TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
            if (adTimeRemaining == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.full_screen;
            ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.sports_video_view;
            SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
            if (sportsVideoView == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.video_container;
            ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_container2;
            ConstraintLayout videoContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer2 == null) {
                break missingId;
            }

            id = R.id.video_divider;
            View videoDivider = ViewBindings.findChildViewById(rootView, id);
            if (videoDivider == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.video_overlay;
            FrameLayout videoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (videoOverlay == null) {
                break missingId;
            }

            id = R.id.video_photo;
            ImageView videoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (videoPhoto == null) {
                break missingId;
            }

            id = R.id.video_play_button;
            ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayButton == null) {
                break missingId;
            }

            id = R.id.video_progress;
            LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
            if (videoProgress == null) {
                break missingId;
            }

            id = R.id.video_progress_bar;
            DotsIndicator videoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (videoProgressBar == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.volume;
            ImageView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view; rootView is passed uncast.
            return new ContentVideoViewBinding(rootView, adTimeRemaining, endGuide, fullScreen, sportsVideoView,
                    startGuide, videoContainer, videoContainer2, videoDivider, videoLayout, videoOverlay, videoPhoto,
                    videoPlayButton, videoProgress, videoProgressBar, videoTitle, volume);
        }
        // Converts the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
