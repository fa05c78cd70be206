/*
 * Gives typed access to the views of the fragment_report_video layout: a ConstraintLayout root
 * plus fifteen child views. Both inflate overloads inflate the layout and pass the new view to
 * bind, and bind can also be called on a view that is already inflated. bind finds every child by
 * id before it calls the private constructor, so an instance that exists has all of its fields
 * set. The fields are final and cannot be rebound, so a fresh binding is needed for each new
 * inflation.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentReportVideoBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is kept private and reached only through getRoot, which returns
     * it typed as ConstraintLayout, the type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgWhyReportingThisVideo;

    @NonNull
    public final ImageView close;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    /**
     * This is the app's own view class. findChildViewById returns a generic type, so a view of any
     * other class under progress_bar fails with ClassCastException at the assignment in bind, not
     * at a later use.
     */
    @NonNull
    public final DotProgressBar progressBar;

    /**
     * This is the only field typed as an editable input. Every other text-bearing field is a plain
     * TextView.
     */
    @NonNull
    public final EditText reason;

    @NonNull
    public final TextView reasonCount;

    @NonNull
    public final TextView reasonLabel;

    @NonNull
    public final ConstraintLayout reportVideoMsg;

    @NonNull
    public final TextView requiredLabel;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView whyReportingThisVideo;

    @NonNull
    public final TextView whyReportingThisVideoMsg;

    /**
     * The constructor is private, so instances come only from bind, which has already checked each
     * argument for null. It only stores references and does no lookups.
     */
    private FragmentReportVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWhyReportingThisVideo,
            @NonNull ImageView close, @NonNull View divider, @NonNull View divider2, @NonNull LinearLayout header,
            @NonNull TextView headerTitle, @NonNull DotProgressBar progressBar, @NonNull EditText reason,
            @NonNull TextView reasonCount, @NonNull TextView reasonLabel, @NonNull ConstraintLayout reportVideoMsg,
            @NonNull TextView requiredLabel, @NonNull TextView send, @NonNull TextView whyReportingThisVideo,
            @NonNull TextView whyReportingThisVideoMsg) {
        this.rootView = rootView;
        this.bgWhyReportingThisVideo = bgWhyReportingThisVideo;
        this.close = close;
        this.divider = divider;
        this.divider2 = divider2;
        this.header = header;
        this.headerTitle = headerTitle;
        this.progressBar = progressBar;
        this.reason = reason;
        this.reasonCount = reasonCount;
        this.reasonLabel = reasonLabel;
        this.reportVideoMsg = reportVideoMsg;
        this.requiredLabel = requiredLabel;
        this.send = send;
        this.whyReportingThisVideo = whyReportingThisVideo;
        this.whyReportingThisVideoMsg = whyReportingThisVideoMsg;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container. The root therefore gets no LayoutParams from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. parent, when given, only supplies
        // LayoutParams that fit that container, and attaching is done by hand below so that bind
        // sees the same root in both cases.
        View root = inflater.inflate(R.layout.fragment_report_video, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails loudly rather than returning a partial binding. It throws NullPointerException for the
     * first required id that is not found, and ClassCastException if the root is not a
     * ConstraintLayout or a child's class does not match its field.
     */
    @NonNull
    public static FragmentReportVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id into the shared variable before searching. A null result breaks
        // out of this labeled block and skips the return, so the code after the block still holds
        // the id that failed. The lookups run in field order: if both close and send are missing,
        // only close is reported.
        missingId: {
            id = R.id.bg_why_reporting_this_video;
            // findChildViewById searches the children of rootView for this id and does not match
            // rootView itself.
            View bgWhyReportingThisVideo = ViewBindings.findChildViewById(rootView, id);
            if (bgWhyReportingThisVideo == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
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

            id = R.id.progress_bar;
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reason;
            EditText reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }

            id = R.id.reason_count;
            TextView reasonCount = ViewBindings.findChildViewById(rootView, id);
            if (reasonCount == null) {
                break missingId;
            }

            id = R.id.reason_label;
            TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
            if (reasonLabel == null) {
                break missingId;
            }

            id = R.id.report_video_msg;
            ConstraintLayout reportVideoMsg = ViewBindings.findChildViewById(rootView, id);
            if (reportVideoMsg == null) {
                break missingId;
            }

            id = R.id.required_label;
            TextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
            if (requiredLabel == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.why_reporting_this_video;
            TextView whyReportingThisVideo = ViewBindings.findChildViewById(rootView, id);
            if (whyReportingThisVideo == null) {
                break missingId;
            }

            id = R.id.why_reporting_this_video_msg;
            TextView whyReportingThisVideoMsg = ViewBindings.findChildViewById(rootView, id);
            if (whyReportingThisVideoMsg == null) {
                break missingId;
            }

            // This line is reached only after all fifteen lookups succeed. The cast is where a
            // layout whose top element is not a ConstraintLayout would fail.
            return new FragmentReportVideoBinding((ConstraintLayout) rootView, bgWhyReportingThisVideo, close, divider,
                    divider2, header, headerTitle, progressBar, reason, reasonCount, reasonLabel, reportVideoMsg,
                    requiredLabel, send, whyReportingThisVideo, whyReportingThisVideoMsg);
        }
        // Converts the numeric id into its full resource name, e.g.
        // "com.obdevex.mpscoreboard:id/close", so the failure is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Turns a mismatch between the layout and its ids into an immediate failure at bind time,
        // instead of a null field that would fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
