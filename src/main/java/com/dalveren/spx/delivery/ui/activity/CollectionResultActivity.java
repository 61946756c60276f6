/*
 * Shows the result of a payment collection described by a pushed entity. start() puts the entity
 * into the intent under "key_entity", and onCreate reads it back. If the entity is missing or its
 * fee status is invalid, the screen closes at once. Otherwise it sends a receipt report to the
 * server and fills the layout. showResult picks a success or failure look from the fee status, and
 * OrderAdapter lists the paid orders. The create, start, restart and resume callbacks are each
 * wrapped in matching begin/end calls to ActivityLifecycleManager.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.pay.OutTradeNoParams;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryQuantityStringIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.databinding.DialogCollectionResultBinding;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CollectionResultActivity extends BaseViewBindingActivity<DialogCollectionResultBinding> {
    static {
        // The resulting list is not used.
        Arrays.asList(3, 4, 9);
    }

    /**
     * The extra key here must match the one read in onCreate, and the entity must be Serializable
     * for getSerializableExtra to return it.
     */
    public static void start(Context context, PushShopeepayCollectionEntity entity) {
        Intent intent = new Intent(context, CollectionResultActivity.class);
        intent.putExtra("key_entity", entity);
        context.startActivity(intent);
    }

    /**
     * Set only in onCreate. showResult, reportReceive and both status checks dereference it, so
     * they are only safe to call after onCreate has found it non-null.
     */
    public PushShopeepayCollectionEntity entity;

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin call comes before super.onCreate, so the timing also covers the base class
        // setup.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        entity = (PushShopeepayCollectionEntity) getIntent().getSerializableExtra("key_entity");
        // On an early exit createEnd is still called, so every createBegin stays paired with an
        // end.
        if (entity == null || !isFeeStatusValid()) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        reportReceive();
        showResult();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void showResult() {
        // The amount is held in hundredths, so 12345 becomes 123.45 before formatting.
        getBinding().tvReceivePaymentAmount.setText(FormatUtils.formatDecimalAmount(entity.getAmount() * 0.01, false));
        getBinding().tvReceivePaymentUnit.setText(entity.getCurrency());
        getBinding().tvTitle.setText(DeliveryStringIds.payment_result);
        if (isPaymentSuccess()) {
            getBinding().ivPaymentFinish.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_finish_successful));
            getBinding().tvPaymentReceiveHint.setText(DeliveryStringIds.payment_receive_hint);
            getBinding().tvPaymentReceiveHint.setTextColor(ContextCompat.getColor(this, ColorRes2.colorSuccess));
            getBinding().groupFailure.setVisibility(View.GONE);
            getBinding().tvTransactionId.setText(entity.getTransactionSn());
            // Locale.US keeps the digits and pattern independent of the device language. The
            // device's default time zone still applies.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm MM-dd-yyyy", Locale.US);
            // The success time is in seconds. The 1000L makes the multiplication long, so
            // millisecond values past the int range do not wrap.
            getBinding().tvPayTime.setText(simpleDateFormat.format(new Date(entity.getTransactionSuccessTime() * 1000L)));
            // Only a positive channel shows the channel rows and replaces the time label. Zero or
            // a negative value hides both rows and keeps the layout's label.
            if (entity.getPayChannel() > 0) {
                getBinding().tvTimeLabel.setText(DeliveryStringIds.transaction_time);
                getBinding().tvPayChannel.setVisibility(View.VISIBLE);
                getBinding().tvPayChannelDesc.setVisibility(View.VISIBLE);
                getBinding().tvPayChannelDesc.setText(entity.getPaymentChannelText());
            } else {
                getBinding().tvPayChannel.setVisibility(View.GONE);
                getBinding().tvPayChannelDesc.setVisibility(View.GONE);
            }
        } else {
            // The failure branch hides the transaction record and the extra success group. The
            // failure group keeps its layout visibility, while the success branch hides it
            // explicitly.
            getBinding().ivPaymentFinish.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_finish_fail));
            getBinding().tvPaymentReceiveHint.setText(DeliveryStringIds.payment_fail);
            getBinding().tvPaymentReceiveHint.setTextColor(ContextCompat.getColor(this, ColorRes2.payment_fail));
            getBinding().transactionRecordLayout.setVisibility(View.GONE);
            getBinding().groupSuccessExtra.setVisibility(View.GONE);
        }
        getBinding().tvOrderReceiver.setText(entity.getReceiver());
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        getBinding().tvOrderCount.setText(getResources().getQuantityString(DeliveryQuantityStringIds.order_count, entity.getOrderCount(), entity.getOrderCount()));
        final OrderAdapter adapter = new OrderAdapter(entity.getOrderList());
        getBinding().rvOrderList.setAdapter(adapter);
        getBinding().tvAccept.setOnClickListener(view -> finish());
    }

    /**
     * Gates onCreate. Status validity is decided entirely by PaymentStatusUtil.
     */
    public final boolean isFeeStatusValid() {
        return PaymentStatusUtil.isValidStatus(entity.getPayFeeStatus());
    }

    public final boolean isPaymentSuccess() {
        return PaymentStatusUtil.isSuccessStatus(entity.getPayFeeStatus(), true);
    }

    /**
     * Binds each BriefPaidOrder to one row of the order list, using the list taken from the
     * entity.
     */
    public static class OrderAdapter extends BaseQuickAdapter<PushShopeepayCollectionEntity.BriefPaidOrder, BaseViewHolder> {

        public OrderAdapter(List<PushShopeepayCollectionEntity.BriefPaidOrder> orderList) {
            super(LayoutIds.item_collection_result_order, orderList);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PushShopeepayCollectionEntity.BriefPaidOrder item) {
            holder.setText(ViewIds.tv_order_id, item.getShipmentId());
            // The fee text is shown when either the COD or the ASF amount is positive. When both
            // are zero or negative it is hidden.
            if (item.getCodAmount() > 0 || item.getAsfAmount() > 0) {
                holder.setVisible(ViewIds.tv_cod_amount, true);
                holder.setText(ViewIds.tv_cod_amount, item.getFee(holder.itemView.getContext()));
            } else {
                holder.setVisible(ViewIds.tv_cod_amount, false);
            }
            holder.setVisible(ViewIds.iv_copy_order_id, true);
            holder.getView(ViewIds.iv_copy_order_id).setOnClickListener(v -> CommonUtils.copyTextToClipboard(v.getContext(), item.getShipmentId(), holder.itemView.getContext().getString(DeliveryStringIds.copy_successfully)));
            // Rows are recycled, so both branches must set the divider. Position 0 removes it and
            // every other row shows it.
            if (holder.getAdapterPosition() == 0) {
                holder.setGone(ViewIds.divider, false);
            } else {
                holder.setVisible(ViewIds.divider, true);
            }
        }
    }

    /**
     * Sends the trade number to acknowledge the result. It both subscribes and observes on the io
     * scheduler, so the callbacks do not run on the main thread. autoDispose ties the subscription
     * to this screen's lifecycle.
     */
    public final void reportReceive() {
        NetworkServices.getInstance().getBaseService().receivePaymentResult(new OutTradeNoParams(entity.getOutTradeNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(autoDispose())
                .subscribe(result -> {
                    // Only unsuccessful responses are passed on. A successful one needs no further
                    // handling.
                    if (!result.isSuccess()) {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    // Network or parsing failures are logged first and then handed to the shared
                    // error helper.
                    LegacyLogUtils.log("reportReceive error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }


    /**
     * Like onStart and onResume, this brackets the super call with begin/end markers so the
     * lifecycle manager can time it.
     */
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
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
