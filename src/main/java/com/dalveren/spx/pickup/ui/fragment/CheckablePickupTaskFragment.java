/*
 * Shows a selectable list of pickup tasks for one task type and submits the checked ones as
 * accepted, rejected or handed over. The type arrives through newInstance's arguments and onCreate
 * reads it into pickupTaskType. From then on it picks the button labels, the row binding, the page
 * ID and which API loadPagingBean pages from. The buttons turn the current selection into one
 * PickupTaskDetailBean through buildSelectedTaskDetail and pass it to the static submitTaskStatus,
 * whose RxJava chain calls the pickup API, updates the offline caches in OfflinePickupScheduler
 * and opens a result screen. With the pickup offline toggle on, a type 2 page loads through
 * fetchPickupTaskDataFromServer, which merges stored tasks and falls back to them on error, and
 * onSuccess queues a detail download for each shown task.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.DiffApiManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.bean.PagingTransferTaskDetailResp;
import com.dalveren.spx.pickup.bean.PickupSignatureParams;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.UpdateTaskParams;
import com.dalveren.spx.pickup.bean.transfer.PickupTransferTaskBriefBean;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverParams;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.offline.PickupUploadJob;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.adapter.GeneralPickupTaskAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupTypeConfig;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The inherited fields adapter, mTvPositive, mTvNegative, mCbSelectAll and mTvTotal come from
 * BaseCheckableFragment, which also drives the hooks overridden here: initView, createAdapter, the
 * paging loaders, onSuccess and the two button callbacks.
 */
public class CheckablePickupTaskFragment extends BaseCheckableFragment<PickupTaskDetailBean> {
    /**
     * Static and shared by every instance. Each method first asks PatchProxy.isSupport with this
     * field. When that returns true, the method hands its arguments to PatchProxy.accessDispatch
     * or accessDispatchVoid, returns that outcome and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Task type of this page, 0 until onCreate reads the arguments. Type 2 switches the page to
     * handover: a single handover button, the transfer task search, count events and the offline
     * data path.
     */
    public int pickupTaskType = 0;
    /**
     * Subscription of the latest submission from this fragment. submitTask disposes it before
     * starting another, so a second tap cancels the first chain instead of running two status
     * updates side by side.
     */
    public Disposable disposable;

