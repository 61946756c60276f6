/*
 * Shows order statistics for today, this week and this month, and opens a date-range search.
 * Paging is set to an unbounded page size, so loadPagingBean makes one request. HistoryPeriodUtil
 * converts a successful response, and buildItems flattens it into labels, value rows and dividers
 * for the adapter. The title's right icon opens a reused date-range dialog; confirming a range
 * launches OrderHistorySearchResultActivity with request code 101, and a cancelled return from it
 * closes the dialog. Each method first lets PatchProxy run a loaded patch in place of its body.
 */
package com.dalveren.spx.home.ui.activity.history;

import static com.dalveren.spx.home.bean.history.HistoryItemEntity.newDivider;
import static com.dalveren.spx.home.bean.history.HistoryItemEntity.newInfo;
import static com.dalveren.spx.home.bean.history.HistoryItemEntity.newLabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.home.HomeAnimIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.history.HistoryDisplayEntity;
import com.dalveren.spx.home.bean.history.HistoryItemEntity;
import com.dalveren.spx.home.bean.history.HistoryPeriodBean;
import com.dalveren.spx.home.databinding.HomeActivityOrderHistoryBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.OrderHistoryItemAdapter;
import com.dalveren.spx.home.utils.HistoryPeriodUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseViewBindingPagingActivity<HistoryItemEntity, HomeActivityOrderHistoryBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created with the activity and handed to initPaging in onCreate, so it is the adapter the
     * paging helper fills.
     */
    public final OrderHistoryItemAdapter adapter = new OrderHistoryItemAdapter();
    /**
     * Null until the first icon tap; showDateDialog creates it once and then reuses it, so its
     * confirm listener is registered only once.
     */
    public SelectDateRangeDialog dateRangeDialog;

    @Override
    public String getPageName() {
        return "order_statistics_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20225, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.createBegin(this);

        super.onCreate(savedInstanceState);

        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);

        // The right title icon opens the date-range dialog; the patch check inside the lambda lets
        // a patch replace that action too.
        getBinding().commonTitle.setFirstRightIconListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20235, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showDateDialog();
        });

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<HistoryItemEntity> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 20226, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page size is as large as an int allows, because loadPagingBean returns every row in
        // one response and has no further page to fetch.
        builder.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public Single<Result<PagingBean<HistoryItemEntity>>> loadPagingBean(int pageIndex, int pageSize, boolean fromUser) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20227, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        // The paging arguments are ignored, and every load repeats the same statistics request.
        return patchResult.isSupported ? (Single) patchResult.result : HomeNetworkManager.getInstance()
        .getDefaultService()
        .getHistoryPeriodStatistic(1, 1, 1, null)
        .map(respBean -> {
            PatchProxyResult mapPatch = PatchProxy.proxy(new Object[]{respBean}, this, changeQuickRedirect, false, 20234, new Class[]{Result.class}, Result.class);
            if (mapPatch.isSupported) {
                return (Result) mapPatch.result;
            }
            // On failure the data is null, and only retcode and message reach the paging layer.
            if (respBean.isSuccess()) {
                return new Result<>(PagingBean.fromList(buildItems(HistoryPeriodUtil.buildDisplayEntityFromResp(respBean.data))));
            }
            return new Result<>(null, respBean.retcode, respBean.message);
        });
    }

    /**
     * Flattens the three periods into rows: today first, then this week and this month, each block
     * opening with a label. If today is present and the role is outside 1 to 3, today gives 12
     * rows (a label, six values and five dividers); for those roles it gives 6. A null today gives
     * 4. Week and month give 4 each, so the list holds 12 to 20 rows.
     */
    public final List<HistoryItemEntity> buildItems(@NonNull HistoryDisplayEntity data) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20228, new Class[]{HistoryDisplayEntity.class}, List.class);
        if (patchResult.isSupported) {
            return (List) patchResult.result;
        }
        // 三个时间段数据
        HistoryPeriodBean today = data.getTodayData();
        HistoryPeriodBean thisWeek = data.getThisWeekData();
        HistoryPeriodBean thisMonth = data.getThisMonthData();
        // Roles 1 to 3 skip the assigned, on-hold and attempt-rate rows
        int roleType = AccountManager.getInstance().getFunctionType();
        // The flag only changes the today block; the week and month rows are the same for every
        // role.
        boolean showAdditionalData = !(roleType == 1 || roleType == 2 || roleType == 3);
        // A dash replaces each value whose period is missing.
        String EMPTY_VALUE = getString(HomeStringIds.symbol_dash);

        List<HistoryItemEntity> items = new ArrayList<>();

        // With data, the label is the today string followed by " (dd/MM/yyyy)" of today's start.
        // Without data, the label is bare, and only the total and delivered rows appear, both as
        // dashes.
        if (today != null) {
            items.add(newLabel(getString(HomeStringIds.today) + " (" + formatDate(today.getStartSecond()) + ")"));
            items.add(newInfo(getString(HomeStringIds.total_orders), today.getTotal()));
            items.add(newDivider());
            items.add(newInfo(getString(HomeStringIds.delivered_orders), today.getFinished()));
            if (showAdditionalData) {
                items.add(newDivider());
                items.add(newInfo(getString(HomeStringIds.assigned_orders), today.getAssignedOrders()));
                items.add(newDivider());
                items.add(newInfo(getString(HomeStringIds.on_hold_orders), today.getOnHoldOrders()));
                items.add(newDivider());
                items.add(newInfo(getString(HomeStringIds.delivery_attempt_rate), today.getDeliveryAttemptRate()));
            }
            items.add(newDivider());
            items.add(newInfo(getString(HomeStringIds.delivery_success_rate), today.getDeliverySuccessRate()));
        } else {
            items.add(newLabel(getString(HomeStringIds.today)));
            items.add(newInfo(getString(HomeStringIds.total_orders), EMPTY_VALUE));
            items.add(newDivider());
            items.add(newInfo(getString(HomeStringIds.delivered_orders), EMPTY_VALUE));
        }

        // The week and month blocks always appear. A missing period only drops the range suffix
        // from the label and puts dashes in its two values. No divider comes before a label, so
        // the labels alone separate the blocks.
        items.add(newLabel(getString(HomeStringIds.this_week) + (thisWeek != null ? formatRange(thisWeek.getStartSecond(), thisWeek.getEndSecond()) : "")));
        items.add(newInfo(getString(HomeStringIds.delivered_orders), thisWeek != null ? String.valueOf(thisWeek.getFinished()) : EMPTY_VALUE));
        items.add(newDivider());
        items.add(newInfo(getString(HomeStringIds.delivery_success_rate), thisWeek != null ? thisWeek.getDeliverySuccessRate() : EMPTY_VALUE));

        items.add(newLabel(getString(HomeStringIds.this_month) + (thisMonth != null ? formatRange(thisMonth.getStartSecond(), thisMonth.getEndSecond()) : "")));
        items.add(newInfo(getString(HomeStringIds.delivered_orders), thisMonth != null ? String.valueOf(thisMonth.getFinished()) : EMPTY_VALUE));
        items.add(newDivider());
        items.add(newInfo(getString(HomeStringIds.delivery_success_rate), thisMonth != null ? thisMonth.getDeliverySuccessRate() : EMPTY_VALUE));

        return items;
    }

    /**
     * Converts seconds to milliseconds and formats the result as dd/MM/yyyy through
     * FormatUtils.formatDateInTimeZone.
     */
    public final String formatDate(long second) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(second)}, this, changeQuickRedirect, false, 20230, new Class[]{Long.TYPE}, String.class);
        return patchResult.isSupported ? (String) patchResult.result : FormatUtils.formatDateInTimeZone(second * DateUtils.SECOND_IN_MILLIS, "dd/MM/yyyy");
    }

    /**
     * Returns the suffix with its leading space and parentheses, such as " (start-end)" with both
     * dates from formatDate, so callers append it directly to the period name.
     */
    public final String formatRange(long startSecond, long endSecond) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(startSecond), new Long(endSecond)}, this, changeQuickRedirect, false, 20229, new Class[]{Long.TYPE, Long.TYPE}, String.class);
        return patchResult.isSupported ? (String) patchResult.result : " (" + formatDate(startSecond) + "-" + formatDate(endSecond) + ")";
    }

    public final void showDateDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20231, new Class[0], Void.TYPE).isSupported) {
            // Built lazily on the first tap; later taps reopen the same dialog, which keeps its
            // earlier state.
            if (dateRangeDialog == null) {
                dateRangeDialog = new SelectDateRangeDialog(this);
                dateRangeDialog.setConfirmListener(this::onRangeConfirm, false);
            }
            dateRangeDialog.show();
        }
    }

    public final void onRangeConfirm(CalendarBean start, CalendarBean end) {
        if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 20232, new Class[]{CalendarBean.class, CalendarBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The log comes before the null check, so an incomplete selection is also recorded.
        LegacyLogUtils.logWarn("onRangeConfirm start=" + start + ", end=" + end);
        if (start == null || end == null) return;
        // The start is widened to the start of its day and the end to the end of its day, in
        // seconds, so both chosen days are fully covered; onActivityResult matches request code
        // 101.
        OrderHistorySearchResultActivity.launch(
                this,
                101,
                CommonUtils.getCalendarDayStartSeconds(start),
                CommonUtils.getCalendarDayEndSeconds(end));

        // Runs right after launching, so the new screen slides in from the right instead of using
        // the default transition.
        overridePendingTransition(HomeAnimIds.in_righttoleft, HomeAnimIds.out_righttoleft);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 20233, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) return;
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog stays open under the search screen. Only a cancelled return from request 101
        // closes it, so any other result leaves the dialog showing.
        if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            if (dateRangeDialog != null && dateRangeDialog.isShowing()) {
                dateRangeDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20236, new Class[0], Void.TYPE).isSupported) {
            // Brackets the super call with the manager's begin and end markers, as onCreate does.
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20237, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20238, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }
}
