/*
 * Binds the dialog_video_share_report layout, rooted in a LinearLayoutCompat, exposing two
 * LinearLayout children found by report_video and share_video. inflate builds the layout and calls
 * bind. bind checks report_video first, then share_video, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogVideoShareReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both children are typed LinearLayout. A LinearLayoutCompat under either id fails the cast,
   * since LinearLayoutCompat does not extend LinearLayout.
   */
  @NonNull
  public final LinearLayout reportVideo;

  @NonNull
  public final LinearLayout shareVideo;

  private DialogVideoShareReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout reportVideo, @NonNull LinearLayout shareVideo) {
    this.rootView = rootView;
    this.reportVideo = reportVideo;
    this.shareVideo = shareVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView needs a real parent.
   */
  @NonNull
  public static DialogVideoShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams. Attaching separately keeps root as the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_video_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShareReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_video;
      LinearLayout reportVideo = ViewBindings.findChildViewById(rootView, id);
      if (reportVideo == null) {
        break missingId;
      }

      id = R.id.share_video;
      LinearLayout shareVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareVideo == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root class surfaces as
      // ClassCastException, not the missing-id message.
      return new DialogVideoShareReportBinding((LinearLayoutCompat) rootView, reportVideo,
          shareVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
