/*
 * Binds the activity_setting layout, which has a LinearLayout root containing a common_title title
 * and a recycler_view list, and returns the root through getRoot. bind requires both ids and
 * throws a NullPointerException naming the missing one; inflate inflates the layout and then
 * delegates to bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ActivitySettingBinding(
            @NonNull LinearLayout root,
            @NonNull ScCommonTitle commonTitle,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
    }

    /**
     * Checks common_title first and then recycler_view. If the title is absent, the list is never
     * looked up and the message names common_title.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.common_title;
            ScCommonTitle commonTitle = view.findViewById(id);
            if (commonTitle != null) {
                id = ViewIds.recycler_view;
                RecyclerView recyclerView = view.findViewById(id);
                if (recyclerView != null) {
                    // The cast requires the view passed in to be a LinearLayout.
                    return new ActivitySettingBinding((LinearLayout) view, commonTitle, recyclerView);
                }
            }
            // Only reached when one of the two lookups returned null.
            break missingId;
        }
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of the parent, which is what
        // bind expects.
        View root = inflater.inflate(LayoutIds.activity_setting, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
