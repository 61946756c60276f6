/*
 * Binds the grouping scan success row, a ConstraintLayout holding an icon, a spacer view and three
 * text views for order ID, status and status tip. bind checks all five children by ID in a fixed
 * order before constructing the binding. inflate feeds bind a newly inflated
 * LayoutIds.item_delivery_grouping_scan_success tree. Only the root is kept, so any caller needing
 * a child must find it again through getRoot().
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

public final class ItemDeliveryGroupingScanSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * bind only checks that the five child arguments are present; the constructor assigns nothing
     * but root.
     */
    public ItemDeliveryGroupingScanSuccessBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivIcon, @NonNull View space, @NonNull TextView tvOrderId,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeliveryGroupingScanSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order iv_icon, space, tv_order_id, tv_status, tv_status_tip. If
        // both tv_status and tv_status_tip are missing, the message names tv_status, because the
        // break happens before id is reassigned.
        missingId: {
            id = ViewIds.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // space is typed as a plain View, so any view class carrying that ID passes the check.
            id = ViewIds.space;
            View space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = ViewIds.tv_order_id;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = ViewIds.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = ViewIds.tv_status_tip;
            TextView tvStatusTip = rootView.findViewById(id);
            if (tvStatusTip == null) {
                break missingId;
            }

            return new ItemDeliveryGroupingScanSuccessBinding((ConstraintLayout) rootView, ivIcon,
                    space, tvOrderId, tvStatus, tvStatusTip);
        }
        // getResourceName converts the int ID into a readable resource name. The
        // NullPointerException is thrown in place of returning a partly built binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDeliveryGroupingScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_delivery_grouping_scan_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
