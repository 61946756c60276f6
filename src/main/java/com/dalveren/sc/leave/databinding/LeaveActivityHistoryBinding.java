/*
 * Wraps the leave history screen layout in a view binding. inflate builds the view tree from
 * LeaveLayoutRes.leave_activity_history and passes its root to bind. bind looks up nine required
 * children by ID in a fixed order and stops at the first one it cannot find. When all nine are
 * present, the constructor keeps the root and seven of the children as public final fields for the
 * screen code. A missing view ends in a NullPointerException that names its resource, so the
 * layout and this class must change together.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusConstraintLayout;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.spx.leave.widget.LeaveSelectDateTimeView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LeaveActivityHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, cast in bind, so the layout's top element must be a CusConstraintLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final CusConstraintLayout rootView;

  @NonNull
  public final View bgSelectDate;

  @NonNull
  public final CheckBox cbSelectLeaveDate;

  @NonNull
  public final FrameLayout flDateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LeaveSelectDateTimeView selectDate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewMask;

  /**
   * commonTitle and cslDropDown arrive here after bind has confirmed they exist, but no field
   * holds them, so callers reach those two only through the root.
   */
  public LeaveActivityHistoryBinding(@NonNull CusConstraintLayout rootView,
      @NonNull View bgSelectDate, @NonNull CheckBox cbSelectLeaveDate,
      @NonNull ScCommonTitle commonTitle, @NonNull CusConstraintLayout cslDropDown,
      @NonNull FrameLayout flDateView, @NonNull RecyclerView recyclerView,
      @NonNull LeaveSelectDateTimeView selectDate, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.bgSelectDate = bgSelectDate;
    this.cbSelectLeaveDate = cbSelectLeaveDate;
    this.flDateView = flDateView;
    this.recyclerView = recyclerView;
    this.selectDate = selectDate;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public CusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false applies the parent's layout parameters but
    // returns the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(LeaveLayoutRes.leave_activity_history, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = LeaveViewIds.bg_select_date;
      View bgSelectDate = rootView.findViewById(id);
      if (bgSelectDate == null) {
        break missingId;
      }

      id = LeaveViewIds.cb_select_leave_date;
      CheckBox cbSelectLeaveDate = rootView.findViewById(id);
      if (cbSelectLeaveDate == null) {
        break missingId;
      }

      id = LeaveViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = LeaveViewIds.csl_drop_down;
      CusConstraintLayout cslDropDown = rootView.findViewById(id);
      if (cslDropDown == null) {
        break missingId;
      }

      id = LeaveViewIds.fl_date_view;
      FrameLayout flDateView = rootView.findViewById(id);
      if (flDateView == null) {
        break missingId;
      }

      id = LeaveViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = LeaveViewIds.select_date;
      LeaveSelectDateTimeView selectDate = rootView.findViewById(id);
      if (selectDate == null) {
        break missingId;
      }

      id = LeaveViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = LeaveViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new LeaveActivityHistoryBinding((CusConstraintLayout) rootView, bgSelectDate,
          cbSelectLeaveDate, commonTitle, cslDropDown, flDateView, recyclerView, selectDate,
          swipeRefreshLayout, viewMask);
    }
    // Turns the numeric ID into its resource name for the message. For example, if both
    // common_title and view_mask are absent, only common_title is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
