/*
 * Connects the leave_item_balance layout to a typed binding whose root is a CusConstraintLayout:
 * inflate builds the tree and passes it to bind, which resolves ten child views by ID in a fixed
 * order and throws on the first one missing. The constructor takes all ten views but stores only
 * the root, which getRoot exposes.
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

import com.dalveren.sc.common.widget.CusConstraintLayout;
import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;

public final class LeaveItemBalanceBinding implements ViewBinding {
    @NonNull
    public final CusConstraintLayout rootView;

    public LeaveItemBalanceBinding(@NonNull CusConstraintLayout rootView, @NonNull ConstraintLayout clBalanceDetail, @NonNull ConstraintLayout clCarryForward, @NonNull CusConstraintLayout clLeaveHeader, @NonNull ConstraintLayout clYearEntitled, @NonNull View divider2, @NonNull TextView tvCarryForward, @NonNull TextView tvExpireInfo, @NonNull TextView tvLeaveBalanceTotal, @NonNull CusTextView tvLeaveType, @NonNull TextView tvYearEntitled) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CusConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting parent provide
        // layout parameters; when attachToParent is true the view is added explicitly, which
        // requires a non-null parent.
        View root = inflater.inflate(LeaveLayoutRes.leave_item_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveItemBalanceBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        // Every null check breaks out of this block to the shared error path below, and reaching
        // the return means all ten lookups succeeded. Example: if cl_carry_forward is absent, id
        // stays at that ID and cl_leave_header and the later IDs are never looked up.
        missingId: {
            id = LeaveViewIds.cl_balance_detail;
            ConstraintLayout clBalanceDetail = rootView.findViewById(id);
            if (clBalanceDetail == null) {
                break missingId;
            }

            id = LeaveViewIds.cl_carry_forward;
            ConstraintLayout clCarryForward = rootView.findViewById(id);
            if (clCarryForward == null) {
                break missingId;
            }

            id = LeaveViewIds.cl_leave_header;
            // Lookups are typed by assignment, so a view with this ID that is not a
            // CusConstraintLayout fails with ClassCastException rather than the missing-view
            // error.
            CusConstraintLayout clLeaveHeader = rootView.findViewById(id);
            if (clLeaveHeader == null) {
                break missingId;
            }

            id = LeaveViewIds.cl_year_entitled;
            ConstraintLayout clYearEntitled = rootView.findViewById(id);
            if (clYearEntitled == null) {
                break missingId;
            }

            id = LeaveViewIds.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_carry_forward;
            TextView tvCarryForward = rootView.findViewById(id);
            if (tvCarryForward == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_expire_info;
            TextView tvExpireInfo = rootView.findViewById(id);
            if (tvExpireInfo == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_leave_balance_total;
            TextView tvLeaveBalanceTotal = rootView.findViewById(id);
            if (tvLeaveBalanceTotal == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_leave_type;
            CusTextView tvLeaveType = rootView.findViewById(id);
            if (tvLeaveType == null) {
                break missingId;
            }

            id = LeaveViewIds.tv_year_entitled;
            TextView tvYearEntitled = rootView.findViewById(id);
            if (tvYearEntitled == null) {
                break missingId;
            }

            // The root must itself be a CusConstraintLayout; otherwise this cast throws after all
            // children were found.
            return new LeaveItemBalanceBinding((CusConstraintLayout) rootView, clBalanceDetail,
                    clCarryForward, clLeaveHeader, clYearEntitled, divider2, tvCarryForward,
                    tvExpireInfo, tvLeaveBalanceTotal, tvLeaveType, tvYearEntitled);
        }
        // Converts the last ID tried into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
