/*
 * Runs the scanning screen for transport orders and line-haul tasks. Callers start it through the
 * static helpers, which put a tracking number and a source tag into the intent, and onCreate reads
 * both back. onScanResult routes each scanned code. In scan-check mode it compares the code
 * against the expected number. Otherwise it sends line-haul task numbers or transport order
 * numbers to the presenter. The presenter answers through the TransportScanView methods, which
 * show dialogs, loading, errors or the order detail, and the receive-order and accept-task dialogs
 * pause camera spotting while they are open.
 */
package com.dalveren.spx.transport.ui.activity;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.ui.activity.BasePhoneScanActivity;
import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.transport.utils.TransportTypeUtil;

import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.transport.contract.TransportScanView;

import com.dalveren.spx.transport.contract.presenter.TransportScanPresenter;

import com.dalveren.spx.base.manager.AccountManager;

import com.dalveren.sc.logger.api.Logger2;

public class TransportScanActivity extends BasePhoneScanActivity implements TransportScanView {

    public String trackingNumber;
    public TransportScanPresenter presenter2;
    /**
     * Holds the dialog most recently built by showReceiveOrderDialog or showAcceptTaskDialog; it
     * is replaced on each show and never cleared on dismiss, so callers check isShowing rather
     * than null.
     */
    public FluentDialog transportDialog;
    /**
     * The "from" extra; it picks the page name and switches onScanResult into scan-check mode when
     * it equals "scan_check".
     */
    public String source;

    /**
     * Passes no tracking number, so line-haul task scans are allowed here if the account flag
     * permits them.
     */
    public static void startFromTodoTab(@NonNull Context context) {
        context.startActivity(createIntent(context, null, "from_transport_tab_todo"));
    }

    public static void startWithSource(@NonNull Context context, String trackingNumber, String source) {
        context.startActivity(createIntent(context, trackingNumber, source));
    }

    /**
     * The caller receives request code 4113; this screen sets RESULT_OK only on a direct match or
     * on onDeliverResult(true).
     */
    public static void startForScanCheck(@NonNull Activity activity, String trackingNumber) {
        activity.startActivityForResult(
                createIntent(activity, trackingNumber, "scan_check"),
                4113);
    }

