package com.dalveren.spx.home.contract.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.checkin.CheckInRecordBean;
import com.dalveren.spx.home.bean.checkin.ShiftBean;
import com.dalveren.spx.home.contract.CheckInHistoryView;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a month's clock records and folds them into shifts: a record of clock type 1 is the shift's clock-in, 2 its
 * clock-out (times in seconds). A record whose result is not 1 makes the shift abnormal. Shifts are filed under the
 * day of month their start falls on.
 */
public class CheckInHistoryPresenterImpl implements CheckInHistoryView.Presenter {

    @Nullable
    public CheckInHistoryView view;
    public Disposable loadDisposable;

    @Override
    public void attachView(CheckInHistoryView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        DisposableUtils.dispose(loadDisposable);
        view = null;
    }

    @Override
    public void loadMonth(int year, int month) {
        DisposableUtils.dispose(loadDisposable);
        view.showLoading(true);
        loadDisposable = HomeNetworkManager.getInstance().getApi().getCheckInRecords(year, month)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (view != null) {
                        view.showLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        List<CheckInRecordBean> records = result.data.getList();
                        SparseArray<List<ShiftBean>> shiftsByDay = groupByDay(records == null ? new ArrayList<>() : records);
                        Map<String, CalendarBean> calendarBeans = new HashMap<>();
                        for (int i = 0; i < shiftsByDay.size(); i++) {
                            CalendarBean day = new CalendarBean(year, month, shiftsByDay.keyAt(i));
                            calendarBeans.put(day.toString(), day);
                        }
                        view.onMonthDataLoaded(year, month, shiftsByDay, calendarBeans);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        view.onLoadFailed(result.retcode);
                    }
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    view.onLoadFailed(ApiErrorHelper.getNetworkErrorCode(throwable));
                });
    }

    @NonNull
    public static SparseArray<List<ShiftBean>> groupByDay(@NonNull List<CheckInRecordBean> records) {
        Map<String, ShiftBean> shifts = new LinkedHashMap<>();
        for (CheckInRecordBean record : records) {
            String key = record.getShiftId() + "@" + record.getStartTime();
            ShiftBean shift = shifts.get(key);
            if (shift == null) {
                shift = new ShiftBean(record.getShiftId(), record.getStartTime() * 1000, record.getEndTime() * 1000);
                shift.setClockInDisplayText("--");
                shift.setClockOutDisplayText("--");
                shifts.put(key, shift);
            }
            String time = FormatUtils.formatDate(record.getCheckTime() * 1000, "HH:mm");
            if (record.getClockType() == 1) {
                shift.setClockInTime(record.getCheckTime() * 1000);
                shift.setClockInDisplayText(time);
            } else if (record.getClockType() == 2) {
                shift.setClockOutTime(record.getCheckTime() * 1000);
                shift.setClockOutDisplayText(time);
            }
            if (record.getResult() != 1) {
                shift.setAbnormal(true);
            }
        }
        SparseArray<List<ShiftBean>> byDay = new SparseArray<>();
        Calendar calendar = Calendar.getInstance();
        for (ShiftBean shift : shifts.values()) {
            calendar.setTimeInMillis(shift.getStartTime());
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (byDay.get(day) == null) {
                byDay.put(day, new ArrayList<>());
            }
            byDay.get(day).add(shift);
        }
        return byDay;
    }
}
