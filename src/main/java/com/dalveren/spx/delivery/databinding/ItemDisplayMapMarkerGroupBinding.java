/*
 * Binds the map marker group layout: a RelativeLayout root with a ConstraintLayout container, a
 * remark TextView, a sequence CustomCheckedTextView, a vertical line, a background
 * CustomCheckedTextView and two dot views. bind resolves seven child IDs in sequence and either
 * builds the binding or throws an exception naming the first one it could not find. inflate
 * creates the tree from LayoutIds.item_display_map_marker_group and then calls bind, so both entry
 * points share the same checks. The binding stores only the root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemDisplayMapMarkerGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Seven child views are passed in with the root, but only root is assigned. The children can
     * be reached only by searching getRoot() again.
     */
    public ItemDisplayMapMarkerGroupBinding(@NonNull RelativeLayout root,
            @NonNull ConstraintLayout container, @NonNull TextView ctGroupRemark,
            @NonNull CustomCheckedTextView ctGroupSequence, @NonNull View verticalLine,
            @NonNull CustomCheckedTextView viewBg, @NonNull View viewDot, @NonNull View viewDotBg) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDisplayMapMarkerGroupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order container, ct_group_remark, ct_group_sequence, vertical_line,
        // view_bg, view_dot, view_dot_bg. For a layout missing only view_dot, five lookups pass
        // and the message names view_dot.
        missingId: {
            id = ViewIds.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.ct_group_remark;
            // ct_group_remark is requested as a TextView, while ct_group_sequence is a
            // CustomCheckedTextView. The assignment compiles because findViewById is generic, so a
            // view of an unexpected type surfaces as ClassCastException at this line.
            TextView ctGroupRemark = rootView.findViewById(id);
            if (ctGroupRemark == null) {
                break missingId;
            }

            id = ViewIds.ct_group_sequence;
            CustomCheckedTextView ctGroupSequence = rootView.findViewById(id);
            if (ctGroupSequence == null) {
                break missingId;
            }

            id = ViewIds.vertical_line;
            View verticalLine = rootView.findViewById(id);
            if (verticalLine == null) {
                break missingId;
            }

            id = ViewIds.view_bg;
            CustomCheckedTextView viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = ViewIds.view_dot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            id = ViewIds.view_dot_bg;
            View viewDotBg = rootView.findViewById(id);
            if (viewDotBg == null) {
                break missingId;
            }

            return new ItemDisplayMapMarkerGroupBinding((RelativeLayout) rootView, container,
                    ctGroupRemark, ctGroupSequence, verticalLine, viewBg, viewDot, viewDotBg);
        }
        // The ID captured before the failing lookup becomes a resource name, so the message
        // identifies the layout element rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDisplayMapMarkerGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_display_map_marker_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
