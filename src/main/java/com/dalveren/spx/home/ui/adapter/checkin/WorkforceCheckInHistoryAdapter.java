/*
 * Binds check-in history records to rows that show a clock-type label and the time of day. The
 * abTest flag given at construction picks both the row layout and the wording. Only in that new
 * style does each row also get a coloured dot and a within-range label.
 */
package com.dalveren.spx.home.ui.adapter.checkin;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

public class WorkforceCheckInHistoryAdapter extends
    BaseQuickAdapter<WorkforceCheckInHistoryBean, BaseViewHolder> {

  /**
   * Fixed at construction; the no-argument constructor leaves it false and uses the old layout.
   */
  public boolean newStyle = false;

  public WorkforceCheckInHistoryAdapter() {
    super(LayoutIds.item_check_in_history);
  }

  public WorkforceCheckInHistoryAdapter(boolean abTest) {
    super(abTest ? LayoutIds.item_new_check_in_history : LayoutIds.item_check_in_history);
    newStyle = abTest;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, @NonNull WorkforceCheckInHistoryBean item) {
    String typeStr;
    // clockType 1 is labelled entered or clock in, 2 is exited or clock out, and any other value
    // falls back to a combined entered-or-exited or take-attendance label.
    if (item.getClockType() == 1) {
      typeStr = newStyle ? mContext.getString(HomeStringIds.home_workforce_entered)
          : mContext.getString(HomeStringIds.home_workforce_clock_in);
    } else if (item.getClockType() == 2) {
      typeStr = newStyle ? mContext.getString(HomeStringIds.home_workforce_exited)
          : mContext.getString(HomeStringIds.home_workforce_clock_out);
    } else {
      typeStr = newStyle ? mContext.getString(HomeStringIds.home_workforce_entered_or_exited)
          : mContext.getString(HomeStringIds.home_workforce_take_attendance);
    }
    // Only hour, minute and second are shown, so records from different days look alike here.
    String clockTimeStr = FormatUtils.formatUnixTime(item.getClockTime(), "HH:mm:ss");
    helper.setText(HomeViewIds.tv_check_in_type, typeStr);
    helper.setText(HomeViewIds.tv_check_in_time, clockTimeStr);

    if (newStyle) {
      // isWithinRange 1 gives a green dot and the within-range text, 2 a red dot and the
      // out-of-range text, and anything else a gray dot and "-".
      switch (item.getIsWithinRange()) {
        case 1: {
          helper.setBackgroundRes(HomeViewIds.view_dot, DrawableRes2.ic_dot_green_6);
          helper.setText(HomeViewIds.tv_within_range, mContext.getString(HomeStringIds.check_in_within_range));
        }
        break;
        case 2: {
          helper.setBackgroundRes(HomeViewIds.view_dot, DrawableRes2.ic_dot_red_6);
          helper.setText(HomeViewIds.tv_within_range, mContext.getString(HomeStringIds.check_in_out_of_range));
        }
        break;
        default: {
          helper.setBackgroundRes(HomeViewIds.view_dot, DrawableRes2.ic_dot_gray_6);
          helper.setText(HomeViewIds.tv_within_range, "-");
        }
        break;
      }
    }


  }
}
