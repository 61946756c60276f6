/*
 * Shows a saved scan history as two swipeable tabs, one for successful and one for failed scan
 * results, and lets the user go on to submit. onCreate reads the PickupScanHistoryInfo and the
 * start tab from the Intent, and finishes with an error toast when the info is absent. Otherwise
 * setupViewPager builds one RecyclerView per result list through createRecyclerView, links the
 * tabs to the pager and writes the counts onto the tabs through updateTabTitles. The submit button
 * passes the same history info on to the signature screen. Each lifecycle hook is wrapped in begin
 * and end calls to ActivityLifecycleManager.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import com.dalveren.spx.pickup.ViewIdResources;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描记录详情tab列表及点击提交activity
 *
 */
@Deprecated
public class QuickPickupScanHistoryListActivity extends BaseActivity {
    /**
     * Redirect handle checked at the top of every method's PatchProxy.proxy call; when the proxy
     * reports a call as supported, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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
     * Set only in onCreate from the Intent; setupViewPager and the submit click both read it, so
     * they must not run before it is non-null.
     */
    public PickupScanHistoryInfo scanHistoryInfo;
    /**
     * Holds the success title, then the failed title, and is filled by setupViewPager;
     * updateTabTitles pairs its badge counts with this array by position, so the array must be set
     * before any badge update.
     */
    public String[] tabTitles;
    /**启动目标序号*/
    public int tabIndex = 0;

    /**创建列表RecyclerView*/
    public final RecyclerView createRecyclerView(
            Context context, BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adapter}, this, changeQuickRedirect, false,
                24140, new Class[]{Context.class, BaseQuickAdapter.class}, RecyclerView.class);
        if (proxyResult.isSupported) {
            return (RecyclerView) proxyResult.result;
        }
        // Each call builds a fresh vertical list, and the adapter binds itself to the new view, so
        // the caller only has to add the returned view to the pager.
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    /**初始化ViewPager和数据显示相关信息*/
    public final void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submit is enabled only when there is at least one success, e.g. 0 successes and 3
        // failures leaves the button disabled.
        mTvPositive.setEnabled(scanHistoryInfo.getSuccessCount() > 0);
        mTvPositive.setText(PickupStringIds.submit);

        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> successResultAdapter =
                new PickupSuccessResultAdapter();
        successResultAdapter.replaceData(scanHistoryInfo.getSuccessList());

        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> failedResultAdapter =
                new PickupScanResultAdapter(true);
        failedResultAdapter.replaceData(scanHistoryInfo.getFailedList());

        // Page order matters: index 0 is the success list and index 1 the failed list, matching
        // the titles, the badges and the page names set up below.
        List<View> viewList = new ArrayList<>();
        viewList.add(createRecyclerView(this, successResultAdapter));
        viewList.add(createRecyclerView(this, failedResultAdapter));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        mViewPager.setAdapter(viewPagerAdapter);//绑定ViewPager

        // Must be set before updateTabTitles is called, because that method passes this array to
        // the tab layout.
        tabTitles = new String[] {getString(PickupStringIds.title_success), getString(PickupStringIds.title_failed)};

        mFixedTab.setViewPager(mViewPager, tabTitles);
        // tabIndex comes from the Intent and defaults to 0, the success tab; it is applied only
        // after the pager is attached to the tabs.
        mFixedTab.setCurrentTab(tabIndex, true);
        // With a limit equal to the tab count, both list pages stay attached while swiping instead
        // of being rebuilt.
        mViewPager.setOffscreenPageLimit(tabTitles.length);

        // The badges show the success count and the failed count from the history info, in tab
        // order.
        updateTabTitles(
                String.valueOf(scanHistoryInfo.getSuccessCount()), scanHistoryInfo.getFailedCount());
        mViewPager.addOnPageChangeListener(
                new TrackingOnPageChangeListener() {
                    @Override
                    public String getPageName(int position) {
                        // Position 1 is the failed page; any other position reports the success
                        // page name.
                        return position == 1
                                ? "fm_quick_pickup_realscan_detail_failed"
                                : "fm_quick_pickup_realscan_detail_success";
                    }
                });
    }

    /**
     * update页面各个TAB对应标题
     *
     * @param successCount 成功数
     * @param failedCount 失败数
     */
    public final void updateTabTitles(String successCount, int failedCount) {
        if (PatchProxy.proxy(new Object[]{successCount, Integer.valueOf(failedCount)}, this, changeQuickRedirect, false, 24141,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Badges are added success first, then failed, so they line up with tabTitles by index.
        ArrayList<String> badgeList = new ArrayList<>();
        badgeList.add(successCount);
        badgeList.add(String.valueOf(failedCount));
        mFixedTab.setTabCounts(tabTitles, badgeList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24138, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Begin and end markers bracket the whole creation, so every exit path below calls
        // createEnd before returning.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_quick_pickup_scan_history_list);
        ButterKnife.bind(this);
        scanHistoryInfo =
                (PickupScanHistoryInfo) getIntent().getSerializableExtra("pickup_scan_history_info");
        // A missing extra falls back to tab 0.
        tabIndex = getIntent().getIntExtra("pickup_order_tab_index", 0);
        // Without history info there is nothing to show, so the screen closes straight after a
        // toast.
        if (scanHistoryInfo == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        setupViewPager();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public String getPageName() {
        return "fm_quick_pickup_realscan_detail";
    }

    @OnClick
    public void onNegativeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24143, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Records a "back" event before closing; no result is returned to the caller.
        trackPageEvent("back");
        finish();
    }

    @OnClick
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24142, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        trackPageEvent("submit");
        // Hands the same history info to the signature screen with an empty string as the third
        // argument; this screen is not finished here.
        QuickPickupSignatureActivity.startFromScanHistory(this, scanHistoryInfo, "");
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onStart, onRestart and onResume share one shape: the superclass call is bracketed by
        // ActivityLifecycleManager begin and end calls for that stage.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
