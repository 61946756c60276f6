/*
 * Binds the order-list fragment's views from an inflated root view into the fragment's fields, and
 * clears those fields again in unbind. The constructor must run on the UI thread. Each lookup
 * throws an exception naming the field if the id is missing, or if the view is not of the
 * requested class. No click listeners are set here, so unbind only has to null fields, and it may
 * succeed only once per binding.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class P2POrderListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public P2POrderListFragment target;

    @UiThread
    public P2POrderListFragment_ViewBinding(P2POrderListFragment target, View source) {
        this.target = target;

        // The quoted description only feeds the error message. The lookup goes by id and then
        // casts to the given class, so changing a widget's type in the layout must be matched
        // here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTipContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_tip_container, "field 'mTipContainer'", LinearLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, ViewIds.tv_tip, "field 'mTvTip'", TextView.class);
        target.mAllocationSwitch = Utils.findRequiredViewAsType(source, ViewIds.allocation_switch, "field 'mAllocationSwitch'", RelativeLayout.class);
        target.mSwitchItem = Utils.findRequiredViewAsType(source, ViewIds.switch_item, "field 'mSwitchItem'", Switch.class);
        target.mNoOrderPanel = Utils.findRequiredViewAsType(source, ViewIds.ll_no_order_control, "field 'mNoOrderPanel'", LinearLayout.class);
        target.mHeatMapBtn = Utils.findRequiredViewAsType(source, ViewIds.tv_heat_map, "field 'mHeatMapBtn'", TextView.class);
        target.mDiagnosticsBtn = Utils.findRequiredViewAsType(source, ViewIds.tv_diagnostics, "field 'mDiagnosticsBtn'", TextView.class);
        // mTabShadow is fetched as a plain View with no cast, so any widget type at that id is
        // accepted.
        target.mTabShadow = Utils.findRequiredView(source, ViewIds.view_shadow, "field 'mTabShadow'");
        target.mTvBestRoute = Utils.findRequiredViewAsType(source, ViewIds.tv_best_route, "field 'mTvBestRoute'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch set in changeQuickRedirect handles this method, isSupported is true and the
        // clearing below is skipped. While the static field stays null, the normal body runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        P2POrderListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as spent. The fragment's fields are then
            // nulled so it no longer holds views after they are released.
            this.target = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
            target.mTipContainer = null;
            target.mTvTip = null;
            target.mAllocationSwitch = null;
            target.mSwitchItem = null;
            target.mNoOrderPanel = null;
            target.mHeatMapBtn = null;
            target.mDiagnosticsBtn = null;
            target.mTabShadow = null;
            target.mTvBestRoute = null;
        }
    }
}
