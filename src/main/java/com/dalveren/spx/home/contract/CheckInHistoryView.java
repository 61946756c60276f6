package com.dalveren.spx.home.contract;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.home.bean.checkin.ShiftBean;

import java.util.List;
import java.util.Map;

/**
 * The shift check-in history (CheckInHistoryActivity) and its presenter. A month's shifts come keyed by day of month;
 * the calendar beans, keyed by CalendarBean.toString() (yyyyMMdd), mark the days that have shifts.
 */
public interface CheckInHistoryView {

    void showLoading(boolean show);

    void onLoadFailed(int errCode);

    void onMonthDataLoaded(int year, int month, @NonNull SparseArray<List<ShiftBean>> shiftsByDay,
                           @NonNull Map<String, CalendarBean> calendarBeans);

    interface Presenter {

        void attachView(CheckInHistoryView view);

        void detachView();

        /** month is 1 to 12. */
        void loadMonth(int year, int month);
    }
}
