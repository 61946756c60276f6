/*
 * Shows the pending orders of one pickup task as a paged, checkable list and lets the user put a
 * selection of them on hold. A caller starts it with either a task or a task summary. onCreate
 * resolves pickupTask and taskId from those extras, then builds the views and registers the
 * on-hold reason picker. The positive button opens that picker, and its result drives
 * goToLoadingPage, which hands the chosen orders and reason type to PickupTaskLoadingActivity. The
 * select-all checkbox is shared state: it sets the checked flag of newly loaded rows, changes how
 * the total is counted and decides whether checked or unchecked orders are sent.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupOrderFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method first asks Robust's PatchProxy whether a loaded patch handles the call. When
 * isSupported is true, the patch has already run and supplies any return value, so the body below
 * it is skipped.
 */
@Deprecated
public class PickupPendingOrdersActivity extends BasePagingActivity<CheckedItem<PickupOrderBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the launch intent through the IPupDiff implementation, which chooses it from
     * pickupTask.isPupTask(), so pickupTask must not be null. The task is attached under the key
     * that onCreate reads when no summary is present.
     */
    public static void startWithTask(Context context, PickupTaskBean pickupTask) {
        if (PatchProxy.proxy(new Object[]{context, pickupTask}, null, changeQuickRedirect,
                true, 23449, new Class[]{Context.class, PickupTaskBean.class},
                void.class).isSupported) {
            return;
        }
        Intent intent = CDiffManager.getInstance()
                .getDiff(IPupDiff.class)
                .newIntentInPickupPendingOrdersActivity(context, pickupTask.isPupTask());
        intent.putExtra("pickup_task_bean", pickupTask);
        context.startActivity(intent);
    }

    /**
     * Always targets this activity directly. In onCreate the summary wins over any task extra, and
     * the task itself is then taken from PickupTaskManager's current task.
     */
    public static void startWithTaskSummary(Context context, PickupUpdateTaskSummaryBean taskSummary) {
        if (PatchProxy.proxy(new Object[]{context, taskSummary}, null, changeQuickRedirect, true,
                23450, new Class[]{Context.class, PickupUpdateTaskSummaryBean.class},
                void.class).isSupported) {
            return;
        }

        Intent intent = new Intent(context, PickupPendingOrdersActivity.class);
        intent.putExtra("pickup_task_summary_bean", taskSummary);
        context.startActivity(intent);
    }

    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIdResources.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(ViewIdResources.tv_total)
    public TextView mTvTotal;
    @BindView(ViewIdResources.tv_positive)
    public TextView mTvPositive;
    @BindView(ViewIdResources.tv_negative)
    public TextView mTvNegative;

    /**
     * Created with the activity, before the views exist; initPaging later attaches it to the
     * RecyclerView. Its checked state is the selection sent to the loading page.
     */
    public MultiChoiceAdapter<PickupOrderBean> orderAdapter =
            new CheckablePickupOrderFragment.CheckablePickupOrderAdapter(true);

    public PickupTaskBean pickupTask;
    /**
     * Used for the order list request and for the loading page. It comes from the summary when one
     * is present, otherwise from the task.
     */
    public String taskId;
    public PickupUpdateTaskSummaryBean taskSummary;
    /**
     * Registered in onCreate and launched by the positive button with no input.
     */
    public ActivityResultLauncher<Void> configPickerLauncher;
    /**
     * Last reason type picked; goToLoadingPage does nothing while it is null.
     */
    public ConfigType selectedConfigType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                23451, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket creation, and every exit path below calls createEnd so
        // the pair stays matched.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_unsolved_order);
        ButterKnife.bind(this);

        // The summary extra is checked first. When it is present, taskId comes from the summary,
        // but pickupTask is the manager's current task rather than an intent extra.
        taskSummary = (PickupUpdateTaskSummaryBean) getIntent()
                .getSerializableExtra("pickup_task_summary_bean");
        if (taskSummary != null) {
            taskId = taskSummary.getTaskId();
            pickupTask = PickupTaskManager.getInstance().getCurrentTask();
        } else {
            pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
            if (pickupTask != null) {
                taskId = pickupTask.getTaskId();
            }
        }

        // Later steps dereference pickupTask (the picker contract, the counts, the title). Without
        // one, the screen closes with an error toast before initViews runs.
        if (pickupTask == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViews();
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this happens in onCreate and not on the button click.
        registerConfigPicker();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * These lifecycle overrides only wrap the super call in begin and end markers for
     * ActivityLifecycleManager.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23466,
                new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23467,
                new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23465,
                new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public String getPageName() {
        return "fm_pickup_pending_task_detail";
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23453,
                new Class[0], void.class).isSupported) {
            return;
        }
        // The bottom bar is reused: the positive button becomes the on-hold action and the
        // negative one is hidden.
        mTvPositive.setText(PickupStringIds.base_order_on_hold);
        mTvNegative.setVisibility(View.GONE);
        initPaging(mSwipeRefreshLayout, mRecyclerView, orderAdapter);
        // Tapping select-all checks or unchecks every loaded row, and only checking is tracked as
        // a click.
        mCbSelectAll.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23463,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            if (mCbSelectAll.isChecked()) {
                trackButtonClick("select_all");
                orderAdapter.checkAll(false);
            } else {
                orderAdapter.uncheckAll(false);
            }
        });

        // Every single-row toggle refreshes the total from the adapter's selected count and
        // redraws the whole list.
        orderAdapter.setOnMultiCheckedChangeListener((item, position, isChecked, selectedCount, maxCount) -> {
            if (PatchProxy.proxy(new Object[]{item, position, new Byte(isChecked ? (byte) 1 : (byte) 0),
                            selectedCount, maxCount}, this,
                    changeQuickRedirect, false, 23462,
                    new Class[]{PickupOrderBean.class, int.class, boolean.class, int.class, int.class},
                    void.class).isSupported) {
                return;
            }
            updateTotalCount(selectedCount);
            orderAdapter.notifyDataSetChanged();
        });

        // Sets the total once before any row changes, so the label is never left empty.
        updateTotalCount(orderAdapter.getCheckedCount());
        mCommonTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23461,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            trackButtonClick("back");
            onBackPressed();
        });
        updateTitle();
    }

    public final void registerConfigPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23452, new Class[0],
                void.class).isSupported) {
            return;
        }

        // The contract is built once, with the task's picked-up tab count at registration time.
        // The callback stores the picked type and moves straight on; a null result stops in
        // goToLoadingPage.
        configPickerLauncher = registerForActivityResult(
                PickupOrderOnHoldReasonContract.createOnHoldReasonContract(pickupTask.getPickedUpTabCount()),
                configType -> {
                    if (PatchProxy.proxy(new Object[]{configType}, this, changeQuickRedirect, false,
                            23464, new Class[]{ConfigType.class},
                            void.class).isSupported) {
                        return;
                    }
                    selectedConfigType = configType;
                    goToLoadingPage();
                });
    }

    @OnClick(ViewIdResources.tv_positive)
    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23456,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // At least one row must be checked before the reason picker opens. This holds even with
        // select-all on, where only loaded rows count.
        if (orderAdapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
        } else {
            configPickerLauncher.launch(null);
        }
    }

    public final void goToLoadingPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23457, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (selectedConfigType == null) {
            return;
        }

        // With select-all on, the unchecked rows are sent together with selectAll true; otherwise
        // the checked rows are sent with selectAll false.
        boolean selectAll = mCbSelectAll.isChecked();
        List<PickupOrderBean> selectedOrders;
        if (selectAll) {
            selectedOrders = orderAdapter.getUncheckedData();
        } else {
            selectedOrders = orderAdapter.getCheckedData();
        }

        PickupTaskLoadingActivity.startOnHoldPickup(this, taskId, pickupTask, selectedOrders,
                selectedConfigType.getType(), selectAll, null);
        // The screen closes, so going back from the loading page does not return here.
        finish();
    }

    public final void updateTotalCount(int selectedCount) {
        if (PatchProxy.proxy(new Object[]{selectedCount}, this, changeQuickRedirect, false,
                23455, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // In select-all mode, unloaded pending orders count as selected too: the pending quantity
        // minus the loaded rows, plus the checked loaded rows. With 50 pending, 20 loaded and 2
        // unchecked (18 selected), the total is 50 - 20 + 18 = 48. The max keeps the figure from
        // falling below the checked count when fewer orders are pending than loaded: 10 pending
        // gives 10 - 20 + 18 = 8, so 18 is shown. The summary's pending quantity is used instead
        // of the task's when a summary exists.
        if (mCbSelectAll.isChecked()) {
            // 至少显示已选中的数量
            selectedCount = Math.max(
                    selectedCount,
                    (taskSummary != null ? taskSummary.getPendingQuantity() : pickupTask.getPendingQuantity())
                            - orderAdapter.getData().size()
                            + selectedCount
            );
        }
        mTvTotal.setText(getString(PickupStringIds.format_total_order, selectedCount));
    }

    public final void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23454, new Class[0],
                void.class).isSupported) {
            return;
        }

        // A summary titles the screen with its task id. A negative pending quantity shows the bare
        // title, and zero or more appends the count in parentheses, e.g. " (12)".
        if (taskSummary != null) {
            mCommonTitle.setCenterTitle(taskSummary.getTaskId());
        } else if (pickupTask.getPendingQuantity() < 0) {
            mCommonTitle.setCenterTitle(PickupStringIds.title_pending_orders);
        } else {
            mCommonTitle.setCenterTitle(getString(PickupStringIds.title_pending_orders)
                    + " (" + pickupTask.getPendingQuantity() + ")");
        }
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> loadPagingBean(int page, int pageSize, boolean isLoadingMore) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{page, pageSize, new Byte(isLoadingMore ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 23458,
                new Class[]{int.class, int.class, boolean.class},
                Single.class);
        if (patchResult.isSupported) {
            return (Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>>) patchResult.result;
        }
        // Requests one page of the task's orders from the short-timeout service, always with 4 as
        // the second argument.
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupTaskOrderList(taskId, 4, page, pageSize)
                .flatMap(resp -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{resp}, this,
                            changeQuickRedirect, false, 23460,
                            new Class[]{Result.class},
                            SingleSource.class);
                    if (lambdaResult.isSupported) {
                        return (SingleSource<Result<PickupTaskDetailBean>>) lambdaResult.result;
                    }
                    // With offline mode on, a strict success is passed through the task's offline
                    // detail job, which filters the pending orders before the page is built; that
                    // job is keyed by pickupTask's id, not by taskId. Any other response is
                    // rewrapped with its retcode and message, so failures carry through to the map
                    // step.
                    if (FeatureToggles.isPickupOfflineModeEnabled() && resp.isStrictSuccess()) {
                        PickupTaskDetailBean cachedOrders = OfflinePickupScheduler.getInstance()
                                .getOrCreateDetailJob(pickupTask.getTaskId())
                                .filterPendingOrders(resp.data);
                        return Single.just(new Result<>(cachedOrders));
                    } else {
                        return Single.just(new Result<>(resp.data, resp.retcode, resp.message));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{resp}, this,
                            changeQuickRedirect, false, 23459,
                            new Class[]{Result.class},
                            Result.class);
                    if (lambdaResult.isSupported) {
                        return (Result<PagingBean<CheckedItem<PickupOrderBean>>>) lambdaResult.result;
                    }
                    // This step runs on the main thread, which it needs because it reads the
                    // checkbox and sets the title.
                    if (resp.isStrictSuccess()) {
                        if (taskSummary == null) {
                            // Only the task path stores the server's pending count, which
                            // updateTitle and updateTotalCount then read. With a summary, the
                            // title uses the task id and the total uses the summary's own
                            // quantity.
                            pickupTask.setPendingQuantity(resp.data.getPendingOrderQuantity());
                        }
                        updateTitle();

                        List<CheckedItem<PickupOrderBean>> sourceItems = new ArrayList<>();
                        // New rows take the current select-all state, so pages loaded after
                        // select-all was checked arrive already checked.
                        boolean selectAll = mCbSelectAll.isChecked();
                        for (PickupOrderBean order : resp.data.getPendingOrderList()) {
                            sourceItems.add(new CheckedItem<>(order, selectAll));
                        }

                        // With offline mode on, the count given to PagingBean comes from the
                        // detail bean rather than from the size of the filtered list, so the two
                        // can differ.
                        return new Result<>(new PagingBean<>(
                                FeatureToggles.isPickupOfflineModeEnabled() ?
                                        resp.data.getOriginOnePageOrderQuantity(sourceItems) :
                                        sourceItems.size(),
                                sourceItems
                        ), 0);
                    } else {
                        // A failure yields an empty page that carries the server's code and
                        // message.
                        return new Result<>(PagingBean.fromList(null), resp.retcode, resp.message);
                    }
                });
    }
}
