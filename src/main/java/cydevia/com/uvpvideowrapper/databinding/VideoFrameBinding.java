/*
 * Gathers the three required child views of the video frame layout (an ad container, a subtitle
 * view and a surface view) into one object whose final fields give callers direct access. inflate
 * adds the layout into the given parent and then binds against that parent. bind looks each view
 * up by ID, in a fixed order, and throws with the resource name of the first one not found.
 */
package cydevia.com.uvpvideowrapper.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cydevia.com.uvpvideowrapper.R;

import com.cydevia.uvpvideowrapper.AdContainer;
import com.google.android.exoplayer2.ui.SubtitleView;

/**
 * ViewBinding class for video_frame.xml layout
 */
public final class VideoFrameBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AdContainer adContainer;

    @NonNull
    public final SubtitleView subtitles;

    @NonNull
    public final SurfaceView surfaceView;

    private VideoFrameBinding(@NonNull View rootView, @NonNull AdContainer adContainer,
            @NonNull SubtitleView subtitles, @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.subtitles = subtitles;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFrameBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // parent is required because inflate attaches the layout to it and bind then searches it;
        // a null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the layout's views are added as its children, so the binding's
        // root is the parent itself, not the layout's top view.
        inflater.inflate(R.layout.video_frame, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoFrameBinding bind(@NonNull View rootView) {
        // Look up each required child view; on the first missing one, report its resource name.
        int id;
        // Each failed lookup breaks out with id still holding the missing view's ID, so the code
        // after the block reports that exact view; finding all three returns the binding instead.
        missingId: {
            id = R.id.ad_container;
            AdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.subtitles;
            SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
            if (subtitles == null) {
                break missingId;
            }

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            return new VideoFrameBinding(rootView, adContainer, subtitles, surfaceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
