/*
 * Binds the shift-slot item layout, a ConstraintLayout holding a divider, a dash, next and
 * previous tags, and slot start and end times. inflate builds the view from its layout resource,
 * optionally attaches it, then calls bind. bind looks up each child by ID in a fixed order and
 * throws a NullPointerException naming the first one it can't find. getRoot returns the same root
 * view that bind was given.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemShiftSlotBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ItemShiftSlotBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView tvDash, @NonNull TextView tvNextTag, @NonNull TextView tvPrevTag,
            @NonNull TextView tvSlotEndTime, @NonNull TextView tvSlotStartTime) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShiftSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params while the returned view
        // stays the slot's own root. The explicit addView then attaches it, which needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.item_shift_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShiftSlotBinding bind(@NonNull View rootView) {
        // Lookups run in this order: divider, tv_dash, tv_next_tag, tv_prev_tag, tv_slot_end_time,
        // tv_slot_start_time. findViewById searches the root and all its descendants, so a child
        // nested at any depth is still found.
        int viewId = HomeViewIds.divider;
        View divider = rootView.findViewById(viewId);
        if (divider == null) {

            // The name is resolved only on failure, so the success path does no resource-name
            // lookups. The message ends with the full package:type/entry name of viewId, which at
            // this point still holds the ID just searched.
            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_dash;
        TextView tvDash = rootView.findViewById(viewId);
        if (tvDash == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_next_tag;
        TextView tvNextTag = rootView.findViewById(viewId);
        if (tvNextTag == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_prev_tag;
        TextView tvPrevTag = rootView.findViewById(viewId);
        if (tvPrevTag == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_slot_end_time;
        TextView tvSlotEndTime = rootView.findViewById(viewId);
        if (tvSlotEndTime == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_slot_start_time;
        TextView tvSlotStartTime = rootView.findViewById(viewId);
        if (tvSlotStartTime == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The root is cast only after all six children are found. A layout missing a child
        // therefore reports the missing ID even if its root is not a ConstraintLayout; otherwise a
        // wrong root type throws ClassCastException here.
        return new ItemShiftSlotBinding((ConstraintLayout) rootView, divider, tvDash, tvNextTag,
                tvPrevTag, tvSlotEndTime, tvSlotStartTime);
    }
}
