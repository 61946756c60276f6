/*
 * Binds the activity_select_transfer_type layout, which has a LinearLayout root holding a
 * start-scan button, a title, a RecyclerView and a tips TextView, and exposes each of them as a
 * field. bind resolves the four ids in order and throws a NullPointerException naming the first
 * one absent. inflate inflates the layout and then goes through bind, so the same checks apply to
 * both paths.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectTransferTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * This layout uses btn_start_scan rather than btn_next, so it is looked up under that id.
     */
    @NonNull
    public final Button btnStartScan;
    @NonNull
    public final ScCommonTitle commonTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTips;

    public ActivitySelectTransferTypeBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnStartScan,
            @NonNull ScCommonTitle commonTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTips) {
        this.root = root;
        this.btnStartScan = btnStartScan;
        this.commonTitle = commonTitle;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }

    /**
     * Looks up btn_start_scan, common_title, recycler_view and tv_tips in that order, setting id
     * before each one. If tv_tips is missing, for example, id is ViewIds.tv_tips when control
     * leaves the block.
     */
    @NonNull
    public static ActivitySelectTransferTypeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.btn_start_scan;
            Button btnStartScan = view.findViewById(id);
            if (btnStartScan != null) {
                id = ViewIds.common_title;
                ScCommonTitle commonTitle = view.findViewById(id);
                if (commonTitle != null) {
                    id = ViewIds.recycler_view;
                    RecyclerView recyclerView = view.findViewById(id);
                    if (recyclerView != null) {
                        id = ViewIds.tv_tips;
                        TextView tvTips = view.findViewById(id);
                        if (tvTips != null) {
                            // The view passed in must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ActivitySelectTransferTypeBinding((LinearLayout) view, btnStartScan, commonTitle, recyclerView, tvTips);
                        }
                    }
                }
            }
            // Reached only after a null lookup.
            break missingId;
        }
        // Converts the failed id to its resource name for the message.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectTransferTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind to cast.
        View root = inflater.inflate(LayoutIds.activity_select_transfer_type, parent, false);
        // parent must be non-null whenever attachToParent is true.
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
