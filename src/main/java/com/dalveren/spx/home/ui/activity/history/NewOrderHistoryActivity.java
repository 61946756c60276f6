/*
 * Shows today, this week and month-to-date order summaries in a fixed order, and opens a separate
 * result screen for a range picked in the date dialog. loadPagingBean turns the server's period
 * list into exactly three rows. In variant L, each selection change in the dialog recomputes
 * whether its confirm button is enabled. The dialog stays open while the result screen runs and is
 * dismissed only if that screen returns cancelled under the request code.
 */
package com.dalveren.spx.home.ui.activity.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.home.AnimResources;
import com.dalveren.spx.home.bean.history.NewHistoryDisplayEntity;
import com.dalveren.spx.home.bean.history.NewHistoryPeriodBean;
import com.dalveren.spx.home.databinding.HomeActivityOrderHistoryBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.NewOrderHistoryItemAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * New Order History页面
 */
public class NewOrderHistoryActivity
        extends BaseViewBindingPagingActivity<NewHistoryPeriodBean, HomeActivityOrderHistoryBinding> {

    /**
     * Initialised with the field so it already exists when onCreate passes it to initPaging.
     */
    public final NewOrderHistoryItemAdapter orderAdapter = new NewOrderHistoryItemAdapter();

    public SelectDateRangeDialog dateRangeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        initPaging(
                getBinding().swipeRefreshLayout,
                getBinding().recyclerView,
                orderAdapter
        );
        getBinding().commonTitle.setFirstRightIconListener(v -> showDateRangePicker());
ActivityLifecycleManager.createEnd(this);
    }



    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<NewHistoryPeriodBean> configure) {
        // The loader ignores paging and returns every period at once, so the page size is the
        // largest int.
        configure.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public Single<Result<PagingBean<NewHistoryPeriodBean>>> loadPagingBean(int page, int pageSize, boolean isReload) {
        // The page arguments are unused; the request always sends the same fixed arguments.
        return HomeNetworkManager.getInstance().getDefaultService().getOrderStatistics(1, 1, 0, 1, null)
                .map(result -> {
                    List<NewHistoryPeriodBean> list = new ArrayList<>();
                    if (result.isStrictSuccess()) {
                        NewHistoryDisplayEntity displayEntity = new NewHistoryDisplayEntity();
                        // Only items of type 0, 1 and 7 are kept; any other type is skipped.
                        for (NewHistoryPeriodBean item : result.data.getList()) {
                            int type = item.getType();
                            switch (type) {
                                case 0:
                                    displayEntity.setTodayData(item);
                                    break;
                                case 1:
                                    displayEntity.setThisWeekData(item);
                                    break;
                                case 7:
                                    displayEntity.setMonthToDateData(item);
                                    break;
                            }
                        }
                        // 显示顺序固定：today、thisWeek、monthToDate
                        list.add(displayEntity.getTodayData());
                        list.add(displayEntity.getThisWeekData());
                        list.add(displayEntity.getMonthToDateData());
                    }
                    // On failure the list is empty, but the Result still carries the retcode and
                    // message; on success it always has three entries, holding whatever the entity
                    // has for any type the server omitted.
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
                });
    }

    public final void updateConfirmButtonState(@Nullable CalendarBean begin, @Nullable CalendarBean end) {
        // Outside variant L, or with either end missing, the confirm button's state is left as it
        // was.
        if (!AppEnvironment.isVariantL()) {
            return;
        }
        if (begin == null || end == null) {
            return;
        }
        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        // reset begin calendar
        beginCal.set(begin.getYear(), begin.getMonth(), begin.getDay());
        // reset end calendar
        endCal.set(end.getYear(), end.getMonth(), end.getDay());
        // reset max calendar
        maxCal.set(2023, 11, 30);
        // begin > end, or end <= 2023/12/30, or begin > 2023/12/30
        boolean isEnable = (beginCal.compareTo(endCal) > 0)
                || (endCal.compareTo(maxCal) <= 0) || (beginCal.compareTo(maxCal) > 0);
        // Example: a begin on or before the cutoff day and an end after it make all three tests
        // false, so confirm is disabled; an end on or before the cutoff enables it.
        if (dateRangeDialog != null && dateRangeDialog.getConfirmButton() != null) {
            dateRangeDialog.getConfirmButton().setEnabled(isEnable);
        }
    }

    public final void onDateRangeConfirmed(CalendarBean beginAbstract, CalendarBean endAbstract) {
        LegacyLogUtils.logWarn("onRangeConfirm start=" + beginAbstract + ", end=" + endAbstract);
        if (beginAbstract != null && endAbstract != null) {
            // Day start of the first day and day end of the last day, so both days are covered in
            // full.
            long startAt = CommonUtils.getCalendarDayStartSeconds(beginAbstract);
            long endAt = CommonUtils.getCalendarDayEndSeconds(endAbstract);
            // Launched with the request code so that onActivityResult can recognise the return;
            // the dialog is left showing.
            NewOrderHistoryResultActivity.launch(this, REQUEST_DATA_SELECTED_FROM_CALENDAR, startAt, endAt);
            this.overridePendingTransition(AnimResources.in_righttoleft, AnimResources.out_righttoleft);
        }
    }

    public final void showDateRangePicker() {
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setConfirmListener(this::onDateRangeConfirmed, false);
            // Fires on each selection change, so the confirm button's state follows the current
            // range before it is confirmed.
            dateRangeDialog.setOnDataRangeSelectListener(this::updateConfirmButtonState);
        }
        dateRangeDialog.show();
    }

    /**
     * Links the launch in onDateRangeConfirmed to the check in onActivityResult.
     */
    private static final int REQUEST_DATA_SELECTED_FROM_CALENDAR = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled return from the result screen closes the dialog; any other result
        // leaves it showing.
        if (requestCode == REQUEST_DATA_SELECTED_FROM_CALENDAR && resultCode == RESULT_CANCELED) {
            if (dateRangeDialog != null && dateRangeDialog.isShowing()) {
                dateRangeDialog.dismiss();
            }
        }
    }

    @Override
    public String getPageName() {
        // A fixed page name reported through the base class.
        return "new_statistics_page";
    }

    /**
     * Each lifecycle override wraps the super call between the matching ActivityLifecycleManager
     * begin and end calls.
     */
    @Override
    public void onRestart() {
ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
ActivityLifecycleManager.restartEnd(this);
}

    @Override
    public void onResume() {
ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
ActivityLifecycleManager.resumeEnd(this);
}

    @Override
    public void onStart() {
ActivityLifecycleManager.startBegin(this);
    super.onStart();
ActivityLifecycleManager.startEnd(this);
}
}
