package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * A view binding class for fragment_delivery_todo_filter.xml
 */
public final class FragmentDeliveryTodoFilterBinding implements ViewBinding {

    /**
     * The one field; it holds the layout's root, cast to ConstraintLayout in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootView and root receive the same cast object from bind, and the constructor assigns only
     * rootView.
     */
    public FragmentDeliveryTodoFilterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull View bgDropDown,
                                             @NonNull View bgRegion,
                                             @NonNull View bgSortType,
                                             @NonNull CheckBox cbGrouping,
                                             @NonNull CheckBox cbRegion,
                                             @NonNull CheckBox cbSortType,
                                             @NonNull View divider1,
                                             @NonNull View dividerDropDown,
                                             @NonNull FrameLayout groupingCheckedLayout,
                                             @NonNull ImageView ivTick,
                                             @NonNull RelativeLayout layoutGrouping,
                                             @NonNull ConstraintLayout root) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryTodoFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; with
        // attachToParent true the view is added afterwards, so a non-null parent is needed then.
        View root = inflater.inflate(LayoutIds.fragment_delivery_todo_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryTodoFilterBinding bind(@NonNull View rootView) {
        // After a break this still holds the id whose lookup returned null, which is what the
        // error message reports.
        int id;
        // Each break jumps past the end of this labeled block to the throw; reaching the end
        // normally is impossible because the block ends in a return.
        missingId:
        {
            // Lookups run in the order written, so if several ids are missing the exception names
            // the earliest one, starting with bg_drop_down.
            id = ViewIds.bg_drop_down;
            View bgDropDown = rootView.findViewById(id);
            if (bgDropDown == null) {
                break missingId;
            }

            id = ViewIds.bg_region;
            View bgRegion = rootView.findViewById(id);
            if (bgRegion == null) {
                break missingId;
            }

            id = ViewIds.bg_sort_type;
            View bgSortType = rootView.findViewById(id);
            if (bgSortType == null) {
                break missingId;
            }

            id = ViewIds.cb_grouping;
            // findViewById is generic and takes its type from the assignment, so a view of another
            // class at cb_grouping fails with ClassCastException here rather than with the
            // missing-view message.
            CheckBox cbGrouping = rootView.findViewById(id);
            if (cbGrouping == null) {
                break missingId;
            }

            id = ViewIds.cb_region;
            CheckBox cbRegion = rootView.findViewById(id);
            if (cbRegion == null) {
                break missingId;
            }

            id = ViewIds.cb_sort_type;
            CheckBox cbSortType = rootView.findViewById(id);
            if (cbSortType == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider_drop_down;
            View dividerDropDown = rootView.findViewById(id);
            if (dividerDropDown == null) {
                break missingId;
            }

            // The lookup needs the id exactly as spelled here, mixed case included; any other
            // spelling in the layout leaves this null and bind throws.
            id = ViewIds.grouping_checked_Layout;
            FrameLayout groupingCheckedLayout = rootView.findViewById(id);
            if (groupingCheckedLayout == null) {
                break missingId;
            }

            id = ViewIds.iv_tick;
            ImageView ivTick = rootView.findViewById(id);
            if (ivTick == null) {
                break missingId;
            }

            id = ViewIds.layout_grouping;
            RelativeLayout layoutGrouping = rootView.findViewById(id);
            if (layoutGrouping == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // rootView is cast a second time for the first argument; both casts yield the same
            // object as root.
            return new FragmentDeliveryTodoFilterBinding((ConstraintLayout) rootView, bgDropDown, bgRegion, bgSortType,
                    cbGrouping, cbRegion, cbSortType, divider1, dividerDropDown, groupingCheckedLayout, ivTick,
                    layoutGrouping, root);
        }
        // Converts the remembered numeric id to its resource name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
