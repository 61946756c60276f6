/*
 * Shows assistant order statistics as a list in which a title row comes before each period's data
 * row. On first load and on refresh, loadPagingBean asks for the default periods. Once the user
 * confirms a range in the date dialog, onDateRangeConfirmed stores its bounds, sets
 * customRangeSelected and fetches that range straight into the adapter. Because later reloads read
 * the same flag, the custom range survives a pull-to-refresh. The stored bounds are also read by
 * toDisplayItems to build the title for type 4 items.
 */
package com.dalveren.spx.home.ui.activity.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.history.AssistantOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.OrderStaticsTitleBean;
import com.dalveren.spx.home.bean.history.OrderStatisticsItemEntity;
import com.dalveren.spx.home.databinding.HomeActivityTempDriverOrderStatisticsBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.OrderStatisticsItemAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手订单统计
 */
public class AssistantOrderStatisticsActivity extends BaseViewBindingPagingActivity<OrderStatisticsItemEntity, HomeActivityTempDriverOrderStatisticsBinding> {
    /**
     * Created in onCreate before initPaging; onDateRangeConfirmed also writes to it directly with
     * replaceData, outside the paging load.
     */
    public OrderStatisticsItemAdapter orderAdapter;

    public SelectDateRangeDialog dateRangeDialog;

