/*
 * Watches the device's network and clock state and drives three kinds of blocking dialogs: a
 * "connect to network" prompt opening wireless settings, a recurring "check network" tip, and a
 * "fix device time" prompt opening date settings. Callers pass a needShow flag to the check
 * methods, which either schedule delayed dialogs on the main thread or cancel them and reset
 * state. The network dialogs share one dialog field and the connectDialogShown flag, so showing
 * one replaces any other. The time check runs separately on the io scheduler. release and
 * releaseTimeCheck cancel every pending task.
 */
package com.dalveren.spx.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * One shared instance, reached through getInstance, holds all timers and dialogs, so any caller's
 * check or release acts on the same state.
 */
public class OfflineStatusCheckManager {

    private static final String TAG = "OfflineStatusCheckManager";
    /**
     * Pending one-shot tip timer, later replaced by the 30-minute repeating tip timer once the
     * first tip has shown.
     */
    public Disposable netTipsDisposable;
    public Disposable threeHourDisposable;
    /**
     * Set to true only when the connect-network dialog actually shows; it blocks further
     * scheduling of connect dialogs and stops the tip timers.
     */
    public boolean connectDialogShown = false;
    /**
     * The single network dialog currently built; every builder calls dismissDialog first so that
     * an older dialog is closed before this field is overwritten.
     */
    public FluentDialog dialog;
    public Disposable netDisconnectDisposable;
    public Disposable timeCheckDisposable;
    /**
     * Holds the in-flight station request started by each tick of timeCheckDisposable, so
     * releaseTimeCheck can cancel it too.
     */
    public Disposable timeCheckRequest;
    public FluentDialog timeErrorDialog;

    /**
     * The nested holder creates INSTANCE when the class is first loaded, which the JVM does once
     * and in a thread-safe way.
     */
    public static class SingletonHolder {
        public static final OfflineStatusCheckManager INSTANCE = new OfflineStatusCheckManager();

        public static OfflineStatusCheckManager get() {
            return INSTANCE;
        }
    }

    public static OfflineStatusCheckManager getInstance() {
        return SingletonHolder.get();
    }

    public OfflineStatusCheckManager() {
    }

