/*
 * Shows one parcel transfer and lets the user cancel it: a header with request time, reason,
 * status badge and icon, plus a paged list of the assignment tasks in that transfer. The transfer
 * id arrives as an intent extra written by start and read in onCreate. Both the header request and
 * the paged request use it, so it must be set before either runs. Cancelling goes through a
 * confirmation dialog and then the cancel request, and on success a SignalEvent is posted and the
 * screen closes. The lifecycle callbacks are wrapped in ActivityLifecycleManager begin and end
 * calls.
 */
package com.dalveren.spx.delivery.ui.activity.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.bean.transfer.atdimension.AtTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.atdimension.CancelAtTransferReq;
import com.dalveren.spx.delivery.bean.transfer.atdimension.GetTransferAtDetailResp;
import com.dalveren.spx.delivery.databinding.DeliveryActivityTransferDetailBinding;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

public class AtTransferDetailActivity
        extends BaseViewBindingPagingActivity<GetTransferAtDetailResp, DeliveryActivityTransferDetailBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate; when it is null or empty the screen ends before any
     * request is made.
     */
    public String transferId;

    /**
     * Entry point for other screens; the extra key written here must match the one read in
     * onCreate.
     */
    public static void start(Context context, String transferId) {
        if (PatchProxy.proxy(new Object[]{context, transferId}, null, changeQuickRedirect, true, 6509, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, AtTransferDetailActivity.class);
        intent.putExtra("key_transfer_id", transferId);
        context.startActivity(intent);
    }

    @Override
    public Single<Result<PagingResp<GetTransferAtDetailResp>>> fetchPagingResp(int pageNo, int pageSize, boolean refresh) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pageNo), new Integer(pageSize), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6511, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return NetworkServices.getInstance().getDeliveryService().getTransferAtList(transferId, pageNo, pageSize);
    }

    /**
     * Loads the header separately from the paged list, with the subscription bound to the
     * activity's lifecycle through autoDispose.
     */
    public final void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
                NetworkServices.getInstance().getDeliveryService().getTransferDetailByAt(transferId)
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .as(autoDispose())
                .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6522, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only a strict success renders the header; any other result is logged
                            // and handed to ApiErrorHelper, and the header stays as it was.
                            if (result.isStrictSuccess()) {
                                renderDetail(result.data);
                            } else {
                                Logger2.error("AtTransferDetailActivity", "result is not valid");
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 6521, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Errors raised by the request land here; they are logged and shown
                            // through ApiErrorHelper, and the header is not touched.
                            Logger2.exception("AtTransferDetailActivity", throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    /**
     * Fills the header from one detail response and wires the cancel button to this response's
     * transfer id.
     */
    public final void renderDetail(AtTransferDetailResp data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6514, new Class[]{AtTransferDetailResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same status code drives both the badge and the icon set by the switch below.
        int statusCode = data.getTransferStatus();
        getBinding().tvRequestTime.setText(FormatUtils.formatDateTimeMinute(data.getCtime()));
        // Which variant of the reason text is shown depends on whether the app language is other
        // than English.
        getBinding().tvTransferReason.setContent(data.getTransferReason(LanguageUtils.isNotEnglish()));
        TransferOrderUtils.applyStatusBadge(getBinding().tvTransferStatus, statusCode, false);
        // The button is visible only when the response marks the transfer cancelable, but the
        // listener below is attached either way.
        getBinding().tvCancelTransfer.setVisibility(data.isCancelable() ? View.VISIBLE : View.GONE);
        getBinding().tvCancelTransfer.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 6518, new Class[]{AtTransferDetailResp.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            trackEvent("lm_transfer_inpro_detail_cancel");
            showCancelDialog(new CancelAtTransferReq(data.getTransferId()));
        });
        // Codes 1 to 4 select the pending, progress, reject and complete icons; any other code
        // leaves the icon as it was.
        switch (statusCode) {
            case 1:
                getBinding().ivTransferStatus.setImageResource(DrawableRes2.deliver_ic_transfer_pending);
                break;
            case 2:
                getBinding().ivTransferStatus.setImageResource(DrawableRes2.deliver_ic_transfer_progress);
                break;
            case 3:
                getBinding().ivTransferStatus.setImageResource(DrawableRes2.deliver_ic_transfer_reject);
                break;
            case 4:
                getBinding().ivTransferStatus.setImageResource(DrawableRes2.deliver_ic_transfer_complete);
                break;
        }
    }

    /**
     * Sends the cancel request built from the header's transfer id. A strict success shows a
     * toast, posts a SignalEvent on the default EventBus so its subscribers can react, and
     * finishes the screen. Any other result or error is reported, and the screen stays open.
     */
    public final void cancelTransfer(CancelAtTransferReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 6513, new Class[]{CancelAtTransferReq.class}, Void.TYPE).isSupported) {
            return;
        }
        
                NetworkServices.getInstance().getDeliveryService().cancelTransferByAt(req)
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .as(autoDispose())
                .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6520, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                ToastUtils.showShortToast(StringResourceIds.cancel_success);
                                EventBus.getDefault().post(new SignalEvent());
                                finish();
                            } else {
                                Logger2.error("AtTransferDetailActivity", "result is not valid");
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 6519, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger2.exception("AtTransferDetailActivity", throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    public final void showCancelDialog(CancelAtTransferReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, 6515, new Class[]{CancelAtTransferReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // Load timing starts here and is closed by trackLoadTime in the dismiss listener, so the
        // recorded time spans from opening the dialog to its dismissal.
        markLoadStart();
        trackPageStart("lm_transfer_inpro_detail_alert");
        FluentDialog cancel =
                new FluentDialog(this, LayoutIds.dialog_notify_normal)
                        .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                        .setTextResource(ViewIds.tv_message, StringResourceIds.cancel_parcel_transfer)
                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                        .setTextResource(ViewIds.tv_cancel, StringResourceIds.keep_request)
                        .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                        .setClickListener(
                                ViewIds.tv_confirm,
                                v -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {req, v},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    6517,
                                                    new Class[] {
                                                        CancelAtTransferReq.class,
                                                        View.class
                                                    },
                                                    Void.TYPE)
                                            .isSupported) {
                                        return;
                                    }
                                    // Confirm records its own event before starting the cancel
                                    // request, which needs the request object captured when the
                                    // dialog was built.
                                    trackEvent("lm_transfer_inpro_detail_alert_confirm");
                                    cancelTransfer(req);
                                })
                        .setClickListener(ViewIds.tv_cancel, null, true);
        // The inverted check makes the timing call run only when no patch has taken over, the same
        // effect as the early-return guards elsewhere.
        cancel.setOnDismissListener(
                dialog -> {
                    if (!PatchProxy.proxy(
                                    new Object[] {dialog},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    6516,
                                    new Class[] {DialogInterface.class},
                                    Void.TYPE)
                            .isSupported) {
                        trackLoadTime("lm_transfer_inpro_detail_alert");
                    }
                });
        cancel.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6510, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin comes before super.onCreate, and each exit path calls createEnd, including
        // the early return for a missing id, so that begin and end stay paired.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        transferId = getIntent().getStringExtra("key_transfer_id");
        if (TextUtils.isEmpty(transferId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The header load starts before paging is set up. The two requests are independent, and
        // each needs transferId.
        loadDetail();
        TransferOrderStatusAdapter adapter = new TransferOrderStatusAdapter();
        initPaging(
                getBinding().swipeRefreshLayout, getBinding().rvTransferOrderList, adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same begin, super, end wrapping as onCreate, so the lifecycle manager brackets the base
        // class's work; onResume and onStart below follow the same pattern.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public String getPageName() {
        return "lm_transfer_inpro_detail_page";
    }

    /**
     * Binds one row of the paged list for each assignment task in the transfer.
     */
    public static class TransferOrderStatusAdapter
            extends BaseQuickAdapter<GetTransferAtDetailResp, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TransferOrderStatusAdapter() {
            super(LayoutIds.delivery_item_transfer_order_status);
        }

        @Override
        public void convert(
                @NonNull BaseViewHolder helper, GetTransferAtDetailResp item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6508, new Class[]{BaseViewHolder.class, GetTransferAtDetailResp.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(ViewIds.tv_transfer_order_id, item.getAssignmentTaskId());
            // Missing values show a slash: an empty receiver name gives "/", and a receive time of
            // 0 or less gives "/" instead of a formatted date, so a time of 0 displays "/".
            String receiver = TextUtils.isEmpty(item.getReceiveDriverName()) ? "/" : item.getReceiveDriverName();
            String time =
                    item.getTransferReceiveTime() > 0
                            ? FormatUtils.formatDateTimeMinute(item.getTransferReceiveTime())
                            : "/";
            helper.setText(ViewIds.tv_transfer_receiver, receiver);
            helper.setText(ViewIds.tv_transfer_receive_time, time);
            // The row status comes from the task's relation status, not from the transfer status
            // that drives the header badge.
            TransferOrderUtils.applyTransferStatus(
                    helper.getView(ViewIds.tv_transfer_order_status),
                    item.getRelationStatus());
        }
    }
}
