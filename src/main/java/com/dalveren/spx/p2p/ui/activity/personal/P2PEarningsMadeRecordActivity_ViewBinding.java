/*
 * Binds the earnings record activity's seven view fields to views found by id under the given
 * root, and clears them again on unbind.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class P2PEarningsMadeRecordActivity_ViewBinding implements Unbinder {
    public P2PEarningsMadeRecordActivity target;

    @UiThread
    public P2PEarningsMadeRecordActivity_ViewBinding(P2PEarningsMadeRecordActivity target, View source) {
        this.target = target;

        target.mMainLayout = Utils.findRequiredView(source, ViewIds.cl_content, "field 'mMainLayout'");
        target.mTvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvAmountUnit = Utils.findRequiredViewAsType(source, ViewIds.tv_amount_unit, "field 'mTvAmountUnit'", TextView.class);
        target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIds.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        P2PEarningsMadeRecordActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice; the local copy
        // keeps the activity reachable for the resets below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainLayout = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvTotalAmount = null;
        target.mTvAmountUnit = null;
        target.mFixedTab = null;
        target.mViewPager = null;
    }
}
