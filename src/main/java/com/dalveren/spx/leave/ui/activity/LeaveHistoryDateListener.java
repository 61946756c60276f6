/*
 * Passes the date picker's callbacks to LeaveHistoryActivity. onSelect hands the chosen
 * LeaveDateRange to onDateRangeSelected, which updates the filter and reloads the list. onClose
 * passes this listener to LeaveDateTimeUtil.bind.
 */
package com.dalveren.spx.leave.ui.activity;

import com.dalveren.spx.leave.widget.LeaveDateRange;
import com.dalveren.spx.leave.widget.LeaveDateTimeUtil;
import com.dalveren.spx.leave.widget.LeaveSelectDateTimeView;

public final class LeaveHistoryDateListener implements LeaveSelectDateTimeView.SelectDateTimeListener
{
    public final LeaveHistoryActivity activity;

    public LeaveHistoryDateListener(LeaveHistoryActivity activity) {
        this.activity = activity;
    }

    @Override public final void onSelect(LeaveDateRange leaveDateRange) {
        activity.onDateRangeSelected(leaveDateRange);
    }

    @Override public void onClose() {
        LeaveDateTimeUtil.bind(this);
    }
}
