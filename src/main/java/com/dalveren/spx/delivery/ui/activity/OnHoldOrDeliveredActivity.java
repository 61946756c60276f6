/*
 * Shows an order's detail page in an on-hold or delivered mode, reusing DetailPageActivity and
 * changing only the positive action. start puts the tracking number, mode and order bean into the
 * intent and always disables adding POD. In on_hold mode, a tap on tv_positive replaces this page
 * with a three-activity stack that ends on the scan screen; every other click goes to the parent.
 * The lifecycle overrides wrap each superclass call in begin and end notifications to
 * ActivityLifecycleManager.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.delivery.ViewIds;

public class OnHoldOrDeliveredActivity extends DetailPageActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The mode goes under the "from" extra. Passing "on_hold", in any letter case, turns on the
     * scan-stack action in onViewClicked.
     */
    public static void start(Context context, String trackingNumber, String mode, DeliveryOrderBean bean) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, mode, bean}, null, changeQuickRedirect, true, 5497, new Class[]{Context.class, String.class, String.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OnHoldOrDeliveredActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("from", mode);
        intent.putExtra("order_item_bean", bean);
        intent.putExtra("disable_add_pod", true);
        context.startActivity(intent);
    }

    @Override
    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5498, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // equalsIgnoreCase is called on the literal, so a null fromMode does not throw; it counts
        // as not on-hold and the click falls through to the parent.
        if (v.getId() == ViewIds.tv_positive && "on_hold".equalsIgnoreCase(fromMode)) {
            // Rebuild the stack: express list, then order detail, then scan on top
            Intent expressListIntent = ExpressListActivity.createIntent(this);
            // Rebuilds the detail page with the same tracking number, mode and bean, passing null
            // for two arguments and an empty string for the last.
            Intent detailIntent = DetailPageActivity.createIntent(this, trackingNumber, fromMode, orderBean, null, null, "");
            Intent scanIntent = ScanActivity.createScanIntent(this, trackingNumber, fromMode);
            Intent[] intents = new Intent[3];
            intents[0] = expressListIntent;
            intents[1] = detailIntent;
            intents[2] = scanIntent;
            // startActivities puts the last intent on top. The user lands on scan, and Back leads
            // to the detail page and then the express list.
            startActivities(intents);
            // Finishing removes this page so it does not remain underneath the new stack.
            finish();
        } else {
            super.onViewClicked(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5499, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd surround super.onCreate so the manager sees where the phase
        // starts and ends. onStart, onRestart and onResume follow the same pattern.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
