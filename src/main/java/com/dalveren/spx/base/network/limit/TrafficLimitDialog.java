/*
 * Shows a traffic-limit message to the user on the main thread. postNotify can be called from any
 * thread: it moves to the main thread and shows the message in a dialog over the current activity,
 * or through ApiErrorHelper when there is no activity. A single static dialog is reused while it
 * is visible, so repeated messages replace its title instead of stacking new dialogs.
 */
package com.dalveren.spx.base.network.limit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public class TrafficLimitDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MainThread
    public static void showNotifyDialog(@NonNull Activity act, @NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{act, msg}, null, changeQuickRedirect, true, 12303, new Class[]{Activity.class, String.class}, void.class).isSupported) {
            return;
        }
        // A new dialog is built only when none exists or the last one is hidden. Otherwise the
        // visible dialog keeps its activity and only its title changes.
        if (notifyDialog == null || !notifyDialog.isShowing()) {
            notifyDialog = new FluentDialog(act, LayoutIds.dialog_notify_normal_new)
                    .setViewVisibility(ViewIds.tv_message, View.GONE)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setTextRes(ViewIds.tv_confirm, StringResourceIds.ok)
                    .setClickListener(ViewIds.tv_confirm, view -> {
                        // Clearing the field on confirm makes the next message build a fresh
                        // dialog.
                        notifyDialog = null;
                    }, true);
            // Back and outside taps do not close it, so only the confirm button dismisses it.
            notifyDialog.setCancelable(false);
        }
        notifyDialog.setText(ViewIds.tv_title, msg);
        notifyDialog.show();
    }

    @AnyThread
    public static void postNotify(@NonNull String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 12302, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        ThreadUtils.runOnMainThread(() -> {
            if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 12304, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            final Activity activity = AppActivityManager.INSTANCE.getCurrentActivity();
            if (activity != null) {
                showNotifyDialog(activity, msg);
            } else {
                // Fallback when no activity is in the foreground to host the dialog.
                ApiErrorHelper.showMessage(msg, true);
            }
        });
    }

    /**
     * Holds the dialog, and through it its activity, between calls. It is read and written only on
     * the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public static FluentDialog notifyDialog;
}