    /**
     * The "tracking_number" and "from" keys must match the reads in onCreate.
     */
    public static Intent createIntent(@NonNull Context context, String trackingNumber, String source) {
        Intent intent = new Intent(context, TransportScanActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("from", source);
        return intent;
    }

    @Override
    public String getPageName() {
        // Only the two known source tags get fixed page names; any other tag, including null,
        // falls back to the base page name.
        if ("from_transport_tab_todo".equals(source)) {
            return "lh_accept_scan_old";
        } else if ("scan_check".equals(source)) {
            return "lh_deilvery_task_scan_old";
        }
        return super.getPageName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before bindScanViews, which receives it. getPageName also depends on it.
        source = getIntent().getStringExtra("from");
        bindScanViews(getBinding().zxingview, getBinding().btnManualInput, getBinding().checkBox,
                getBinding().tvFlashTip, source);
        getBinding().tvScanTip.setText(StringResourceIds.qrcode_tip_text);
        getBinding().tvScanInfo.setText(StringResourceIds.searching_qs_code);
        getBinding().btnManualInput.setText(StringResourceIds.action_manual_input);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        presenter2 = new TransportScanPresenter(this, this);
        getBinding().containerTitle.setVisibility(View.VISIBLE);
        getBinding().ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (transportDialog != null && transportDialog.isShowing()) {
            // The screen is gone, so this dismiss must not restart scanning.
            transportDialog.setOnDismissListener(null);
            transportDialog.dismiss();
        }
        presenter2.detach();
    }

    @Override
    public void onScanResult(@NonNull String res) {
        // Upper-casing normalises the code before the presenter queries, so "to123" is queried as
        // "TO123".
        res = res.toUpperCase();
        SoundPlayer.playScanSuccess();
        if ("scan_check".equals(source)) {
            // A case-insensitive match finishes at once with RESULT_OK and makes no presenter
            // call.
            if (res.equalsIgnoreCase(trackingNumber)) {
                Logger2.info("scan check pass for: " + trackingNumber);
                setResult(RESULT_OK);
                setLoading(true);
                finish();
            } else if (StringCheckUtil.isToNumber(res) && StringCheckUtil.isToNumber(trackingNumber)) {
                presenter2.checkScanMatch(trackingNumber, res);
            } else {
                // No result is set here, so the caller sees the default cancelled result.
                ToastUtils.showShortToast(StringResourceIds.msg_non_matched_order);
                setLoading(false);
                finish();
            }
            // Scan-check mode never falls through to the general lookup below.
            return;
        }
        // A line-haul task number is queried only when no tracking number was given and the
        // account's support flag equals 1; every other case shows an error dialog.
        if (TransportTypeUtil.isLineHaulTaskNumber(res)) {
            if (TextUtils.isEmpty(trackingNumber)) {
                if (AccountManager.getInstance().getUserInfo2().getLineHaulTaskDeliverSupportFlag() == 1) {
                    presenter2.queryLineHaulTask(res);
                } else {
                    showError(getString(StringResourceIds.hint_not_allowed_to_scan_lt));
                }
            } else {
                showError(getString(StringResourceIds.manual_input_error_hint));
            }
        } else if (!TextUtils.isEmpty(res)) {
            presenter2.queryTransportOrder(res);
        } else {
            showError(getString(StringResourceIds.manual_input_error_hint));
        }
    }

    @Override
    public void showError(String error) {
        showScanFailedDialog(error);
    }

    @Override
    public void showProcessing(boolean show) {
        if (show) {
            showLoading(true);
        } else {
            showLoading(false);
        }
    }

    @Override
    public void openOrderDetail(String trackingNumber, @NonNull TransportOrderBean order, boolean isLineHalExc) {
        setLoading(true);
        TransportOrderDetailActivity.startPending(this, trackingNumber, order, isLineHalExc);
        finish();
    }

    @Override
    public void showReceiveOrderDialog(String trackingNumber, @NonNull TransportOrderBean order) {
        // Stopping spotting blocks new scans while the dialog is open; the dismiss listener below
        // restarts it.
        getBinding().zxingview.stopSpot();
        TrackingUtils.logEvent("lh_TO_scan_alert_old");
        transportDialog = new FluentDialog(this, LayoutRes2.lh_dialog_receive_transport_order, -1)
                .setText(ViewIds.tv_dest, getString(StringResourceIds.trip_delivery_to, order.getDestStationName()))
                .setText(ViewIds.tv_dest_detail, order.getDestStationAddress())
                .setClickListener(ViewIds.tv_confirm, v -> presenter2.receiveTransportOrder(order.getToNumber()), false)
                .setClickListener(ViewIds.iv_close, null, true);
        transportDialog.setOnDismissListener(dialog -> {
            // Spotting restarts only when the manual input fragment is not visible, so the camera
            // stays paused behind that input.
            if (!manualInputFragment.isVisible()) {
                getBinding().zxingview.startSpot();
            }
        });
        transportDialog.show();
    }

    @Override
    public void closeManualInput() {
        if (manualInputFragment.isAdded() && !manualInputFragment.isHidden()) manualInputFragment.closeInput();
    }

    @Override
    public void showAcceptTaskDialog(String transportTaskId, LineHaulTaskInfo lineHaulTaskInfo) {
        // Same pause-and-resume handling as showReceiveOrderDialog, with a cancel button instead
        // of a close icon.
        getBinding().zxingview.stopSpot();
        TrackingUtils.logEvent("lh_accept_scan_task_alert_old");
        transportDialog = new FluentDialog(this, LayoutRes2.lh_dialog_pickup_task, 0)
                .setText(ViewIds.tv_line_haul_task, transportTaskId)
                .setText(ViewIds.tv_line_haul_to_count, getString(StringResourceIds.lh_format_to_numbers, lineHaulTaskInfo.getTotalToNum()))
                .setClickListener(ViewIds.tv_confirm, v -> {
                    TrackingUtils.logEvent("btn_lh_accept_scan_task_alert_y_old");
                    presenter2.acceptTask(transportTaskId);
                }, false)
                .setClickListener(ViewIds.tv_cancel, null, true);
        transportDialog.setOnDismissListener(dialog -> {
            if (!manualInputFragment.isVisible()) {
                getBinding().zxingview.startSpot();
            }
        });
        transportDialog.show();
    }

    @Override
    public void setDialogLoading(boolean show) {
        // Acts only on the dialog currently showing. Each view lookup may return null, because the
        // two dialog layouts hold different views; for example, the receive-order layout has no
        // tv_cancel.
        if (transportDialog != null && transportDialog.isShowing()) {
            ProgressBar progressBar = transportDialog.findViewById(ViewIds.progress_bar);
            if (progressBar != null) progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            PdaTextView confirmView = transportDialog.findViewById(ViewIds.tv_confirm);
            if (confirmView != null) {
                // without a progress bar the confirm button shows the refreshing state itself
                if (progressBar == null) confirmView.setRefreshing(show);
                // Turning off clicks while loading stops a second confirm or cancel during the
                // presenter request.
                confirmView.setClickable(!show);
            }
            PdaTextView cancelView = transportDialog.findViewById(ViewIds.tv_cancel);
            if (cancelView != null) cancelView.setClickable(!show);
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(true);
        } else {
            showLoading(false);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onDeliverResult(boolean success) {
        if (success) {
            setResult(RESULT_OK);
            // Success returns RESULT_OK, the same result as a direct scan match.
            setLoading(true);
        } else {
            // Failure shows the same toast as a non-numeric mismatch in onScanResult.
            ToastUtils.showShortToast(StringResourceIds.msg_non_matched_order);
            setLoading(false);
        }
        finish();
    }
}
