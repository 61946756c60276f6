/*
 * Wraps an inflated report-history row whose root must be a ConstraintLayout, after checking that
 * eight child views exist beneath it. Callers either go through inflate, which builds the layout,
 * optionally attaches it and then calls bind, or pass an already inflated view to bind directly.
 * bind looks the children up one at a time, and the first absent one stops the search and is named
 * in a NullPointerException. The resulting object exposes only the root view.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemDriveReportHistoryInfoBinding implements ViewBinding {
    /**
     * The same ConstraintLayout that bind received; getRoot returns it, so callers reach child
     * views through it rather than through fields.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only rootView is kept; the remaining arguments have already been checked non-null by bind
     * and are not stored.
     */
    public HomeItemDriveReportHistoryInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
            @NonNull ImageView ivRejectReportTip, @NonNull ImageView ivReportType,
            @NonNull TextView tvEdit, @NonNull TextView tvPlateNumberHint,
            @NonNull TextView tvPlateNumberValue, @NonNull TextView tvReportTypeValue,
            @NonNull TextView tvTime) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemDriveReportHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; attachment, when asked for, is done by the addView call that
        // follows.
        View root = inflater.inflate(LayoutIds.home_item_drive_report_history_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDriveReportHistoryInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block past the return, so reaching the code after
        // it means id names the first child not found.
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = HomeViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // If divider is found but this lookup returns null, id still holds
            // HomeViewIds.iv_reject_report_tip when the block is left, and that is the name the
            // error reports.
            id = HomeViewIds.iv_reject_report_tip;
            ImageView ivRejectReportTip = (ImageView) rootView.findViewById(id);
            if (ivRejectReportTip == null) {
                break missingId;
            }
            id = HomeViewIds.iv_report_type;
            ImageView ivReportType = (ImageView) rootView.findViewById(id);
            if (ivReportType == null) {
                break missingId;
            }
            id = HomeViewIds.tv_edit;
            TextView tvEdit = (TextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }
            id = HomeViewIds.tv_plate_number_hint;
            TextView tvPlateNumberHint = (TextView) rootView.findViewById(id);
            if (tvPlateNumberHint == null) {
                break missingId;
            }
            id = HomeViewIds.tv_plate_number_value;
            TextView tvPlateNumberValue = (TextView) rootView.findViewById(id);
            if (tvPlateNumberValue == null) {
                break missingId;
            }
            id = HomeViewIds.tv_report_type_value;
            TextView tvReportTypeValue = (TextView) rootView.findViewById(id);
            if (tvReportTypeValue == null) {
                break missingId;
            }
            id = HomeViewIds.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as constraintLayout.
            return new HomeItemDriveReportHistoryInfoBinding(constraintLayout, constraintLayout,
                    divider, ivRejectReportTip, ivReportType, tvEdit, tvPlateNumberHint, tvPlateNumberValue,
                    tvReportTypeValue, tvTime);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
