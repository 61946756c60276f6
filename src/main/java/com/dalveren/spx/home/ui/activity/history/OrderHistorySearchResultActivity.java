/*
 * Shows delivery history statistics for one date range passed in by the caller, as a single page
 * of list rows. launch puts the range into the Intent, and onCreate reads it back through
 * initDateRange before setting up paging. After that, each loadPagingBean call sends the same
 * period request and turns a successful response into a label row, two info rows and a divider.
 * The title's right icon ends the screen with RESULT_OK, which the launching activity gets through
 * its request code.
 */
package com.dalveren.spx.home.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.DrawableIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.history.HistoryItemEntity;
import com.dalveren.spx.home.bean.history.HistoryPeriodBean;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.OrderHistoryItemAdapter;
import com.dalveren.spx.home.utils.HistoryPeriodUtil;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class OrderHistorySearchResultActivity extends BasePagingActivity<HistoryItemEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScCommonTitle titleView;

    /**
     * initDateRange sets both fields from the launch extras and multiplies them by 1000 before
     * formatting, so they are treated as seconds; a missing extra leaves 0.
     */
    public long startTime;
    public long endTime;
    /**
     * dateLabel becomes the first list row, and dateRange is the comma-joined query string sent
     * with every page request.
     */
    public String dateLabel;
    public String dateRange;

    /**
     * Starts this screen for a result. The times travel under the start_time and end_time extras,
     * which initDateRange reads back under the same keys.
     */
    public static void launch(Activity context, int requestCode, long startTime, long endTime) {
        // When PatchProxy reports the call as supported, the body is skipped; every method and
        // lambda in this class opens with the same check.
        if (PatchProxy.proxy(new Object[]{context, new Integer(requestCode), new Long(startTime), new Long(endTime)}, null, changeQuickRedirect, true, 20240, new Class[]{Activity.class, Integer.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OrderHistorySearchResultActivity.class);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run before any page load, because loadPagingBean reads dateLabel and dateRange. Both
     * strings are built from the seconds-based extras, each converted to milliseconds for
     * formatting.
     */
    public final void initDateRange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startTime = getIntent().getLongExtra("start_time", 0L);
        endTime = getIntent().getLongExtra("end_time", 0L);
        dateLabel = FormatUtils.formatDate(startTime * 1000, "dd/MM/yyyy");
        // Only a span longer than SECONDS_PER_DAY adds the end date to the label. A span of at
        // most that many seconds shows the start date alone, for example "05/03/2024" rather than
        // "05/03/2024-05/03/2024".
        if ((endTime - startTime) > DateCompareUtils.SECONDS_PER_DAY) {
            dateLabel += "-" + FormatUtils.formatDate(endTime * 1000, "dd/MM/yyyy");
        }
        // Both bounds always go into the query, even when the label shows one date. A range inside
        // one calendar day therefore sends the same yyyy-MM-dd value on both sides of the comma.
        dateRange = FormatUtils.formatDate(startTime * 1000, "yyyy-MM-dd") + ","
                + FormatUtils.formatDate(endTime * 1000, "yyyy-MM-dd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20241, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_performance_history);
        titleView = findViewById(ViewIds.common_title);
        // Called after setContentView and before initPaging, so the range fields are filled before
        // the paging setup can ask for data.
        initDateRange();

        initPaging(findViewById(ViewIds.swipe_refresh_layout), findViewById(ViewIds.recycler_view), new OrderHistoryItemAdapter());

        titleView.setCenterTitle(StringResourceIds.chosen_date);
        titleView.getFirstRightIcon().setImageResource(DrawableIds.ic_history);
        titleView.getFirstRightIcon().setVisibility(View.VISIBLE);
        // The history icon returns RESULT_OK to the caller of launch and closes the screen, with
        // no result data attached.
        titleView.setFirstRightIconListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20245, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            setResult(RESULT_OK);
            finish();
        });
        ActivityLifecycleManager.createEnd(this);

    }

    @Override
    public Single<Result<PagingBean<HistoryItemEntity>>> loadPagingBean(int page, int pageSize, boolean hasData) {
        // page, pageSize and hasData are not used, so every page request sends the same query,
        // with three null arguments and dateRange.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(hasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20243, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return HomeNetworkManager.getInstance().getDefaultService().getHistoryPeriodStatistic(null, null, null, dateRange).map(queryOrderResp -> {
            PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{queryOrderResp}, this, changeQuickRedirect, false, 20244, new Class[]{Result.class}, Result.class);
            if (dispatchResult.isSupported) {
                return (Result) dispatchResult.result;
            }
            List<HistoryItemEntity> combinedList = new ArrayList<>();
            // A failed response, or one with no matching period bean, yields an empty list rather
            // than an error. The four rows are only ever added together.
            if (queryOrderResp.isSuccess()) {
                HistoryPeriodBean bean = HistoryPeriodUtil.findPeriodBean(queryOrderResp.data);
                if (bean != null) {
                    combinedList.add(HistoryItemEntity.newLabel(dateLabel));
                    combinedList.add(HistoryItemEntity.newInfo(getString(StringResourceIds.delivered_orders), String.valueOf(bean.getFinished())));
                    combinedList.add(HistoryItemEntity.newDivider());
                    combinedList.add(HistoryItemEntity.newInfo(getString(StringResourceIds.delivery_success_rate), bean.getDeliverySuccessRate()));
                }
            }
            // The original retcode and message are passed through, so the paging base still sees a
            // failure even though the list is empty.
            return new Result<>(PagingBean.fromList(combinedList), queryOrderResp.retcode, queryOrderResp.message);
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20246, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
