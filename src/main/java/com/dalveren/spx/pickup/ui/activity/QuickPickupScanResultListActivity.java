/*
 * Shows quick pickup scan results as two tabbed pages, successes first and failures second. start
 * puts the scan history and the initial tab into the intent, and onCreate reads them back. If the
 * history is missing, onCreate shows an error toast and finishes before any view setup. Otherwise
 * setupViewPager builds one RecyclerView per page, each bound to its own adapter, links the tab
 * strip to the pager and fills in the tab counts. Each lifecycle override is wrapped in
 * ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.pickup.bean.QuickPickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.QuickPickupScanResultBean;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupScanHistoryPageListBinding;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QuickPickupScanResultListActivity extends BaseViewBindingActivity<ActivityQuickPickupScanHistoryPageListBinding> {

    /**
     * Read from the intent in onCreate; setupViewPager dereferences it, so it must be non-null
     * before that call.
     */
    public QuickPickupScanHistoryInfo scanHistoryInfo;
    /**
     * Built in setupViewPager and reused by updateTabCounts, so updateTabCounts must run after it.
     */
    public String[] tabTitles;
    /**
     * The page to open first: 0 for successes and 1 for failures, matching the page order in
     * setupViewPager.
     */
    public int initialTabIndex = 0;

    /**
     * These extra keys must match the ones onCreate reads. If the history key differs, the screen
     * shows the internal error toast and finishes; if the index key differs, it opens on tab 0.
     */
    public static void start(Context context, QuickPickupScanHistoryInfo scanResultInfo, @IntRange(from = 0, to = 1)int initialTabIndex) {
        Intent intent = new Intent(context, QuickPickupScanResultListActivity.class);
        intent.putExtra("quick_pickup_scan_history_info", scanResultInfo);
        intent.putExtra("pickup_order_tab_index", initialTabIndex);
        context.startActivity(intent);
    }


    /**
     * The adapter binds itself to the new list, so the returned view is ready to hand to the
     * pager.
     */
    public final RecyclerView createSuccessPage(Context context, BaseQuickAdapter<String, BaseViewHolder> successAdapter) {
        RecyclerView successRecyclerView = new RecyclerView(context);
        successRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        successAdapter.bindToRecyclerView(successRecyclerView);
        return successRecyclerView;
    }


    /**
     * Same as createSuccessPage, but typed for failure beans.
     */
    public final RecyclerView createFailedPage(Context context, BaseQuickAdapter<QuickPickupScanResultBean, BaseViewHolder> failedAdapter) {
        RecyclerView failedRecyclerView = new RecyclerView(context);
        failedRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        failedAdapter.bindToRecyclerView(failedRecyclerView);
        return failedRecyclerView;

    }


    /**
     * The order in which views are added to viewList sets the page indexes, and tabTitles follows
     * the same order so that tab i labels page i.
     */
    public final void setupViewPager() {
        BaseQuickAdapter<String, BaseViewHolder> singleSuccessScanAdapter = new SuccessScanResultAdapter();
        singleSuccessScanAdapter.replaceData(scanHistoryInfo.getSuccessList());
        BaseQuickAdapter<QuickPickupScanResultBean, BaseViewHolder> singleFailedScanAdapter = new FailedScanResultAdapter();
        singleFailedScanAdapter.replaceData(scanHistoryInfo.getFailedList());
        List<View> viewList = new ArrayList<>();
        viewList.add(createSuccessPage(this, singleSuccessScanAdapter));
        viewList.add(createFailedPage(this, singleFailedScanAdapter));
        getBinding().viewPager.setAdapter(new ViewPagerAdapter(viewList));
        tabTitles = new String[]{getString(PickupStringIds.title_success), getString(PickupStringIds.title_failed)};
        getBinding().fixedTab.setViewPager(getBinding().viewPager, tabTitles);
        getBinding().fixedTab.setCurrentTab(initialTabIndex, true);
        // The limit equals the number of tabs (2), so neither list is torn down when swiping
        // between them.
        getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
        // The success count is passed as text and the failure count as an int; updateTabCounts
        // converts the int.
        updateTabCounts(String.valueOf(scanHistoryInfo.getSuccessCount()), scanHistoryInfo.getFailedCount());
        getBinding().viewPager.addOnPageChangeListener(new TrackingOnPageChangeListener() {

            @Override
            public String getPageName(int index) {
                // Page views are tracked under this activity's page name, paired with "failed" for
                // index 1 and "success" for any other index.
                return TrackingUtils.buildPairKey(QuickPickupScanResultListActivity.this.getPageName(), index == 1 ? "failed" : "success");
            }
        });
    }

    /**
     * Counts are added in tab order, success then failure, so they line up with tabTitles; for
     * example, 3 successes and 1 failure give ["3", "1"].
     */
    public final void updateTabCounts(String successCount, int failCount) {
        ArrayList<String> tabNumbersList = new ArrayList<>();
        tabNumbersList.add(successCount);
        tabNumbersList.add(String.valueOf(failCount));
        getBinding().fixedTab.setTabCounts(tabTitles, tabNumbersList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        scanHistoryInfo = (QuickPickupScanHistoryInfo) getIntent().getSerializableExtra("quick_pickup_scan_history_info");
        // Falls back to the success tab when the extra is absent.
        initialTabIndex = getIntent().getIntExtra("pickup_order_tab_index", 0);
        // The early return still calls createEnd, so every createBegin is matched on both exit
        // paths.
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
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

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


    /**
     * Failure rows show the task id and reveal the reason block only when a reason is present. The
     * else branch hides the block explicitly because recycled rows may still carry an earlier
     * item's visibility.
     */
    public static class FailedScanResultAdapter extends BaseQuickAdapter<QuickPickupScanResultBean, BaseViewHolder> {
        public FailedScanResultAdapter() {
            super(PickupLayoutRes.item_quick_pickup_scan_failed_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, QuickPickupScanResultBean item) {
            helper.setText(ViewIdResources.tv_title, item.getTaskId());
            if (!TextUtils.isEmpty(item.getFailReason())) {
                helper.setText(ViewIdResources.tv_status, item.getFailReason());
                helper.setVisible(ViewIdResources.ll_scan_result, true);
            } else {
                helper.setVisible(ViewIdResources.ll_scan_result, false);
            }
        }
    }

    /**
     * Each success entry is a plain string shown in the order-id text view.
     */
    public static class SuccessScanResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SuccessScanResultAdapter() {
            super(PickupLayoutRes.item_quick_pickup_result);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {

            helper.setText(ViewIdResources.tv_order_id, item);
        }
    }
}
