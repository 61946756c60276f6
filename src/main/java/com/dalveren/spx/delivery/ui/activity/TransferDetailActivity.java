/*
 * Shows one transfer request: onCreate reads the transfer id from the launching intent, loadDetail
 * fetches the header with getTransferDetail and bindDetail fills it, while the paging base class
 * fills the list through fetchPagingResp and getTransferOrderList. A cancel button, shown only
 * when the detail says the transfer is cancelable, opens a confirmation dialog; confirming sends
 * cancelTransfer, and on success the screen posts a SignalEvent and finishes. Network results
 * arrive on the main thread and are tied to the activity lifecycle through autoDispose. Every
 * method first offers its call to PatchProxy and returns at once when that reports the call as
 * supported. transferId must be set before the detail request or paging starts.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.DrawableIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.transfer.CancelTransferReq;
import com.dalveren.spx.delivery.bean.transfer.GetTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferOrderDetailResp;
import com.dalveren.spx.delivery.databinding.DeliveryActivityTransferDetailBinding;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TransferDetailActivity extends
    BaseViewBindingPagingActivity<GetTransferOrderDetailResp, DeliveryActivityTransferDetailBinding> {

    /**
     * Redirect handed to every PatchProxy.proxy guard in this class, including those inside the
     * lambdas.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "TransferDetailActivity";

    /**
     * start writes this extra and onCreate reads it, so both must keep using this one constant.
     */
    private static final String KEY_TRANSFER_ID = "key_transfer_id";

    /**
     * Set once in onCreate from the intent; fetchPagingResp and loadDetail both read it, so it
     * must be non-empty before either runs.
     */
    public String transferId;

    public BaseQuickAdapter<GetTransferOrderDetailResp, ?> adapter;

    /**
     * No new-task flag is added, so callers are expected to pass an Activity context.
     */
    public static void start(@NonNull Context context, @NonNull String transferId) {
        if (PatchProxy.proxy(new Object[]{context, transferId}, null, changeQuickRedirect, true, 5913, new Class[]
            {Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra(KEY_TRANSFER_ID, transferId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5914, new Class[]
            {Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every exit from onCreate calls createEnd, including the early return below, so each
        // createBegin stays paired.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        transferId = getIntent().getStringExtra(KEY_TRANSFER_ID);
        // A missing or empty id ends the screen before any request or adapter is set up, so
        // neither the header nor the list is ever loaded.
        if (TextUtils.isEmpty(transferId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The header request is sent before paging is wired, and the two requests run
        // independently; either may finish first.
        loadDetail();
        adapter = new TransferOrderAdapter();
        // Binds swipe-to-refresh and the recycler view to the adapter; pages for it come from the
        // fetchPagingResp override below.
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvTransferOrderList, adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle callback brackets its super call with begin and end notifications in the
        // same way.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public String getPageName() {
        return "lm_transfer_inpro_detail_page";
    }

    @Override
    public Single<Result<PagingResp<GetTransferOrderDetailResp>>> fetchPagingResp(int offset, int limit,
        boolean showLoading) {
        // The boolean is packed as byte 1 or 0 for the proxy arguments; showLoading is otherwise
        // unused by this method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{offset, limit, Byte.valueOf(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5915, new Class[]
            {Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PagingResp<GetTransferOrderDetailResp>>>) proxyResult.result;
        }
        // Offset and limit go to the service unchanged, and the Single is returned without
        // scheduling, leaving threading to the caller.
        return NetworkServices.getInstance().getDeliveryService().getTransferOrderList(transferId, offset,
            limit);
    }

    public final void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Work runs on an IO thread and results are delivered on the main thread; autoDispose
        // drops the subscription with the lifecycle so callbacks do not touch views after the
        // screen goes away.
        NetworkServices.getInstance().getDeliveryService().getTransferDetail(transferId).compose(IoMainSchedulers.ioToMainTransformer()).as(autoDispose()).subscribe(new Consumer<Result<GetTransferDetailResp>>() {
            @Override
            public void accept(Result<GetTransferDetailResp> result) throws Exception {
                // Only a strict success binds data; any other result leaves the header as laid out
                // and reports the error instead.
                if (result.isStrictSuccess()) {
                    bindDetail(result.data);
                } else {
                    LegacyLogUtils.logDebug(TAG, "result is not valid");
                    ApiErrorHelper.reportResult(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing failures are logged and shown to the user, and the header
                // again stays unbound.
                LegacyLogUtils.logInfo(TAG, throwable);
                ApiErrorHelper.showThrowable(throwable);
            }
        });
    }

    public final void cancelTransfer(CancelTransferReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 5917, new Class[]
            {CancelTransferReq.class}, Void.TYPE).isSupported) {
            return;
        }
        NetworkServices.getInstance().getDeliveryService().cancelTransfer(req).compose(IoMainSchedulers.ioToMainTransformer()).as(autoDispose()).subscribe(new Consumer<Result<Object>>() {
            @Override
            public void accept(Result<Object> result) throws Exception {
                // On success the user sees a toast, listeners receive a SignalEvent that carries
                // no data, and this screen closes; on failure it stays open so the user can retry.
                if (result.isStrictSuccess()) {
                    ToastUtils.showShortToast(StringResourceIds.cancel_success);
                    EventBus.getDefault().post(new SignalEvent());
                    finish();
                } else {
                    LegacyLogUtils.logDebug(TAG, "result is not valid");
                    ApiErrorHelper.reportResult(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LegacyLogUtils.logInfo(TAG, throwable);
                ApiErrorHelper.showThrowable(throwable);
            }
        });
    }

    public final void showCancelDialog(CancelTransferReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 5919, new Class[]
            {CancelTransferReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // markLoadStart and trackPageStart open a measurement that the dismiss listener below
        // closes with trackLoadTime under the same name.
        markLoadStart();
        trackPageStart("lm_transfer_inpro_detail_alert");
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
            .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
            .setTextResource(ViewIds.tv_message, StringResourceIds.cancel_parcel_transfer)
            .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
            .setTextResource(ViewIds.tv_cancel, StringResourceIds.keep_request)
            .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
            .bindDismissClick(ViewIds.tv_confirm, view -> {
                // bindDismissClick dismisses the dialog on confirm, so the dismiss listener fires
                // here too, and then the cancel request is sent.
                if (PatchProxy.proxy(new Object[]{req, view}, this, changeQuickRedirect, false, 5921, new Class[] {
                    CancelTransferReq.class, View.class}, Void.TYPE).isSupported) {return;}
                trackEvent("lm_transfer_inpro_detail_alert_confirm");
                cancelTransfer(req);
            })
            .bindClickConfigurable(ViewIds.tv_cancel, null, true);
        // Fires however the dialog closes, whether by confirm, keep or back, so the load-time
        // measurement is always closed.
        dialog.setOnDismissListener(dialogInterface -> {
            if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5920, new Class[] {
                DialogInterface.class}, Void.TYPE).isSupported) {return;}
            trackLoadTime("lm_transfer_inpro_detail_alert");
        });
        dialog.show();
    }

    public final void bindDetail(GetTransferDetailResp data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5918, new Class[]
            {GetTransferDetailResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Read once because both the status badge and the status icon switch below depend on it.
        int transferStatus = data.getTransferStatus();
        getBinding().tvRequestTime.setText(FormatUtils.formatDateTimeMinute(data.getCtime()));
        // The language check picks which reason text the detail returns.
        getBinding().tvTransferReason.setContent(data.getTransferReason(LanguageUtils.isNotEnglish()));
        TransferOrderUtils.applyStatusBadge(getBinding().tvTransferStatus, transferStatus, false);
        // The click listener is attached even when the button is hidden; a GONE view receives no
        // clicks, so only cancelable transfers can reach the dialog.
        getBinding().tvCancelTransfer.setVisibility(data.isCancelable() ? View.VISIBLE : View.GONE);
        getBinding().tvCancelTransfer.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{data, view}, this, changeQuickRedirect, false, 5922, new Class[]{GetTransferDetailResp.class, View.class}, Void.TYPE).isSupported) {return;}
            trackEvent("lm_transfer_inpro_detail_cancel");
            // The request uses the transfer id from the response, not the transferId field; the
            // second argument is always 0 here.
            showCancelDialog(new CancelTransferReq(data.getTransferId(), 0));
        });
        // Values 1 to 5 each pick an icon; any other value leaves the icon as it was laid out or
        // last set.
        switch (transferStatus) {
            case 1:
                getBinding().ivTransferStatus.setImageResource(DrawableIds.deliver_ic_transfer_pending);
                break;
            case 2:
                getBinding().ivTransferStatus.setImageResource(DrawableIds.deliver_ic_transfer_progress);
                break;
            case 3:
                getBinding().ivTransferStatus.setImageResource(DrawableIds.deliver_ic_transfer_reject);
                break;
            case 4:
                getBinding().ivTransferStatus.setImageResource(DrawableIds.deliver_ic_transfer_complete);
                break;
            case 5:
                getBinding().ivTransferStatus.setImageResource(DrawableIds.deliver_ic_transfer_cancelled);
                break;
        }
    }

    /**
     * An inner, non-static class, so each adapter holds a reference to this activity.
     */
    public class TransferOrderAdapter extends BaseQuickAdapter<GetTransferOrderDetailResp, BaseViewHolder> {

        public TransferOrderAdapter() {
            super(LayoutIds.delivery_item_transfer_order_status);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GetTransferOrderDetailResp item) {
            helper.setText(ViewIds.tv_transfer_order_id, item.getShipmentId());
            // An empty or missing receiver name shows as "/".
            String receiver = TextUtils.isEmpty(item.getReceiveDriverName()) ? "/" : item.getReceiveDriverName();
            // Any receive time of 0 or below means not yet received and shows "/"; a positive
            // value is formatted to the minute.
            String receiveTime = item.getTransferReceiveTime() > 0 ?
                FormatUtils.formatDateTimeMinute(item.getTransferReceiveTime()) : "/";
            helper.setText(ViewIds.tv_transfer_receiver, receiver);
            helper.setText(ViewIds.tv_transfer_receive_time, receiveTime);
            TextView tvTransferStatus = helper.getView(ViewIds.tv_transfer_order_status);
            // The row's status label comes from the relation status, not from the transfer status
            // used in the header.
            TransferOrderUtils.applyTransferStatus(tvTransferStatus, item.getRelationStatus());
        }
    }
}
