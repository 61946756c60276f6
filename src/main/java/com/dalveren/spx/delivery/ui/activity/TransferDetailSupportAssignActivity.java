/*
 * Shows one transfer request as a paged list of its parcels, with a header card above it, and lets
 * the user cancel the transfer or pass it on. The transfer id comes from the launching intent.
 * Each paging fetch loads a page of parcels, and a refresh also loads the transfer details, which
 * are stored in a field and turned into the header once the page arrives. The header's status
 * decides which edit button appears; those buttons open chained dialogs that either start another
 * screen with a TransferInfo built from the details or send a cancel request. A successful cancel
 * reloads the list, which rebuilds the header, and posts two events on EventBus.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.MarkerEvent;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.bean.transfer.CancelTransferReq;
import com.dalveren.spx.delivery.bean.transfer.GetTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.GetTransferOrderDetailResp;
import com.dalveren.spx.delivery.bean.transfer.TransferInfo;
import com.dalveren.spx.delivery.databinding.DeliveryActivityTransferDetailSpecialBinding;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StringIds;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferDetailSupportAssignActivity extends BaseViewBindingPagingActivity<GetTransferOrderDetailResp, DeliveryActivityTransferDetailSpecialBinding> {
    /**
     * Read by every PatchProxy.proxy call below. Whenever the proxy reports a call as supported,
     * the method returns at once (or returns the proxy's result) without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once from the key_transfer_id extra in onCreate and used for every network call. An
     * empty or null value finishes the screen before any other setup.
     */
    public String transferId;
    /**
     * Built fresh on each header bind from the transfer details. It stays null until the first
     * refresh succeeds, which is why both transfer-to-another handlers check it before starting
     * the next screen.
     */
    public TransferInfo transferInfo;
    /**
     * Created in onCreate before initPaging; bindTransferHeader hands it a new header view on each
     * refresh.
     */
    public BaseQuickAdapter adapter;
    /**
     * Written inside the zip function of a refresh fetch and read in onSuccess. A later details
     * call that is not strictly successful never writes it, so the previous value stays in place.
     */
    public GetTransferDetailResp transferDetail;

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5928, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, TransferDetailSupportAssignActivity.class));
    }

    /**
     * The id goes under key_transfer_id, the same key onCreate reads back; an empty or null id
     * makes the new screen finish at once.
     */
    public static void startWithTransferId(Context context, String transferId) {
        if (PatchProxy.proxy(new Object[]{context, transferId}, null, changeQuickRedirect, true, 5929, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, TransferDetailSupportAssignActivity.class);
        intent.putExtra("key_transfer_id", transferId);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "lm_transfer_inpro_detail_page";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5930, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole creation, and the early-return branch also
        // calls createEnd so each begin has a matching end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        transferId = getIntent().getStringExtra("key_transfer_id");
        // The empty-id branch runs before EventBus registration and paging setup, so nothing is
        // registered or fetched for this screen.
        if (TextUtils.isEmpty(transferId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        getBinding().commonTitle.setCenterTitle(StringIds.transfer_parcel_detail);
        // Paired with the unregister in onDestroy; delivered events reach onMessageEvent.
        EventBus.getDefault().register(this);

        // The adapter must exist before initPaging receives it, and bindTransferHeader later
        // relies on it to hold the header.
        adapter = new TransferOrderAdapter();
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvOrderList, adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingResp<GetTransferOrderDetailResp>>> fetchPagingResp(int index, int size, boolean isRefresh) {
        Object[] args = new Object[]{new Integer(index), new Integer(size), new Byte(isRefresh ? (byte) 1 : (byte) 0)};
        Class[] argTypes = new Class[]{int.class, int.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5931, argTypes, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // Both Singles are built up front but only run once subscribed. On a load-more call the
        // details Single is dropped unused, so only the order page for index and size is
        // requested.
        Single<Result<GetTransferDetailResp>> transferDetailSingle = NetworkServices.getInstance()
                .getDeliveryService()
                .getTransferDetail(transferId);

        Single<Result<PagingResp<GetTransferOrderDetailResp>>> getTransferOrderDetailSingle = NetworkServices.getInstance()
                .getDeliveryService()
                .getTransferOrderList(transferId, index, size);

        // On refresh the transfer header is loaded together with the first page
        if (isRefresh) {
            // zip waits for both calls to finish; if either Single errors, the zipped Single
            // errors and no page is delivered.
            return Single.zip(transferDetailSingle, getTransferOrderDetailSingle, (transferDetailResp, transferOrderDetailResp) -> {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{transferDetailResp, transferOrderDetailResp}, this,
                        changeQuickRedirect, false, 5953, new Class[]{Result.class, Result.class}, Result.class);
                if (patchResult.isSupported) {
                    return (Result<PagingResp<GetTransferOrderDetailResp>>) patchResult.result;
                }
                // A details result that is not strictly successful is converted to the paging
                // result type, so its error replaces the order page even when the order call
                // succeeded.
                if (!transferDetailResp.isStrictSuccess()) {
                    return Result.convertToNewResult(transferDetailResp);
                }
                // Stored as a side effect for onSuccess, which binds the header after the page is
                // handled; the order result itself passes through unchanged.
                transferDetail = transferDetailResp.data;
                return transferOrderDetailResp;
            });
        }

        return getTransferOrderDetailSingle;
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<GetTransferOrderDetailResp> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect, false, 5932, new Class[]{PagingType.class, PagingBean.class}, void.class).isSupported) {
            return;
        }
        // super handles the page first. The header is rebuilt only for force-fetch loads and only
        // once details have been stored, so load-more pages leave the current header untouched.
        super.onSuccess(pagingType, pagingBean);
        if (pagingType.isForceFetch() && transferDetail != null) {
            bindTransferHeader(transferDetail);
        }
    }

    /**
     * Rebuilds the whole header on each call: a new TransferInfo for the follow-up screens, and a
     * newly inflated layout filled with receiver, request time, reason and status badge. It also
     * sets which of the two edit buttons in the activity binding are visible, based on status.
     */
    public final void bindTransferHeader(GetTransferDetailResp transferDetail) {
        if (PatchProxy.proxy(new Object[]{transferDetail}, this, changeQuickRedirect, false, 5934, new Class[]{GetTransferDetailResp.class}, void.class).isSupported) {
            return;
        }
        // transferId comes from the field, not from the details. The reason is taken in the local
        // language when LanguageUtils reports a non-English setting.
        transferInfo = new TransferInfo();
        transferInfo.setTransferId(transferId);
        transferInfo.setTransferReasonType(transferDetail.getReasonType());
        transferInfo.setTransferReason(transferDetail.getTransferReason(LanguageUtils.isNotEnglish()));
        transferInfo.setReceiverId(transferDetail.getReceiverId());

        // Inflated with a null parent because the adapter, not this call, places it above the
        // list.
        View headerView = LayoutInflater.from(this).inflate(LayoutIds.layout_transfer_detail_special_header, null, false);

        int transferStatus = transferDetail.getTransferStatus();

        TextView tvRequester = headerView.findViewById(ViewIds.tvReceiver);
        tvRequester.setText(TransferOrderUtils.formatOrderLabel(transferDetail.getReceiverId(), transferDetail.getReceiverName()));

        TextView tvRequestTime = headerView.findViewById(ViewIds.tv_request_time);
        tvRequestTime.setText(FormatUtils.formatDateTimeMinute(transferDetail.getCtime()));

        ExpandableTextView tvTransferReason = headerView.findViewById(ViewIds.tv_transfer_reason);
        tvTransferReason.setContent(transferDetail.getTransferReason(LanguageUtils.isNotEnglish()));

        TextView tvTransferStatus = headerView.findViewById(ViewIds.tv_transfer_status);
        TransferOrderUtils.applyStatusBadge(tvTransferStatus, transferStatus, false);

        // The receiver row shows only when a receiver name is present; an empty or null name hides
        // it.
        headerView.findViewById(ViewIds.rlReceiver).setVisibility(!TextUtils.isEmpty(transferDetail.getReceiverName()) ? View.VISIBLE : View.GONE);

        // Both edit buttons and the reject row are hidden first, so a status change between
        // refreshes leaves no earlier button showing; the switch then reopens only what the
        // current status allows.
        getBinding().tvEditRemainingOrders.setVisibility(View.GONE);
        getBinding().tvEditRequest.setVisibility(View.GONE);
        headerView.findViewById(ViewIds.rlRejectReason).setVisibility(View.GONE);

        // Both listeners capture this call's transferDetail parameter, so the dialogs act on the
        // details from the latest bind rather than on the field.
        getBinding().tvEditRemainingOrders.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{transferDetail, v}, this, changeQuickRedirect, false, 5949, new Class[]{GetTransferDetailResp.class, View.class}, void.class).isSupported) {
                return;
            }
            showTransferOptionsDialog(transferDetail);
        });
        getBinding().tvEditRequest.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{transferDetail, v}, this, changeQuickRedirect, false, 5948, new Class[]{GetTransferDetailResp.class, View.class}, void.class).isSupported) {
                return;
            }
            showEditRequestDialog(transferDetail);
        });

        // 1 pending, 2 in progress, 3 rejected, 4 complete
        switch (transferStatus) {
            case 1:
                ((ImageView) headerView.findViewById(ViewIds.iv_transfer_status)).setImageResource(DrawableRes2.deliver_ic_transfer_pending);
                getBinding().tvEditRemainingOrders.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((ImageView) headerView.findViewById(ViewIds.iv_transfer_status)).setImageResource(DrawableRes2.deliver_ic_transfer_progress);
                if (transferDetail.canEditRemainingOrders()) {
                    getBinding().tvEditRequest.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvEditRemainingOrders.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                ((ImageView) headerView.findViewById(ViewIds.iv_transfer_status)).setImageResource(DrawableRes2.deliver_ic_transfer_complete);
                break;

            case 3:
                ((ImageView) headerView.findViewById(ViewIds.iv_transfer_status)).setImageResource(DrawableRes2.deliver_ic_transfer_reject);
                headerView.findViewById(ViewIds.rlRejectReason).setVisibility(View.VISIBLE);
                ExpandableTextView tvRejectReason = headerView.findViewById(ViewIds.tvRejectReason);
                // An empty or null local reject reason is shown as "/".
                tvRejectReason.setContent(!TextUtils.isEmpty(transferDetail.getRejectReasonLocal(LanguageUtils.isNotEnglish())) ? transferDetail.getRejectReasonLocal(LanguageUtils.isNotEnglish()) : "/");
                break;
        }

        // The adapter shows the newly built header above the order rows.
        adapter.setHeaderView(headerView);
    }

    /**
     * Opens the edit-request sheet with its cancel entry relabelled as cancelling remaining
     * orders. That entry leads to the remaining-orders confirmation, the other entry opens
     * AddTransferParcelActivity with the TransferInfo, and btn_cancel only dismisses.
     */
    public final void showEditRequestDialog(GetTransferDetailResp transferDetail) {
        if (PatchProxy.proxy(new Object[]{transferDetail}, this, changeQuickRedirect, false, 5939, new Class[]{GetTransferDetailResp.class}, void.class).isSupported) {
            return;
        }
        new FluentDialog(this, LayoutIds.dialog_edit_request, -1)
                .setTextResource(ViewIds.tv_cancel_transfer, StringIds.transfer_cancel_remaining_orders)
                .bindDismissClick(ViewIds.tv_cancel_transfer, v -> {
                    if (PatchProxy.proxy(new Object[]{transferDetail, v}, this, changeQuickRedirect, false, 5943, new Class[]{GetTransferDetailResp.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    trackEvent("lm_transfer_inpro_detail_cancel");
                    showCancelRemainingDialog(transferDetail);
                })
                .bindDismissClick(ViewIds.tv_transfer_to_another, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5942, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    if (transferInfo != null) {
                        AddTransferParcelActivity.launchWithTransferInfo(this, transferInfo);
                    }
                })
                .bindDismissClick(ViewIds.btn_cancel, null)
                .show();
    }

    /**
     * The request is built with a remaining-transfer value of 1 before the dialog opens.
     * Confirming sends it through cancelTransfer, which picks the remaining-orders success toast
     * because the value is non-zero.
     */
    public final void showCancelRemainingDialog(GetTransferDetailResp transferDetail) {
        if (PatchProxy.proxy(new Object[]{transferDetail}, this, changeQuickRedirect, false, 5940, new Class[]{GetTransferDetailResp.class}, void.class).isSupported) {
            return;
        }
        CancelTransferReq param = new CancelTransferReq(transferDetail.getTransferId(), 1);

        new FluentDialog(this, LayoutIds.dialog_notify_normal)
                .setTextResource(ViewIds.tv_title, StringIds.title_notification)
                .setTextResource(ViewIds.tv_message, StringIds.msg_cancel_remaining_transfer)
                .setTextResource(ViewIds.tv_confirm, StringIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringIds.no)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{param, v}, this, changeQuickRedirect, false, 5941, new Class[]{CancelTransferReq.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    cancelTransfer(param);
                })
                .bindClickConfigurable(ViewIds.tv_cancel, null, true)
                .show();
    }

    /**
     * Uses the same layout as showEditRequestDialog but keeps the layout's own label on the cancel
     * entry. Cancel leads to a full-cancel confirmation with value 0, and the other entry opens
     * TransferAssignReceiverActivity in MODE_TRANSFER_TO_OTHER.
     */
    public final void showTransferOptionsDialog(GetTransferDetailResp transferDetail) {
        if (PatchProxy.proxy(new Object[]{transferDetail}, this, changeQuickRedirect, false, 5936, new Class[]{GetTransferDetailResp.class}, void.class).isSupported) {
            return;
        }
        new FluentDialog(this, LayoutIds.dialog_edit_request, -1)
                .bindDismissClick(ViewIds.tv_cancel_transfer, v -> {
                    if (PatchProxy.proxy(new Object[]{transferDetail, v}, this, changeQuickRedirect, false, 5945, new Class[]{GetTransferDetailResp.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    trackEvent("lm_transfer_inpro_detail_cancel");
                    showCancelTransferDialog(new CancelTransferReq(transferDetail.getTransferId(), 0));
                })
                .bindDismissClick(ViewIds.tv_transfer_to_another, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5944, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    if (transferInfo != null) {
                        TransferAssignReceiverActivity.startWithTransfer(this, transferInfo, "MODE_TRANSFER_TO_OTHER");
                    }
                })
                .bindDismissClick(ViewIds.btn_cancel, null)
                .show();
    }

    public final void showCancelTransferDialog(CancelTransferReq param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5935, new Class[]{CancelTransferReq.class}, void.class).isSupported) {
            return;
        }
        // Load timing starts before the dialog is built and is recorded in the dismiss listener.
        // The tracked time therefore covers how long the alert stayed open, whichever way it
        // closes.
        markLoadStart();
        trackPageStart("lm_transfer_inpro_detail_alert");
        FluentDialog fluentDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                .setTextResource(ViewIds.tv_title, StringIds.title_notification)
                .setTextResource(ViewIds.tv_message, StringIds.msg_cancel_transfer)
                .setTextResource(ViewIds.tv_confirm, StringIds.confirm)
                .setTextResource(ViewIds.tv_cancel, StringIds.no)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{param, v}, this, changeQuickRedirect, false, 5947, new Class[]{CancelTransferReq.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    trackEvent("lm_transfer_inpro_detail_alert_confirm");
                    cancelTransfer(param);
                })
                .bindClickConfigurable(ViewIds.tv_cancel, null, true);
        fluentDialog.setOnDismissListener((df) -> {
            if (PatchProxy.proxy(new Object[]{df}, this, changeQuickRedirect, false, 5946, new Class[]{DialogInterface.class}, void.class).isSupported) {
                return;
            }
            trackLoadTime("lm_transfer_inpro_detail_alert");
        });
        fluentDialog.show();
    }

    public final void cancelTransfer(CancelTransferReq param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5933, new Class[]{CancelTransferReq.class}, void.class).isSupported) {
            return;
        }
        // The loading indicator is shown before the request and hidden in doFinally, which runs
        // after success, error or disposal alike.
        setLoadingVisible(true);
        NetworkServices.getInstance()
                .getDeliveryService()
                .cancelTransfer(param)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5952, new Class[0], void.class).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{param, result}, this, changeQuickRedirect, false, 5951, new Class[]{CancelTransferReq.class, Result.class}, void.class).isSupported) {
                        return;
                    }
                    // On success the toast depends on getRemainingTransfer: 0 gives
                    // cancel_success, while any other value, such as the 1 from
                    // showCancelRemainingDialog, gives remaining_transfer_cancel_success.
                    // reloadPaging then refreshes, which reloads the details and rebuilds the
                    // header.
                    if (result.isSuccess()) {
                        ToastUtils.showShortToast(param.getRemainingTransfer() == 0 ? StringIds.cancel_success : StringIds.remaining_transfer_cancel_success);
                        reloadPaging();
                        // SignalEvent and MarkerEvent go out to other subscribers; this screen's
                        // own handler reacts only to TaskSyncEvent.
                        EventBus.getDefault().post(new SignalEvent());
                        EventBus.getDefault().post(new MarkerEvent());
                    } else {
                        // A non-successful result is passed to ApiErrorHelper, while a thrown
                        // error is first logged under this class's name and then shown.
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5950, new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logInfo("TransferDetailSupportAssignActivity", e);
                    ApiErrorHelper.showThrowable(e);
                });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5938, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5937, new Class[]{BaseEvent.class}, void.class).isSupported) {
            return;
        }
        // Runs on the main thread. Only TaskSyncEvent is handled, turning loading back on through
        // setLoadingEnabled; every other BaseEvent is ignored.
        if (event instanceof TaskSyncEvent) {
            setLoadingEnabled(true);
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5955, new Class[0], void.class).isSupported) {
            return;
        }
        // Each lifecycle callback here wraps super in the matching ActivityLifecycleManager begin
        // and end calls, in that order.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5956, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5954, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Binds one row per transfer order from the paging list. Being a static nested class, it holds
     * no reference to the activity.
     */
    public static class TransferOrderAdapter extends BaseQuickAdapter<GetTransferOrderDetailResp, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TransferOrderAdapter() {
            super(LayoutIds.delivery_item_transfer_order_status_support_assign);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GetTransferOrderDetailResp item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 5927, new Class[]{BaseViewHolder.class, GetTransferOrderDetailResp.class}, void.class).isSupported) {
                return;
            }
            helper.setText(ViewIds.tv_transfer_order_id, item.getShipmentId());

            TextView tvTransferOrderStatus = helper.getView(ViewIds.tv_transfer_order_status);
            // The order's relation status is turned into the row's status label by
            // TransferOrderUtils.
            TransferOrderUtils.applyTransferStatus(tvTransferOrderStatus, item.getRelationStatus());

            // A receive time of zero or below shows "/", and a positive value is formatted to date
            // and minute by FormatUtils.
            String transferReceiveTime = item.getTransferReceiveTime() <= 0L ? "/" : FormatUtils.formatDateTimeMinute(item.getTransferReceiveTime());
            // Both receiver views get the same setGone call on every row, whatever the item holds.
            helper.setGone(ViewIds.tv_transfer_receiver, false);
            helper.setGone(ViewIds.tv_transfer_receiver_desc, false);
            helper.setText(ViewIds.tv_transfer_receive_time, transferReceiveTime);
        }
    }
}
