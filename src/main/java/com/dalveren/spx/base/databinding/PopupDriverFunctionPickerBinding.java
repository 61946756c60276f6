/*
 * Wraps the view tree of the driver function picker popup in a typed holder. inflate builds the
 * tree from LayoutIds.popup_driver_function_picker and passes it to bind; bind can also be called
 * on a tree inflated elsewhere. bind checks that five child views exist before it wraps the root.
 * The binding holds the root ConstraintLayout, which getRoot returns, and a missing child ends in
 * a NullPointerException that names its resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupDriverFunctionPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public PopupDriverFunctionPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
            @NonNull PdaTextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDriverFunctionPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // Passing false for attachToRoot lets parent supply the layout parameters without adding
        // the view, so the addView call below is the only place the view joins parent.
        View root = inflater.inflate(LayoutIds.popup_driver_function_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDriverFunctionPickerBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still holds the ID that was not
        // found. Every break follows an assignment, which is why Java accepts the declaration
        // without an initial value.
        int id;
        // Lookups run in alphabetical order of ID name and stop at the first missing view. For
        // example, if both divider and tv_title were absent, only divider would be reported.
        // findViewById is generic, so a view of the wrong class under one of these IDs throws
        // ClassCastException at the assignment instead of breaking.
        missingId: {
            id = ViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.tv_confirm;
            PdaTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, and only after all five children were found.
            return new PopupDriverFunctionPickerBinding((ConstraintLayout) rootView, divider,
                    ivClose, recyclerView, tvConfirm, tvTitle);
        }
        // This is reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
