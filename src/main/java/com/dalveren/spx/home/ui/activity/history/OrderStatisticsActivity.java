/*
 * Shows order statistics for the current driver and their members, either for today or for a date
 * range picked in a dialog. isToday, startTime and endTime are shared state: they decide both the
 * request bounds and the title row. loadData fetches for whichever mode is current, while
 * onRangeConfirm fetches directly with its own loading indicator and scheduling. Both paths end in
 * onDataLoaded, which flattens the response into typed rows and replaces the adapter's contents.
 * onCreate must create itemAdapter before any data can arrive.
 */
package com.dalveren.spx.home.ui.activity.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.history.DriverOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.DriverOrderStatisticsInfo;
import com.dalveren.spx.home.bean.history.OrderStaticsTitleBean;
import com.dalveren.spx.home.bean.history.OrderStatisticsItemEntity;
import com.dalveren.spx.home.databinding.HomeActivityOrderStatisticsBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.OrderStatisticsItemAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Order Statistics Activity
 */

public class OrderStatisticsActivity
        extends BaseViewBindingDetailLoadingActivity<DriverOrderStatisticsInfo, HomeActivityOrderStatisticsBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and filled only by onDataLoaded, which replaces the whole list each
     * time.
     */
    public OrderStatisticsItemAdapter itemAdapter;
    /**
     * Created lazily on the first showDateRangeDialog call and reused afterwards.
     */
    public SelectDateRangeDialog dateRangeDialog;
    // default query today
    public boolean isToday = true;
    // start time
    public long startTime = 0L;
    /**
     * Read only when isToday is false; onRangeConfirm sets both bounds, taken from the start and
     * end of the chosen days.
     */
    public long endTime = 0L;

    /**
     * mark every item today or not
     * @param memberStatisticsList member statics list
     * @return marked list
     */
    public List<DriverOrderStatisticsBean> markMemberItems(@NonNull List<DriverOrderStatisticsBean> memberStatisticsList) {
        // Changes the given beans in place and returns the same list. Each bean gets the current
        // isToday and item type 1, the same type onDataLoaded gives the current driver's row.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{memberStatisticsList}, this, changeQuickRedirect,
                false, 20253, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        for (DriverOrderStatisticsBean statisticsItem : memberStatisticsList) {
            statisticsItem.setToday(isToday);
            statisticsItem.setItemType(1);
        }
        return memberStatisticsList;
    }

    /**
     * fetch driver statistics
     * @param startTime start time
     * @param endTime end time
     * @return order statics resp single
     */
    public final Single<Result<DriverOrderStatisticsInfo>> fetchStatistics(long startTime, long endTime) {
        // Returns the request without choosing threads. onRangeConfirm adds subscribeOn and
        // observeOn itself, and loadData leaves scheduling to its caller.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime)}, this,
                changeQuickRedirect, false, 20250, new Class[]{Long.TYPE, Long.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return HomeNetworkManager.getInstance().getDefaultService().getMainDriverStatistic(startTime, endTime);
    }

    /**
     * check start time and end time is today
     * @param startTime start time
     * @param endTime end time
     * @return is today
     */
    public final boolean isTodayRange(long startTime, long endTime) {
        // True only when both bounds exactly equal the start and end of the server's current day.
        // Server time is read once for each bound.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime)}, this,
                changeQuickRedirect, false, 20256, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        long todayStart = CommonUtils.getDayStartSeconds(NetClient.getServerTime());
        long todayEnd = CommonUtils.getDayEndSeconds(NetClient.getServerTime());
        boolean today = todayStart == startTime && todayEnd == endTime;
        return today;
    }

    /**
     * send request
     * @return Single
     */
    @Override
    public Single<Result<DriverOrderStatisticsInfo>> loadData() {
        // In today mode the bounds are worked out again from server time on every call, so a
        // reload after the day changes asks for the new day; otherwise the stored range is used.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20251,
                new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        long time = NetClient.getServerTime();
        return fetchStatistics(isToday ? CommonUtils.getDayStartSeconds(time) : startTime,
                isToday ? CommonUtils.getDayEndSeconds(time) : endTime);
    }

    /**
     * on date range select confirm
     * @param beginCal begin date
     * @param endCal end date
     */
    public final void onRangeConfirm(CalendarBean beginCal, CalendarBean endCal) {
        // Runs when the dialog is confirmed. It fetches and shows the chosen range at once,
        // instead of going through loadData.
        if (PatchProxy.proxy(new Object[]{beginCal, endCal}, this, changeQuickRedirect, false, 20255,
                new Class[]{CalendarBean.class, CalendarBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LogHelper.logInfo("OrderStatisticsActivity", "onRangeConfirm start=" + beginCal + ", end=" + endCal);
        // The dialog is dismissed before the selection is checked, so it closes even when the
        // selection is incomplete.
        if (dateRangeDialog != null && dateRangeDialog.isShowing()) {
            dateRangeDialog.dismiss();
        }

        // An incomplete selection switches back to today mode without a new request; the next
        // loadData uses today's bounds.
        if (beginCal == null || endCal == null) {
            isToday = true;
            dismissLoading();
            return;
        }

        startTime = CommonUtils.getCalendarDayStartSeconds(beginCal);
        endTime = CommonUtils.getCalendarDayEndSeconds(endCal);
        // Picking exactly today's bounds switches back to today mode, so the title shows the
        // current date instead of a range, and later reloads follow the current day.
        isToday = isTodayRange(startTime, endTime);
        setLoadingVisible(true);
        // The request runs on the io scheduler and delivers on the main thread. doFinally hides
        // the loading view after success and after error alike, and autoDispose ties the
        // subscription to this screen's lifecycle.
        fetchStatistics(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20258, new Class[0],
                            Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(resp -> {
                    if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 20257,
                            new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A response that is not strictly successful is dropped without changing the
                    // list. Thrown errors are shown through ApiErrorHelper.showThrowable.
                    if (resp.isStrictSuccess()) {
                        onDataLoaded(resp.data);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    /**
     * show date range select dialog
     */
    public final void showDateRangeDialog() {
        // The confirm listener and the starting range are set only when the dialog is first
        // created; later calls show the same instance again.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20254, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setConfirmListener(this::onRangeConfirm, false);
            dateRangeDialog.selectDateRangeFromNow(0, 3, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    /**
     * show statics data
     * @param statisticsInfo resp data
     */
    @Override
    public void onDataLoaded(@NonNull DriverOrderStatisticsInfo statisticsInfo) {
        // Builds rows in a fixed order: date title (type 3), overview (type 0), driver list title
        // (type 2), the current driver (type 1), then members (type 1). The overview, current
        // driver and members are each skipped when absent.
        if (PatchProxy.proxy(new Object[]{statisticsInfo}, this, changeQuickRedirect, false, 20252,
                new Class[]{DriverOrderStatisticsInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        List<OrderStatisticsItemEntity> dataList = new ArrayList<>();
        if (isToday) {
            String currentDate = FormatUtils.formatDateInTimeZone(NetClient.getServerTime(), "yyyy/MM/dd");
            dataList.add(new OrderStaticsTitleBean(currentDate, 3));
        } else {
            // The range title joins the formatted bounds with " - ", for example "2024/03/01 -
            // 2024/03/07". Today mode formats server time instead.
            String currentDate = FormatUtils.formatUnixTimeZone(startTime, "yyyy/MM/dd", true) + " - " +
                    FormatUtils.formatUnixTimeZone(endTime, "yyyy/MM/dd", true);
            dataList.add(new OrderStaticsTitleBean(currentDate, 3));
        }

        if (statisticsInfo.getDriverOverview() != null) {
            statisticsInfo.getDriverOverview().setItemType(0);
            dataList.add(statisticsInfo.getDriverOverview());
        }
        dataList.add(new OrderStaticsTitleBean(getString(HomeStringIds.order_statics_title_driver_list), 2));
        if (statisticsInfo.getDriverStatistics() != null) {
            statisticsInfo.getDriverStatistics().setToday(isToday);
            // The current driver's row is labelled "Me" and flagged as the current driver, which
            // sets it apart from the member rows that share its item type.
            statisticsInfo.getDriverStatistics().setDriverName("Me");
            statisticsInfo.getDriverStatistics().setCurrentDriver(true);
            statisticsInfo.getDriverStatistics().setItemType(1);
            dataList.add(statisticsInfo.getDriverStatistics());
        }

        if (!StringCheckUtil.isCollectionEmpty(statisticsInfo.getMemberStatisticsList())) {
            dataList.addAll(markMemberItems(statisticsInfo.getMemberStatisticsList()));
        }

        // setNewData replaces any earlier rows, so a range result fully replaces today's list and
        // the other way round.
        itemAdapter.setNewData(dataList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20249,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Created before the RecyclerView is bound and before any onDataLoaded call, both of which
        // use itemAdapter.
        itemAdapter = new OrderStatisticsItemAdapter();
        // The swipe refresh layout is passed as both the first and third argument, and null as the
        // second.
        initLoadingHelper(getBinding().swipeRefreshLayout, null, getBinding().swipeRefreshLayout);
        getBinding().recyclerView.setAdapter(itemAdapter);
        // Shown by the adapter when the list has no rows.
        itemAdapter.setEmptyView(LayoutIds.layout_empty_view, getBinding().recyclerView);
        // The title's right icon opens the date range dialog; the result comes back through
        // onRangeConfirm.
        getBinding().commonTitle.setFirstRightIconListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20259, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            showDateRangeDialog();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20260, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Each lifecycle override wraps the super call between begin and end calls on
        // ActivityLifecycleManager.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20261, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20262, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
