/*
 * Wraps the view tree of the incentive type picker popup, whose root is a FrameLayout. inflate
 * builds the tree from LayoutIds.popup_incentive_type_picker and passes it to bind. bind requires
 * a progress bar and a RecyclerView. If either is absent, bind throws a NullPointerException
 * naming the first absent ID.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupIncentiveTypePickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PopupIncentiveTypePickerBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupIncentiveTypePickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // parent only lends layout parameters during inflation. Attachment happens, if at all,
        // through the explicit addView.
        View root = inflater.inflate(LayoutIds.popup_incentive_type_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupIncentiveTypePickerBinding bind(@NonNull View rootView) {
        // The labeled block exits through break as soon as a lookup returns null. id is left
        // holding that lookup's ID for the message below.
        int id;
        missingId: {
            // progress_bar is checked before recycler_view, so when both are missing the message
            // names progress_bar.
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

            // The cast to FrameLayout runs only after both children are found. A different root
            // type throws ClassCastException.
            return new PopupIncentiveTypePickerBinding((FrameLayout) rootView, progressBar,
                    recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
