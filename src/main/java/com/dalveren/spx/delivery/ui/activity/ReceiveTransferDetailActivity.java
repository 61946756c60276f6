/*
 * Shows one received transfer parcel as a header built from the parcel's detail, above a paged
 * list of its shipment orders. launch puts the parcel id in an intent extra; onCreate reads it,
 * finishes with an error when it is empty, and otherwise hands the swipe refresh layout, recycler
 * view and OrderAdapter to initPaging. fetchPagingResp always requests the order page, and when
 * updateUi is set it also requests the detail and stores it in detailResp. onSuccess renders the
 * header from detailResp on forced fetches. EventBus registration in onCreate is paired with
 * unregistering in onDestroy, and each method first asks PatchProxy whether to skip its body.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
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
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.DrawableIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferDetailResp;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferOrderDetailBean;
import com.dalveren.spx.delivery.databinding.DeliveryActivityTransferDetailSpecialBinding;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveTransferDetailActivity extends BaseViewBindingPagingActivity<ReceiveTransferOrderDetailBean, DeliveryActivityTransferDetailSpecialBinding> {

    /**
     * Shared by every PatchProxy.proxy call in this class; a supported result makes the calling
     * method return early, with the proxy's result where one is needed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String parcelId;
    public BaseQuickAdapter<ReceiveTransferOrderDetailBean, BaseViewHolder> adapter;
    /**
     * Assigned only inside the zip in fetchPagingResp when the detail result is strictly
     * successful; if a later detail request fails, the value from the previous success stays and
     * onSuccess can render it again.
     */
    public ReceiveTransferDetailResp detailResp;

    /**
     * Binds one ReceiveTransferOrderDetailBean per row: receiver address, shipment id and a
     * relation status label, and opens the shipment's detail page when the row is tapped.
     */
    public static class OrderAdapter extends BaseQuickAdapter<ReceiveTransferOrderDetailBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OrderAdapter() {
            super(LayoutIds.delivery_item_transfer_order_status_special);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReceiveTransferOrderDetailBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 5600,
                    new Class[]{BaseViewHolder.class, ReceiveTransferOrderDetailBean.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // TextUtils.isEmpty treats null as empty, so a null address hides the line as well;
            // both branches set visibility because rows are reused, and a row hidden for one item
            // must be shown again for the next.
            if (!TextUtils.isEmpty(item.getReceiverAddress())) {
                helper.getView(ViewIds.tv_receiver_address).setVisibility(View.VISIBLE);
                helper.setText(ViewIds.tv_receiver_address, item.getReceiverAddress());
            } else {
                helper.getView(ViewIds.tv_receiver_address).setVisibility(View.GONE);
            }
            helper.setText(ViewIds.tv_transfer_order_id, item.getShipmentId());
            TextView tvStatus = helper.getView(ViewIds.tv_transfer_order_status);
            TransferOrderUtils.applyTransferStatus(tvStatus, item.getRelationStatus());
            // A new listener is set on every bind, so a reused row always opens the item it
            // currently shows.
            helper.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{item, helper, v}, null, changeQuickRedirect, true, 5601,
                        new Class[]{ReceiveTransferOrderDetailBean.class, BaseViewHolder.class, View.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // relation status 4 means the transfer is complete
                String entryPoint = item.getRelationStatus() == 4 ? "complete_transfer" : "incomplete_transfer";
                // Any other status, for example 2, opens the detail page with
                // "incomplete_transfer".
                DetailPageActivity.startDetailPage(helper.itemView.getContext(), item.getShipmentId(), entryPoint);
            });
        }
    }

    /**
     * The id goes under "KEY_RECEIVE_PARCEL_ID", the same key onCreate reads; a null or empty id
     * makes the opened activity show an error and finish.
     */
    public static void launch(Context context, String parcelId) {
        if (PatchProxy.proxy(new Object[]{context, parcelId}, null, changeQuickRedirect, true, 5602,
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReceiveTransferDetailActivity.class);
        intent.putExtra("KEY_RECEIVE_PARCEL_ID", parcelId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5603,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the setup, and the early return below also calls
        // createEnd so each begin has a matching end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        parcelId = getIntent().getStringExtra("KEY_RECEIVE_PARCEL_ID");
        // On an empty id the method returns before setting the title, registering with EventBus or
        // creating the adapter, so adapter stays null.
        if (TextUtils.isEmpty(parcelId)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        getBinding().commonTitle.setCenterTitle(DeliveryStringIds.receive_parcel_detail);
        EventBus.getDefault().register(this);
        // The adapter has to exist before paging starts, because renderHeader sets its header
        // view.
        adapter = new OrderAdapter();
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvOrderList, adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingResp<ReceiveTransferOrderDetailBean>>> fetchPagingResp(int page, int pageSize, boolean updateUi) {
        // The boolean is passed to the proxy as a byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{page, pageSize, updateUi ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5604,
                new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Both requests are built on every call, but the detail Single is only combined with the
        // list when updateUi is true; otherwise only the list Single is returned.
        Single<Result<ReceiveTransferDetailResp>> header = NetworkServices.getInstance().getDeliveryService()
                .getReceiveTransferDetail(parcelId, true);
        Single<Result<PagingResp<ReceiveTransferOrderDetailBean>>> list = NetworkServices.getInstance().getDeliveryService()
                .getReceiveTransferOrderList(parcelId, page, pageSize, true);
        if (updateUi) {
            // zip emits only after both requests succeed and fails if either one errors. A detail
            // result that is not strictly successful is converted and returned in place of the
            // page, so the page is discarded and the paging code receives the detail's failure.
            return Single.zip(header, list, (detail, detailPage) -> {
                PatchProxyResult zipResult = PatchProxy.proxy(new Object[]{detail, detailPage}, this,
                        changeQuickRedirect, false, 5610,
                        new Class[]{Result.class, Result.class}, Result.class);
                if (zipResult.isSupported) {
                    return (Result<PagingResp<ReceiveTransferOrderDetailBean>>) zipResult.result;
                }
                if (!detail.isStrictSuccess()) {
                    return Result.convertToNewResult(detail);
                }
                // Storing the detail here, before the page result is emitted, is what lets
                // onSuccess find it when the header is rendered.
                detailResp = detail.data;
                return detailPage;
            });
        } else {
            return list;
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<ReceiveTransferOrderDetailBean> pagingBean) {
        if (PatchProxy.proxy(new Object[]{type, pagingBean}, this, changeQuickRedirect, false, 5605,
                new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the page first; the header is rebuilt only when type reports a
        // forced fetch and a detail has been loaded, so other page loads leave the current header
        // in place.
        super.onSuccess(type, pagingBean);
        if (type.isForceFetch() && detailResp != null) {
            renderHeader(detailResp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5606,
                new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every other BaseEvent subtype is ignored.
        if (event instanceof TaskSyncEvent) {
            setLoadingEnabled(true);
        }
    }

    public final void renderHeader(ReceiveTransferDetailResp detailResp) {
        if (PatchProxy.proxy(new Object[]{detailResp}, this, changeQuickRedirect, false, 5608,
                new Class[]{ReceiveTransferDetailResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new header view is inflated on each call with no parent, so its fields and listeners
        // reflect only the detailResp passed in.
        View headerView = LayoutInflater.from(this).inflate(LayoutIds.layout_transfer_detail_special_header, null, false);
        int status = detailResp.getReceiveStatus();
        TextView tvRequestTime = headerView.findViewById(ViewIds.tv_request_time);
        tvRequestTime.setText(FormatUtils.formatDateTimeMinute(detailResp.getCtime()));
        ExpandableTextView tvReason = headerView.findViewById(ViewIds.tv_transfer_reason);
        // The language check chooses which transfer reason text getTransferReason returns.
        tvReason.setContent(detailResp.getTransferReason(LanguageUtils.isNotEnglish()));
        TextView tvStatus = headerView.findViewById(ViewIds.tv_transfer_status);
        TransferOrderUtils.applyStatusBadge(tvStatus, status, false);

        // The receive button belongs to the activity layout rather than the header, and it is
        // hidden once every item is reported received.
        getBinding().tvReceiveTransferParcel.setVisibility(detailResp.isAllReceived() ? View.GONE : View.VISIBLE);

        TextView tvReceiverDesc = headerView.findViewById(ViewIds.tvReceiverDesc);
        tvReceiverDesc.setText(getString(DeliveryStringIds.transferor_title));
        TextView tvReceiver = headerView.findViewById(ViewIds.tvReceiver);
        tvReceiver.setText(TransferOrderUtils.formatOrderLabel(detailResp.getTransferorId(), detailResp.getTransferorName()));
        // The listener is set again on each render; tapping logs "lm_transfer_list_receive_btn"
        // and opens the multiple scan screen with source "receive".
        getBinding().tvReceiveTransferParcel.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5609,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            trackEvent("lm_transfer_list_receive_btn");
            NewMultipleScanActivity.startFromSource(this, "receive");
        });
        // Only statuses 2 and 4 set a status image; any other value leaves whatever image the
        // header layout defines.
        switch (status) {
            case 2:
                ImageView statusImageView = headerView.findViewById(ViewIds.iv_transfer_status);
                statusImageView.setImageResource(DrawableIds.deliver_ic_transfer_progress);
                break;
            case 4:
                ImageView statusImageView1 = headerView.findViewById(ViewIds.iv_transfer_status);
                statusImageView1.setImageResource(DrawableIds.deliver_ic_transfer_complete);
                break;
        }
        // The freshly built header view is handed to the adapter, so the list shows this render's
        // header above the orders.
        adapter.setHeaderView(headerView);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5611,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps its super call between the matching
        // ActivityLifecycleManager begin and end calls.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5612,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5613,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5607,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // This undoes the registration made in onCreate; after it, TaskSyncEvent no longer reaches
        // onMessageEvent.
        EventBus.getDefault().unregister(this);
    }
}
