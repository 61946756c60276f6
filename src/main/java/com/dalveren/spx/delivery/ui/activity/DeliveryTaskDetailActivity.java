/*
 * Shows a delivery task passed in the launching Intent as label and value rows, and lets the user
 * accept it through the server API. Accepting may become a chain: acceptTask sends the request
 * and, on one specific error code, shows a confirm dialog that calls completeTask for the earlier
 * task, and completeTask calls acceptTask again on success. setLoading toggles the action button's
 * clickability, so a request in flight cannot be sent a second time from that button. The dialog
 * field holds whichever dialog was shown last so onDestroy can dismiss it.
 */
package com.dalveren.spx.delivery.ui.activity;

import dialogs.ScanDialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import res.LayoutIds;
import res.ColorIds;
import res.ShipStringIds;
import res.ViewIds;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BaseTaskDetailActivity;
import com.dalveren.spx.delivery.bean.order.AcceptDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;

import events.EventMessage;

import services.TaskListService;

import utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import cache.TaskCache;

import api.ApiManager;

import locator.ServiceLocator;

import logging.AppLogger;

import eventbus.EventDispatcher;

import errors.ErrorHandler;

public class DeliveryTaskDetailActivity extends BaseTaskDetailActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when the Intent carries no task, and then the action button never gets a click
     * listener.
     */
    public DeliveryTaskInfo taskInfo;

    /**
     * Reassigned by each dialog method; only the latest dialog is reachable for dismissal.
     */
    public ScanDialogBuilder dialog;

    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5804, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoading(isLoading);
        actionButton.setClickable(!isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5801, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initTaskInfo(getIntent());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void initTaskInfo(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5802, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        // The label is set before the null check, so it appears even when no task was passed.
        actionButton.setText(ShipStringIds.add_delivery_orders);

        // The extra must be a DeliveryTaskInfo or the cast throws; an absent extra gives null.
        taskInfo = (DeliveryTaskInfo) intent.getSerializableExtra("delivery_task");
        if (taskInfo != null) {
            // Five rows in fixed order; the last three pass through String.valueOf, so a null
            // operator or hub value is displayed as the text "null".
            List<Pair<String, String>> taskInfoList = new ArrayList<>();
            taskInfoList.add(Pair.create(getString(ShipStringIds.delivery_task_id), taskInfo.getTaskId()));
            taskInfoList.add(Pair.create(getString(ShipStringIds.shift), taskInfo.getShiftId()));
            taskInfoList.add(Pair.create(getString(ShipStringIds.number_of_order), String.valueOf(taskInfo.getOrderCount())));
            taskInfoList.add(Pair.create(getString(ShipStringIds.operator), String.valueOf(taskInfo.getOperatorEmail())));
            taskInfoList.add(Pair.create(getString(ShipStringIds.sub_title_assigned_hub), String.valueOf(taskInfo.getStationName())));
            infoAdapter.replaceData(taskInfoList);

            // The lambda reads the taskInfo field at click time, not the value captured when the
            // listener was set.
            actionButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5815, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                acceptTask(taskInfo.getTaskId());
            });
        }
    }

    public final void acceptTask(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 5805, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading is switched on before the request; doFinally switches it off after either the
        // result or the error callback.
        setLoading(true);
        // observeOn moves both callbacks to the main thread because they update views, show toasts
        // and finish the activity.
        addDisposable(ApiManager.getInstance().getApi()
                .acceptDeliveryTask(new AcceptDeliveryTaskParams(taskId, taskInfo.getProcessorType()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5814, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{taskId, result}, this, changeQuickRedirect, false, 5813, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Success clears the task cache, posts an event for other screens, refreshes
                    // the task list service and closes this screen.
                    if (result.isSuccess()) {
                        TaskCache.getInstance().setData(null);
                        ToastUtils.show(ShipStringIds.update_success);
                        EventDispatcher.getInstance().post(new EventMessage(101, 0));
                        ServiceLocator.getInstance().getService(TaskListService.class).refresh();
                        finish();
                    } else if (result.retcode == -1300006) {
                        // an unfinished task has to be completed before accepting this one
                        showNotCompleteDialog(taskId);
                    } else if (result.retcode == -1300620) {
                        // This code leads to an informational dialog instead of the generic error
                        // handling.
                        showNotRecognizeDialog();
                    } else {
                        // Any other failing result is passed to the shared error handler
                        // unchanged.
                        ErrorHandler.handleResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5812, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Network or parsing failures land here rather than in the result branches
                    // above.
                    AppLogger.error("accept task error: ", e);
                    ErrorHandler.handleError(e, true);
                }));
    }

    public final void showNotCompleteDialog(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 5807, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The casts are needed because the builder's chained setters return a wider type than
        // ScanDialogBuilder.
        dialog = ((ScanDialogBuilder) ((ScanDialogBuilder) new ScanDialogBuilder(this, LayoutIds.dialog_notify_normal_new)
                .setVisibility(ViewIds.tv_title, View.GONE)
                .setText(ViewIds.tv_message, ShipStringIds.delivery_at_not_complete)
                .setTextColor(ViewIds.tv_message, ColorIds.dialog_title_color)
                .setText(ViewIds.tv_cancel, ShipStringIds.cancel)
                .setText(ViewIds.tv_confirm, ShipStringIds.confirm)
                .setOnClickListener(ViewIds.tv_cancel, null))
                .setOnClickListener(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{taskId, v}, this, changeQuickRedirect, false, 5809, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The dialog is closed before the request so the loading state is visible on
                    // the screen underneath.
                    dialog.dismiss();
                    completeTask(taskId);
                }))
                .setVisibility(ViewIds.divider_button, View.VISIBLE);
        dialog.show();
    }

    public final void completeTask(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 5806, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no doFinally here: on success loading stays on while acceptTask runs, and
        // acceptTask's doFinally turns it off; each failure branch resets it itself.
        setLoading(true);
        addDisposable(ApiManager.getInstance().getApi()
                .completeDeliveryTask(new CompleteDeliveryTaskParams(taskId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{taskId, result}, this, changeQuickRedirect, false, 5811, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // Retries the acceptance; if the server again returns the unfinished-task
                        // code, the confirm dialog appears again.
                        acceptTask(taskId);
                    } else {
                        ErrorHandler.handleResult(result);
                        setLoading(false);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5810, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.error("complete task error: ", e);
                    ErrorHandler.handleError(e, true);
                    // Reset only after the error is handled, so the button stays disabled until
                    // the failure has been reported.
                    setLoading(false);
                }));
    }

    public final void showNotRecognizeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Title and message get their own gravity, colours and sizes, and both buttons plus their
        // divider are hidden, so the dialog offers no button to respond with.
        dialog = new ScanDialogBuilder(this, LayoutIds.dialog_notify_normal_new)
                .setText(ViewIds.tv_title, ShipStringIds.not_recognize)
                .setGravity(ViewIds.tv_title, Gravity.START)
                .setTextColor(ViewIds.tv_title, ColorIds.font_color)
                .setTextSize(ViewIds.tv_title, 20)
                .setText(ViewIds.tv_message, ShipStringIds.hint_not_allowed_to_scan_at)
                .setTextColor(ViewIds.tv_message, ColorIds.font_color_second)
                .setTextSize(ViewIds.tv_message, 16)
                .setVisibility(ViewIds.tv_cancel, View.GONE)
                .setVisibility(ViewIds.tv_confirm, View.GONE)
                .setVisibility(ViewIds.divider_button, View.GONE);
        // The dialog is shown straight away and stays in the dialog field until onDestroy or the
        // next dialog replaces it.
        dialog.show();
    }
}
