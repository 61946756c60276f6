/*
 * Connects the route-info fragment's views to its fields, sends clicks from seven views to the
 * fragment's onViewClicked, and undoes both in unbind. Views that only need a click handler are
 * kept in this binding's own View fields rather than on the fragment, so unbind can still reach
 * them to detach their listeners. All seven listeners call the same method, so the fragment must
 * tell the sources apart from the View it receives. Lookups throw an exception naming the field or
 * method if an id is missing or a widget has the wrong type.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class P2PTodoRouteInfoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2PTodoRouteInfoFragment target;
    /**
     * Each of these holds a view whose click listener this binding set. They are non-null from
     * construction until unbind, which dereferences them without checks.
     */
    public View empty_page_change_to_order_list;
    public View refresh;
    public View refresh_outer;
    public View location;
    public View location_outer;
    public View change_to_order_list;
    public View change_to_order_list_outer;

    @UiThread
    public P2PTodoRouteInfoFragment_ViewBinding(final P2PTodoRouteInfoFragment target, View source) {
        this.target = target;

        // view is reused for every view that gets a listener. Each one is copied into its own
        // field before the next lookup overwrites it.
        View view;
        // This view is both a fragment field and a click source. It is looked up once as a plain
        // View, then cast separately for the field, while the uncast reference is kept for the
        // listener.
        view = Utils.findRequiredView(source, ViewIds.tv_empty_page_change_to_order_list, "field 'mTvOuterChangeToOrderList' and method 'onViewClicked'");
        target.mTvOuterChangeToOrderList = Utils.castView(view, ViewIds.tv_empty_page_change_to_order_list, "field 'mTvOuterChangeToOrderList'", TextView.class);
        empty_page_change_to_order_list = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread resets it
        // after an earlier debounced click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to mViewPager get no listeners, so unbind only nulls them on the
        // fragment.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, ViewIds.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mFakeGpsContainer = Utils.findRequiredViewAsType(source, ViewIds.container_fake_gps, "field 'mFakeGpsContainer'", ViewGroup.class);
        target.mTvFakeGps = Utils.findRequiredViewAsType(source, ViewIds.tv_fake_gps, "field 'mTvFakeGps'", TextView.class);
        target.mIvFakeGpsClose = Utils.findRequiredViewAsType(source, ViewIds.iv_fake_gps_close, "field 'mIvFakeGpsClose'", ImageView.class);
        target.mNoBalanceContainer = Utils.findRequiredViewAsType(source, ViewIds.container_no_balance, "field 'mNoBalanceContainer'", ViewGroup.class);
        target.mTvNoBalance = Utils.findRequiredViewAsType(source, ViewIds.tv_no_balance, "field 'mTvNoBalance'", TextView.class);
        target.mIvNoBalanceClose = Utils.findRequiredViewAsType(source, ViewIds.iv_no_balance_close, "field 'mIvNoBalanceClose'", ImageView.class);
        target.mTipContainer = Utils.findRequiredViewAsType(source, ViewIds.cl_tip_container, "field 'mTipContainer'", ConstraintLayout.class);
        target.mTvTipTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, ViewIds.tv_tip, "field 'mTvTip'", TextView.class);
        target.mAllocationSwitch = Utils.findRequiredViewAsType(source, ViewIds.allocation_switch, "field 'mAllocationSwitch'", RelativeLayout.class);
        target.mSwitchItem = Utils.findRequiredViewAsType(source, ViewIds.switch_item, "field 'mSwitchItem'", Switch.class);
        target.mNoOrderPanel = Utils.findRequiredViewAsType(source, ViewIds.ll_no_order_control, "field 'mNoOrderPanel'", LinearLayout.class);
        target.mHeatMapBtn = Utils.findRequiredViewAsType(source, ViewIds.tv_heat_map, "field 'mHeatMapBtn'", TextView.class);
        target.mDiagnosticsBtn = Utils.findRequiredViewAsType(source, ViewIds.tv_diagnostics, "field 'mDiagnosticsBtn'", TextView.class);
        target.mClBottomSheet = Utils.findRequiredViewAsType(source, ViewIds.cl_bottom_sheet, "field 'mClBottomSheet'", ViewGroup.class);
        target.mCbToggleBottomSheet = Utils.findRequiredViewAsType(source, ViewIds.cb_toggle_bottom_sheet, "field 'mCbToggleBottomSheet'", CheckBox.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
        // The refresh, location and change-to-order-list views below have no fragment field. Only
        // this binding keeps them, so their listeners can be removed later.
        view = Utils.findRequiredView(source, ViewIds.fab_refresh, "method 'onViewClicked'");
        refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.fab_outer_refresh, "method 'onViewClicked'");
        refresh_outer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.fab_location, "method 'onViewClicked'");
        location = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.fab_outer_location, "method 'onViewClicked'");
        location_outer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_change_to_order_list, "method 'onViewClicked'");
        change_to_order_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id differs from tv_empty_page_change_to_order_list bound at the top, so these are
        // separate views that both route to onViewClicked.
        view = Utils.findRequiredView(source, ViewIds.tv_outer_change_to_order_list, "method 'onViewClicked'");
        change_to_order_list_outer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch in changeQuickRedirect handles this method, isSupported is true and nothing
        // below runs, leaving every field and listener in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        P2PTodoRouteInfoFragment target = this.target;
        // A null target means unbind already ran. Calling it again throws rather than
        // dereferencing the already-nulled click views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first marks the binding as spent before the fragment's view fields
            // are cleared.
            this.target = null;
            target.mTvOuterChangeToOrderList = null;
            target.mCoordinatorLayout = null;
            target.mFakeGpsContainer = null;
            target.mTvFakeGps = null;
            target.mIvFakeGpsClose = null;
            target.mNoBalanceContainer = null;
            target.mTvNoBalance = null;
            target.mIvNoBalanceClose = null;
            target.mTipContainer = null;
            target.mTvTipTitle = null;
            target.mTvTip = null;
            target.mAllocationSwitch = null;
            target.mSwitchItem = null;
            target.mNoOrderPanel = null;
            target.mHeatMapBtn = null;
            target.mDiagnosticsBtn = null;
            target.mClBottomSheet = null;
            target.mCbToggleBottomSheet = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // hold listeners that capture the fragment.
            this.empty_page_change_to_order_list.setOnClickListener(null);
            this.empty_page_change_to_order_list = null;
            this.refresh.setOnClickListener(null);
            this.refresh = null;
            this.refresh_outer.setOnClickListener(null);
            this.refresh_outer = null;
            this.location.setOnClickListener(null);
            this.location = null;
            this.location_outer.setOnClickListener(null);
            this.location_outer = null;
            this.change_to_order_list.setOnClickListener(null);
            this.change_to_order_list = null;
            this.change_to_order_list_outer.setOnClickListener(null);
            this.change_to_order_list_outer = null;
        }
    }
}
