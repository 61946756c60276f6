/*
 * Lists retrieved parcels and replaces the filter bar with a date-range header. The header starts
 * out showing the 31 days up to now. Tapping it opens a date-range dialog that is created once and
 * then reused. Confirming a range updates the header text and the inherited timeRange, then
 * refreshes the list. A null selection restores the default text and clears timeRange.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.delivery.DeliveryArrayTitleIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ViewIds;

public class RetrievedExpressListFragment extends BaseExpressListFragment {

    public static RetrievedExpressListFragment newInstance(int pageType) {

        Bundle args = new Bundle();
        args.putInt("key_page_type", pageType);
        RetrievedExpressListFragment fragment = new RetrievedExpressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public void initFilterViews(View view) {
        if (filterLayout != null) {
            filterLayout.setVisibility(View.GONE);
        }
        // A ViewStub can be inflated only once, so this method expects a freshly created view each
        // time it runs.
        ViewStub stub = view.findViewById(ViewIds.view_stub_time_selector);

        stub.inflate();

        headerContainer = view.findViewById(ViewIds.ll_time_selector);
        headerContainer.setVisibility(View.VISIBLE);
        tipsView = view.findViewById(ViewIds.tv_time_selected);
        headerContainer.setOnClickListener(view1 -> showDateRangePicker());

        String[] array = getResources().getStringArray(
                DeliveryArrayTitleIds.datescroller_month_array);

        // The end of the time range shows the maximum value of the current selection, which is the current time
        long startTime = System.currentTimeMillis() - 31 * 86400000L;
        long endTime = System.currentTimeMillis();
        // 31 × 86,400,000 ms is 31 days, so the header starts 31 days before the current moment.
        tipsView.setText(formatDateRange(startTime, endTime));
    }

    @Override
    public void updateCount(int count) {
        if (count > 0) {
            mLlEmptyStatus.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both ends use the yyyy/MM/dd pattern and are joined with " - ".
     */
    public final String formatDateRange(long start, long end) {
        return FormatUtils.formatDate(start, "yyyy/MM/dd")
                + " - " + FormatUtils.formatDate(end, "yyyy/MM/dd");
    }

    /**
     * Compares formatted dates, so any time on the current calendar day gets the "today" suffix.
     */
    public final String formatSingleDate(long time) {
        String today = FormatUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd");
        String choice = FormatUtils.formatDate(time, "yyyy/MM/dd");
        if (today.equals(choice)) {
            return today + getString(DeliveryStringIds.delivered_time_selected_today);
        } else {
            return choice;
        }
    }

    /**
     * The dialog, its listener and its starting selection are set up only on the first call; later
     * calls reopen the same dialog with its last state.
     */
    public void showDateRangePicker() {
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(getContext());
            dateRangeDialog.setOnDateRangeConfirmListener(this::onDateRangeConfirmed);
            dateRangeDialog.selectDateRangeFromNow(0,
                    1, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    /**
     * Equal start and end beans produce single-date text. Otherwise the header shows the range,
     * and timeRange runs from the start of the start day to the end of the end day in seconds. If
     * either bean is null, the header falls back to the default 31-day text and timeRange becomes
     * null. The list is refreshed in both cases.
     */
    public final void onDateRangeConfirmed(CalendarBean startBean, CalendarBean endBean) {
        LegacyLogUtils.logWarn("onRangeConfirm start=" + startBean + ", end=" + endBean);
        if (startBean != null && endBean != null) {
            String tip;
            if (startBean.equals(endBean)) {
                tip = formatSingleDate(startBean.getTimeInMillis());
            } else {
                tip = formatDateRange(startBean.getTimeInMillis(), endBean.getTimeInMillis());
            }
            tipsView.setText(tip);

            timeRange = new TimeRange(CommonUtils.getCalendarDayStartSeconds(startBean), CommonUtils.getCalendarDayEndSeconds(endBean), false);
        } else {

            long startTime = System.currentTimeMillis() - 31 * 86400000L;
            long endTime = System.currentTimeMillis();
            tipsView.setText(formatDateRange(startTime, endTime));
            timeRange = null;
        }
        refreshWithIndicator();
    }
}
