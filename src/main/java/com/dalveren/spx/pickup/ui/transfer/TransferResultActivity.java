/*
 * Shows the result of a transfer handover: the handed-over count, the on-hold count when transfer
 * is enabled, and the receiver description, all read from the launching intent. Binding the views
 * also posts refresh events on the default EventBus, so subscribers elsewhere can update. The
 * return button and Back both go to the pickup home, either the merged return-home route or
 * PickupHomeActivity, and then finish this activity. The detail link opens the transfer order list
 * for the same task with the same counts.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.databinding.ActivityTransferResultBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.transfer.TransferUtils;

import org.greenrobot.eventbus.EventBus;

public class TransferResultActivity extends BaseViewBindingActivity<ActivityTransferResultBinding> {
    /**
     * Hook read by every PatchProxy.proxy guard in this class; when a guard reports isSupported,
     * the patch has handled the call and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String transferTaskId;
    public int handoverOrder;
    public int onHoldQuantity;
    public String receiverDesc;

    /**
     * The extra keys must match the ones onCreate reads. Counts travel as int extras and onCreate
     * falls back to 0, so a caller that omits key_on_hold_quantity shows "0".
     */
    public static void start(@NonNull Context context, @NonNull String transferTaskId, @NonNull String receiverDesc, int handoverOrder, int onHoldQuantity) {
        if (PatchProxy.proxy(new Object[]{context, transferTaskId, receiverDesc, new Integer(handoverOrder), new Integer(onHoldQuantity)}, null, changeQuickRedirect, true, 25781,
                new Class[]{Context.class, String.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, TransferResultActivity.class);
        intent.putExtra("transfer_task_id", transferTaskId);
        intent.putExtra("key_handover_order", handoverOrder);
        intent.putExtra("key_on_hold_quantity", onHoldQuantity);
        intent.putExtra("key_receiver_desc", receiverDesc);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25782, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // createBegin and createEnd bracket super.onCreate, the extra reads and bindViews, so the
        // lifecycle manager sees the whole creation span.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // These reads must happen before bindViews, which formats the fields into views; a missing
        // string extra comes back null.
        transferTaskId = getIntent().getStringExtra("transfer_task_id");
        handoverOrder = getIntent().getIntExtra("key_handover_order", 0);
        onHoldQuantity = getIntent().getIntExtra("key_on_hold_quantity", 0);
        receiverDesc = getIntent().getStringExtra("key_receiver_desc");

        bindViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25783, new Class[0], void.class).isSupported) {
            return;
        }
        // Shown as a plain decimal string, for example 12 becomes "12".
        getBinding().tvHandoverCount.setText(String.valueOf(handoverOrder));
        // With transfer disabled, the whole on-hold group is hidden instead of showing a count.
        if (TransferUtils.isTransferEnabled()) {
            getBinding().tvOnholdCount.setText(String.valueOf(onHoldQuantity));
        } else {
            getBinding().onHoldGroup.setVisibility(View.GONE);
        }

        getBinding().tvReceiverInfo.setText(receiverDesc);

        getBinding().btnReturnList.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25788, new Class[]{View.class},
                    void.class).isSupported) {
                return;
            }
            returnToHome();
        });
        
        getBinding().tvOrderDetail.setOnClickListener(this::navigateToDetail);
        
        // Runs each time bindViews runs, which is once per onCreate, so a recreated activity posts
        // the events again.
        postRefreshEvents();
    }
    
    public final void returnToHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25786, new Class[0], void.class).isSupported) {
            return;
        }
        // In merged mode the home screen is reached through the router with tab_index 1. Otherwise
        // PickupHomeActivity opens on tab 1 directly. In both cases finish() removes this result
        // screen so it cannot be returned to.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", 1);
            Router2.navigate("/merge/MergePickupReturnHomeActivity", bundle);
        } else {
            PickupHomeActivity.startWithTab(this, 1);
        }
        finish();
    }
    
    public final void postRefreshEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25787, new Class[0], void.class).isSupported) {
            return;
        }
        // Posts two TabUpdateEvents that share a first argument, then a PickupNumsEntity flagged
        // needUpdate; the subscribers decide what to reload.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity event = new PickupNumsEntity();
        event.setNeedUpdate(true);
        EventBus.getDefault().post(event);
    }
    
    public void navigateToDetail(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25784, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The status text is built by TransferUtils.formatTarget from receiverDesc, then passed
        // along with the task id and both counts.
        String statusDesc = TransferUtils.formatTarget(1, receiverDesc);
        TransferOrderListActivity.launch(this, -4, 1, transferTaskId, handoverOrder, onHoldQuantity, statusDesc);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25785, new Class[0], void.class).isSupported) {
            return;
        }
        returnToHome();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25790, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25791, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25789, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
