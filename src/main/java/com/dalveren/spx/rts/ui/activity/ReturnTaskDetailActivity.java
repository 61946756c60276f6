/*
 * Shows a return task's details and lets the driver accept it. start packs the task and an
 * external-scan flag into the Intent; onCreate calls bindIntent, which fills the detail list and
 * wires the confirm button to checkAndAcceptTask. That check either accepts at once, opens facial
 * verification, or refuses a driver who may not take tasks. acceptTask then calls the server and
 * toggles the loading state; on success it posts a tab update and closes, starting the scan screen
 * first when the flag is set. Each method first offers itself to a Robust redirect, which can
 * replace the body.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.base.ui.activity.BaseTaskDetailActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.rts.bean.AcceptReturnTaskParams;
import com.dalveren.spx.rts.bean.ReturnTaskInfo;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnTaskDetailActivity extends BaseTaskDetailActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Copied from the Intent in bindIntent; decides whether a successful accept starts
     * ReturnScanActivity.
     */
    public boolean externalScan;
    /**
     * Null when the Intent carried no task, in which case bindIntent leaves the button without a
     * click listener.
     */
    public ReturnTaskInfo taskInfo;

    public static void start(Context context, ReturnTaskInfo taskInfo, boolean externalScan) {
        if (PatchProxy.proxy(new Object[]{context, taskInfo, new Byte((byte) (externalScan ? 1 : 0))}, null, changeQuickRedirect, true, 18557, new Class[]{Context.class, ReturnTaskInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnTaskDetailActivity.class);
        // These extra keys must match the ones bindIntent reads.
        intent.putExtra("return_task", taskInfo);
        intent.putExtra("return_external_scan", externalScan);
        context.startActivity(intent);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, false, 18560, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(visible);
        // The confirm button ignores taps while loading, so a second accept request cannot be sent
        // while one is in flight.
        confirmButton.setClickable(!visible);
    }

    public final void bindIntent(Intent newIntent) {
        if (PatchProxy.proxy(new Object[]{newIntent}, this, changeQuickRedirect, false, 18559, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The label is set before the null check, so it shows even when no task was passed.
        confirmButton.setText(StringResourceIds.add_delivery_orders);
        taskInfo = (ReturnTaskInfo) newIntent.getSerializableExtra("return_task");
        // Defaults to false when the extra is missing.
        externalScan = newIntent.getBooleanExtra("return_external_scan", false);
        if (taskInfo == null) {
            return;
        }
        
        // Rows are label/value pairs in a fixed order: task id, district, order quantity,
        // operator.
        List<Pair<String, String>> contents = new ArrayList<>();
        contents.add(Pair.create(
                ReturnTaskDetailActivity.this.getString(StringResourceIds.rts_title_return_task_id), taskInfo.getTaskId()
        ));
        contents.add(Pair.create(
                ReturnTaskDetailActivity.this.getString(StringResourceIds.district), taskInfo.getDistrict()
        ));
        contents.add(Pair.create(
                ReturnTaskDetailActivity.this.getString(StringResourceIds.number_of_order), String.valueOf(taskInfo.getOrderQuantity())
        ));
        contents.add(Pair.create(
                ReturnTaskDetailActivity.this.getString(StringResourceIds.operator), String.valueOf(taskInfo.getOperator())
        ));
        // replaceData swaps the adapter's whole list, so rebinding shows only these four rows.
        detailAdapter.replaceData(contents);
        confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18568, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The click reads the taskInfo field at tap time, not the value present when the
            // listener was created.
            checkAndAcceptTask(taskInfo);
        });
    }

    public final void acceptTask(@NonNull String taskId, int processType) {
        if (PatchProxy.proxy(new Object[]{taskId, new Integer(processType)}, this, changeQuickRedirect, false, 18562, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is shown before the request and cleared in doFinally, which runs after either
        // success or error.
        setLoadingVisible(true);
        addDisposables(NetworkManager.getInstance().getService().acceptReturnTask(new AcceptReturnTaskParams(taskId, processType))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18565, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe(accept -> {
                    if (PatchProxy.proxy(new Object[]{accept}, this, changeQuickRedirect, false, 18564, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On success a toast shows and a TabUpdateEvent is posted on the default
                    // EventBus. ReturnScanActivity starts only when externalScan is set, and the
                    // screen then finishes.
                    if (accept.isSuccess()) {
                        ToastUtils.showShortToast(StringResourceIds.update_success);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                        if (externalScan) {
                            ReturnScanActivity.start(ReturnTaskDetailActivity.this);
                        }
                        finish();
                    } else {
                        // A non-success Result keeps the screen open with loading cleared, and the
                        // error is reported through ApiErrorHelper.
                        ApiErrorHelper.reportResult(accept);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 18563, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Errors from the request land here; they are logged and handed to
                    // ApiErrorHelper, and the screen stays open.
                    LegacyLogUtils.logInfo("accept task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                })
        );
    }

    public final void checkAndAcceptTask(@NonNull ReturnTaskInfo taskInfo) { 
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 18561, new Class[]{ReturnTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        String taskId = taskInfo.getTaskId();
        int processType = taskInfo.getProcessorType();
        // A task id already marked as last-mile checked skips the server check and is accepted
        // directly.
        boolean lastMileVerified = ReturnRecipientUtils.isLastMileChecked(taskId);
        if (lastMileVerified) {
            Logger2.info("ReturnTaskDetailActivity", "Current AT is already checked.");
            acceptTask(taskId, processType);
        } else {
            Logger2.info("ReturnTaskDetailActivity", "facialVerificationLMRoutineCheck start.");
            addDisposables(NetworkManager.getInstance().getService()
                    .checkFacialVerification(new Object())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accept -> {
                        if (PatchProxy.proxy(new Object[]{taskId, taskInfo, new Integer(processType), accept}, this, changeQuickRedirect, false, 18567, new Class[]{String.class, ReturnTaskInfo.class, Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The && short-circuits, so data is read only after a strict success. A
                        // strict success that does not ask for verification, and any other result,
                        // fall through to the driver check below.
                        if (accept.isStrictSuccess() && accept.data.shouldTriggerVerification()) {
                            // facial verification is required before accepting
                            Logger2.info("ReturnTaskDetailActivity", "facialVerificationLMRoutineCheck need verification.");
                            // Verification opens as a separate screen carrying the task id; this
                            // path does not call acceptTask.
                            ARouter.getInstance().build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                    .withInt("key_facial_verification_scene", 4)
                                    .withString("key_facial_verification_task_id", taskId)
                                    .navigation();
                        } else {
                            // Example: a strict success with shouldTriggerVerification false and
                            // an allowed driver id leads to acceptTask; a driver who is not
                            // allowed only sees a toast.
                            if (ReturnRecipientUtils.isAllowedForFv(String.valueOf(taskInfo.getDriverId()))) {
                                acceptTask(taskId, processType);
                            } else {
                                Logger2.info("ReturnTaskDetailActivity", "Current driver cannot accept new task.");
                                ToastUtils.showShortToast(StringResourceIds.driver_status_no_available);
                            }
                        }
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{taskId, new Integer(processType), throwable}, this, changeQuickRedirect, false, 18566, new Class[]{String.class, Integer.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Logger2.warn("LM routine check exception: ", throwable);
                        // A failed check does not block the driver: the error is logged as a
                        // warning and the task is accepted anyway.
                        acceptTask(taskId, processType);
                    }));
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18558, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The create bracket times both super.onCreate and bindIntent. bindIntent runs after the
        // base class's onCreate and uses its confirmButton and detailAdapter.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        bindIntent(getIntent());
        ActivityLifecycleManager.createEnd(this);
    }
    
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps the super call between matching ActivityLifecycleManager
        // begin and end calls.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
    
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
    
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
