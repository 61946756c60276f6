/*
 * Binds the leave main screen layout. inflate creates the view tree from
 * LeaveLayoutRes.leave_activity_main, and bind runs twelve ID lookups in a set order, ending at
 * the first view it does not find. On success the constructor keeps the root and eight children as
 * public final fields: the history list, the scroll container, the refresh layout and the balance,
 * history and apply text views. Several other looked-up views are required but not kept, so
 * removing them from the layout still breaks binding with a NullPointerException that names the
 * missing resource.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LeaveActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout. The rootLayout argument built in bind is this same object, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAnnualBalanceDay;

  @NonNull
  public final TextView tvAnnualExpireInfo;

  @NonNull
  public final TextView tvApplicationHistory;

  @NonNull
  public final PdaTextView tvApplyLeave;

  @NonNull
  public final TextView tvLeaveBalance;

  /**
   * Takes fourteen views. annualLeaveInfo, commonTitle, divider2, rootLayout and tvMyApplication
   * have no field, so only rootView and the eight child fields can be reached from the binding.
   */
  public LeaveActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout annualLeaveInfo, @NonNull ScCommonTitle commonTitle,
      @NonNull View divider2, @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView svContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAnnualBalanceDay, @NonNull TextView tvAnnualExpireInfo,
      @NonNull TextView tvApplicationHistory, @NonNull PdaTextView tvApplyLeave,
      @NonNull TextView tvLeaveBalance, @NonNull TextView tvMyApplication) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.svContainer = svContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAnnualBalanceDay = tvAnnualBalanceDay;
    this.tvAnnualExpireInfo = tvAnnualExpireInfo;
    this.tvApplicationHistory = tvApplicationHistory;
    this.tvApplyLeave = tvApplyLeave;
    this.tvLeaveBalance = tvLeaveBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout's own root, sized by the
    // parent's layout parameters, for bind to search.
    View root = inflater.inflate(LeaveLayoutRes.leave_activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id pointing at
    // the view that was missing.
    missingId: {
      id = LeaveViewIds.annual_leave_info;
      LinearLayout annualLeaveInfo = rootView.findViewById(id);
      if (annualLeaveInfo == null) {
        break missingId;
      }

      id = LeaveViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = LeaveViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no ID check. A root of another type
      // fails here with a ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = LeaveViewIds.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = LeaveViewIds.sv_container;
      NestedScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = LeaveViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_annual_balance_day;
      TextView tvAnnualBalanceDay = rootView.findViewById(id);
      if (tvAnnualBalanceDay == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_annual_expire_info;
      TextView tvAnnualExpireInfo = rootView.findViewById(id);
      if (tvAnnualExpireInfo == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_application_history;
      TextView tvApplicationHistory = rootView.findViewById(id);
      if (tvApplicationHistory == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_apply_leave;
      PdaTextView tvApplyLeave = rootView.findViewById(id);
      if (tvApplyLeave == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_leave_balance;
      TextView tvLeaveBalance = rootView.findViewById(id);
      if (tvLeaveBalance == null) {
        break missingId;
      }

      // tv_my_application is checked last, so its absence is reported only when every earlier view
      // is present.
      id = LeaveViewIds.tv_my_application;
      TextView tvMyApplication = rootView.findViewById(id);
      if (tvMyApplication == null) {
        break missingId;
      }

      return new LeaveActivityMainBinding((ConstraintLayout) rootView, annualLeaveInfo, commonTitle,
          divider2, rootLayout, rvHistory, svContainer, swipeRefreshLayout, tvAnnualBalanceDay,
          tvAnnualExpireInfo, tvApplicationHistory, tvApplyLeave, tvLeaveBalance, tvMyApplication);
    }
    // The message names the first failure in lookup order. For example, if both divider2 and
    // rv_history are missing, the exception text reports divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
