/*
 * Lists a pickup task's sub-task summaries that still have pending orders, lets the user
 * multi-select them, and sends the selection into an on-hold flow. The base paging support calls
 * loadPagingBean, which reads the summaries from PickupTaskManager and wraps them as unchecked
 * CheckedItems in a single page. onSuccess then sums their pending quantities into pendingTotal
 * and the title. The positive button launches the on-hold reason contract registered in
 * initLauncher, whose result callback stores configType and calls submitOnhold. A 10000-order cap
 * is checked at select-all, on each item check in the adapter, and again on submission.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.List;

@Deprecated
public class PickupPendingTasksActivity extends BasePagingActivity<CheckedItem<PickupUpdateTaskSummaryBean>> {

    /**
     * Redirect hook read by the PatchProxy.proxy guards below; when a guard's result reports
     * isSupported, that method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra keys written by start and read back in onCreate.
     */
    private static final String KEY_FROM_SCAN = "key_from_scan";
    private static final String KEY_TASK = "pickup_task_bean";
    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIdResources.fab_scan)
    public FloatingActionButton mFabScan;
    @BindView(ViewIdResources.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(ViewIdResources.tv_total)
    public TextView mTvTotal;
    @BindView(ViewIdResources.tv_positive)
    public TextView mTvPositive;

    /**
     * Inner-class adapter created with the activity, so it can reach the activity's state;
     * initPaging, the select-all box and submitOnhold all share this one instance.
     */
    public PickupPendingTasksActivity.PendingTaskAdapter adapter = new PickupPendingTasksActivity.PendingTaskAdapter();

    public PickupTaskBean pickupTask;
    /**
     * Sum of pending quantities over every loaded row, recomputed in onSuccess; select-all
     * compares it to the cap, so before the first load it is 0 and never blocks.
     */
    public int pendingTotal = 0;
    public boolean fromScan;

    /**
     * Registered in onCreate through initLauncher, which AndroidX requires to happen before the
     * activity is started; launched from onPositiveClicked.
     */
    public ActivityResultLauncher<Void> resultLauncher;
    public ConfigType configType;

    /**
     * Opens this screen for a task; FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above
     * an existing instance of this screen in the task.
     */
    public static void start(Context context, @NonNull PickupTaskBean pickupTaskBean, boolean fromScan) {
        // The boolean is passed to the hook as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{context, pickupTaskBean, new Byte(fromScan ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23469, new Class[]{Context.class, PickupTaskBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(context, PickupPendingTasksActivity.class);
        intent.putExtra(KEY_TASK, pickupTaskBean);
        intent.putExtra(KEY_FROM_SCAN, fromScan);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 23470, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onNewIntent(intent);
        // Only re-enables loading through the base class; the new intent's extras are never read,
        // so pickupTask and fromScan keep their values from onCreate.
        setLoadingEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23471, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin is paired with createEnd on both exit paths, including the early finish
        // below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_pending_tasks);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        pickupTask = (PickupTaskBean) intent.getSerializableExtra(KEY_TASK);
        fromScan = intent.getBooleanExtra(KEY_FROM_SCAN, false);

        // Without a task nothing else can run: initLauncher reads getPickedUpTabCount and
        // loadPagingBean reads getTaskId, so paging is never set up on this path.
        if (pickupTask == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // Both run inside onCreate, so the result launcher is registered before the activity
        // starts.
        initListeners();
        initLauncher();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initLauncher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23473, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The picked-up tab count is read once here, when the contract is built, and later changes
        // to the task do not reach it.
        this.resultLauncher = registerForActivityResult(
                PickupOrderOnHoldReasonContract.createOnHoldReasonContract(
                        pickupTask.getPickedUpTabCount()
                ),
                (type) -> {
                    if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 23481, new Class[]{ConfigType.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // A null type makes submitOnhold return without doing anything, so only a
                    // chosen reason leads further.
                    this.configType = type;
                    submitOnhold();
                });
    }

    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23472, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hands the refresh layout, list and adapter to the base paging support; onPagingConfigure
        // and loadPagingBean below supply its page size and data.
        initPaging(mSwipeRefreshLayout, mRecyclerView, adapter);

        mFabScan.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23485, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            trackButtonClick("scan_btn");
            NormalPickupScanActivity.launchScanActivity(view.getContext(), pickupTask, true);
        });

        mCommonTitle.setOnBackClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23484, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            trackButtonClick("back");
            onBackPressed();
        });

        mCbSelectAll.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23483, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            // By the time the click fires, the box has already toggled. Checking is rejected when
            // the pending total of all rows is over 10000: rows of 6000 and 5000 give 11000, so a
            // toast appears and the box is unset. A total of exactly 10000 is allowed.
            if (mCbSelectAll.isChecked()) {
                if (pendingTotal > 10000) {
                    ToastUtils.showShortToast(getString(PickupStringIds.format_over_max_orders, 10000));
                    mCbSelectAll.setChecked(false);
                } else {
                    adapter.checkAll();
                }
            } else {
                adapter.uncheckAll();
            }
        });

        // The label shows the number of checked rows, not their pending quantity. Select-all is
        // ticked only when every row is checked and the list is non-empty. setChecked does not
        // fire the OnClickListener above, so this cannot loop back into checkAll.
        adapter.setOnMultiCheckedChangeListener((item, position, checked, checkedCount, totalCount) -> {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0), new Integer(checkedCount), new Integer(totalCount)}, this, changeQuickRedirect, false, 23482, new Class[]{PickupUpdateTaskSummaryBean.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            updateTotal(adapter.getCheckedCount());
            mCbSelectAll.setChecked(checkedCount == totalCount && totalCount > 0);
        });

        // Fills the total label before the first load arrives.
        updateTotal(adapter.getCheckedCount());
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<CheckedItem<PickupUpdateTaskSummaryBean>> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 23474, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }

        // no pagination
        builder.setPageSize(Integer.MAX_VALUE);
    }

    /**
     * page, pageSize and isRefresh are ignored. Single.just takes an already-built value, so the
     * summaries are read on the calling thread when this method runs, not on subscription. Every
     * item starts unchecked, so each reload clears the selection.
     */
    @Override
    public Single<Result<PagingBean<CheckedItem<PickupUpdateTaskSummaryBean>>>> loadPagingBean(int page, int pageSize, boolean isRefresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23477, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        List<PickupUpdateTaskSummaryBean> pendingTaskSummaries =
                PickupTaskManager
                        .getInstance()
                        .getTaskSummariesByPending(pickupTask.getTaskId(), true);
        List<CheckedItem<PickupUpdateTaskSummaryBean>> collected =
                CheckedItem.generateMultiCheckedList(pendingTaskSummaries, false);
        Result<PagingBean<CheckedItem<PickupUpdateTaskSummaryBean>>> res
                = new Result<>(PagingBean.fromList(collected));
        return Single.just(res);
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<PickupUpdateTaskSummaryBean>> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect, false, 23478, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // super runs first so the base class handles the new page; the total is then rebuilt from
        // finalList. Rows with pending 2, 5 and 0 give 7, and the title ends in " (7)".
        super.onSuccess(pagingType, pagingBean);

        pendingTotal = 0;
        for (CheckedItem<PickupUpdateTaskSummaryBean> item : pagingBean.finalList) {
            pendingTotal += item.getModel().getPendingQuantity();
        }

        mCommonTitle.setCenterTitle(getString(PickupStringIds.title_pending_orders) + " (" + pendingTotal + ")");
    }

    /**
     * Callers pass getCheckedCount, so the label counts selected rows.
     */
    public void updateTotal(int total) {
        if (PatchProxy.proxy(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 23475, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        mTvTotal.setText(getString(PickupStringIds.format_total_task, total));
    }

    /**
     * Takes no ids here; the generated binding attaches this method to tv_positive behind a
     * debouncing listener.
     */
    @OnClick
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23479, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // At least one row must be checked before the reason picker opens; the launcher's input
        // type is Void, so null is passed.
        if (adapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_task);
            return;
        }

        resultLauncher.launch(null);
    }

    /**
     * Runs from the reason result: it needs a stored configType and a non-empty selection, and
     * repeats the cap check on the checked rows. Selected rows of 4000 and 7000 sum to 11000, so
     * it shows a toast and stops, while exactly 10000 goes through. On success it opens the multi
     * on-hold screen with the type's code and re-enables loading.
     */
    public final void submitOnhold() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23480, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (configType == null) {
            return;
        }

        List<PickupUpdateTaskSummaryBean> activeTasks = adapter.getCheckedItemList();
        if (activeTasks.isEmpty()) {
            return;
        }

        int totalPendingOrders = 0;
        for (PickupUpdateTaskSummaryBean task : activeTasks) {
            totalPendingOrders += task.getPendingQuantity();
        }

        if (totalPendingOrders > 10000) {
            ToastUtils.showShortToast(getString(PickupStringIds.format_reach_max_orders, 10000));
            return;
        }

        PickupTaskMultiOnholdActivity.startFromSummaries(this, pickupTask, activeTasks, configType.getType());
        setLoadingEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23476, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // When opened from the scan screen, back (also reached through the title's back button)
        // reopens the scan screen and finishes this one instead of returning to whatever is below
        // it.
        if (fromScan) {
            NormalPickupScanActivity.launchScanActivity(this, pickupTask, true);
            finish();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public String getPageName() {
        return "fm_pickup_pending_task_list";
    }

    /**
     * Multi-choice adapter whose rows each wrap one summary in a CheckedItem; the activity reads
     * its checked state through getCheckedCount and getCheckedItemList.
     */
    public class PendingTaskAdapter extends MultiChoiceAdapter<PickupUpdateTaskSummaryBean> {
        public PendingTaskAdapter() {
            super(PickupLayoutRes.item_pickup_pending_task, null, false);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupUpdateTaskSummaryBean> item) {
            // Checked state is set on every bind because row views are reused for other items.
            getCompoundButton(helper).setChecked(item.isCurrentChecked());
            PickupUpdateTaskSummaryBean model = item.getModel();
            if (model != null) {
                helper.setText(ViewIdResources.tv_task_number, model.getTaskId());
                helper.setText(
                        ViewIdResources.tv_pending_info,
                        helper.itemView.getContext().getString(PickupStringIds.title_pending)
                                + ": " + model.getPendingQuantity()
                );

                // A row tap records a "detail" click, then asks the IPupDiff service to open the
                // next page with the task's isPupTask flag and this summary, and re-enables
                // loading on the activity.
                helper.itemView.setOnClickListener(view -> {
                    trackAction(PickupPendingTasksActivity.this, "detail");
                    CDiffManager.getInstance()
                            .getService(IPupDiff.class)
                            .navigateNextPageInCheckablePendingTaskAdapter(
                                    view.getContext(),
                                    getPickupTask(PickupPendingTasksActivity.this).isPupTask(),
                                    model
                            );
                    PickupPendingTasksActivity.this.setLoadingEnabled(true);
                });
            }
        }

        /**
         * Walks every row on each call and adds up the pending quantities of the checked ones.
         * Checked rows of 3 and 8, with one unchecked row of 5, return 11.
         */
        public final int sumCheckedPending() {
            int checkedPending = 0;
            for (CheckedItem<PickupUpdateTaskSummaryBean> item : this.getData()) {
                if (item.isCurrentChecked()) {
                    checkedPending += item.getModel().getPendingQuantity();
                }
            }
            return checkedPending;
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder helper) {
            // The row's compound_button view; convert uses it to show the item's checked state.
            return helper.getView(ViewIdResources.compound_button);
        }

        // This aims to limit the overall orders not exceed 10000.
        @Override
        public boolean canChangeChecked(int position, boolean isChecked) {
            // Only checking is gated, and unchecking always defers to super. The new row's pending
            // quantity is added to the sum already checked: 9000 checked plus a row of 1500 gives
            // 10500, which is over 10000, so a toast appears and the change is refused.
            CheckedItem<PickupUpdateTaskSummaryBean> checkedItem = getItem(position);
            if (isChecked && checkedItem != null && checkedItem.getModel() != null) {
                int checkedPending = checkedItem.getModel().getPendingQuantity() + sumCheckedPending();
                if (checkedPending > 10000) {
                    ToastUtils.showShortToast(PickupPendingTasksActivity.this.getString(PickupStringIds.format_reach_max_orders, 10000));
                    return false;
                }
            }

            return super.canChangeChecked(position, isChecked);
        }
    }

    /**
     * The lifecycle overrides wrap each super call between matching ActivityLifecycleManager begin
     * and end calls.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Static accessors used from the adapter's row click lambda to reach the activity's task and
     * its click tracking.
     */
    public static PickupTaskBean getPickupTask(PickupPendingTasksActivity activity) {
        return activity.pickupTask;
    }

    public static void trackAction(PickupPendingTasksActivity activity, String point) {
        if (PatchProxy.proxy(new Object[]{activity, point}, null, changeQuickRedirect, true, 23486, new Class[]{PickupPendingTasksActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        activity.trackButtonClick(point);
    }
}
