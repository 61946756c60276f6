/*
 * Shows geofence check-in records for one day at a time, chosen on a month calendar that spans the
 * last six months up to today. onCreate attaches the presenter, builds the list adapter with its
 * empty view, then sets up the calendar. Month changes and day selections both turn a date into
 * unix seconds and ask the presenter to load stations. The presenter answers through showStations,
 * which replaces the adapter's data. initCalendar must fill monthNames before onMonthChanged runs,
 * because onMonthChanged indexes that array.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import android.os.Bundle;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.contract.StationListPresenter;
import com.dalveren.spx.home.contract.StationListView;
import com.dalveren.spx.home.contract.presenter.StationListPresenterImpl;
import com.dalveren.spx.home.databinding.ActivityGeofenceCheckInHistoryBinding;
import com.dalveren.spx.home.ui.adapter.GeofenceCheckInHistoryAdapter;
import com.dalveren.spx.home.utils.GeofenceCheckInUtil;

import java.util.Calendar;
import java.util.List;

public class GeofenceCheckInHistoryActivity extends
    BaseViewBindingActivity<ActivityGeofenceCheckInHistoryBinding> implements StationListView {
    /**
     * Every entry stays null until initCalendar loads the month-name resource, so month names are
     * read only after that call.
     */
    public String[] monthNames = new String[12];

    /**
     * The presenter is attached to this view in onCreate before any load is requested, so its
     * callbacks reach setLoading and showStations.
     */
    public StationListPresenter presenter = new StationListPresenterImpl();
    public GeofenceCheckInHistoryAdapter historyAdapter;

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    public final void initAdapter(){
        historyAdapter = new GeofenceCheckInHistoryAdapter(this);
        // Registers the empty-history layout against rvCheckInHistory for when the adapter holds
        // no rows.
        historyAdapter.setEmptyView(
                LayoutIds.home_layout_geocheck_empty_history_view,
                getBinding().rvCheckInHistory);
        getBinding().rvCheckInHistory.setAdapter(historyAdapter);
    }

    public final void initCalendar() {
        monthNames = getResources().getStringArray(HomeArrayResources.datescroller_month_array);
        // One timestamp feeds both ends of the range, so the six-month window is measured from the
        // same instant. For example, a day in month 3 gives a start on the same day in month 9 of
        // the previous year.
        long millis = System.currentTimeMillis();

        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(millis);
        minDate.add(Calendar.MONTH, -6);
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(millis);
        getBinding().calendarView.setRange(new CalendarBean(minDate), new CalendarBean(maxDate));
        getBinding().calendarView.scrollToCurrent();

        // Month changes reported by the calendar go to onMonthChanged, which updates the header,
        // reloads and re-evaluates the right arrow.
        getBinding().calendarView.setOnMonthChangeListener(this::onMonthChanged);
        getBinding().calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarBean calendarBean, boolean isClick) {
                // the presenter works with unix seconds
                long millis = calendarBean.getTimeInMillis() / 1000L;
                // The header date and the load use the same seconds value, so the shown day and
                // the listed records match.
                getBinding().driverInfoView.setDate(FormatUtils.formatUnixTime(millis, "yyyy/MM/dd"));
                presenter.loadStations(millis);
            }

            @Override
            public void onCalendarOutOfRange(CalendarBean calendarBean) {
                // do nothing
            }
        });
        getBinding().ivLeftArrow.setOnClickListener(view -> getBinding().calendarView.scrollToPre());
        getBinding().ivRightArrow.setOnClickListener(view -> getBinding().calendarView.scrollToNext());
    }

    public final void onMonthChanged(int year, int month) {
        // month is 1-based, so month 1 reads monthNames[0]. A value outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        String monthText = monthNames[month - 1] + " " + year;
        getBinding().tvMonth.setText(monthText);
        // The load date takes the shown year and month but keeps the calendar's current day. It is
        // divided by 1000 because the presenter takes unix seconds.
        presenter.loadStations(GeofenceCheckInUtil.dateToMillis(year, month,
                getBinding().calendarView.getCurDay())/1000L);

        updateButtonAlpha(year, month);
    }

    /**
     * The date is built from the shown year and month plus the calendar's current day. The right
     * arrow drops to half opacity unless that date is before today's date.
     */
    public final void updateButtonAlpha(int year, int month) {
        Calendar clickDate = Calendar.getInstance();
        clickDate.setTimeInMillis(GeofenceCheckInUtil.dateToMillis(year, month, getBinding().calendarView.getCurDay()));
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(System.currentTimeMillis());

        boolean isLastDay = !DateCompareUtils.isBeforeDay(clickDate, todayCalendar);

        getBinding().ivRightArrow.setAlpha(isLastDay ? 0.5f : 1f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // The presenter is attached and historyAdapter is created before any load below is
        // requested, because results arrive in showStations, which uses historyAdapter.
        presenter.attachView(this);
        initAdapter();
        initCalendar();

        // trigger the first load
        onMonthChanged(
                getBinding().calendarView.getCurYear(),
                getBinding().calendarView.getCurMonth());

        // load check in history
        presenter.loadStations(DateCompareUtils.getTodayMillis() / 1000L);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void showStations(List<GeofenceCheckBean> stationList) {
        // Replaces the data rather than appending to it, so each load shows only the requested
        // day's records.
        historyAdapter.replaceData(stationList);
    }
}