    /**
     * 创建 CheckablePickupTaskFragment 实例
     *
     * @param type 任务类型
     * @return Fragment 实例
     */
    public static CheckablePickupTaskFragment newInstance(int type) {
        // The type is stored under pickup_task_type, the same key onCreate reads back. Because it
        // lives in the arguments Bundle, the value is still there when the system recreates the
        // fragment.
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                type
                        },
                        null,
                        changeQuickRedirect, true, 24831, new Class[]{Integer.TYPE}, CheckablePickupTaskFragment.class
                )
        ) {
            return (CheckablePickupTaskFragment) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 24831, new Class[]{Integer.TYPE}, CheckablePickupTaskFragment.class);
        }
        CheckablePickupTaskFragment fragment = new CheckablePickupTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pickup_task_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                bundle
                        },
                        this,
                        changeQuickRedirect, false, 24832, new Class[]{Bundle.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 24832, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The arguments are read after super.onCreate. With no arguments, or with the key absent,
        // pickupTaskType stays 0.
        super.onCreate(bundle);
        if (getArguments() != null) {
            pickupTaskType = getArguments().getInt("pickup_task_type", 0);
        }
    }

    @Override
    public void initView() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24833, new Class[0], Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24833, new Class[0], Void.TYPE);
            return;
        }
        // Runs after super.initView, so these labels and visibilities replace whatever the base
        // class set on the shared buttons.
        super.initView();
        // Type 2 offers only the handover action, so the negative button is hidden. Every other
        // type shows accept and reject, and its negative button must be made visible again because
        // the same view may have been hidden.
        if (pickupTaskType == 2) {
            mTvPositive.setText(PickupStringIds.handover_to_station);
            mTvNegative.setVisibility(View.GONE);
        } else {
            mTvPositive.setText(PickupStringIds.accept);
            mTvNegative.setVisibility(View.VISIBLE);
            mTvNegative.setText(PickupStringIds.reject);
        }
        // A click listener is used here, not a change listener. CompoundButton toggles itself
        // before onClick runs, so isChecked already holds the new state, and setChecked calls made
        // from code do not come through this path. Each branch logs its own tracking event before
        // changing every row.
        mCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbSelectAll.isChecked()) {
                    TrackingUtils.logEvent("icon_fm_home_handover_select_all_s");
                    adapter.checkAll();
                } else {
                    TrackingUtils.logEvent("icon_fm_home_handover_select_all_un");
                    adapter.uncheckAll();
                }
            }
        });
    }

    @Override
    public MultiChoiceAdapter<PickupTaskDetailBean> createAdapter() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24834, new Class[0], MultiChoiceAdapter.class
                )
        ) {
            return (MultiChoiceAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24834, new Class[0], MultiChoiceAdapter.class);
        }
        // Reads pickupTaskType, so it relies on onCreate having read the arguments first.
        // Otherwise the adapter would bind rows with type 0.
        return new CheckablePickupTaskAdapter(pickupTaskType, getActivity());
    }

    /**
     * 发布待交接单据数量事件
     *
     * @param nums 数字
     */
    public void publishHandOverNums(String nums) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                nums
                        },
                        this,
                        changeQuickRedirect, false, 24844, new Class[]{String.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{nums}, this, changeQuickRedirect, false, 24844, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only handover pages, type 2, post the count, and other types ignore the call. The count
        // is a String, so the offline fallback can publish a list size the same way as a server
        // total.
        if (pickupTaskType == 2) {
            PickupNumsEntity numsEntity = new PickupNumsEntity();
            numsEntity.setToHandOverNums(nums);
            EventBus.getDefault().post(numsEntity);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                event
                        },
                        this,
                        changeQuickRedirect, false, 24849, new Class[]{BaseEvent.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 24849, new Class[]{BaseEvent.class}, Void.TYPE);
            return;
        }
        // Only a TabUpdateEvent whose event is 101 and whose arg is 7 re-enables refresh. Every
        // other event is ignored, and this method never turns refresh off.
        if (event instanceof TabUpdateEvent) {
            if (((TabUpdateEvent) event).getEvent() == 101
                    && (((TabUpdateEvent) event).getArg() == 7)) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void onVisible() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24851, new Class[0], Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24851, new Class[0], Void.TYPE);
            return;
        }
        super.onVisible();
        // The offline status check starts again each time the page becomes visible while the
        // toggle is on. The manager receives the activity current at that moment.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().start(this.getActivity());
        }
    }

    @Override
    public String getPageId() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24850, new Class[0], String.class
                )
        ) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24850, new Class[0], String.class);
        }
        // The page ID is derived from the task type, so pages of different types report different
        // IDs for tracking or lookup.
        return PickupHelper.getFmTaskTag(pickupTaskType);
    }

    @Override
    public void onPositiveClicked(View view) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                view
                        },
                        this,
                        changeQuickRedirect, false, 24836, new Class[]{View.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 24836, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Nothing is submitted with an empty selection. A toast asks the user to choose a task,
        // and the method returns early.
        if (adapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_task);
            return;
        }
        // Handover first asks for proof. The signature screen is used when the proof rule needs a
        // signature, otherwise the remark screen when it needs a remark. Status 10 is submitted
        // directly from here only when the rule needs neither. Both proof screens get a summary of
        // the selection built at click time.
        if (pickupTaskType == 2) {
            TrackingUtils.logEvent("btn_fm_handover_detail_handover");
            if (HandoverProofHelper.instance().needSignature()) {
                HandoverSignatureActivity.launch(getContext(), buildSelectedTaskDetail(), false);
            } else if (HandoverProofHelper.instance().needRemark()) {
                PickupAddRemarkActivity.launch(getContext(), buildHandoverModelFromSelection(), buildSelectedTaskDetail(), false);
            } else {
                submitTask(10);
            }
        } else {
            // Every non-handover type accepts with status 2. In submitTaskStatus, status 2 is the
            // one whose success is reported to PrintAwbManager.
            submitTask(2);
        }
    }

    /**
     * Instance wrapper around submitTaskStatus that always submits the current selection. The
     * click handlers pass 2 to accept, 10 to hand over and 12 to reject. Nothing happens when the
     * host activity is not a BaseActivity, because the static method needs one to show and hide
     * the loading indicator.
     */
    public void submitTask(int taskType) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskType
                        },
                        this,
                        changeQuickRedirect, false, 24840, new Class[]{Integer.TYPE}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{taskType}, this, changeQuickRedirect, false, 24840, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Disposing the previous chain also runs its doFinally, so the old loading indicator is
        // hidden before the new request shows it again.
        DisposableUtils.dispose(disposable);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            disposable = submitTaskStatus(taskType, (BaseActivity) activity, buildSelectedTaskDetail());
        }
    }

    /**
     * Returns the subscription so the caller can cancel it. Loading is shown at once and hidden in
     * doFinally on success, on error or on disposal. There are two routes. When
     * HandoverTypeResolver enables handover and the status is 10, one signed handover request is
     * sent. Otherwise a batch status update runs, sometimes preceded by a transfer task handover,
     * and is followed by offline cache updates.
     */
    @SuppressLint("AutoDispose")
    public static Disposable submitTaskStatus(int taskType, @NonNull BaseActivity activity, @NonNull PickupTaskDetailBean bean) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskType, activity, bean
                        },
                        null,
                        changeQuickRedirect, true, 24841, new Class[]{Integer.TYPE, BaseActivity.class, PickupTaskDetailBean.class}, Disposable.class
                )
        ) {
            return (Disposable) PatchProxy.accessDispatch(new Object[]{taskType, activity, bean}, null, changeQuickRedirect, true, 24841, new Class[]{Integer.TYPE, BaseActivity.class, PickupTaskDetailBean.class}, Disposable.class);
        }
        activity.setLoadingVisible(true);
        List<String> taskIds = bean.getPickupTaskIdList();
        Disposable disposable;
        // The signed handover request carries only the pickup task IDs and the current proof rule.
        // The transfer IDs in the bean do not enter this request, and this route skips the offline
        // return code handling of the other branch.
        if (HandoverTypeResolver.isHandoverEnabled() && taskType == 10) {
            PickupSignatureParams params = new PickupSignatureParams(taskIds, null, null,
                    HandoverProofHelper.instance().getProofRule(), null, null, null);
            disposable = NetworkManager.getInstance().getPickupApi().handoverPickupTaskSign(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (
                                PatchProxy.isSupport(
                                        new Object[]{
                                                activity
                                        },
                                        null,
                                        changeQuickRedirect, true, 24868, new Class[]{BaseActivity.class}, Void.TYPE
                                )
                        ) {
                            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 24868, new Class[]{BaseActivity.class}, Void.TYPE);
                            return;
                        }
                        activity.setLoadingVisible(false);
                    })
                    .subscribe(
                            response -> {
                                if (
                                        PatchProxy.isSupport(
                                                new Object[]{
                                                        activity, bean, response
                                                },
                                                null,
                                                changeQuickRedirect, true, 24867, new Class[]{BaseActivity.class, PickupTaskDetailBean.class, Result.class}, Void.TYPE
                                        )
                                ) {
                                    PatchProxy.accessDispatchVoid(new Object[]{activity, bean, response}, null, changeQuickRedirect, true, 24867, new Class[]{BaseActivity.class, PickupTaskDetailBean.class, Result.class}, Void.TYPE);
                                    return;
                                }
                                // On strict success the task counts are refreshed with a
                                // subscription that is not kept, and the handover result page
                                // opens for the whole bean. Any other result is passed to
                                // ApiErrorHelper.reportResult and the user stays on this page.
                                if (response.isStrictSuccess()) {
                                    PickupTaskManager.getInstance().fetchTaskCount().subscribe();
                                    HandoverStatusUpdatedActivity.launchStatusPage(activity, bean, false);
                                } else {
                                    ApiErrorHelper.reportResult(response);
                                }
                            }, error -> {
                                if (
                                        PatchProxy.isSupport(
                                                new Object[]{
                                                        error
                                                },
                                                null,
                                                changeQuickRedirect, true, 24866, new Class[]{Throwable.class}, Void.TYPE
                                        )
                                ) {
                                    PatchProxy.accessDispatchVoid(new Object[]{error}, null, changeQuickRedirect, true, 24866, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // Errors are logged as fatal and shown as the generic submit
                                // failure toast. No retry is attempted, and the loading indicator
                                // is already handled by doFinally.
                                LegacyLogUtils.logFatal("update task status fail: " + error);
                                ToastUtils.showShortToast(PickupStringIds.msg_submit_fail);
                            });
        } else {
            // Default route: one batch update for the pickup IDs. In offline mode with status 10,
            // this Single already holds the offline return code from requestUpdateTaskStatus
            // instead of a server answer.
            Single<Result<Object>> updateTaskStatus = requestUpdateTaskStatus(taskIds, taskType);

            List<String> transferTaskIds = bean.getTransferTaskIdList();
            // Transfer tasks get their own handover call first only when three things hold: the
            // resolver has handover disabled, the status is 10 and there is at least one transfer
            // ID. Example: pickup IDs [A] and transfer IDs [T1] send handoverTransferTask for T1
            // and then the batch update for A. With no transfer IDs, the plain batch update runs
            // alone.
            boolean shouldForwardThenHandoverEach = !HandoverTypeResolver.isHandoverEnabled()
                    && taskType == 10
                    && transferTaskIds != null && !transferTaskIds.isEmpty();

            if (shouldForwardThenHandoverEach) {
                // The request gets an empty second list and is stamped with
                // NetClient.getServerTime at the moment the chain is built.
                TransferHandoverParams params = new TransferHandoverParams(transferTaskIds, Collections.emptyList(), NetClient.getServerTime());
                updateTaskStatus = NetworkManager.getInstance().getPickupApi().handoverTransferTask(params).flatMap(resultObj -> {
                    if (
                            PatchProxy.isSupport(
                                    new Object[]{
                                            taskIds, taskType, resultObj
                                    },
                                    null,
                                    changeQuickRedirect, true, 24865, new Class[]{List.class, Integer.TYPE, Result.class}, SingleSource.class
                            )
                    ) {
                        return (SingleSource) PatchProxy.accessDispatch(new Object[]{taskIds, taskType, resultObj}, null, changeQuickRedirect, true, 24865, new Class[]{List.class, Integer.TYPE, Result.class}, SingleSource.class);
                    }

                    // The batch update runs only after the transfer handover succeeds. With no
                    // pickup IDs, the transfer result itself becomes the outcome. In offline mode
                    // the chained update returns the offline code, so the transfer handover still
                    // goes online while the pickup IDs are handled locally.
                    if (resultObj.isSuccess()) {
                        if (taskIds.isEmpty()) {
                            return Single.just(resultObj);
                        } else {
                            return requestUpdateTaskStatus(taskIds, taskType);
                        }
                    } else {
                        // 失败返回，中断执行
                        return Single.just(new Result<>(null, resultObj.retcode, resultObj.message));
                    }
                });
            }

            disposable = updateTaskStatus.map(response -> {
                        if (
                                PatchProxy.isSupport(
                                        new Object[]{
                                                taskIds, taskType, response
                                        },
                                        null,
                                        changeQuickRedirect, true, 24864, new Class[]{List.class, Integer.TYPE, Result.class}, Result.class
                                )
                        ) {
                            return (Result<List<String>>) PatchProxy.accessDispatch(new Object[]{taskIds, taskType, response}, null, changeQuickRedirect, true, 24864, new Class[]{List.class, Integer.TYPE, Result.class}, Result.class);
                        }
                        // This return code is the one requestUpdateTaskStatus produces for offline
                        // handover. It is not shown as an error: every pickup ID is marked handed
                        // over in the local cache and queued for upload, and a new Result holding
                        // only the IDs replaces the response.
                        if (response.retcode == 989900003) {
                            for (String taskId : taskIds) {
                                markOfflineHandedOver(taskId);
                            }
                            return new Result<>(taskIds);
                        }
                        // After a successful online update in offline mode, each cached detail
                        // takes the submitted status so the offline list agrees with the server.
                        // IDs without a cached detail are skipped, although getOrCreateDetailJob
                        // still creates a job for them.
                        if (FeatureToggles.isPickupOfflineModeEnabled() && response.isSuccess()) {
                            for (String taskId : taskIds) {
                                PickupDownloadJob detailJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
                                PickupTaskDetailBean taskDetail = detailJob.getCachedTaskDetail();
                                if (taskDetail != null) {
                                    taskDetail.setStatus(taskType);
                                    detailJob.updateTaskDetail(taskDetail);
                                }
                            }
                        }
                        // The submitted IDs become the result data, while retcode and message keep
                        // the server outcome for the subscriber's strict success check. A failed
                        // transfer handover arrives here with its own retcode and is reported the
                        // same way.
                        return new Result<>(taskIds, response.retcode, response.message);
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (
                                PatchProxy.isSupport(
                                        new Object[]{
                                                activity
                                        },
                                        null,
                                        changeQuickRedirect, true, 24863, new Class[]{BaseActivity.class}, Void.TYPE
                                )
                        ) {
                            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 24863, new Class[]{BaseActivity.class}, Void.TYPE);
                            return;
                        }
                        activity.setLoadingVisible(false);
                    })
                    .subscribe(
                            response -> {
                                if (
                                        PatchProxy.isSupport(
                                                new Object[]{
                                                        Integer.valueOf(taskType), taskIds, activity, bean, response
                                                },
                                                null,
                                                changeQuickRedirect, true, 24862, new Class[]{Integer.TYPE, List.class, BaseActivity.class, PickupTaskDetailBean.class, Result.class}, Void.TYPE
                                        )
                                ) {
                                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(taskType), taskIds, activity, bean, response}, null, changeQuickRedirect, true, 24862, new Class[]{Integer.TYPE, List.class, BaseActivity.class, PickupTaskDetailBean.class, Result.class}, Void.TYPE);
                                    return;
                                }
                                // Strict success refreshes the task counts. For status 2,
                                // PrintAwbManager is told which IDs were accepted. Status 10 opens
                                // the handover result page with the bean. Any other status, such
                                // as 2 or 12, opens the generic status page for that status using
                                // the activity's base context.
                                if (response.isStrictSuccess()) {
                                    PickupTaskManager.getInstance().fetchTaskCount().subscribe();

                                    if (taskType == 2) {
                                        PrintAwbManager.getInstance().notifyCachePickupTasksEnqueued(taskIds);
                                    }
                                    if (taskType == 10) {
                                        HandoverStatusUpdatedActivity.launchStatusPage(activity, bean, false);
                                    } else {
                                        PickupTaskStatusUpdatedActivity.launchWithStatus(activity.getBaseContext(), taskType);
                                    }
                                } else {
                                    ApiErrorHelper.reportResult(response);
                                }
                            }, error -> {
                                if (
                                        PatchProxy.isSupport(
                                                new Object[]{
                                                        error
                                                },
                                                null,
                                                changeQuickRedirect, true, 24861, new Class[]{Throwable.class}, Void.TYPE
                                        )
                                ) {
                                    PatchProxy.accessDispatchVoid(new Object[]{error}, null, changeQuickRedirect, true, 24861, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                LegacyLogUtils.logFatal("update task status fail: " + error);
                                ToastUtils.showShortToast(PickupStringIds.msg_submit_fail);
                            });
        }
        return disposable;
    }

    /**
     * Builds the batch update Single for the IDs and status. With the offline toggle on and status
     * 10, it returns an immediate Result with null data and return code 989900003 instead of that
     * Single; submitTaskStatus treats that code as a local handover. Every other status always
     * returns the server request.
     */
    public static Single<Result<Object>> requestUpdateTaskStatus(@NonNull List<String> taskIds, int taskType) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskIds, Integer.valueOf(taskType)
                        },
                        null,
                        changeQuickRedirect, true, 24842, new Class[]{List.class, Integer.TYPE}, Single.class
                )
        ) {
            return (Single) PatchProxy.accessDispatch(new Object[]{taskIds, Integer.valueOf(taskType)}, null, changeQuickRedirect, true, 24842, new Class[]{List.class, Integer.TYPE}, Single.class);
        }
        UpdateTaskParams params = new UpdateTaskParams(taskIds, taskType);
        Single<Result<Object>> updateTask = NetworkManager.getInstance().getPickupApi().batchUpdatePickupTasks(params);
        // 离线模式下交接不联网，都用离线方式处理
        return FeatureToggles.isPickupOfflineModeEnabled() && taskType == 10 ?
                Single.just(new Result<>(null, 989900003)) : updateTask;
    }

    /**
     * Marks one task handed over without the network. A cached detail, if present, gets status 10,
     * and its handed over count is set to its completed pickup count, so 8 completed orders become
     * 8 handed over. The upload job then stores a status 10 request stamped with
     * NetClient.getServerTime and is added to the scheduler. This happens even when no cached
     * detail was found.
     */
    public static void markOfflineHandedOver(String taskId) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskId
                        },
                        null,
                        changeQuickRedirect, true, 24843, new Class[]{String.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{taskId}, null, changeQuickRedirect, true, 24843, new Class[]{String.class}, Void.TYPE);
            return;
        }
        PickupDownloadJob job = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
        PickupTaskDetailBean taskDetail = job.getCachedTaskDetail();
        if (taskDetail != null) {
            taskDetail.setStatus(10);
            taskDetail.setHandedOverTotalOrderQuantity(taskDetail.getPickupCompleteOrderQuantity());
            job.updateTaskDetail(taskDetail);
        }
        PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskId);
        uploadJob.saveRequest(OfflineUpdateTaskStatusBean.create(taskId, 10, NetClient.getServerTime()));
        OfflinePickupScheduler.getInstance().addUpload(uploadJob);
    }


    @Override
    public void onNegativeClicked(View view) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                view
                        },
                        this,
                        changeQuickRedirect, false, 24839, new Class[]{View.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 24839, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (adapter.getCheckedCount() < 1) { // 至少选择一个取件任务
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_task);
        } else {
            // Rejection needs confirmation in a dialog. Only the confirm button submits status 12,
            // and the cancel button is given a null listener.
            new FluentDialog(view.getContext(), PickupLayoutRes.dialog_notify_normal_new)
                    .setText(ViewIdResources.tv_title, PickupStringIds.title_notification)
                    .setText(ViewIdResources.tv_message, PickupStringIds.msg_confirm_reject_task)
                    .setText(ViewIdResources.tv_confirm, PickupStringIds.confirm)
                    .setText(ViewIdResources.tv_cancel, PickupStringIds.cancel)
                    .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                    .setOnClickListener(ViewIdResources.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (
                                    PatchProxy.isSupport(
                                            new Object[]{
                                                    v
                                            },
                                            CheckablePickupTaskFragment.this,
                                            changeQuickRedirect, false, 24869, new Class[]{View.class}, Void.TYPE
                                    )
                            ) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, CheckablePickupTaskFragment.this, changeQuickRedirect, false, 24869, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Runs through submitTask, so a pending submission is cancelled and
                            // the selection is read again at confirm time, not when the dialog
                            // opened.
                            submitTask(12);
                        }
                    })
                    .setOnClickListener(ViewIdResources.tv_cancel, null)
                    .show();
        }
    }

    @Override
    public void updateButtonState(int amount) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                Integer.valueOf(amount)
                        },
                        this,
                        changeQuickRedirect, false, 24835, new Class[]{Integer.TYPE}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(amount)}, this, changeQuickRedirect, false, 24835, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base class updates the button state first. The total view then shows the checked
        // amount as text, so 3 checked rows show 3.
        super.updateButtonState(amount);
        mTvTotal.setText(String.valueOf(amount));
    }

    /**
     * Binds each selectable task row with the shared GeneralPickupTaskAdapter helpers and keeps
     * the row checkbox visible and in step with the CheckedItem state. pickupTaskType decides the
     * PickupTypeConfig used for every bind.
     */
    public static class CheckablePickupTaskAdapter extends MultiChoiceAdapter<PickupTaskDetailBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int pickupTaskType;

        public CheckablePickupTaskAdapter(int pickupTaskType, Activity activity) {
            // Starts with null data and the general pickup task row layout. The rows arrive later
            // through the paging base.
            super(PickupLayoutRes.pickup_item_general_pickup_task, null, false);
            this.pickupTaskType = pickupTaskType;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupTaskDetailBean> item) {
            if (
                    PatchProxy.isSupport(
                            new Object[]{
                                    helper, item
                            },
                            this,
                            changeQuickRedirect, false, 24830, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE
                    )
            ) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 24830, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE);
                return;
            }
            // The check state is set before the null check, so a row without a model still shows
            // its selection.
            getCompoundButton(helper).setChecked(item.isCurrentChecked());

            PickupTaskDetailBean model = item.getModel();
            if (model == null) {
                return;
            }

            // Drop-off tasks use their own binder. All other tasks use bindTask, which also
            // receives the header count. Each bind creates a fresh PickupTypeConfig for the type.
            if (model.isDropOffTask()) {
                GeneralPickupTaskAdapter.bindDropOffTask(pickupTaskType, helper, model, false, new PickupTypeConfig(pickupTaskType));
            } else {
                GeneralPickupTaskAdapter.bindTask(getHeaderLayoutCount(), pickupTaskType, helper, model, false, new PickupTypeConfig(pickupTaskType));
            }
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (
                    PatchProxy.isSupport(
                            new Object[]{
                                    parent, Integer.valueOf(viewType)
                            },
                            this,
                            changeQuickRedirect, false, 24828, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class
                    )
            ) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 24828, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
            }
            BaseViewHolder createdHolder = super.onCreateDefViewHolder(parent, viewType);
            // Every created row makes its checkbox visible, so each row on this page can be
            // selected.
            getCompoundButton(createdHolder).setVisibility(View.VISIBLE);
            return createdHolder;
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            if (
                    PatchProxy.isSupport(
                            new Object[]{
                                    holder
                            },
                            this,
                            changeQuickRedirect, false, 24829, new Class[]{BaseViewHolder.class}, CompoundButton.class
                    )
            ) {
                return (CompoundButton) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 24829, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            }
            // convert and onCreateDefViewHolder both reach the row checkbox through this single
            // view id.
            return holder.getView(ViewIdResources.compound_button);
        }
    }

    /**
     * Summarises the checked rows into one bean for submission and for the proof screens. Transfer
     * briefs add their order count and transfer ID. Other rows add their completed and on hold
     * counts; they go to the pickup list when getTaskType is 0 or 1 and to the transfer list
     * otherwise. Example: a brief with 5 orders, a type 0 row with 3 completed and 1 on hold, and
     * a type 3 row with 2 completed give 10 orders, 1 on hold, one pickup ID and two transfer IDs.
     */
    public PickupTaskDetailBean buildSelectedTaskDetail() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24837, new Class[0], PickupTaskDetailBean.class
                )
        ) {
            return (PickupTaskDetailBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24837, new Class[0], PickupTaskDetailBean.class);
        }
        PickupTaskDetailBean detail = new PickupTaskDetailBean();
        List<PickupTaskDetailBean> taskDetails = adapter.getCheckedItemList();
        detail.setPickupTaskQuantity(taskDetails.size());
        int totalCount = 0;
        int onHoldCount = 0;
        List<String> taskIdList = new ArrayList<>();
        List<String> transferTaskIds = new ArrayList<>();
        for (PickupTaskDetailBean taskDetailBean : taskDetails) {
            // Briefs contribute no on hold count, so only ordinary rows add to onHoldCount.
            if (taskDetailBean instanceof PickupTransferTaskBriefBean) {
                PickupTransferTaskBriefBean brief = (PickupTransferTaskBriefBean) taskDetailBean;
                totalCount += brief.getOrderCount();
                transferTaskIds.add(brief.getTransferTaskId());
            } else {
                totalCount += taskDetailBean.getPickupCompleteOrderQuantity();
                onHoldCount += taskDetailBean.getOnHoldQuantity();
                if (taskDetailBean.getTaskType() == 1
                        || taskDetailBean.getTaskType() == 0) { // 取件任务
                    taskIdList.add(taskDetailBean.getTaskId());
                } else { // 转运任务
                    transferTaskIds.add(taskDetailBean.getTaskId());
                }
            }
        }
        detail.setPickUpOrderQuantity(totalCount);
        detail.setOnHoldOrderQuantity(onHoldCount);
        // The task quantity is recomputed from the two ID lists, replacing the value set earlier
        // from the checked list size. In the example above it is 3.
        detail.setPickupTaskQuantity(taskIdList.size() + transferTaskIds.size());
        detail.setPickupTaskIdList(taskIdList);
        detail.setTransferTaskIdList(transferTaskIds);
        return detail;
    }

    /**
     * Builds the handover model for the remark screen from the same selection summary. It holds
     * the first pickup ID, or an empty string when there is none, the full pickup ID list and the
     * current proof rule. Transfer IDs are not part of the model, and the cast assumes
     * getPickupTaskIdList returns an ArrayList.
     */
    public PickupPickupTaskModel buildHandoverModelFromSelection() {
        if (
                PatchProxy.isSupport(
                        new Object[0],
                        this,
                        changeQuickRedirect, false, 24838, new Class[0], PickupPickupTaskModel.class
                )
        ) {
            return (PickupPickupTaskModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24838, new Class[0], PickupPickupTaskModel.class);
        }
        PickupTaskDetailBean bean = buildSelectedTaskDetail();
        PickupPickupTaskModel model = PickupPickupTaskModel.newHandover(
                bean.getPickupTaskIdList().size() > 0 ? bean.getPickupTaskIdList().get(0) : "",
                (ArrayList<String>) bean.getPickupTaskIdList(),
                HandoverProofHelper.instance().getProofRule()
        );
        return model;
    }

    /**
     * Static counterpart of buildSelectedTaskDetail for callers that already have the IDs and
     * counts. The task quantity is the sum of both list sizes, so 2 pickup IDs and 1 transfer ID
     * give 3.
     */
    public static PickupTaskDetailBean buildTaskDetail(@NonNull List<String> taskIds, @NonNull List<String> transferTaskIds,
                                                       int pickupOrderQuantity, int onHoldOrderQuantity) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskIds, transferTaskIds, Integer.valueOf(pickupOrderQuantity), Integer.valueOf(onHoldOrderQuantity)
                        },
                        null,
                        changeQuickRedirect, true, 24853, new Class[]{List.class, List.class, Integer.TYPE, Integer.TYPE}, PickupTaskDetailBean.class
                )
        ) {
            return (PickupTaskDetailBean) PatchProxy.accessDispatch(new Object[]{taskIds, transferTaskIds, Integer.valueOf(pickupOrderQuantity), Integer.valueOf(onHoldOrderQuantity)}, null, changeQuickRedirect, true, 24853, new Class[]{List.class, List.class, Integer.TYPE, Integer.TYPE}, PickupTaskDetailBean.class);
        }
        PickupTaskDetailBean detail = new PickupTaskDetailBean();
        detail.setPickUpOrderQuantity(pickupOrderQuantity);
        detail.setOnHoldOrderQuantity(onHoldOrderQuantity);
        detail.setPickupTaskQuantity(taskIds.size() + transferTaskIds.size());
        detail.setPickupTaskIdList(taskIds);
        detail.setTransferTaskIdList(transferTaskIds);
        return detail;
    }

    /**
     * Builds the same model as buildHandoverModelFromSelection, but from the given lists. Only
     * taskIds reach the model, and transferTaskIds affect only the intermediate bean. The cast
     * requires the bean to return an ArrayList for its pickup IDs.
     */
    public static PickupPickupTaskModel buildHandoverModel(@NonNull List<String> taskIds, @NonNull List<String> transferTaskIds,
                                                           int pickupOrderQuantity, int onHoldOrderQuantity) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                taskIds, transferTaskIds, Integer.valueOf(pickupOrderQuantity), Integer.valueOf(onHoldOrderQuantity)
                        },
                        null,
                        changeQuickRedirect, true, 24854, new Class[]{List.class, List.class, Integer.TYPE, Integer.TYPE}, PickupPickupTaskModel.class
                )
        ) {
            return (PickupPickupTaskModel) PatchProxy.accessDispatch(new Object[]{taskIds, transferTaskIds, Integer.valueOf(pickupOrderQuantity), Integer.valueOf(onHoldOrderQuantity)}, null, changeQuickRedirect, true, 24854, new Class[]{List.class, List.class, Integer.TYPE, Integer.TYPE}, PickupPickupTaskModel.class);
        }
        PickupTaskDetailBean bean = buildTaskDetail(taskIds, transferTaskIds, pickupOrderQuantity, onHoldOrderQuantity);
        return PickupPickupTaskModel.newHandover(
                bean.getPickupTaskIdList().size() > 0 ? bean.getPickupTaskIdList().get(0) : "",
                (ArrayList<String>) bean.getPickupTaskIdList(),
                HandoverProofHelper.instance().getProofRule()
        );
    }

    /**
     * Maps one page from the server into unchecked CheckedItem rows. Type 2 searches transfer
     * tasks and merges both lists of the response. Other types page pickup tasks through the
     * IPupDiff interface from DiffApiManager. In both cases a failed result becomes an empty
     * PagingBean that carries the retcode and message.
     */
    @Override
    public Single<Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>> loadPagingBean(int pageNum,
                                                                                        int cursor,
                                                                                        boolean forceFetch) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                Integer.valueOf(pageNum), Integer.valueOf(cursor), Byte.valueOf(forceFetch ? (byte) 1 : (byte) 0)
                        },
                        this,
                        changeQuickRedirect, false, 24847, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class
                )
        ) {
            return (Single) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNum), Integer.valueOf(cursor), Byte.valueOf(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24847, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        }
        if (pickupTaskType == 2) {
            Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> resp = fetchTransferTaskPage(pageNum, cursor, pickupTaskType);
            // The total is published in doOnSuccess, before the strict success check in map. A
            // response with data but a non-strict status therefore still updates the handover
            // count.
            return resp.doOnSuccess(ret -> {
                        if (
                                PatchProxy.isSupport(
                                        new Object[]{
                                                ret
                                        },
                                        this,
                                        changeQuickRedirect, false, 24857, new Class[]{Result.class}, Void.TYPE
                                )
                        ) {
                            PatchProxy.accessDispatchVoid(new Object[]{ret}, this, changeQuickRedirect, false, 24857, new Class[]{Result.class}, Void.TYPE);
                            return;
                        }
                        if (ret.data != null) {
                            publishHandOverNums(Integer.toString(ret.data.getTotal()));
                        }
                    })
                    .map(ret -> {
                        if (
                                PatchProxy.isSupport(
                                        new Object[]{
                                                ret
                                        },
                                        null,
                                        changeQuickRedirect, true, 24855, new Class[]{Result.class}, Result.class
                                )
                        ) {
                            return (Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>) PatchProxy.accessDispatch(new Object[]{ret}, null, changeQuickRedirect, true, 24855, new Class[]{Result.class}, Result.class);
                        }
                        // Requires strict success, and both lists of the response are then read as
                        // non-null. Transfer details go in first and the ordinary list after them,
                        // before sorting.
                        if (ret.isStrictSuccess()) {
                            PagingTransferTaskDetailResp<PickupTaskDetailBean> resp2 = ret.data;
                            List<PickupTaskDetailBean> tempList = new ArrayList<>();
                            tempList.addAll(resp2.getTransferTaskDetails());
                            tempList.addAll(resp2.getList());
                            // 按创建时间降序排列
                            Collections.sort(
                                    tempList,
                                    (left, right) -> {
                                        if (
                                                PatchProxy.isSupport(
                                                        new Object[]{
                                                                left, right
                                                        },
                                                        null,
                                                        changeQuickRedirect, true, 24856, new Class[]{PickupTaskDetailBean.class, PickupTaskDetailBean.class}, Integer.TYPE
                                                )
                                        ) {
                                            return (Integer) PatchProxy.accessDispatch(new Object[]{left, right}, null, changeQuickRedirect, true, 24856, new Class[]{PickupTaskDetailBean.class, PickupTaskDetailBean.class}, Integer.TYPE);
                                        }
                                        // Comparing right before left puts the newest first.
                                        // getcTime values 100, 300 and 200 end up as 300, 200,
                                        // 100, which interleaves transfer details and tasks by
                                        // time.
                                        return Long.compare(right.getcTime(), left.getcTime());
                                    }
                            );

                            // Every row starts unchecked, and the whole merged list goes into one
                            // PagingBean.
                            List<CheckedItem<PickupTaskDetailBean>> checkedItems = CheckedItem.generateMultiCheckedList(tempList, false);
                            return new Result<>(PagingBean.fromList(checkedItems));
                        } else {
                            return new Result<>(PagingBean.fromList(null), ret.retcode, ret.message);
                        }
                    });
        } else {
            Single<Result<PagingResp<PickupTaskDetailBean>>> resp = DiffApiManager
                    .getInstance()
                    .getDiff(IPupDiff.class)
                    .getPickupTaskListCompat(null, pageNum, cursor, null, pickupTaskType, null, null);
            return resp.map(ret -> {
                if (
                        PatchProxy.isSupport(
                                new Object[]{
                                        ret
                                },
                                this,
                                changeQuickRedirect, false, 24858, new Class[]{Result.class}, Result.class
                        )
                ) {
                    return (Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>) PatchProxy.accessDispatch(new Object[]{ret}, this, changeQuickRedirect, false, 24858, new Class[]{Result.class}, Result.class);
                }
                // This path accepts isSuccess rather than isStrictSuccess. A success with null
                // data yields an empty page and publishes no count.
                if (ret.isSuccess()) {
                    List<CheckedItem<PickupTaskDetailBean>> checkedItems = new ArrayList<>();
                    if (ret.data != null) {
                        checkedItems = CheckedItem.generateMultiCheckedList(ret.data.getList(), false);
                        publishHandOverNums(Integer.toString(ret.data.getTotal()));
                    }
                    return new Result<>(
                            PagingBean.fromList(checkedItems));
                }
                return new Result<>(PagingBean.fromList(null), ret.retcode, ret.message);
            });
        }
    }

    /**
     * Searches transfer tasks for the given page, cursor and type, with the two trailing filters
     * set to null. The Single is returned without subscribing, so loadPagingBean can chain onto
     * it.
     */
    public final Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> fetchTransferTaskPage(int pageNum, int cursor, int pickupTaskType) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                Integer.valueOf(pageNum), Integer.valueOf(cursor), Integer.valueOf(pickupTaskType)
                        },
                        this,
                        changeQuickRedirect, false, 24848, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class
                )
        ) {
            return (Single) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNum), Integer.valueOf(cursor), Integer.valueOf(pickupTaskType)}, this, changeQuickRedirect, false, 24848, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        }
        Single<Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>> resp;
        resp = NetworkManager.getInstance()
                .getPickupApi()
                .searchTransferTasks(pageNum, cursor, pickupTaskType, null, null);
        return resp;
    }

    /**
     * Entry point for paging, marked to run off the main thread. Only offline mode on a type 2
     * page takes the route that is aware of offline data. Both routes pass on the force flag of
     * the PagingType.
     */
    @Override
    @WorkerThread
    public Single<Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>> loadPagingBeanByType(int pageNum,
                                                                                              int cursor,
                                                                                              PagingType type) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                Integer.valueOf(pageNum), Integer.valueOf(cursor), type
                        },
                        this,
                        changeQuickRedirect, false, 24845, new Class[]{Integer.TYPE, Integer.TYPE, PagingType.class}, Single.class
                )
        ) {
            return (Single) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNum), Integer.valueOf(cursor), type}, this, changeQuickRedirect, false, 24845, new Class[]{Integer.TYPE, Integer.TYPE, PagingType.class}, Single.class);
        }
        // The toggle is read again on every page load, so switching it changes the route from the
        // next load onward.
        if (FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 2) {
            return fetchPickupTaskDataFromServer(pageNum, cursor, type.isForceFetch());
        } else {
            return loadPagingBean(pageNum, cursor, type.isForceFetch());
        }
    }

    /**
     * Offline-aware wrapper around loadPagingBean for handover pages. On strict success it merges
     * stored tasks, drops tasks waiting to upload status 2, stamps the rest and saves the list to
     * the cache. On error it falls back to stored tasks.
     */
    public final Single<Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>> fetchPickupTaskDataFromServer(final int currentPage, final int cursor, final boolean force) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                Integer.valueOf(currentPage), Integer.valueOf(cursor), Byte.valueOf(force ? (byte) 1 : (byte) 0)
                        },
                        this,
                        changeQuickRedirect, false, 24846, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class
                )
        ) {
            return (Single) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentPage), Integer.valueOf(cursor), Byte.valueOf(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24846, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        }
        Logger2.debug(
                "CheckablePickupTaskFragment",
                "enter fetchPickupTaskDataFromServer ");
        return loadPagingBean(currentPage, cursor, force)
                .<Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>>map(response -> {
                    if (
                            PatchProxy.isSupport(
                                    new Object[]{
                                            response
                                    },
                                    null,
                                    changeQuickRedirect, true, 24860, new Class[]{Result.class}, Result.class
                            )
                    ) {
                        return (Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, 24860, new Class[]{Result.class}, Result.class);
                    }
                    if (response.isStrictSuccess()) {
                        // The models are unwrapped, and the scheduler's stored tasks are inserted
                        // at the front, so local tasks lead both the cached list and the page.
                        List<CheckedItem<PickupTaskDetailBean>> finalList = response.data.finalList;
                        List<PickupTaskDetailBean> list = new ArrayList<>();
                        for (CheckedItem<PickupTaskDetailBean> bean : finalList) {
                            list.add(bean.getModel());
                        }
                        List<PickupTaskDetailBean> cacheList = OfflinePickupScheduler.getInstance().getStoredTasks();
                        if (!StringCheckUtil.isCollectionEmpty(cacheList)) {
                            list.addAll(0, cacheList);
                        }
                        List<PickupTaskDetailBean> checkedItems = new ArrayList<>();
                        Logger2.debug(
                                "CheckablePickupTaskFragment",
                                " fetchPickupTaskDataFromServer response size = " + list.size());
                        // Getting the jobs creates them when they are absent, so every listed ID
                        // ends up with both an upload job and a detail job.
                        for (PickupTaskDetailBean item : list) {
                            String taskId = item.getTaskId();
                            PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(taskId);
                            PickupDownloadJob downloadJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
                            // 请求出来的数据，包含了本地缓存中的待上传✅（排除✅）的数据。
                            if (uploadJob.hasPendingStatus(2)) {
                                Logger2.info(
                                        "CheckablePickupTaskFragment",
                                        " remoter task is in local, taskId = " + taskId);
                                continue;
                            }

                            // The status 7 check only picks which warning to log. The task is kept
                            // either way.
                            PickupTaskBean cacheTask = downloadJob.getCachedTaskDetail();
                            if (cacheTask != null && cacheTask.getStatus() == 7) {
                                Logger2.warn(
                                        "CheckablePickupTaskFragment",
                                        " request handover task is in database, taskId = " + taskId);
                            } else {
                                Logger2.warn(
                                        "CheckablePickupTaskFragment",
                                        " request task is not in database, taskId = " + taskId);
                            }

                            // Each kept task is stamped with NetClient.getServerTime as its detail
                            // cache time and with AccountManager's getUid2 value as its driver ID
                            // before it is cached.
                            item.setPickupTaskDetailCacheTime(NetClient.getServerTime());
                            item.setDriverId(AccountManager.getInstance().getUid2());

                            checkedItems.add(item);
                        }

                        // 更新一次取件详情缓存
                        OfflinePickupScheduler.getInstance().saveTaskDetails(list, 2);

                        // The whole list, skipped tasks included, is saved with status 2 just
                        // before this return. The page total is the full list size, but the rows
                        // are only the kept tasks, all unchecked. Example: 4 server tasks plus 1
                        // stored task, with 1 awaiting upload, give a total of 5 and 4 rows.
                        return new Result<>(
                                new PagingBean<CheckedItem<PickupTaskDetailBean>>(list.size(), CheckedItem.generateMultiCheckedList(checkedItems, false)));
                    }
                    // A non-strict result becomes an empty page that keeps the retcode and
                    // message. It is a normal emission, so it never reaches the error fallback
                    // below.
                    return new Result<>(
                            PagingBean.<CheckedItem<PickupTaskDetailBean>>fromList(new ArrayList<>()),
                            response.retcode,
                            response.message);
                })
                .onErrorResumeNext(throwable -> {
                    if (
                            PatchProxy.isSupport(
                                    new Object[]{
                                            Integer.valueOf(currentPage), throwable
                                    },
                                    this,
                                    changeQuickRedirect, false, 24859, new Class[]{Integer.TYPE, Throwable.class}, SingleSource.class
                            )
                    ) {
                        return (SingleSource<? extends Result<PagingBean<CheckedItem<PickupTaskDetailBean>>>>)
                                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentPage), throwable
                                }, this, changeQuickRedirect, false, 24859, new Class[]{Integer.TYPE, Throwable.class}, SingleSource.class);
                    }
                    Logger2.warn(
                            "CheckablePickupTaskFragment",
                            "fetchPickupTaskDataFromServer error: " + throwable);
                    // Errors are reported through ApiErrorHelper first. Only page 1 then falls
                    // back to local data. Later pages end with an empty successful page, so they
                    // do not repeat the cached list.
                    ApiErrorHelper.handleThrowable(throwable, true);
                    if (currentPage != 1) {
                        return Single.just(new Result<>(PagingBean.fromList(new ArrayList<>())));
                    }
                    // The fallback lists the stored tasks with status 7 and publishes their count
                    // as the handover number, so 6 stored tasks publish 6. It returns them
                    // unchecked as a successful page.
                    PagingBean<PickupTaskDetailBean> tasksByStatus = OfflinePickupScheduler.getInstance().getTasksByStatus(7).data;
                    List<CheckedItem<PickupTaskDetailBean>> checkedItems = CheckedItem.generateMultiCheckedList(tasksByStatus.finalList, false);
                    publishHandOverNums(Integer.toString(checkedItems.size()));
                    return Single.just(new Result<>(PagingBean.fromList(checkedItems)));
                });
    }


    /**
     * Called with each loaded page, after finishPageWithUser. On an offline type 2 page, an
     * EMPTY_REFRESH load also starts the periodic detail sync. A load of any paging type queues a
     * detail download for every row.
     */
    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<CheckedItem<PickupTaskDetailBean>> pagingBean) {
        if (
                PatchProxy.isSupport(
                        new Object[]{
                                type, pagingBean
                        },
                        this,
                        changeQuickRedirect, false, 24852, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE
                )
        ) {
            PatchProxy.accessDispatchVoid(new Object[]{type, pagingBean}, this, changeQuickRedirect, false, 24852, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE);
            return;
        }
        finishPageWithUser();
        if (type == PagingType.EMPTY_REFRESH && FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 2) {
            OfflinePickupScheduler.getInstance().startPeriodicDetailSync();
        }
        if (FeatureToggles.isPickupOfflineModeEnabled() && pickupTaskType == 2) {
            for (CheckedItem<PickupTaskDetailBean> item : pagingBean.finalList) {
                PickupTaskBean model = item.getModel();
                // Each row's task ID gets a detail job, created when absent, which is then added
                // to the scheduler's downloads. Rows dropped earlier in
                // fetchPickupTaskDataFromServer are not queued here.
                PickupDownloadJob job = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(model.getTaskId());
                OfflinePickupScheduler.getInstance().addDownload(job);
            }
        }
    }
}
