/*
 * Binds the feeder handover row: a LinearLayout root with five TextViews for AT number, counts,
 * driver name, handover time and order count. bind checks the five IDs in that order and throws an
 * exception naming the first one absent. inflate builds the tree from
 * LayoutIds.item_feeder_to_handover before calling bind. Only root is assigned, so the text views
 * must be found by searching getRoot().
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemFeederToHandoverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * All five text views arrive as arguments, but none is assigned, so root is the binding's only
     * state.
     */
    public ItemFeederToHandoverBinding(@NonNull LinearLayout root, @NonNull TextView tvAtNumber,
            @NonNull TextView tvCounts, @NonNull TextView tvDriverName,
            @NonNull TextView tvHandoverTime, @NonNull TextView tvOrderCount) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFeederToHandoverBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding that view's ID. A row lacking
        // tv_driver_name fails on the third lookup, after tv_at_number and tv_counts succeed.
        missingId: {
            id = ViewIds.tv_at_number;
            TextView tvAtNumber = rootView.findViewById(id);
            if (tvAtNumber == null) {
                break missingId;
            }

            id = ViewIds.tv_counts;
            TextView tvCounts = rootView.findViewById(id);
            if (tvCounts == null) {
                break missingId;
            }

            id = ViewIds.tv_driver_name;
            TextView tvDriverName = rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = ViewIds.tv_handover_time;
            TextView tvHandoverTime = rootView.findViewById(id);
            if (tvHandoverTime == null) {
                break missingId;
            }

            id = ViewIds.tv_order_count;
            TextView tvOrderCount = rootView.findViewById(id);
            if (tvOrderCount == null) {
                break missingId;
            }

            return new ItemFeederToHandoverBinding((LinearLayout) rootView, tvAtNumber, tvCounts,
                    tvDriverName, tvHandoverTime, tvOrderCount);
        }
        // getResourceName receives the ViewIds value that was just searched for, so the message
        // shows that view's resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeederToHandoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only informs the layout params. The separate
        // addView attaches the row when asked to, and it needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_feeder_to_handover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
