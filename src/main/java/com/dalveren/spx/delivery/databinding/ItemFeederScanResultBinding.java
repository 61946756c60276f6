/*
 * Binds the feeder scan result row, a ConstraintLayout holding an icon and three text views for
 * tag, task order ID and time. bind locates iv_icon, tv_tag, tv_task_order_id and tv_time in that
 * order and throws an exception naming the first one missing. inflate creates the row from
 * LayoutIds.item_feeder_scan_result and passes it to bind. The three text views are exposed as
 * fields; the icon is only checked.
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

public final class ItemFeederScanResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTaskOrderId;

    @NonNull
    public final TextView tvTime;

    /**
     * ivIcon must be supplied but is not stored. tvTag, tvTaskOrderId and tvTime become public
     * fields alongside root.
     */
    public ItemFeederScanResultBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
            @NonNull TextView tvTag, @NonNull TextView tvTaskOrderId, @NonNull TextView tvTime) {
        this.root = root;
        this.tvTag = tvTag;
        this.tvTaskOrderId = tvTaskOrderId;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeederScanResultBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the failing ID. For a
        // row missing tv_time, the first three checks pass and the message names tv_time.
        missingId: {
            id = ViewIds.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = ViewIds.tv_task_order_id;
            TextView tvTaskOrderId = rootView.findViewById(id);
            if (tvTaskOrderId == null) {
                break missingId;
            }

            id = ViewIds.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemFeederScanResultBinding((ConstraintLayout) rootView, ivIcon, tvTag,
                    tvTaskOrderId, tvTime);
        }
        // Runs only when a break leaves the labeled block, because the successful path has already
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeederScanResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params at this point. A true attachToParent adds the row
        // afterwards, and bind sees the same view either way.
        View root = inflater.inflate(LayoutIds.item_feeder_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
