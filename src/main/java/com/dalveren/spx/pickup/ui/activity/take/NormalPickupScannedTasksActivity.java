/*
 * Shows a list of scanned task summaries, or skips the list when only one summary was scanned.
 * openTaskSummary sends a single summary straight to an order screen and otherwise passes the
 * whole list through the intent. onCreate copies that list into tasks, and loadPagingBean serves
 * it back as one page so the paging helper fills the adapter. While the screen is alive it listens
 * on EventBus for summary updates and lets the adapter merge on-hold changes into matching rows,
 * redrawing only rows that report a change. Tapping a row opens the same screen openTaskSummary
 * would pick for that summary.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.BaseActivityPagingBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.event.PickupUpdateTaskSummaryEvent;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the task summaries of the scanned orders
 */
public class NormalPickupScannedTasksActivity extends BaseViewBindingPagingActivity<PickupUpdateTaskSummaryBean, BaseActivityPagingBinding> {

    /**
     * Holds the summaries read from the intent and is the only data source for paging; onCreate
     * fills it before initViews sets up paging.
     */
    public ArrayList<PickupUpdateTaskSummaryBean> tasks = new ArrayList<>();

    /**
     * Null until initViews runs, which is why the event handler checks it before use.
     */
    public TaskSummaryAdapter adapter;

    /**
     * A single summary bypasses this list: drop-off tasks, and unexpected tasks in a non-standard
     * environment, go to the scanned-orders screen, and any other task goes to the order list. An
     * empty list falls into the else branch and opens this screen with nothing to show.
     */
    public static void openTaskSummary(@NonNull Context context, @NonNull ArrayList<PickupUpdateTaskSummaryBean> taskSummaries) {
        if (taskSummaries.size() == 1) {
            final PickupUpdateTaskSummaryBean bean = taskSummaries.get(0);
            // && binds tighter than ||, so this reads dropOff || (nonStandard && unexpected); the
            // same test is repeated in the adapter's convert and click handler, so all three must
            // change together.
            if (bean.isDropOffTask() || AppEnvironment.isNonStandardEnv() && bean.isUnexpectedTask()) {
                NormalPickupScannedOrdersActivity.launch(context, bean);
            } else {
                //only one task go to order list, multi task go to task list
                NormalPickupOrderListActivity.start(context, bean);
            }
        } else {
            Intent intent = new Intent(context, NormalPickupScannedTasksActivity.class);
            // The list travels as a Serializable extra, and this key must match the one onCreate
            // reads back.
            intent.putExtra("pickup_task_summary_bean", taskSummaries);
            context.startActivity(intent);
        }
    }

    @Override
    public Single<Result<PagingBean<PickupUpdateTaskSummaryBean>>> loadPagingBean(int page, int limit, boolean isRefresh) {
        // Paging is served from memory: every call, whatever the page, limit or refresh flag,
        // returns the whole tasks list wrapped as one result.
        return Single.just(new Result<>(PagingBean.fromList(tasks)));
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<PickupUpdateTaskSummaryBean> builder) {
        // The maximum page size lets the whole in-memory list fit on one page, matching
        // loadPagingBean, which ignores page and limit.
        builder.setPageSize(Integer.MAX_VALUE);
    }

    public final void initViews() {
        adapter = new TaskSummaryAdapter();
        initPaging(getBinding().swipeRefreshLayout, getBinding().contentRecyclerView, adapter);
        getBinding().commonTitle.setCenterTitle(R.string.task_detail);
        getBinding().commonTitle.setOnClickListener(v -> {
            trackButtonClick("back");
            finish();
        });

        // Pull-to-refresh is turned off because a refresh could only reload the same in-memory
        // list.
        getBinding().swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Clearing first ensures that tasks holds only this intent's summaries.
        tasks.clear();

        // If the extra is null or empty, tasks stays empty and the list shows no rows.
        ArrayList<PickupUpdateTaskSummaryBean> scannedTaskSummary = (ArrayList<PickupUpdateTaskSummaryBean>) getIntent().getSerializableExtra("pickup_task_summary_bean");
        if (!StringCheckUtil.isCollectionEmpty(scannedTaskSummary)) {
            tasks.addAll(scannedTaskSummary);
        }

        // Runs after tasks is filled so that paging has data to load.
        initViews();
        // Registered after initViews so that main-thread events find the adapter already built;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickupUpdateTaskSummaryEvent event) {
        // Only events that do not ask for a full update are merged here; events with isNeedUpdate
        // true are ignored by this screen.
        if (!event.isNeedUpdate()) {
            if (adapter != null) {
                adapter.refreshOnHold(event.getTaskSummary());
            }
        }
    }

    public class TaskSummaryAdapter extends BaseQuickAdapter<PickupUpdateTaskSummaryBean, BaseViewHolder> {

        public TaskSummaryAdapter() {
            super(R.layout.item_pickup_pending_task);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PickupUpdateTaskSummaryBean item) {
            // Hides the selection control in the shared row layout, because rows here cannot be
            // selected.
            helper.getView(R.id.compound_button).setVisibility(View.GONE);
            if (item.isDropOffTask()) {
                helper.setText(R.id.tv_task_number, R.string.pickup_title_drop_off_task);
            } else {
                helper.setText(R.id.tv_task_number, item.getSellerName());
            }

            // The two branches pass opposite flags to setGone for the pending line, and only the
            // second fills it with the pending count that includes offline items.
            if (item.isDropOffTask() || AppEnvironment.isNonStandardEnv() && item.isUnexpectedTask()) {
                helper.setGone(R.id.tv_pending_info, false);
            } else {
                helper.setGone(R.id.tv_pending_info, true);
                helper.setText(R.id.tv_pending_info, helper.itemView.getContext().getString(R.string.to_pickup) + ": " + item.getPendingQuantityWithOffline());
            }

            helper.itemView.setOnClickListener(v -> {
                trackButtonClick("detail");
                if (item.isDropOffTask() || AppEnvironment.isNonStandardEnv() && item.isUnexpectedTask()) {
                    NormalPickupScannedOrdersActivity.launch(v.getContext(), item);
                } else {
                    NormalPickupOrderListActivity.start(v.getContext(), item);
                }
            });

            // The divider appears on every row except the last; with 3 rows, positions 0 and 1
            // show it and position 2 does not.
            helper.setVisible(R.id.divider, helper.getLayoutPosition() != getData().size() - 1);
        }

        /**
         * Walks every row and lets each bean merge the pickup history itself; only rows whose bean
         * reports a change are redrawn, so the list is never refreshed as a whole.
         */
        public void refreshOnHold(@NonNull PickupUpdateTaskSummaryBean history) {
            List<PickupUpdateTaskSummaryBean> splits = getData();
            for (int i = 0; i < splits.size(); i++) {
                final PickupUpdateTaskSummaryBean item = splits.get(i);
                if (item.updateOnHoldAfterPickup(history)) {
                    refreshNotifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "fm_pickup_realscan_task_list";
    }
}
