/*
 * Wires a BaseExpressListFragment to its views. The constructor looks up each required view in the
 * inflated layout, stores it in the fragment's fields, and routes clicks on the scan button to the
 * fragment's onClick through a debouncing listener. unbind reverses this by clearing the fragment
 * fields and the click listener. It may be called only once per binding: a second call finds
 * target null and throws.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class BaseExpressListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; that null is also how a repeated unbind is detected.
     */
    public BaseExpressListFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    public View scanButton;

    @UiThread
    public BaseExpressListFragment_ViewBinding(final BaseExpressListFragment fragment, View source) {
        this.target = fragment;

        // Each findRequired call throws if the id is missing from source, naming the quoted field
        // in the message, so a layout lacking any of these views fails at bind time.
        fragment.mTvScan = Utils.findRequiredViewAsType(source, ViewIds.scan_tv, "field 'mTvScan'", TextView.class);

        View view = Utils.findRequiredView(source, ViewIds.scan_button, "field 'mBtnScan' and method 'onClick'");
        fragment.mBtnScan = Utils.castView(view, ViewIds.scan_button, "field 'mBtnScan'", PdaTextView.class);
        scanButton = view;
        // Butterknife's debouncing listener drops rapid repeat taps, so a burst of taps on scan
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        fragment.mLlEmptyStatus = Utils.findRequiredViewAsType(source, ViewIds.ll_empty_status, "field 'mLlEmptyStatus'", LinearLayout.class);

        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeRefreshLayout, "field 'mSwipeRefreshLayout'",
                CustomSwipeRefreshLayout.class);

        fragment.mFlSwipeRefreshChild = Utils.findRequiredView(source, ViewIds.fl_swipe_refresh_child, "field 'mFlSwipeRefreshChild'");

        fragment.mTvRecommendTips = Utils.findRequiredViewAsType(source, ViewIds.tv_recommend_tips, "field 'mTvRecommendTips'", TextView.class);

        fragment.mIvBanner = Utils.findRequiredViewAsType(source, ViewIds.iv_banner, "field 'mIvBanner'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6969,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Reading and clearing target before anything else makes a repeated unbind throw instead
        // of nulling the fields twice.
        BaseExpressListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScan = null;
        target.mBtnScan = null;
        target.mLlEmptyStatus = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mFlSwipeRefreshChild = null;
        target.mTvRecommendTips = null;
        target.mIvBanner = null;

        // The listener is removed before the reference is dropped, so the anonymous listener no
        // longer keeps the fragment reachable from the view.
        scanButton.setOnClickListener(null);
        scanButton = null;

    }
}
