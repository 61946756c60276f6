/*
 * Butter Knife-style binder that looks up the three views the fragment declares with @BindView in
 * the inflated source view and writes them into its fields. unbind later sets those fields back to
 * null and drops the reference to the fragment.
 */
package com.dalveren.spx.home.ui.fragment.freelancer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class FreelancerJobListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FreelancerJobListFragment target;

    @UiThread
    public FreelancerJobListFragment_ViewBinding(FreelancerJobListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change shows up at bind time rather than as a later null
        // field.
        target.mTvPendingTip = Utils.findRequiredViewAsType(source, HomeViewIds.tv_pending_tip, "field 'mTvPendingTip'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, HomeViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4159,new Class[0],Void.TYPE).isSupported){
            return;
        }
        FreelancerJobListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPendingTip = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