    /**
     * When online, closes the network dialog and cancels all three network timers, but leaves the
     * time check running. When offline, a connect dialog that was already shown and later hidden
     * is shown again; nothing new is scheduled here.
     */
    public final void refreshNetworkState() {
        if (NetworkUtils2.isNetworkAvailable()) {
            resetState();
            DisposableUtils.dispose(netTipsDisposable);
            DisposableUtils.dispose(threeHourDisposable);
            DisposableUtils.dispose(netDisconnectDisposable);
        } else {
            if (connectDialogShown) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Network state is refreshed before the time check starts, so a stale connect dialog is closed
     * or restored first.
     */
    public void start(@NonNull Context context) {
        refreshNetworkState();
        startTimeCorrectionCheck(context);
    }

    // Every 30 minutes, compares the device clock with the corrected server time.
    public void startTimeCorrectionCheck(@NonNull Context context) {
        // A live periodic task means the check is already running, so a repeated start call adds
        // no second timer.
        if (timeCheckDisposable != null && !timeCheckDisposable.isDisposed()) {
            return;
        }
        DisposableUtils.dispose(timeCheckDisposable);

        // The first run comes 1 second after scheduling, then every 1800 seconds, on the io
        // scheduler.
        timeCheckDisposable =
                Schedulers.io().schedulePeriodicallyDirect(
                        () -> {
                            // Offline ticks are skipped silently; the next tick tries again.
                            if (!NetworkUtils2.isNetworkAvailable()) {
                                return;
                            }
                            // With no station id (0), a ready Result holding null stands in for
                            // the request, so the clock comparison still runs. The result itself
                            // is never read: only the device clock and NetClient.getServerTime are
                            // compared.
                            long stationId = AccountManager.getInstance().getStationId();
                            timeCheckRequest =
                                    (stationId != 0L
                                                    ? ServiceProvider.getInstance()
                                                            .getAccountService()
                                                            .getStationInfo(stationId)
                                                    : Single.just(new Result<>(null)))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    result -> {
                                                        LegacyLogUtils.logVerbose(
                                                                TAG,
                                                                " checkIsTimeCorrected System.currentTimeMillis() = "
                                                                        + System.currentTimeMillis()
                                                                        + " NetClient.getServerTime() = "
                                                                        + NetClient.getServerTime());

                                                        // Device clock off by 30 minutes or more: ask the user to fix it
                                                        if (Math.abs(
                                                                        System.currentTimeMillis()
                                                                                - NetClient
                                                                                        .getServerTime())
                                                                >= TimeUnit.MINUTES.toMillis(30L)) {
                                                            // The dialog is built once and reused on later ticks
                                                            // until dismissTimeErrorDialog clears the field.
                                                            if (timeErrorDialog == null) {
                                                                timeErrorDialog =
                                                                        new FluentDialog(
                                                                                        context,
                                                                                        LayoutIds
                                                                                                .dialog_offline_mode_check_network)
                                                                                .setTextResource(
                                                                                        ViewIds
                                                                                                .tv_message,
                                                                                        StringResourceIds
                                                                                                .text_offline_mode_check_device_time)
                                                                                .setTextResource(
                                                                                        ViewIds
                                                                                                .tv_ok,
                                                                                        StringResourceIds
                                                                                                .text_update_time)
                                                                                .bindDismissClick(
                                                                                        ViewIds
                                                                                                .tv_ok,
                                                                                        v ->
                                                                                                context
                                                                                                        .startActivity(
                                                                                                                new Intent(
                                                                                                                        Settings
                                                                                                                                .ACTION_DATE_SETTINGS)));
                                                            }
                                                            // With cancel turned off, the only way out is the
                                                            // button, which dismisses the dialog and opens the
                                                            // system date settings.
                                                            timeErrorDialog.setCancelable(false);
                                                            timeErrorDialog.show();
                                                            // Stops the periodic check while the error is up, so
                                                            // the same dialog is not shown again every tick.
                                                            // Example: device 10:00 and server 10:31 differ by
                                                            // 31 minutes, which is at least 30, so the dialog
                                                            // shows. A 29-minute gap takes the else branch.
                                                            DisposableUtils.dispose(timeCheckDisposable);
                                                        } else {
                                                            // Once the clocks agree within 30 minutes, any
                                                            // earlier time-error dialog is closed.
                                                            dismissTimeErrorDialog();
                                                        }
                                                    },
                                                    error -> {
                                                        // A failed request only logs; the periodic task
                                                        // keeps running and retries on the next tick.
                                                        LegacyLogUtils.logDebug(
                                                                TAG,
                                                                " checkIsTimeCorrected getStationInfo error = "
                                                                        + error);
                                                    });
                        },
                        1L,
                        1800L,
                        TimeUnit.SECONDS);
    }

    /**
     * Schedules the connect dialog only when no network is available and mobile data is off or
     * airplane mode is on. Offline with mobile data on and airplane mode off schedules nothing.
     */
    public void checkNetWorkNotEnable(@NonNull Activity activity, boolean needShow) {
        LegacyLogUtils.logVerbose(TAG, "enter checkNetWorkNotEnable " + needShow);
        if (needShow) {
            if (!NetworkUtils2.isNetworkAvailable()
                    && (!CommonUtils.isMobileDataEnabled(activity)
                            || CommonUtils.isAirplaneModeOn(activity))) {
                LegacyLogUtils.logVerbose(TAG, "checkNetWorkNotEnable NetWork Disable.");
                // Skipped once the connect dialog has shown, so it does not reopen on each call.
                if (!connectDialogShown) {
                    // The config value is in seconds; for example 120 becomes a 120000 ms delay.
                    long netMalice = ConfigManager.getInstance().getMaliceCloseNetDuration2();
                    // Cancels any earlier pending dialog so that repeated calls restart the
                    // countdown instead of stacking timers.
                    DisposableUtils.dispose(netDisconnectDisposable);
                    netDisconnectDisposable =
                            scheduleWirelessDialog(activity, netMalice * 1000L);
                }
            }
        } else {
            // needShow false closes the shared dialog, clears the flag and cancels only this
            // path's timer.
            resetState();
            DisposableUtils.dispose(netDisconnectDisposable);
        }
    }

    /**
     * First shows the check-network tip after 60 minutes on the main thread, then hands off to
     * schedulePeriodicNetTips for a tip every 30 minutes after that.
     */
    public void checkOfflineNetWorkTips(@NonNull Context context, boolean needShow) {
        LegacyLogUtils.logVerbose(TAG, "enter checkOfflineNetWorkTips " + needShow);
        if (needShow) {
            if (!connectDialogShown) {
                DisposableUtils.dispose(netTipsDisposable);
                netTipsDisposable =
                        AndroidSchedulers.mainThread()
                                .scheduleDirect(
                                        () -> {
                                            // If the connect dialog appeared during the wait, the
                                            // tip is dropped, because that prompt takes priority.
                                            if (connectDialogShown) {
                                                DisposableUtils.dispose(netTipsDisposable);
                                            } else {
                                                dismissDialog();
                                                dialog =
                                                        new FluentDialog(
                                                                        context,
                                                                        LayoutIds
                                                                                .dialog_offline_mode_check_network)
                                                                .setTextResource(
                                                                        ViewIds.tv_message,
                                                                        StringResourceIds
                                                                                .text_offline_mode_check_network)
                                                                .setTextResource(
                                                                        ViewIds.tv_ok,
                                                                        StringResourceIds.got_it)
                                                                .bindDismissClick(
                                                                        ViewIds.tv_ok, null);

                                                dialog.setCancelable(false);
                                                dialog.show();
                                                // Replaces netTipsDisposable, which still refers to
                                                // this finished one-shot task, with the repeating
                                                // timer.
                                                schedulePeriodicNetTips(context);
                                            }
                                        },
                                        60L,
                                        TimeUnit.MINUTES);
            }
        } else {
            // Resets the shared state and cancels whichever tip timer is current, one-shot or
            // periodic.
            resetState();
            DisposableUtils.dispose(netTipsDisposable);
        }
    }

    public void checkThreeHourOfflineNetwork(@NonNull Activity activity, boolean needShow) {
        LegacyLogUtils.logVerbose(TAG, "enter checkThreeHourOfflineNetWork " + needShow);
        if (needShow) {
            if (!connectDialogShown) {
                // The config value is in hours; ×3600000 turns it into milliseconds, so 3 gives
                // 10800000 ms.
                long threeHourMalice = ConfigManager.getInstance().getSetConnectNetDuration2();
                DisposableUtils.dispose(threeHourDisposable);
                threeHourDisposable =
                        scheduleWirelessDialog(
                                activity, threeHourMalice * 3600000L);
            }
        } else {
            resetState();
            // Only the long-offline timer is cancelled here. The other network timers keep
            // running, although resetState has closed the shared dialog.
            DisposableUtils.dispose(threeHourDisposable);
        }
    }

    /**
     * Nulling the field after dismiss lets the next builder create a fresh dialog and makes
     * repeated calls no-ops.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void dismissTimeErrorDialog() {
        if (timeErrorDialog != null) {
            timeErrorDialog.dismiss();
            timeErrorDialog = null;
        }
    }

    public boolean isConnectDialogShown() {
        return connectDialogShown;
    }

    /**
     * Cancels every network timer and the time check, closes both dialogs and nulls the handles. A
     * later start or check call schedules everything afresh.
     */
    public void release() {
        resetState();
        DisposableUtils.dispose(netTipsDisposable);
        DisposableUtils.dispose(threeHourDisposable);
        DisposableUtils.dispose(netDisconnectDisposable);
        netTipsDisposable = null;
        threeHourDisposable = null;
        netDisconnectDisposable = null;

        releaseTimeCheck();
    }

    /**
     * Used whenever a network check is switched off or the network returns, so the next offline
     * period can show the connect dialog again.
     */
    public final void resetState() {
        dismissDialog();
        connectDialogShown = false;
    }

    /**
     * Cancels both the periodic timer and any request in flight, so no late result can reopen the
     * time dialog. Clearing timeCheckDisposable also lets startTimeCorrectionCheck schedule again.
     */
    public final void releaseTimeCheck() {
        DisposableUtils.dispose(timeCheckDisposable);
        DisposableUtils.dispose(timeCheckRequest);
        timeCheckDisposable = null;
        timeCheckRequest = null;
        dismissTimeErrorDialog();
    }

    // Shows the "connect to network" dialog after the given delay in milliseconds.
    public final Disposable scheduleWirelessDialog(@NonNull Activity activity, long duration) {
        // Both the long-offline and disabled-network paths use this builder; the returned handle
        // is the only way to cancel the pending dialog.
        return AndroidSchedulers.mainThread()
                .scheduleDirect(
                        () -> {
                            // Closes a tip or an earlier connect dialog first so that only one
                            // network dialog is visible.
                            dismissDialog();
                            dialog =
                                    new FluentDialog(
                                                    activity,
                                                    LayoutIds.dialog_offline_mode_check_network)
                                            .setTextResource(
                                                    ViewIds.tv_message,
                                                    StringResourceIds
                                                            .text_offline_mode_connect_network)
                                            .setTextResource(
                                                    ViewIds.tv_ok,
                                                    StringResourceIds.text_connect_network)
                                            .bindDismissClick(
                                                    ViewIds.tv_ok,
                                                    v ->
                                                            activity.startActivity(
                                                                    new Intent(
                                                                            Settings
                                                                                    .ACTION_WIRELESS_SETTINGS)));
                            dialog.setCancelable(false);
                            dialog.show();
                            // Setting the flag after show makes the tip timers stop on their next
                            // tick and blocks new connect scheduling until resetState.
                            connectDialogShown = true;
                        },
                        duration,
                        TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the main thread with a 30-minute initial delay and a 30-minute period; each tick
     * replaces the previous tip dialog.
     */
    public final void schedulePeriodicNetTips(@NonNull Context context) {
        LegacyLogUtils.logVerbose(TAG, "enter showNetTipsPerHalfHour ");
        // Disposing the current handle before replacing it keeps only one tip timer alive.
        DisposableUtils.dispose(netTipsDisposable);
        netTipsDisposable =
                AndroidSchedulers.mainThread()
                        .schedulePeriodicallyDirect(
                                () -> {
                                    // The repeating timer cancels itself once the connect dialog
                                    // has shown; it is started again only through
                                    // checkOfflineNetWorkTips.
                                    if (connectDialogShown) {
                                        DisposableUtils.dispose(netTipsDisposable);
                                    } else {
                                        dismissDialog();
                                        dialog =
                                                new FluentDialog(
                                                                context,
                                                                LayoutIds
                                                                        .dialog_offline_mode_check_network)
                                                        .setTextResource(
                                                                ViewIds.tv_message,
                                                                StringResourceIds
                                                                        .text_offline_mode_check_network)
                                                        .setTextResource(
                                                                ViewIds.tv_ok,
                                                                StringResourceIds.got_it)
                                                        .bindDismissClick(ViewIds.tv_ok, null);

                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }
                                },
                                30L,
                                30L,
                                TimeUnit.MINUTES);
    }

    /** The connect-network tip is shown when no network is available. */
    public boolean shouldShowNetworkTip() {
        return !NetworkUtils2.isNetworkAvailable();
    }
}
