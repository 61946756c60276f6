/*
 * Shows the on-hold completion screen. On creation it wires the positive button and posts refresh
 * events for the pickup tabs and counts, and both that button and the back key lead to the home
 * screen.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.databinding.ActivityPickupStatusOnholdResultBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskOnHoldResultActivity extends BaseViewBindingActivity<ActivityPickupStatusOnholdResultBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, PickupTaskOnHoldResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        setupButtonClick();

        postRefreshEvents();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void setupButtonClick() {
        getBinding().tvPositive.setOnClickListener(view -> goHome());
    }

    /**
     * Uses the merged home route when the account has local function merge set, and the pickup
     * home screen otherwise.
     */
    public final void goHome() {
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Router2.navigate("/merge/MergePickupReturnHomeActivity");
        } else {
            PickupHomeActivity.start(this);
        }
    }

    public final void postRefreshEvents() {
        // Asks listeners to refresh two tabs, then posts a counts entity flagged for update.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity entity = new PickupNumsEntity();
        entity.setNeedUpdate(true);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

}
