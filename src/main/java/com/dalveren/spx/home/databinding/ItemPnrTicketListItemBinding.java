/*
 * Wraps the ticket list item layout, a ConstraintLayout with address, delivered-time, order-id,
 * status and red-dot views. inflate builds the row from its layout resource, optionally attaches
 * it, and then runs bind on it. bind can also be called directly on a view that was already
 * inflated. It checks the root type first and then each required child, and fails with a
 * NullPointerException that names the first missing ID.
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

public final class ItemPnrTicketListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ItemPnrTicketListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull TextView tvAddress,
            @NonNull TextView tvDeliveredTime, @NonNull TextView tvOrderId,
            @NonNull TextView tvStatus, @NonNull View viewRedDot) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPnrTicketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the inflater use parent to build layout
        // params for the row. Attaching happens separately below, so bind always gets the row's
        // own root and not the parent that inflate would return with true.
        View root = inflater.inflate(LayoutIds.item_pnr_ticket_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPnrTicketListItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Lookups run in a fixed order: address, delivered time, order id, status, red dot. The
        // first missing one ends bind, so if both tv_status and view_red_dot are absent, only
        // tv_status is reported.
        int viewId = HomeViewIds.tv_address;
        TextView tvAddress = rootView.findViewById(viewId);
        if (tvAddress == null) {

            // getResourceName returns the full package:type/entry name, so the message ends in
            // something like <package>:id/tv_address. Because viewId is reassigned before each
            // lookup, it always names the ID just searched.
            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_delivered_time;
        TextView tvDeliveredTime = rootView.findViewById(viewId);
        if (tvDeliveredTime == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_order_id;
        TextView tvOrderId = rootView.findViewById(viewId);
        if (tvOrderId == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.tv_status;
        TextView tvStatus = rootView.findViewById(viewId);
        if (tvStatus == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        viewId = HomeViewIds.view_red_dot;
        View viewRedDot = rootView.findViewById(viewId);
        if (viewRedDot == null) {

            String id = rootView.getResources().getResourceName(viewId);

            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        return new ItemPnrTicketListItemBinding(root, root, tvAddress,
                tvDeliveredTime, tvOrderId, tvStatus, viewRedDot);
    }
}
