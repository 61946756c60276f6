/*
 * Connects the swipe layout and the list of the trip detail screen to the activity's fields when
 * it is created, and clears both fields again on unbind.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class P2PEarningTripDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2PEarningTripDetailActivity target;

    @UiThread
    public P2PEarningTripDetailActivity_ViewBinding(P2PEarningTripDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the field, when the view is missing or has another
        // type, so the layout must contain both ids with matching classes.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16229, new Class[0], Void.TYPE).isSupported) {
        } else {
            P2PEarningTripDetailActivity target = this.target;
            // A second unbind throws, because the first one cleared target; nulling the fields
            // means the activity no longer refers to the bound views.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mSwipeRefreshLayout = null;
                target.mRecyclerView = null;
            }
        }
    }

}
