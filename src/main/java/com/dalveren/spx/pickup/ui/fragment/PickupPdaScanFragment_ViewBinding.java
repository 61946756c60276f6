/*
 * Binds the scan fragment's views from its inflated layout into the fragment's public fields and
 * wires the scan button's click to onViewClicked; unbind reverses this. The constructor looks up
 * each view by id. For lookups that throw when a required view is absent, the quoted field name
 * identifies it. The constructor keeps the scan button view so that unbind can clear its listener.
 * unbind works once, and a second call throws because target has already been cleared.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.pickup.IdRes;

public class PickupPdaScanFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupPdaScanFragment target;
    public View scanButtonView;

    @UiThread
    public PickupPdaScanFragment_ViewBinding(final PickupPdaScanFragment target, View source) {
        this.target = target;

        target.mEtInput = Utils.findRequiredViewAsType(source, IdRes.et_input, "field \'mEtInput\'", EditText.class);
        target.mDividerView = Utils.findRequiredView(source, IdRes.divider, "field \'mDividerView\'");
        target.mFixedTab = Utils.findRequiredViewAsType(source, IdRes.fixed_tab, "field \'mFixedTab\'",
                FixedTabLayout.class);
        target.mScanCountContainer = ViewFinder
                .findView(source, IdRes.container_scan_count_info, "field \'mScanCountContainer\'");
        target.mTvCountInfo = Utils.findRequiredViewAsType(source, IdRes.tv_count_info, "field \'mTvCountInfo\'",
                TextView.class);

        // One lookup serves both the mTvScan field and the click binding, so its error text names
        // both.
        View view = Utils.findRequiredView(source, IdRes.tv_scan, "field \'mTvScan\' and method \'onViewClicked\'");
        target.mTvScan = Utils.castView(view, IdRes.tv_scan, "field \'mTvScan\'", TextView.class);
        scanButtonView = view;
        // The debouncing listener ignores a click that follows another one too closely, then hands
        // the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, IdRes.view_pager, "field \'mViewPager\'",
                ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2475,
                new Class[]{},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2475, new Class[]{},
                    void.class);
            return;
        }

        PickupPdaScanFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtInput = null;
        target.mDividerView = null;
        target.mFixedTab = null;
        target.mScanCountContainer = null;
        target.mTvCountInfo = null;
        target.mTvScan = null;
        target.mViewPager = null;

        // Clearing the listener drops the button's reference to the fragment that the click
        // callback holds.
        scanButtonView.setOnClickListener(null);
        scanButtonView = null;
    }
}
