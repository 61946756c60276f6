/*
 * Shows a bottom-anchored dialog that lists leave types with their remaining balance; only types
 * with a positive balance react to taps. The constructor sizes the window from the inflated
 * layout's own parameters and wires the close icon to dismiss. Callers then supply a
 * LeaveTypeAdapter through bindAdapter, and taps on enabled rows reach the adapter's
 * LeaveTypeClickListener.
 */
package com.dalveren.spx.leave.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.leave.LeaveColorRes;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.StyleResources;
import com.dalveren.spx.leave.bean.LeaveBalanceInfo;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.ui.widget.dialog.TrackingDialog;

import java.util.List;

public class LeaveTypeSelectDialog extends TrackingDialog {
  /**
   * Returns the same instance through self3, whose return type is the concrete dialog class.
   */
  @NonNull
  @Override
  public TrackingDialog self() {
    return self3();
  }

  public LeaveTypeSelectDialog(@NonNull Context context) {
    super(context, StyleResources.CustomDialog_BottomAnimation);

    // A throwaway FrameLayout parent with attachToRoot false lets the inflater build layout params
    // from the root's XML attributes without attaching the view. FrameLayout params extend
    // MarginLayoutParams, which is why the cast below holds.
    View view =
        LayoutInflater.from(context)
            .inflate(LeaveLayoutRes.leave_dialog_select_type, new FrameLayout(context), false);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    setContentView(view, lp);

    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams windowLayout = window.getAttributes();
      // Copying the layout's width and height makes the window match the XML size, pinned to the
      // bottom centre.
      windowLayout.width = lp.width;
      windowLayout.height = lp.height;
      windowLayout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      window.setAttributes(windowLayout);
    }

    findViewById(LeaveViewIds.iv_close)
        .setOnClickListener(
            v -> {
              dismiss();
            });
  }

  @NonNull
  public LeaveTypeSelectDialog self3() {
    return this;
  }

  /**
   * Call after construction: it looks up the RecyclerView in the content view the constructor set,
   * and lays rows out vertically.
   */
  public void bindAdapter(LeaveTypeAdapter adapter) {
    RecyclerView recyclerView = findViewById(LeaveViewIds.recycler_view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setAdapter(adapter);
  }

  public static class LeaveTypeAdapter extends BaseQuickAdapter<LeaveBalanceInfo, BaseViewHolder> {
    public LeaveTypeClickListener clickListener;

    public LeaveTypeAdapter(@Nullable List<LeaveBalanceInfo> data) {
      super(LeaveLayoutRes.leave_item_single_text, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LeaveBalanceInfo item) {
      if (item == null) {
        return;
      }
      TextView textView = helper.getView(LeaveViewIds.tv_leave_type_info);

      // A balance of 0 or less gives the disabled colour and a click listener that does nothing.
      boolean isEnable = item.getBalance() > 0;
      textView.setTextColor(
          mContext
              .getResources()
              .getColor(
                  isEnable
                      ? LeaveColorRes.colorLeaveTypeEnable
                      : LeaveColorRes.colorLeaveTypeDisable));

      String typeName =
          mContext.getString(LeaveDateHelper.getLeaveTypeNameRes(item.getLeaveType()));

      textView.setText(
          mContext.getString(
              StringResourceIds.leave_type_x_days_left,
              typeName,
              LeaveDateHelper.formatDays(item.getBalance())));

      // The listener is set again on each bind, so a recycled row always uses the item and enable
      // state of its current position.
      helper.itemView.setOnClickListener(
          v -> {
            if (isEnable && clickListener != null) {
              clickListener.onLeaveTypeClick(item);
            }
          });
    }

    public void setOnLeaveTypeClickListener(LeaveTypeClickListener l) {
      clickListener = l;
    }

    public interface LeaveTypeClickListener {
      void onLeaveTypeClick(@NonNull LeaveBalanceInfo leaveBalanceInfo);
    }
  }
}
