/*
 * Shows the result after orders are handed over or put on hold. It displays the total, hand-over
 * and on-hold counts taken from its intent extras, and it posts update events on the default
 * EventBus. The main button and the back key both return to either the quick-pickup task screen or
 * the pickup home, and then close this screen. The detail link reopens HandShakeOrderListActivity
 * in two-tab mode with the same counts.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.constant.HandoverOrderStatus;
import com.dalveren.spx.pickup.databinding.ActivityHandoverStatusUpdatedBinding;
import com.dalveren.spx.pickup.PickupDrawableIds;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * success page for hand over and on hold
 */
public class HandShakeStatusUpdatedActivity extends BaseViewBindingActivity<ActivityHandoverStatusUpdatedBinding> {

    public String taskId;
    public int handoverCount;
    public int onHoldCount;
    public boolean quickPickup;
    public int handoverGranularity;

    public static void launch(@NonNull Context context, @NonNull String taskId, @NonNull int handoverCount, @NonNull int onHoldCount, @NonNull boolean quickPickup, @NonNull int handoverGranularity) {
        Intent intent = new Intent(context, HandShakeStatusUpdatedActivity.class);
        // These keys differ from the ones HandShakeOrderListActivity uses, for example
        // "key_task_id" and a lowercase "handover_granularity", and they must match the reads in
        // onCreate.
        intent.putExtra("key_task_id", taskId);
        intent.putExtra("key_handover_order", handoverCount);
        intent.putExtra("key_on_hold_quantity", onHoldCount);
        intent.putExtra("quick_pickup", quickPickup);
        intent.putExtra("handover_granularity", handoverGranularity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        taskId = getIntent().getStringExtra("key_task_id");
        handoverCount = getIntent().getIntExtra("key_handover_order", 0);
        onHoldCount = getIntent().getIntExtra("key_on_hold_quantity", 0);
        handoverGranularity = getIntent().getIntExtra("handover_granularity", 0);
        showSummary();
    }

    public final void showSummary() {
        getBinding().ivOrderState.setImageResource(PickupDrawableIds.delivered_success);
        getBinding().tvTotalOrdersDesc.setText(PickupStringIds.total_orders);
        // The total is the sum of the two counts; for example, 3 handed over and 2 on hold gives
        // 5.
        int total = handoverCount + onHoldCount;
        getBinding().tvTotalTask.setText(Integer.toString(total));

        getBinding().tvHandoverOrdersDesc.setText(PickupStringIds.handover_order);
        getBinding().tvHandoverOrders.setText(Integer.toString(handoverCount));

        getBinding().tvOnholdOrdersDesc.setText(PickupStringIds.on_hold_orders);
        getBinding().tvOnholdOrders.setText(Integer.toString(onHoldCount));

        getBinding().btnReturnList.setOnClickListener(this::onPositiveClicked);
        getBinding().tvOrderDetail.setOnClickListener(this::onNegativeClicked);

        // The events are posted on every showSummary call, which includes every onCreate, even
        // after the activity is recreated.
        postUpdateEvents();
    }

    /**
     * The quickPickup flag picks the destination, and finish removes this summary so it is not
     * shown again after going back.
     */
    public void onPositiveClicked(View v) {
        if (quickPickup) {
            QuickPickupTaskActivity.start(v.getContext());
        } else {
            PickupHomeActivity.start(v.getContext());
        }
        finish();
    }

    public void onNegativeClicked(View v) {
        // Passing two statuses, with HANDOVER first, puts HandShakeOrderListActivity in tab mode
        // with its tabs in the same order as the counts passed; this screen stays open under it.
        ArrayList<Integer> taskStatus = new ArrayList<>();
        taskStatus.add(HandoverOrderStatus.HANDOVER.getType());
        taskStatus.add(HandoverOrderStatus.ONHOLD.getType());
        HandShakeOrderListActivity.launchWithQuantities(this, taskId, quickPickup, taskStatus, handoverCount, onHoldCount, handoverGranularity);
    }

    public final void postUpdateEvents() {
        // These are posted to the default bus, so only subscribers registered at this moment
        // receive them.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity entity = new PickupNumsEntity();
        // The entity is marked as needing an update before it is posted.
        entity.setNeedUpdate(true);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the main button, so it never simply returns to the previous
        // screen.
        onPositiveClicked(getBinding().btnReturnList);
    }
}
