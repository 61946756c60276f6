/*
 * Shows the outcome of a pickup scan as two swipeable pages, successful scans first and failed
 * scans second, with counts on the tabs. onCreate reads the scan history, an optional task bean,
 * the starting tab and a pending flag from the intent. If the history is missing, it shows a toast
 * and closes; otherwise initViewPager builds both pages and the tab strip. Whether a task bean is
 * present decides the mode: with one, the title, button row, tab counts, tracking names and
 * positive button all serve that task; without one, the screen only displays results.
 * startActivity puts no task bean extra, so launches through it use the mode without one.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PickupScanHistoryListActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, and they stay null until then.
     */
    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(ViewIdResources.view_pager)
    public ViewPager mViewPager;

    @BindView(ViewIdResources.ll_btn)
    public LinearLayout mLlBtn;
    @BindView(ViewIdResources.tv_negative)
    public TextView mTvNegative;
    @BindView(ViewIdResources.tv_positive)
    public TextView mTvPositive;

    /**
     * Tab titles in page order, success then failed; assigned in initViewPager and needed by
     * setupTabs afterwards.
     */
    public String[] tabTitles;
    /**
     * Many branches below switch on whether this is null.
     */
    public PickupTaskBean taskBean;
    public PickupScanHistoryInfo scanHistoryInfo;
    /**
     * Only affects the page name reported when there is no task bean.
     */
    public boolean hasPendingOrder;
    /**
     * Starting tab: 0 is the success page, 1 the failed page.
     */
    public int tabIndex = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launches in the mode without a task bean; tabIndex 0 opens the success page and 1 the failed
     * page.
     */
    public static void startActivity(Context context,
                                     PickupScanHistoryInfo scanHistoryInfo,
                                     @IntRange(from = 0, to = 1) int tabIndex,
                                     boolean hasPendingOrder) {
        if (PatchProxy.proxy(new Object[]{context, scanHistoryInfo, Integer.valueOf(tabIndex), Byte.valueOf(hasPendingOrder ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23501, new Class[]{Context.class, PickupScanHistoryInfo.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(context, PickupScanHistoryListActivity.class);
        intent.putExtra("pickup_scan_history_info", scanHistoryInfo);
        intent.putExtra("pickup_order_tab_index", tabIndex);
        intent.putExtra("has_pending_order", hasPendingOrder);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23502, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // The content view is set before ButterKnife.bind so the annotated fields can find their
        // views.
        setContentView(PickupLayoutRes.activity_pickup_scan_history_list);
        ButterKnife.bind(this);
        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        scanHistoryInfo = (PickupScanHistoryInfo) getIntent().getSerializableExtra("pickup_scan_history_info");
        tabIndex = getIntent().getIntExtra("pickup_order_tab_index", 0);
        hasPendingOrder = getIntent().getBooleanExtra("has_pending_order", false);
        // Without scan history nothing can be shown: the user gets an internal-error toast and the
        // screen closes. createEnd is still called so the lifecycle bracket opened above is closed
        // on this early return.
        if (scanHistoryInfo == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViewPager();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23503, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Task mode shows the button row, and positive is enabled only with at least one success.
        // Its label is signature once successes reach a non-zero total (5/5). Otherwise it reads
        // finish scanning, as with 3/5, or 0/0 where the button is also disabled.
        if (taskBean != null) {
            mCommonTitle.setCenterTitle(PickupStringIds.title_scan_history_list);
            mLlBtn.setVisibility(View.VISIBLE);
            mTvPositive.setEnabled(scanHistoryInfo.getSuccessCount() > 0);
            if (scanHistoryInfo.getSuccessCount() >= scanHistoryInfo.getScanTotal() && scanHistoryInfo.getScanTotal() != 0) {
                mTvPositive.setText(PickupStringIds.signature);
            } else {
                mTvPositive.setText(PickupStringIds.finish_scanning);
            }
        } else {
            mCommonTitle.setCenterTitle(PickupStringIds.title_scan_results);
            mLlBtn.setVisibility(View.GONE);
        }

        // Page 0 lists successes and page 1 failures; this order must match tabTitles and the
        // position == 1 checks in the tracking listeners below.
        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter1 = new PickupSuccessResultAdapter();
        adapter1.replaceData(scanHistoryInfo.getSuccessList());
        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter2 = new PickupScanResultAdapter(true);
        adapter2.replaceData(scanHistoryInfo.getFailedList());
        List<View> viewList = new ArrayList<>();
        viewList.add(createRecyclerView(this, adapter1));
        viewList.add(createRecyclerView(this, adapter2));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewList);
        mViewPager.setAdapter(pagerAdapter);
        tabTitles = new String[]{getString(PickupStringIds.title_success), getString(PickupStringIds.title_failed)};
        mFixedTab.setViewPager(mViewPager, tabTitles);
        // Selects the requested start tab. The offscreen limit equals the tab count of 2, so both
        // pages stay alive.
        mFixedTab.setCurrentTab(tabIndex, true);
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        if (taskBean != null) {
            // Task mode shows successes as a fraction of the total, e.g. "3/5", next to the failed
            // count; the other mode shows only the success count, e.g. "3".
            setupTabs(scanHistoryInfo.getSuccessCount() + "/" + scanHistoryInfo.getScanTotal(), scanHistoryInfo.getFailedCount());
            mViewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {
                @Override
                public String getPageName(int position) {
                    // Position 1 maps to the failed page's name and any other position to the
                    // success page's.
                    return (position == 1) ? "fm_pickup_realscan_detail_failed" : "fm_pickup_realscan_detail_success";
                }
            });
        } else {
            setupTabs(String.valueOf(scanHistoryInfo.getSuccessCount()), scanHistoryInfo.getFailedCount());
            mViewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {
                @Override
                public String getPageName(int position) {
                    // Builds the key from this activity's page name, which depends on
                    // hasPendingOrder, plus success or failed.
                    return TrackingUtils.buildPairKey(PickupScanHistoryListActivity.this.getPageName(), (position == 1) ? "failed" : "success");
                }
            });
        }
    }

    /**
     * Puts the two counts on the tabs in the same order as tabTitles, so this must run after
     * tabTitles is assigned.
     */
    public final void setupTabs(String successNumber, int failedNumber) {
        if (PatchProxy.proxy(new Object[]{successNumber, Integer.valueOf(failedNumber)}, this, changeQuickRedirect, false, 23505, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ArrayList<String> tabNumbers = new ArrayList<>();
        tabNumbers.add(successNumber);
        tabNumbers.add(String.valueOf(failedNumber));
        mFixedTab.setTabCounts(tabTitles, tabNumbers);
    }

    /**
     * Wraps an adapter in a new vertical list; bindToRecyclerView attaches the adapter to that
     * view.
     */
    public final RecyclerView createRecyclerView(Context context, BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adapter}, this, changeQuickRedirect, false, 23504, new Class[]{Context.class, BaseQuickAdapter.class}, RecyclerView.class);
        if (proxyResult.isSupported) {
            return (RecyclerView) proxyResult.result;
        }

        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(rv);
        return rv;
    }

    @OnClick
    public void onNegativeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23507, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // A back event is tracked only when there is no task bean; the screen closes in either
        // case.
        if (taskBean == null) {
            trackPageEvent("back");
        }
        finish();
    }

    @OnClick
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23506, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a task bean the positive button does nothing.
        if (taskBean == null) {
            return;
        }

        trackPageEvent("finish");

        // Fewer successes than scans sends the user to the pending tasks screen for this task and
        // closes this one. Otherwise the success list is counted by type, with index 0 as regular
        // pickups and index 1 as additional pickups, and the signature screen opens while this
        // screen stays.
        if (scanHistoryInfo.getSuccessCount() < scanHistoryInfo.getScanTotal()) {
            PickupPendingTasksActivity.start(this, taskBean, true);
            finish();
        } else {
            int[] results = PickupHelper.countScanResultsByType(scanHistoryInfo.getSuccessList());
            int pickupCount = results[0];
            int additionPickupCount = results[1];
            PickupSignatureActivity.startWithPickupCount(this, taskBean.getTaskId(), pickupCount, additionPickupCount);
        }
    }

    @Override
    public String getPageName() {
        // Task mode reports one fixed name. The other mode picks the pending or signature name
        // from hasPendingOrder, and this name also feeds the page-change tracking keys.
        if (taskBean != null) {
            return "fm_pickup_realscan_detail";
        } else {
            return hasPendingOrder ? "fm_pickup_batchscan_scan_result_pending"
                    : "fm_pickup_batchscan_scan_result_signature";
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23508, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Begin and end markers around super report the start phase to the lifecycle monitor.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23509, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23510, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
