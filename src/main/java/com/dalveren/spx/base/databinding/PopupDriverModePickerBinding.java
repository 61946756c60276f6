/*
 * Wraps the view tree of the driver mode picker popup, whose root is a FrameLayout. inflate builds
 * the tree from LayoutIds.popup_driver_mode_picker and delegates to bind. bind requires four
 * children: a close icon, a progress bar, a list and a title. If any is absent, bind throws a
 * NullPointerException naming the first absent ID instead of returning a binding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupDriverModePickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PopupDriverModePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDriverModePickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // The view is inflated unattached and is added to parent only when attachToParent is true,
        // after which the same tree is bound.
        View root = inflater.inflate(LayoutIds.popup_driver_mode_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDriverModePickerBinding bind(@NonNull View rootView) {
        // Each lookup assigns id first, so the failure path after the block knows which ID caused
        // the break.
        int id;
        // The checks go in the fixed order iv_close, progress_bar, recycler_view, tv_title. If
        // progress_bar and tv_title were both missing, the message would name progress_bar.
        missingId: {
            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups succeeded at this point. A root that is not a FrameLayout fails
            // this cast with ClassCastException rather than with the missing-ID message.
            return new PopupDriverModePickerBinding((FrameLayout) rootView, ivClose, progressBar,
                    recyclerView, tvTitle);
        }
        // getResourceName gives the readable package:type/entry form of id, so the exception
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
