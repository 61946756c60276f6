/*
 * Shows a list of return orders passed in by the caller, one row per order with its return order
 * id and, when present, a return shipping fee description. launch packs the list into the intent
 * under a fixed key, and onCreate reads it back under the same key. It then hands the list to
 * ReturnOrderAdapter2, which fills each row in convert. Each lifecycle override wraps its super
 * call between begin and end calls to ActivityLifecycleManager.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.databinding.ActivityReturnOrderDetailListBinding;

import java.util.ArrayList;

public class ReturnOrderDetailListActivity extends BaseViewBindingActivity<ActivityReturnOrderDetailListBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<SameSellerOrderEntity> sameSellerOrders;

    public static void launch(Context context, ArrayList<SameSellerOrderEntity> sameSellerOrders) {
        if (PatchProxy.proxy(new Object[]{context, sameSellerOrders}, null, changeQuickRedirect, true, 18483, new Class[]{Context.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnOrderDetailListActivity.class);
        // This key string must match the one read back in onCreate.
        intent.putExtra("KEY_SAME_ADDRESS_LIST", sameSellerOrders);
        context.startActivity(intent);
    }

    public ReturnOrderAdapter2 adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the redirect reports this call as handled, none of the body runs, including
        // super.onCreate and the lifecycle bracketing.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect,
                false,
                18484,
                new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole body, including super.onCreate. The same
        // begin and end pairing is repeated in onStart, onRestart and onResume.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        sameSellerOrders = getIntent().getParcelableArrayListExtra("KEY_SAME_ADDRESS_LIST");
        // A missing extra becomes an empty list, so the adapter gets non-null data and can show
        // its empty view instead.
        if (sameSellerOrders == null) {
            sameSellerOrders = new ArrayList<>();
        }
        adapter = new ReturnOrderAdapter2();
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setNewData(sameSellerOrders);
        // Registered after the data is set. With an empty list, layout_empty_view is what the
        // recycler shows.
        adapter.setEmptyView(RtsLayouts.layout_empty_view, getBinding().recyclerView);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Binds one SameSellerOrderEntity per row into the item_return_order_detail layout.
     */
    public static class ReturnOrderAdapter2 extends BaseQuickAdapter<SameSellerOrderEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReturnOrderAdapter2() {
            super(RtsLayouts.item_return_order_detail);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SameSellerOrderEntity oneOrder) {
            if (PatchProxy.proxy(new Object[]{helper, oneOrder}, this, changeQuickRedirect, false, 18482, new Class[]{BaseViewHolder.class, SameSellerOrderEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(ViewIds.tv_return_order, oneOrder.getReturnOrderId());
            helper.setText(ViewIds.tv_return_fee_des, oneOrder.getDetailShipFeeInReturn(helper.itemView.getContext()));
            // The fee description is computed again here and passed as the visible flag. The fee
            // line is shown only when that text is non-empty; an empty or null description makes
            // the view gone.
            helper.setGone(ViewIds.tv_return_fee_des, !TextUtils.isEmpty(oneOrder.getDetailShipFeeInReturn(helper.itemView.getContext())));
        }
    }
}
