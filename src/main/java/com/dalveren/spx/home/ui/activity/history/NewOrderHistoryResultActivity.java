/*
 * Shows the order statistics for one date range chosen elsewhere. A caller starts it with launch,
 * passing start and end times in seconds. onCreate reads them in initTimeRange to build a display
 * label and a query string, then sets up paging so that loadPagingBean fetches statistics for that
 * string and keeps only the first entry of type 6. Tapping the title's right icon returns
 * RESULT_OK and closes the screen. Each method first offers its call to PatchProxy, which runs a
 * loaded patch in place of the body.
 */
package com.dalveren.spx.home.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.history.NewHistoryPeriodBean;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.history.NewOrderHistoryItemAdapter;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs into BasePagingActivity, but every load returns the same single-request result, so the
 * list holds at most one row.
 */
public class NewOrderHistoryResultActivity extends BasePagingActivity<NewHistoryPeriodBean> {
    /**
     * The patch library checks this hook on every PatchProxy.proxy call in the class; while no
     * patch claims a method, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScCommonTitle titleBar;

    /**
     * Range bounds in seconds, as shown by the multiplication by SECOND_IN_MILLIS before
     * formatting; both default to 0 when a launch extra is missing.
     */
    public long startTime;
    public long endTime;
    public String displayRange;       // "20/09/2021-28/09/2021" or "20/09/2021"
    /**
     * Both bounds as "yyyy-MM-dd,yyyy-MM-dd", sent as the request's only date filter; a one-day
     * range gives the same date on both sides of the comma.
     */
    public String queryDate;

    /**
     * Puts the bounds under the extra keys that initTimeRange reads, and starts for a result so
     * the caller can tell a title-icon exit (RESULT_OK) from a back press.
     */
    public static void launch(Activity activity, int requestCode, long startTime, long endTime) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Long(startTime), new Long(endTime)}, null, changeQuickRedirect, true, 20216, new Class[]{Activity.class, Integer.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, NewOrderHistoryResultActivity.class);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20217, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_performance_history);
        titleBar = findViewById(HomeViewIds.common_title);
        // Must run before initPaging, because loadPagingBean reads queryDate, which stays null
        // until this fills it.
        initTimeRange();
        initPaging(findViewById(HomeViewIds.swipe_refresh_layout), findViewById(HomeViewIds.recycler_view), new NewOrderHistoryItemAdapter());

        titleBar.setCenterTitle(HomeStringIds.chosen_date);
        titleBar.getFirstRightIcon().setImageResource(DrawableRes2.ic_history);
        titleBar.getFirstRightIcon().setVisibility(View.VISIBLE);
        titleBar.setFirstRightIconListener(view -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20221, new Class[]{View.class}, Void.TYPE).isSupported) {
                setResult(RESULT_OK);
                finish();
            }
        });
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initTimeRange() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20218, new Class[0], Void.TYPE).isSupported) {
            startTime = getIntent().getLongExtra("start_time", 0);
            endTime = getIntent().getLongExtra("end_time", 0);

            // The start date is always shown; the end date is appended only when the bounds are
            // more than SECONDS_PER_DAY apart, so a single-day range shows one date.
            displayRange = FormatUtils.formatDate(startTime * DateUtils.SECOND_IN_MILLIS, "dd/MM/yyyy");     // "20/09/2021-28/09/2021" or "20/09/2021"
            if (endTime - startTime > DateCompareUtils.SECONDS_PER_DAY) {
                displayRange = displayRange + "-" + FormatUtils.formatDate(endTime * DateUtils.SECOND_IN_MILLIS, "dd/MM/yyyy");
            }

            queryDate = FormatUtils.formatDate(startTime * DateUtils.SECOND_IN_MILLIS, "yyyy-MM-dd") + "," +
                    FormatUtils.formatDate(endTime * DateUtils.SECOND_IN_MILLIS, "yyyy-MM-dd");
        }
    }

    @Override
    public Single<Result<PagingBean<NewHistoryPeriodBean>>> loadPagingBean(int pageIndex, int pageSize,
                                                                           boolean fromUser) {
        // pageIndex, pageSize and fromUser are ignored, so every load and refresh sends the same
        // request for queryDate.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20219, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        return patchResult.isSupported ? (Single) patchResult.result : HomeNetworkManager.getInstance()
                .getDefaultService()
                .getOrderStatistics(0, 0, 0, 0, queryDate)
                .map(respBean -> {
                    PatchProxyResult mapPatch = PatchProxy.proxy(new Object[]{respBean}, null, changeQuickRedirect, true, 20220, new Class[]{Result.class}, Result.class);
                    if (mapPatch.isSupported)
                        return (Result) mapPatch.result;
                    // Stays empty unless the response is a strict success; the server's retcode
                    // and message are still passed on below.
                    List<NewHistoryPeriodBean> list = new ArrayList<>();
                    if (respBean.isStrictSuccess()) {
                        // Keeps only the first item of type 6 and stops looking, so later matches
                        // are dropped.
                        for (NewHistoryPeriodBean item : respBean.data.getList()) {
                            if (item.getType() == 6) {
                                list.add(item);
                                break;
                            }
                        }
                    }
                    return new Result<>(PagingBean.fromList(list), respBean.retcode, respBean.message);
                });
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20222, new Class[0], Void.TYPE).isSupported) {
            // Brackets the super call with the manager's begin and end markers, as onCreate does.
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20223, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20224, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

}
