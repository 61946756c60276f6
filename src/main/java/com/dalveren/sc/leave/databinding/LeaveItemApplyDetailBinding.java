/*
 * Binds one apply-detail item layout from LeaveLayoutRes.leave_item_apply_detail. bind runs
 * thirteen lookups in a fixed order and breaks out at the first one absent: three section
 * containers, the header, two dividers and seven text views. The constructor takes all of them but
 * keeps only the CusConstraintLayout root, so item code reaches the children through getRoot. Each
 * item bound through inflate or bind passes the same checks, so a layout that lacks any of these
 * views fails when it is bound.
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
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;

public final class LeaveItemApplyDetailBinding implements ViewBinding {
  @NonNull
  public final CusConstraintLayout rootView;

  /**
   * All thirteen child views are accepted after bind has found them, but only the root is
   * assigned, so the binding guarantees their presence without holding them.
   */
  public LeaveItemApplyDetailBinding(@NonNull CusConstraintLayout rootView,
      @NonNull ConstraintLayout clAppliedTime, @NonNull ConstraintLayout clApplyReason,
      @NonNull ConstraintLayout clLeaveDate, @NonNull CusConstraintLayout clLeaveHeader,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView tvAppliedTime,
      @NonNull TextView tvLeaveDate, @NonNull TextView tvLeaveDateTitle,
      @NonNull CusTextView tvLeaveDays, @NonNull TextView tvLeaveReason,
      @NonNull TextView tvLeaveStatus, @NonNull CusTextView tvLeaveType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveItemApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the item's own root with the
    // parent's layout parameters applied, which is the view bind needs.
    View root = inflater.inflate(LeaveLayoutRes.leave_item_apply_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveItemApplyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = LeaveViewIds.cl_applied_time;
      ConstraintLayout clAppliedTime = rootView.findViewById(id);
      if (clAppliedTime == null) {
        break missingId;
      }

      id = LeaveViewIds.cl_apply_reason;
      ConstraintLayout clApplyReason = rootView.findViewById(id);
      if (clApplyReason == null) {
        break missingId;
      }

      id = LeaveViewIds.cl_leave_date;
      ConstraintLayout clLeaveDate = rootView.findViewById(id);
      if (clLeaveDate == null) {
        break missingId;
      }

      // The header must be a CusConstraintLayout, and tv_leave_days and tv_leave_type must be
      // CusTextView. A plain view with one of those IDs raises a ClassCastException at the
      // assignment instead of the missing-ID error.
      id = LeaveViewIds.cl_leave_header;
      CusConstraintLayout clLeaveHeader = rootView.findViewById(id);
      if (clLeaveHeader == null) {
        break missingId;
      }

      id = LeaveViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = LeaveViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_applied_time;
      TextView tvAppliedTime = rootView.findViewById(id);
      if (tvAppliedTime == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_date;
      TextView tvLeaveDate = rootView.findViewById(id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_date_title;
      TextView tvLeaveDateTitle = rootView.findViewById(id);
      if (tvLeaveDateTitle == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_days;
      CusTextView tvLeaveDays = rootView.findViewById(id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_reason;
      TextView tvLeaveReason = rootView.findViewById(id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_status;
      TextView tvLeaveStatus = rootView.findViewById(id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_type;
      CusTextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      // The root is cast, so the item layout's top element must be a CusConstraintLayout.
      return new LeaveItemApplyDetailBinding((CusConstraintLayout) rootView, clAppliedTime,
          clApplyReason, clLeaveDate, clLeaveHeader, divider1, divider2, tvAppliedTime, tvLeaveDate,
          tvLeaveDateTitle, tvLeaveDays, tvLeaveReason, tvLeaveStatus, tvLeaveType);
    }
    // Reports only the first failure in lookup order. For example, with cl_leave_date and
    // tv_leave_type both missing, the message names cl_leave_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
