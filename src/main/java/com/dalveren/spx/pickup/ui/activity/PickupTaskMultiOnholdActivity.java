/*
 * Puts a batch of pickup tasks on hold with one reason and reports the combined outcome. The
 * launch helpers pack the task bean, the task id list and the reason into the intent, and onCreate
 * reads them back and numbers each id in a TaskIdHolder. requestSubmit sends one on-hold request
 * per task through onHoldOrderOnce, spreads the tasks over concurrent groups, and merges the
 * successful task summaries into one PickupUpdateOrdersInfo. onSubmitSuccess clears cached task
 * details, then either returns the total on-hold count to the caller or opens the submit result
 * screen.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseLongLoadingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskMultiOnholdActivity extends BaseLongLoadingActivity<PickupUpdateOrdersInfo> {

    public PickupTaskBean taskBean;
    /**
     * Filled once in onCreate, and each holder's position decides which submission group its task
     * lands in.
     */
    public List<TaskIdHolder> taskIdHolders = new ArrayList<>();
    /**
     * True only when started through startForResult; in that case onSubmitSuccess hands back a
     * count instead of opening the result screen.
     */
    public boolean requestOnholdResult = false;

    /**
     * Callers must pass a task bean and a non-empty id list, otherwise onCreate shows an error
     * toast and finishes at once.
     */
    public static void launch(Context context, @NonNull PickupTaskBean taskBean, @NonNull ArrayList<String> taskIds, int onHoldReason) {
        Intent intent = new Intent(context, PickupTaskMultiOnholdActivity.class);
        intent.putExtra("pickup_task_bean", taskBean);
        intent.putExtra("pickup_task_id_list", taskIds);
        intent.putExtra("on_hold_reason", onHoldReason);
        context.startActivity(intent);
    }

    @Deprecated
    public static void startFromSummaries(Context context, @NonNull PickupTaskBean taskBean, @NonNull List<PickupUpdateTaskSummaryBean> taskSummaryBeans,int onHoldReason) {
        ArrayList<String> taskIds = new ArrayList<>();
        for (PickupUpdateTaskSummaryBean taskSummaryBean : taskSummaryBeans) {
            taskIds.add(taskSummaryBean.getTaskId());
        }

        launch(context, taskBean, taskIds, onHoldReason);
    }

    /**
     * Adds the result flag and request code 10011, and parseOnHoldCount checks that code before it
     * reads the count.
     */
    public static void startForResult(Activity activity, @NonNull PickupTaskBean taskBean, @NonNull List<PickupUpdateTaskSummaryBean> taskSummaryBeans,int onHoldReason) {
        ArrayList<String> taskIds = new ArrayList<>();
        for (PickupUpdateTaskSummaryBean taskSummaryBean : taskSummaryBeans) {
            taskIds.add(taskSummaryBean.getTaskId());
        }

        Intent intent = new Intent(activity, PickupTaskMultiOnholdActivity.class);
        intent.putExtra("pickup_task_bean", taskBean);
        intent.putExtra("pickup_task_id_list", taskIds);
        intent.putExtra("on_hold_reason", onHoldReason);
        intent.putExtra("key_request_onhold_result", true);
        activity.startActivityForResult(intent,10011);
    }

    /**
     * Read once in onCreate and used as the message for the no-network result and for the shared
     * error result in requestSubmit.
     */
    public String netErrorMessage;
    /**
     * Returns the on-hold count set by onSubmitSuccess, or -1 for another request code, a result
     * other than OK, null data or a missing extra.
     */
    public static int parseOnHoldCount(int requestCode, int resultCode, @Nullable Intent data){
        if(requestCode == 10011 &&
                resultCode == Activity.RESULT_OK &&
                data != null){
            return data.getIntExtra("key_onhold_count",-1);
        }
        return -1;
    }

    public int onHoldReason;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        ArrayList<String> taskIds = getIntent().getStringArrayListExtra("pickup_task_id_list");
        if (taskBean == null || StringCheckUtil.isCollectionEmpty(taskIds)) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            // Ends the lifecycle trace before returning, so the begin and end calls stay paired
            // even on the early exit.
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        requestOnholdResult = getIntent().getBooleanExtra("key_request_onhold_result",false);

        // Positions run from 0 to n-1 in list order, and requestSubmit groups tasks by them.
        int index = 0;
        for (String taskId : taskIds) {
            taskIdHolders.add(new TaskIdHolder(index, taskId));
            index++;
        }

        netErrorMessage = getString(PickupStringIds.net_error);
        // Defaults to 0 when the extra is absent.
        onHoldReason = getIntent().getIntExtra("on_hold_reason",0);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public long getTimeoutMillis() {
        // Allows ten seconds for each sequential round, where the number of rounds is the task
        // count divided by the pool size, rounded up. For example, with a pool size of 3, seven
        // tasks give (7 - 1) / 3 + 1 = 3 rounds, so 30000 ms.
        long totalLoopTaskIdSize = taskIdHolders.size();
        long size = (totalLoopTaskIdSize - 1) / PickupConfig.maxPoolSize + 1;
        return 10000 * size;
    }

    @NonNull
    @Override
    public Single<Result<PickupUpdateOrdersInfo>> requestSubmit() {
        // Without a network the batch fails at once, unless offline mode is on. In that case the
        // requests still go out, so that failures can fall back to the offline path in
        // onHoldOrderOnce.
        if (!FeatureToggles.isPickupOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(this)) {
            return Single.just(new Result<>(null, 989900002, netErrorMessage));
        }

        // One object is shared by every task's request. Failures write their message into it, and
        // it is returned as it is when no task succeeds, so the message shown is the last failure
        // recorded or the network error text. Grouping by position modulo the pool size puts, with
        // a pool of 3, positions 0, 3 and 6 in one group, which runs them one after another.
        Result<PickupUpdateOrdersInfo> result = new Result<>(null, 989900002, netErrorMessage);

        // Tasks are split into parallel groups; within a group they are submitted one after another
        return Flowable.fromIterable(taskIdHolders)
                .groupBy(taskIdHolder -> taskIdHolder.getPosition() % PickupConfig.maxPoolSize)
                .flatMap(taskIdHolderIntegerGroupedFlowable ->
                        taskIdHolderIntegerGroupedFlowable.concatMap(taskIdHolder ->
                                onHoldOrderOnce(result, taskIdHolder, onHoldReason)))
                .filter(updateOrdersInfoResult -> updateOrdersInfoResult.isStrictSuccess()
                        && updateOrdersInfoResult.data.getCurrentTaskSummary() != null)
                .map(updateOrdersInfoResult -> {
                    // Only strict successes that carry a current task summary reach this step.
                    // Each summary gets a map from the chosen reason to the quantity put on hold
                    // in this scan.
                    PickupTaskManager.getInstance().updateOnHoldReason(updateOrdersInfoResult.data,onHoldReason);
                    PickupUpdateTaskSummaryBean taskSummary = updateOrdersInfoResult.data.getCurrentTaskSummary();

                    if (taskSummary != null) {
                        HashMap<Integer, Integer> onHoldReasonMap = new HashMap<>();
                        onHoldReasonMap.put(onHoldReason, taskSummary.getSuccessQuantityOfThisScan());
                        taskSummary.setCurrentRoundOnHoldReasonMap(onHoldReasonMap);
                    }

                    return taskSummary;
                })
                .toList(ArrayList::new)
                .map(taskSummaries -> {
                    // When no task succeeded, the shared error result is returned instead of a
                    // summary.
                    if (taskSummaries.isEmpty()) {
                        return result;
                    }

                    // Summaries arrive in completion order across the groups, not in launch order.
                    // The first one with nothing pending becomes the main task, and if none
                    // qualifies the first summary is used. The main summary is removed from the
                    // list, so the rest form the secondary list.
                    PickupUpdateTaskSummaryBean mainTaskSummary = null;
                    int mainTaskIndex = 0;
                    for (int i = 0; i < taskSummaries.size(); i++) {
                        if (taskSummaries.get(i).getPendingQuantity() == 0) {
                            mainTaskIndex = i;
                            break;
                        }
                    }
                    mainTaskSummary = taskSummaries.remove(mainTaskIndex);

                    return new Result<>(new PickupUpdateOrdersInfo(
                            null, null, mainTaskSummary, taskSummaries, null));
                });
    }

    /**
     * Never emits an error, because each failure becomes a Result, so one failed task does not
     * stop the other tasks in the batch. The request sends the task id with an empty shipment
     * list.
     */
    public final Flowable<Result<PickupUpdateOrdersInfo>> onHoldOrderOnce(Result<PickupUpdateOrdersInfo> result, TaskIdHolder taskIdHolder, int onHoldReason) {
        LegacyLogUtils.logError("onHoldOrderOnce for " + taskIdHolder);
        OnHoldPickupOrderParams params = OnHoldPickupOrderParams.newOnHoldParams(taskIdHolder.getTaskId(), Collections.emptyList(), onHoldReason, true, null);
        Single<Result<PickupUpdateOrdersInfo>> resultSingle = NetworkManager.getInstance().getShortTimeoutService().onHoldEachPickupOrders(params);
        if (!NetClient.isTimeSynced()){
            BizTracker.reportEventWithType("time_not_calibrated","pickup order on-hold");
        }

        // With offline mode on, a request error is replaced by retcode 989900003, and the map
        // below treats that code as the signal to apply the hold locally.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            resultSingle = resultSingle.onErrorReturn(throwable -> {
                LegacyLogUtils.logFatal(" onHoldOrderOnce error = " + throwable);
                return new Result<>(null,989900003);
            });
        }

        return resultSingle.map(updateOrdersInfoResult -> {
            if(updateOrdersInfoResult.retcode == 989900003){
                BizTracker.reportError("fm_order_onhold_online_error");
                // Collects the shipment ids of the task's locally stored orders in the listed
                // statuses and passes them to the offline sync, whose result replaces the server
                // result.
                List<PickupOrderBean> allOrders = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskIdHolder.getTaskId()).loadOrdersByStatuses(12, 2, 13, 14);

                List<String> pendingShipmentIds = new ArrayList<>();
                for(PickupOrderBean pickupOrder : allOrders) {
                    pendingShipmentIds.add(pickupOrder.getShipmentId());
                }
                return OfflineSyncManager.onHoldDataWhenError(taskIdHolder.getTaskId(), pendingShipmentIds, onHoldReason);
            }else if(!updateOrdersInfoResult.isSuccess()){
                BizTracker.reportError("fm_order_onhold_online_fail");
                result.message = ApiErrorHelper.getResultMessage(updateOrdersInfoResult);
                return onHoldErrorResult(taskIdHolder.getTaskId(), updateOrdersInfoResult.retcode, null);
            }

            // A success that is not strict is only reported; it is returned unchanged and then
            // dropped by the filter in requestSubmit.
            if (updateOrdersInfoResult.isStrictSuccess()) {
                BizTracker.reportEvent("fm_order_onhold_online");
                OfflineSyncManager.applyOnHoldResult(taskIdHolder.getTaskId(), updateOrdersInfoResult.data);
            } else {
                BizTracker.reportError("fm_order_onhold_online_fail");
            }
            return updateOrdersInfoResult;
        }).onErrorReturn(throwable -> {
            result.message = ApiErrorHelper.getErrorMessage(throwable);
            return onHoldErrorResult(taskIdHolder.getTaskId(), -1, throwable);
        }).toFlowable();
    }

    /**
     * Logs the throwable when one is present and wraps the retcode in a Result with no data.
     */
    public final Result<PickupUpdateOrdersInfo> onHoldErrorResult(String taskId, int retcode, Throwable throwable) {
        if (throwable != null) {
            LegacyLogUtils.logFatal("onholdPickupOrders error:" + throwable);
        }
        return new Result<>(null, retcode);

    }

    @Override
    public void onSubmitSuccess(@NonNull PickupUpdateOrdersInfo pickupUpdatePickupOrdersResponse) {
        // Posts a tab refresh and starts a task count fetch without waiting for its result.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        PickupTaskManager.getInstance().fetchTaskCount().subscribe();

        if (pickupUpdatePickupOrdersResponse.getCurrentTaskSummary() != null) {
            PickupTaskManager.getInstance().removeTaskDetail(pickupUpdatePickupOrdersResponse.getCurrentTaskId());
        }

        // The total is the main task's quantity from this scan plus that of each secondary
        // summary. For example, 3 on the main task and 2 and 4 on two others give 9.
        int onHoldQuantity = pickupUpdatePickupOrdersResponse.getTaskSuccessQuantityOfThisScan();
        for (PickupUpdateTaskSummaryBean taskSummaryBean : pickupUpdatePickupOrdersResponse.getTaskSummaryList()) {
            PickupTaskManager.getInstance().removeTaskDetail(taskSummaryBean.getTaskId());
            onHoldQuantity += taskSummaryBean.getSuccessQuantityOfThisScan();
        }
        // The activity finishes on both paths, and only the result path returns data to the
        // caller.
        if(requestOnholdResult){
            setResult(Activity.RESULT_OK,new Intent().putExtra("key_onhold_count",onHoldQuantity));
        }else {
            PickupSubmitResultActivity.launch(this,
                    taskBean,
                    pickupUpdatePickupOrdersResponse,
                    false);
        }
        finish();
    }

    /**
     * Pairs a task id with its zero-based position in the submitted list, and its toString appears
     * in the log line of onHoldOrderOnce.
     */
    public static class TaskIdHolder {
        public int position;
        public String taskId;

        public TaskIdHolder(int position, String taskId) {
            this.position = position;
            this.taskId = taskId;
        }

        public int getPosition() {
            return position;
        }

        public String getTaskId() {
            return taskId;
        }

        @Override
        public String toString() {
            return "TaskIdHolder{" +
                    "position=" + position +
                    ", taskId='" + taskId + '\'' +
                    '}';
        }
    }
}
