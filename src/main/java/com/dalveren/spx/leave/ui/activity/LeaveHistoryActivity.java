/*
 * Shows the user's past leave applications as a paged, pull-to-refresh list that can be narrowed
 * to a date range picked from a dropdown calendar. Each page request is built in loadPagingBean
 * from the shared startTime/endTime fields. A pick travels from LeaveHistoryDateListener through
 * onDateRangeSelected to onDateRangeChanged, which rewrites those fields, updates the dropdown
 * label and calls reloadPaging. onCreate must build dropdownController before the selector gets
 * its listener, because every date change closes that dropdown first.
 */
package com.dalveren.spx.leave.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityHistoryBinding;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.leave.bean.ApplyInfoBean;
import com.dalveren.spx.leave.bean.params.LeaveListParams;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.leave.network.LeaveApiUrls;
import com.dalveren.spx.leave.network.LeaveNetworkManager;
import com.dalveren.spx.leave.ui.adapter.LeaveApplicationAdapter;
import com.dalveren.spx.leave.widget.LeaveDateRange;

import io.reactivex.Single;

public class LeaveHistoryActivity
    extends BaseViewBindingPagingActivity<ApplyInfoBean, LeaveActivityHistoryBinding> {
    /**
     * Robust hook. When a patch is loaded for a method here, the PatchProxy.proxy call at its top
     * reports isSupported and the patched result replaces the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in onCreate around the date dropdown. onDateRangeChanged closes it on every pick, so
     * it must exist before any date callback can fire.
     */
    public DropdownController2 dropdownController;

    /**
     * Lower bound of the query window, sent with every page request. It and endTime are both 0
     * until a full range is chosen, and again after the range is cleared.
     */
    public long startTime;
    public long endTime;

    /**
     * Launches the history with a plain intent and no extras, so the first load runs with
     * startTime and endTime of 0.
     */
    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9896, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LeaveHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Single<Result<PagingBean<ApplyInfoBean>>> loadPagingBean(int pageNo, int pageSize, boolean isFirstPage) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(pageNo), new Integer(pageSize), new Byte(isFirstPage ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 9899, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single<Result<PagingBean<ApplyInfoBean>>>) result.result;
        }
        // Every page request carries the current startTime/endTime pair. Changing them and then
        // calling reloadPaging refetches from the first page with the new window.
        String api = LeaveApiUrls.getLeaveListUrl();
        return LeaveNetworkManager.getInstance().getService()
                .getLeaveList(api, new LeaveListParams(startTime, endTime, pageNo, pageSize))
                .map(result1 -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{result1}, null,
                            changeQuickRedirect, true, 9902, new Class[]{Result.class}, Result.class);
                    if (lambdaResult.isSupported) {
                        return (Result<PagingBean<ApplyInfoBean>>) lambdaResult.result;
                    }
                    // On strict success the server page is flattened to its list through
                    // PagingBean.fromList. Otherwise a Result with null data keeps the retcode and
                    // message, so the paging base gets the failure rather than an empty page.
                    if (result1.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(result1.data.getList()));
                    }
                    return new Result<>(null, result1.retcode, result1.message);
                });
    }

    public final void onDateRangeChanged(CalendarBean start, CalendarBean end) {
        if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 9900,
                new Class[]{CalendarBean.class, CalendarBean.class}, void.class).isSupported) {
            return;
        }
        // The dropdown closes first on every change, a cleared selection included.
        dropdownController.close(true);

        // Both ends are needed. A single null end clears the filter back to 0/0. When start equals
        // end, startTime is the start of that day and endTime the end of the same day, so the
        // whole day is covered.
        if (start != null && end != null) {
            startTime = LeaveDateHelper.getStartOfDaySeconds(start);
            endTime = LeaveDateHelper.getEndOfDaySeconds(end);
        } else {
            startTime = 0;
            endTime = 0;
        }

        // The fields are set before reloadPaging because loadPagingBean reads them when it builds
        // the first request.
        updateDateText(start, end);
        reloadPaging();
    }

    public final void initDateSelector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9898, new Class[0], void.class).isSupported) {
            return;
        }
        // setCanSelectEmpty(true) allows an empty selection. Null ends are handled further on, in
        // onDateRangeChanged and updateDateText.
        getBinding().selectDate.setRangeAroundNow(1, 0, 0,
                1, 0, 0);

        getBinding().selectDate.setSelectDateTimeListener(new LeaveHistoryDateListener(this));
        getBinding().selectDate.setDisplayType(0);
        getBinding().selectDate.setCanSelectEmpty(true);
    }

    /**
     * Called by LeaveHistoryDateListener. It unpacks the range so onDateRangeChanged works on its
     * two CalendarBean ends.
     */
    public void onDateRangeSelected(LeaveDateRange leaveDateRange) {
        if (PatchProxy.proxy(new Object[]{leaveDateRange}, this, changeQuickRedirect, false, 9903,
                new Class[]{LeaveDateRange.class}, void.class).isSupported) {
            return;
        }
        onDateRangeChanged(leaveDateRange.getStartDate(), leaveDateRange.getEndDate());
    }

    public final void updateDateText(CalendarBean start, CalendarBean end) {
        if (PatchProxy.proxy(new Object[]{start, end}, this, changeQuickRedirect, false, 9901,
                new Class[]{CalendarBean.class, CalendarBean.class}, void.class).isSupported) {
            return;
        }
        // If either end is missing, the label goes back to the default leave_date text instead of
        // showing half a range.
        if (start == null || end == null) {
            getBinding().cbSelectLeaveDate.setText(StringResourceIds.leave_date);
            return;
        }
        String dateText;
        // Equal ends show a single yyyy/MM/dd date. Otherwise the label is the start and end dates
        // joined by " - ".
        if (start.equals(end)) {
            dateText = FormatUtils.formatDate(start.getTimeInMillis(), "yyyy/MM/dd");
        } else {
            dateText = FormatUtils.formatDate(start.getTimeInMillis(), "yyyy/MM/dd")
                    + " - "
                    + FormatUtils.formatDate(end.getTimeInMillis(), "yyyy/MM/dd");
        }
        getBinding().cbSelectLeaveDate.setText(dateText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9897,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole creation for ActivityLifecycleManager. The
        // other lifecycle overrides bracket their super calls the same way.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The single dropdown item pairs the date checkbox and its background with the flDateView
        // anchor, under the shared viewMask.
        DropdownController2.Builder builder = DropdownController2.builder();
        builder.setMaskView(getBinding().viewMask);
        builder.addItem(
            new DropdownController(getBinding().cbSelectLeaveDate, getBinding().bgSelectDate),
            new DropdownAnchor(getBinding().flDateView)
        );
        dropdownController = builder.build();
        // Connects swipe refresh and the RecyclerView to a LeaveApplicationAdapter. The pages
        // themselves come from loadPagingBean.
        initPaging(getBinding().swipeRefreshLayout,
                getBinding().recyclerView,
                new LeaveApplicationAdapter());

        // The selector is set up last, after dropdownController exists, because its listener path
        // ends in dropdownController.close.
        initDateSelector();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9905, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9906, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9904, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
