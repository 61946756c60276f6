/*
 * Wraps the failed-delivery order row, whose root is a ConstraintLayout with an icon ImageView and
 * an order-ID TextView. inflate creates the row from LayoutIds.item_delivery_fail_order and passes
 * it to bind. bind checks that both children are present before building the binding. Only the
 * root is stored as a field.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemDeliveryFailOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * ivIcon and tvOrderId are accepted but not assigned, so callers reach those views only by
     * searching getRoot() again.
     */
    public ItemDeliveryFailOrderBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivIcon, @NonNull TextView tvOrderId) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeliveryFailOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_icon first, then tv_order_id, and stop at the first missing one. That
        // view's ID stays in id for the message below.
        missingId: {
            id = ViewIds.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_order_id;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            return new ItemDeliveryFailOrderBinding((ConstraintLayout) rootView, ivIcon,
                    tvOrderId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDeliveryFailOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without attaching it. addView runs only when attachToParent is true, and bind runs
        // afterwards in either case.
        View root = inflater.inflate(LayoutIds.item_delivery_fail_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
