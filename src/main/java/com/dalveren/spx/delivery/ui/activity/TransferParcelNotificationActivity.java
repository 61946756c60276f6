/*
 * Shows one transfer notification and the parcels still left in that transfer. onCreate reads the
 * NotificationBean from the intent, binds its title, content and time, and only then starts
 * paging. Paging makes a single request using the notification's transfer id and shipment ids.
 * Each list row shows an order's shipment id and receiver address, and the detail button opens one
 * of two transfer screens depending on whether the user is the receiver. Each lifecycle override
 * wraps its super call between matching begin and end calls on ActivityLifecycleManager.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.bean.transfer.GetTransferRemainingOrderListResp;
import com.dalveren.spx.delivery.bean.transfer.QueryRemainingOrderListReq;
import com.dalveren.spx.delivery.databinding.ActivityReceiveParcelNotificationDetailBinding;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

/**
 * Registered under this route path so the router can open the screen by path.
 */
@Route(path = "/delivery/TransferParcelNotificationActivity")
public class TransferParcelNotificationActivity extends BaseViewBindingPagingActivity<GetTransferRemainingOrderListResp.GetTransferOrderInfoResp, ActivityReceiveParcelNotificationDetailBinding> {
    /**
     * Set once in onCreate from the "notification_bean" extra. Both loadPagingBean and the detail
     * click dereference its detail, so they depend on the null check in onCreate.
     */
    public NotificationBean notificationBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        // A missing bean or detail ends creation here. A toast is shown, createEnd still pairs the
        // earlier createBegin, and neither binding nor paging is set up.
        if (notificationBean == null || notificationBean.getNotificationDetail() == null) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        bindNotificationDetail();

        // Paging starts only after the bean has been checked, because loading the first page reads
        // its transfer id and shipment ids.
        initPaging(getBinding().swipeRefreshLayout, getBinding().taskList, new ReceiveParcelDetailAdapter());
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public Single<Result<PagingBean<GetTransferRemainingOrderListResp.GetTransferOrderInfoResp>>> loadPagingBean(int pageNumber, int pageSize, boolean pullRefresh) {
        return NetworkServices.getInstance().getDeliveryService()
                .queryRemainingOrderList(new QueryRemainingOrderListReq(
                        notificationBean.getNotificationDetail().getTransferId(),
                        null,
                        notificationBean.getNotificationDetail().getShipmentIds(),
                        false
                ))
                .map(resp -> {
                    // Only a strict success yields data. Any other response becomes a Result
                    // holding null instead of a page.
                    if (resp.isStrictSuccess()) {
                        return new Result<>(PagingBean.fromList(resp.data.getRemainingTransferOrderList()), 0);
                    }
                    return new Result<>(null);
                });
    }

    public final void bindNotificationDetail() {
        getBinding().title.setText(notificationBean.getTitle());
        getBinding().content.setText(notificationBean.getContent());
        // The 1000L factor scales the push time by a thousand in long arithmetic before
        // formatting; for example, 5 becomes 5000.
        getBinding().time.setText(FormatUtils.formatDate(notificationBean.getPushTime() * 1000L, "yyyy-MM-dd HH:mm"));
        getBinding().ptvGoDetail.setOnClickListener(v -> {
            // Receivers go to the receive-side transfer detail and everyone else goes to the
            // assign-support detail, both keyed by the same transfer id.
            if (notificationBean.getNotificationDetail().isReceiver()) {
                ReceiveTransferDetailActivity.launch(this, notificationBean.getNotificationDetail().getTransferId());
            } else {
                TransferDetailSupportAssignActivity.startWithTransferId(this, notificationBean.getNotificationDetail().getTransferId());
            }
        });
    }

    /**
     * Binds each remaining order to one row of the item_receive_parcel_detail_list layout.
     */
    public static class ReceiveParcelDetailAdapter extends BaseQuickAdapter<GetTransferRemainingOrderListResp.GetTransferOrderInfoResp, BaseViewHolder> {
        public ReceiveParcelDetailAdapter() {
            super(LayoutIds.item_receive_parcel_detail_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GetTransferRemainingOrderListResp.GetTransferOrderInfoResp item) {
            ((TextView) helper.getView(ViewIds.tv_receive_order_id)).setText(item.getShipmentId());
            ((TextView) helper.getView(ViewIds.tv_receive_order_address)).setText(item.getReceiverAddress());
        }
    }
}
