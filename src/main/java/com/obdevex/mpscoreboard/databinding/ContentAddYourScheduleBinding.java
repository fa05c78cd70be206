/*
 * Binds the four views of content_add_your_schedule after inflating that layout straight into a
 * container the caller supplies. There is no parent-less inflate here: the layout's views are
 * added to parent as they are inflated, and parent itself then becomes the binding's root. As a
 * result, getRoot returns the caller's container rather than a newly created view. bind checks
 * four ids in order and throws on the first one that is missing.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ContentAddYourScheduleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addYourSchedule;

    @NonNull
    public final TextView addYourScheduleMsg;

    @NonNull
    public final TextView copySchedule;

    @NonNull
    public final CardView copyScheduleContainer;

    private ContentAddYourScheduleBinding(@NonNull View rootView, @NonNull TextView addYourSchedule,
            @NonNull TextView addYourScheduleMsg, @NonNull TextView copySchedule,
            @NonNull CardView copyScheduleContainer) {
        this.rootView = rootView;
        this.addYourSchedule = addYourSchedule;
        this.addYourScheduleMsg = addYourScheduleMsg;
        this.copySchedule = copySchedule;
        this.copyScheduleContainer = copyScheduleContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAddYourScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this explicit check makes a null parent fail here
        // with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent.
        inflater.inflate(R.layout.content_add_your_schedule, parent);
        // Binds against parent itself, so the ids are searched among all of parent's views, not
        // only the ones this call just added.
        return bind(parent);
    }

    @NonNull
    public static ContentAddYourScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_your_schedule;
            TextView addYourSchedule = ViewBindings.findChildViewById(rootView, id);
            if (addYourSchedule == null) {
                break missingId;
            }

            id = R.id.add_your_schedule_msg;
            TextView addYourScheduleMsg = ViewBindings.findChildViewById(rootView, id);
            if (addYourScheduleMsg == null) {
                break missingId;
            }

            id = R.id.copy_schedule;
            TextView copySchedule = ViewBindings.findChildViewById(rootView, id);
            if (copySchedule == null) {
                break missingId;
            }

            id = R.id.copy_schedule_container;
            CardView copyScheduleContainer = ViewBindings.findChildViewById(rootView, id);
            if (copyScheduleContainer == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View type is accepted as the root.
            return new ContentAddYourScheduleBinding(rootView, addYourSchedule, addYourScheduleMsg, copySchedule,
                    copyScheduleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
