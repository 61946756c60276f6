/*
 * Connects the leave_item_apply_progress layout to a typed binding: inflate creates the view tree
 * and hands it to bind, which looks up eight child views by ID and fails fast if any is absent.
 * The constructor receives those views but keeps only the root, which getRoot returns.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusImageView;
import com.dalveren.sc.common.widget.CusLinearLayout;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.spx.base.widget.DividerView;

public final class LeaveItemApplyProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LeaveItemApplyProgressBinding(@NonNull ConstraintLayout rootView, @NonNull CusLinearLayout clOpsInfo, @NonNull View dividerBottom, @NonNull DividerView dividerDown, @NonNull DividerView dividerUp, @NonNull CusImageView ivStatus, @NonNull TextView tvLayerStatus, @NonNull TextView tvOperationTime, @NonNull TextView tvOpsName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveItemApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without attaching
        // the view; attachment happens below only on request, and then parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(LeaveLayoutRes.leave_item_apply_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveItemApplyProgressBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        // Any break out of this labeled block skips the return and lands on the error path, with
        // id still holding the lookup that failed; lookups run in layout order, so only the first
        // missing view is reported.
        missingId: {
            id = LeaveViewIds.cl_ops_info;
            CusLinearLayout clOpsInfo = rootView.findViewById(id);
            if (clOpsInfo == null) {
                break missingId;
            }

            id = LeaveViewIds.divider_bottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = LeaveViewIds.divider_down;
            DividerView dividerDown = rootView.findViewById(id);
            if (dividerDown == null) {
                break missingId;
            }

            id = LeaveViewIds.divider_up;
            DividerView dividerUp = rootView.findViewById(id);
            if (dividerUp == null) {
                break missingId;
            }

            id = LeaveViewIds.iv_status;
            CusImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_layer_status;
            TextView tvLayerStatus = rootView.findViewById(id);
            if (tvLayerStatus == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_operation_time;
            TextView tvOperationTime = rootView.findViewById(id);
            if (tvOperationTime == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_ops_name;
            TextView tvOpsName = rootView.findViewById(id);
            if (tvOpsName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view tree whose root is another
            // type throws ClassCastException even when every child is found.
            return new LeaveItemApplyProgressBinding((ConstraintLayout) rootView, clOpsInfo,
                    dividerBottom, dividerDown, dividerUp, ivStatus, tvLayerStatus,
                    tvOperationTime, tvOpsName);
        }
        // Turns the numeric ID into its full resource name, so a missing tv_ops_name is reported
        // by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