    /**
     * Hold the values returned by getCalendarDayStartSeconds and getCalendarDayEndSeconds; both
     * are 0 until a range is confirmed and keep their last values after customRangeSelected is
     * cleared.
     */
    public long rangeStartMillis = 0L;
    public long rangeEndMillis = 0L;
    /**
     * When true, every paging load requests the stored range instead of the default periods.
     */
    public boolean customRangeSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        orderAdapter = new OrderStatisticsItemAdapter();
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, orderAdapter);
        getBinding().commonTitle.setFirstRightIconListener(v -> showDateRangePicker());
ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<OrderStatisticsItemEntity> configure) {
        // Both load paths ignore page and pageSize and return the whole list as one PagingBean, so
        // the page size is set to the largest int.
        configure.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public Single<Result<PagingBean<OrderStatisticsItemEntity>>> loadPagingBean(int page, int pageSize, boolean isReload) {
        if (customRangeSelected) {
            // The range is sent as "start,end"; for example, a start of 100 and an end of 200 give
            // "100,200".
            return fetchStatistics(null, null, null, rangeStartMillis + "," + rangeEndMillis);
        } else {
            // The default request passes 1 for page, pageSize and hasRange with no range string,
            // whatever page the helper asks for.
            return fetchStatistics(1, 1, 1, null);
        }
    }

    public final Single<Result<PagingBean<OrderStatisticsItemEntity>>> fetchStatistics(@Nullable Integer page,
                                                                                  @Nullable Integer pageSize,
                                                                                  @Nullable Integer hasRange,
                                                                                  @Nullable String range) {
        // On strict success the response list is flattened into display rows and wrapped as a
        // single page; otherwise the Result has null data but keeps the server retcode and
        // message, so callers must check isStrictSuccess before reading data.
        return HomeNetworkManager.getInstance().getDefaultService().getTempDriverStatistic(page, pageSize, hasRange, range)
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        List<AssistantOrderStatisticsBean> raw = result.data.getList();
                        List<OrderStatisticsItemEntity> display = toDisplayItems(raw);
                        PagingBean<OrderStatisticsItemEntity> bean = PagingBean.fromList(display);
                        return new Result<>(bean);
                    }
                    return new Result<>(null, result.retcode, result.message);
                });
    }

    /**
     * Example: items of types [1, 3] give [today title, item, month title, item]; an item of any
     * other type is added without a title row.
     */
    public List<OrderStatisticsItemEntity> toDisplayItems(@NonNull List<AssistantOrderStatisticsBean> list) {
        List<OrderStatisticsItemEntity> result = new ArrayList<>();
        for (AssistantOrderStatisticsBean item : list) {
            // Every response item is marked with item type 0, while the title rows inserted before
            // them are constructed with 4.
            item.setItemType(0);
            int t = item.getType();
            // each period's data is preceded by a title row
            switch (t) {
                case 1:
                    result.add(new OrderStaticsTitleBean(getTodayText(), 4));
                    break;
                case 2:
                    result.add(new OrderStaticsTitleBean(getThisWeekRangeText(), 4));
                    break;
                case 3:
                    result.add(new OrderStaticsTitleBean(getThisMonthRangeText(), 4));
                    break;
                case 4:
                    // This title reads the stored range fields, so they must be set before the
                    // fetch, as onDateRangeConfirmed does.
                    result.add(new OrderStaticsTitleBean(getRangeText(rangeStartMillis, rangeEndMillis), 4));
                    break;
            }
            result.add(item);
        }
        return result;
    }

    public final String getThisMonthRangeText() {
        // Period bounds come from NetClient.getServerTime rather than the device clock, so the
        // titles follow server time.
        long now = NetClient.getServerTime();
        long monthStart = CommonUtils.getMonthStartMillis(now, true);
        long monthEnd = CommonUtils.getMonthEndMillis(now, true);
        return getString(HomeStringIds.this_month) + " " + FormatUtils.formatDateInTimeZone(monthStart, "yyyy/MM/dd")
                + " - " + FormatUtils.formatDateInTimeZone(monthEnd, "yyyy/MM/dd");
    }

    public final String getThisWeekRangeText() {
        long now = NetClient.getServerTime();
        long weekStart = CommonUtils.getWeekStartMillis(now, true);
        long weekEnd = CommonUtils.getWeekEndMillis(now, true);
        return getString(HomeStringIds.this_week) + " " + FormatUtils.formatDateInTimeZone(weekStart, "yyyy/MM/dd")
                + " - " + FormatUtils.formatDateInTimeZone(weekEnd, "yyyy/MM/dd");
    }

    public final String getRangeText(long startMillis, long endMillis) {
        // Formats with formatUnixTimeZone and the true flag, since it receives the values from the
        // getCalendarDay…Seconds helpers, while the other title helpers format getServerTime
        // values.
        return FormatUtils.formatUnixTimeZone(startMillis, "yyyy/MM/dd", true)
                + " - " + FormatUtils.formatUnixTimeZone(endMillis, "yyyy/MM/dd", true);
    }

    public final String getTodayText() {
        long now = NetClient.getServerTime();
        return getString(HomeStringIds.today) + " " + FormatUtils.formatDateInTimeZone(now, "yyyy/MM/dd");
    }

    public final void onDateRangeConfirmed(CalendarBean beginAbstract, CalendarBean endAbstract) {
        LogHelper.logInfo("AssistantOrderStatisticsActivity", "onRangeConfirm start=" + beginAbstract + ", end=" + endAbstract);
        // The dialog is closed first, whatever was selected, so it also closes when either end is
        // missing.
        if (dateRangeDialog != null && dateRangeDialog.isShowing()) {
            dateRangeDialog.dismiss();
        }
        if (beginAbstract != null && endAbstract != null) {
            setLoadingVisible(true);
            // Taking the start of the first day and the end of the last day makes the range cover
            // both days in full.
            rangeStartMillis = CommonUtils.getCalendarDayStartSeconds(beginAbstract);
            rangeEndMillis = CommonUtils.getCalendarDayEndSeconds(endAbstract);
            customRangeSelected = true;
            // Fetches directly instead of calling reloadPaging; doFinally hides the spinner on
            // success or error, a returned failure leaves the list unchanged, and thrown errors go
            // to ApiErrorHelper.
            fetchStatistics(null, null, null, rangeStartMillis + "," + rangeEndMillis)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> setLoadingVisible(false))
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (result.isStrictSuccess()) {
                            orderAdapter.replaceData(result.data.finalList);
                        }
                    }, ApiErrorHelper::showThrowable);
        } else {
            // With either end missing, the screen returns to the default periods and reloads
            // through paging.
            customRangeSelected = false;
            reloadPaging();
        }
    }

    public final void showDateRangePicker() {
        // The dialog is built once and reused, so its listener and initial selection are set only
        // on first open.
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setConfirmListener(this::onDateRangeConfirmed, false);
            dateRangeDialog.selectDateRangeFromNow(0, 3, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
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
