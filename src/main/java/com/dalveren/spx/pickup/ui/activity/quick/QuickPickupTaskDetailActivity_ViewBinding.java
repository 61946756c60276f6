/*
 * Binds the views of a QuickPickupTaskDetailActivity to its fields and later clears them,
 * following the ButterKnife Unbinder contract. The constructor looks up six views in the given
 * root view by id and stores each in a field of the activity, and unbind() sets those same fields
 * back to null. Construction must come first, and unbind() may run only once per binding.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.pickup.ViewIds;

public class QuickPickupTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect slot read by PatchProxy; unbind() passes it on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
     * detected.
     */
    public QuickPickupTaskDetailActivity target;

    @UiThread
    public QuickPickupTaskDetailActivity_ViewBinding(QuickPickupTaskDetailActivity quickPickupTaskDetailActivity, View view) {
        this.target = quickPickupTaskDetailActivity;
        // findRequiredViewAsType fails at once if the id is absent or the view has another type,
        // and the quoted field name appears in that error. Note that mTvTaskId is bound to the
        // tv_title id.
        quickPickupTaskDetailActivity.mTvTaskId = Utils.findRequiredViewAsType(view, ViewIds.tv_title, "field 'mTvTaskId'", TextView.class);
        quickPickupTaskDetailActivity.mTvOrderCount = Utils.findRequiredViewAsType(view, ViewIds.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        quickPickupTaskDetailActivity.mTvScanTime = Utils.findRequiredViewAsType(view, ViewIds.tv_time, "field 'mTvScanTime'", TextView.class);
        quickPickupTaskDetailActivity.mDivider = Utils.findRequiredView(view, ViewIds.divider, "field 'mDivider'");
        quickPickupTaskDetailActivity.mFixedTab = Utils.findRequiredViewAsType(view, ViewIds.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        quickPickupTaskDetailActivity.mViewPager = Utils.findRequiredViewAsType(view, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, a redirect has already handled it and none
        // of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuickPickupTaskDetailActivity quickPickupTaskDetailActivity = this.target;
        if (quickPickupTaskDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields, so the binding releases the activity even
        // though each view is then nulled through the local copy.
        this.target = null;
        quickPickupTaskDetailActivity.mTvTaskId = null;
        quickPickupTaskDetailActivity.mTvOrderCount = null;
        quickPickupTaskDetailActivity.mTvScanTime = null;
        quickPickupTaskDetailActivity.mDivider = null;
        quickPickupTaskDetailActivity.mFixedTab = null;
        quickPickupTaskDetailActivity.mViewPager = null;
    }
}
