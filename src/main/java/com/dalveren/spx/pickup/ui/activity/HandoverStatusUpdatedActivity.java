/*
 * Shows the result screen after a handover: the total task count, a success icon and one
 * handed-over order figure, with the on-hold rows hidden. onCreate reads the task detail and
 * quick-pickup flag from the intent and caches two quantities; bindData then fills the views,
 * wires both buttons and posts update events on EventBus. The main button and the back key leave
 * for a home screen chosen by quick pickup or the merge setting. The detail link opens
 * HandoverOrderListActivity on its first tab with the result-page origin.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.databinding.ActivityHandoverStatusUpdatedBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;

import org.greenrobot.eventbus.EventBus;

public class HandoverStatusUpdatedActivity extends BaseViewBindingActivity<ActivityHandoverStatusUpdatedBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean quickPickup;
    /**
     * Both copied from taskDetail in onCreate; quick pickup shows handoverQuantity in the handover
     * row, otherwise pickUpQuantity is shown.
     */
    public int handoverQuantity;
    public int pickUpQuantity;
    public PickupTaskDetailBean taskDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23359, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskDetail = (PickupTaskDetailBean) getIntent().getSerializableExtra("pickup_task_detail_bean");
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);

        // Reads taskDetail before bindData, so the task detail extra must be present.
        handoverQuantity = taskDetail.getHandoverOrderQuantity();
        taskDetail.getOnHoldOrderQuantity();
        taskDetail.getHandoverOrderOnholdQuantity();

        pickUpQuantity = taskDetail.getPickUpOrderQuantity();

        bindData();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23360, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Integer.toString keeps setText on its text overload; an int would be taken as a string
        // resource id.
        getBinding().tvTotalTask.setText(Integer.toString(taskDetail.getPickupTaskQuantity()));
        getBinding().ivOrderState.setImageResource(DrawableRes2.delivered_success);
        getBinding().tvHandoverOrders.setText(Integer.toString(pickUpQuantity));

        getBinding().tvOnholdOrdersDesc.setVisibility(View.GONE);
        getBinding().tvOnholdOrders.setVisibility(View.GONE);
        // Quick pickup overwrites the handover row: with pick-up 8 and handover 5 it shows 5 in
        // quick mode and 8 otherwise.
        if (quickPickup) {
            getBinding().tvHandoverOrders.setText(Integer.toString(handoverQuantity));
            getBinding().tvOnholdOrdersDesc.setVisibility(View.GONE);
            getBinding().tvOnholdOrders.setVisibility(View.GONE);
        }

        getBinding().btnReturnList.setOnClickListener(this::onPositiveClicked);
        getBinding().tvOrderDetail.setOnClickListener(this::onNegativeClicked);

        // Only onCreate calls bindData, so these events fire once each time this screen is
        // created.
        postUpdateEvents();
    }

    public final void postUpdateEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts two TabUpdateEvents, both with 101 and with 7 and 10, then a PickupNumsEntity
        // marked as needing update.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity entity = new PickupNumsEntity();
        entity.setNeedUpdate(true);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23364, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back behaves like the main button, so it leaves for a home screen and finishes rather
        // than returning to the previous screen.
        onPositiveClicked(getBinding().btnReturnList);
    }

    public void onPositiveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23361, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEvent("btn_fm_handover_result_back");

        // Target: the quick pickup task list, else the merge home route when the account has local
        // function merge on, else the pickup home; finish then removes this screen.
        if (quickPickup) {
            QuickPickupTaskActivity.start(view.getContext());
        } else if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Router2.navigate("/merge/MergePickupReturnHomeActivity");
        } else {
            PickupHomeActivity.start(view.getContext());
        }
        finish();
    }

    public void onNegativeClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23362, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEvent("btn_fm_handover_result_check");

        // Does not finish, so back from the list returns here; the result-page origin makes that
        // list's first tab use mode 14 with transfer ids.
        HandoverOrderListActivity.launch(view.getContext(), taskDetail, 0, "from_result_page", quickPickup);
    }

    /**
     * Uses the same extra keys that onCreate reads; the caller's detail supplies every figure this
     * screen shows.
     */
    public static void launchStatusPage(Context context, PickupTaskDetailBean detail, boolean quickPickup) {
        if (PatchProxy.proxy(new Object[]{context, detail, new Byte(quickPickup ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23358, new Class[]{Context.class, PickupTaskDetailBean.class, boolean.class}, void.class).isSupported) {
            return;
        }

        Intent intent = new Intent(context, HandoverStatusUpdatedActivity.class);
        intent.putExtra("pickup_task_detail_bean", detail);
        intent.putExtra("quick_pickup", quickPickup);
        context.startActivity(intent);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Bracket restart, resume and start for timing the same way as onCreate.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
