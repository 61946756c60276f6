/*
 * Shows a month calendar of check-in history and, for the selected day, the clock-in and clock-out
 * times of its shifts. onCreate binds the views, attaches the presenter, registers listeners and
 * requests the current month, and every later month change requests that month again. The
 * presenter answers through onMonthDataLoaded with shifts keyed by day of month, which are stored
 * in shiftsByDay and read by showShiftsForDay each time a day is selected. A day with several
 * shifts gets one tab per shift, and ShiftTabListener maps the selected tab back to its shift.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import com.dalveren.spx.home.contract.CheckInHistoryView;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.home.contract.presenter.CheckInHistoryPresenterImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.bean.checkin.ShiftBean;

import java.util.List;
import java.util.Map;

import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

public class CheckInHistoryActivity extends BaseActivity implements CheckInHistoryView {
    @BindView(HomeViewIds.calendar_view)
    public CalendarView mCalendarView;
    @BindView(HomeViewIds.layout_shift)
    public View mShiftLayout;
    @BindView(HomeViewIds.tab_layout)
    public TabLayout mTabLayout;
    @BindView(HomeViewIds.tv_clock_in_time)
    public TextView mTvClockInTime;
    @BindView(HomeViewIds.tv_clock_out_time)
    public TextView mTvClockOutTime;
    @BindView(HomeViewIds.tv_month)
    public TextView mTvMonth;

    /**
     * Created in the constructor, given this activity as its view in onCreate and detached in
     * onDestroy; every loadMonth request goes through it.
     */
    public CheckInHistoryView.Presenter presenter;
    /**
     * Replaced in setupListeners by a string array and indexed by month minus one, so months are
     * taken as 1 to 12.
     */
    public String[] monthNames = new String[12];
    public ShiftTabListener tabListener = new ShiftTabListener();
    // dayofmonth -> shifts
    public SparseArray<List<ShiftBean>> shiftsByDay = null;

    public CheckInHistoryActivity() {
        presenter = new CheckInHistoryPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_check_in_history);
        ButterKnife.bind(this);
        // Attached before the first loadMonth so the presenter already has a view when the request
        // is made.
        presenter.attachView(this);
        // Must run before loadMonth because it fills monthNames, which loadMonth indexes to build
        // the header text.
        setupListeners();
        loadMonth(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({HomeViewIds.iv_left_arrow, HomeViewIds.iv_right_arrow})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == HomeViewIds.iv_left_arrow) {
            mCalendarView.scrollToPre();
        } else if (id == HomeViewIds.iv_right_arrow) {
            mCalendarView.scrollToNext();
        }
    }

    // CheckInHistoryView
    @Override
    public void showLoading(boolean show) {
        setLoadingVisible(show);
    }

    @Override
    public void onLoadFailed(int errCode) {
    }

    @Override
    public void onMonthDataLoaded(int year, int month,
                                  @NonNull SparseArray<List<ShiftBean>> shiftsByDay,
                                  @NonNull Map<String, CalendarBean> calendarBeans) {
        // Replaces the map that loadMonth cleared, then redraws the day already selected so it
        // reflects the new data without another click.
        this.shiftsByDay = shiftsByDay;
        showShiftsForDay(mCalendarView.getSelectedCalendar());
        mCalendarView.setSchemeDate(calendarBeans);
    }

    public void setupListeners() {
        // Read here rather than at field initialisation because getResources needs the activity's
        // context, which is not ready at construction.
        monthNames = getResources().getStringArray(HomeArrayResources.datescroller_month_array);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarBean calendar, boolean isClick) {
                showShiftsForDay(calendar);
            }

            @Override
            public void onCalendarOutOfRange(CalendarBean calendar) {
            }
        });
        mCalendarView.setOnMonthChangeListener(this::loadMonth);
        mTabLayout.addOnTabSelectedListener(tabListener);
    }

    public final void showShift(ShiftBean bean) {
        mTvClockInTime.setText(bean == null ? "" : bean.getClockInDisplayText());
        mTvClockOutTime.setText(bean == null ? "" : bean.getClockOutDisplayText());
    }

    public final void loadMonth(int year, int month) {
        // Month 1 reads monthNames[0]; a month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        String monthName = monthNames[month - 1] + " " + year;
        mTvMonth.setText(monthName);
        // Cleared before the request so that, until the new month arrives, a selected day shows no
        // shifts instead of the previous month's shifts for the same day number.
        shiftsByDay = null;
        presenter.loadMonth(year, month);
    }

    public final void showShiftsForDay(CalendarBean calendarBean) {
        // Keys are day of month only, so the map holds one month at a time; a null map or a
        // missing day counts as zero shifts.
        List<ShiftBean> shifts = shiftsByDay == null ? null : shiftsByDay.get(calendarBean.getDay());
        int size = shifts == null ? 0 : shifts.size();
        if (size <= 0) {
            mShiftLayout.setVisibility(View.GONE);
        } else if (size == 1) {
            mShiftLayout.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            showShift(shifts.get(0));
        } else {
            mShiftLayout.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            // Old tabs are removed so tab positions line up with indexes into the new list.
            mTabLayout.removeAllTabs();
            // Set before any tab is added, because TabLayout selects the first tab added to an
            // empty layout and that selection calls onTabSelected, which reads this list.
            tabListener.setShifts(shifts);
            for (int i = 0; i < size; i++) {
                // Labels are the shift string followed by a 1-based number, so three shifts give
                // tabs numbered 1, 2 and 3 at positions 0, 1 and 2.
                mTabLayout.addTab(mTabLayout.newTab().setText(getString(HomeStringIds.shift) + " " + (i + 1)));
            }
        }
    }

    /**
     * Maps a tab position to the shift at the same index in the list last passed to setShifts.
     */
    public class ShiftTabListener implements TabLayout.OnTabSelectedListener {
        public List<ShiftBean> shifts;

        public void setShifts(List<ShiftBean> shifts) {
            this.shifts = shifts;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            int size = shifts == null ? 0 : shifts.size();
            // A null list or a position outside it clears both time texts instead of throwing.
            if (position >= 0 && position < size) {
                showShift(shifts.get(position));
            } else {
                showShift(null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
