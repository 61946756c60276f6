/*
 * Binds the incentive audit fragment's swipe refresh layout and recycler view from a root view and
 * later releases them. The constructor stores the target and fills its two view fields; unbind
 * clears both fields and the stored target.
 */
package com.dalveren.spx.p2p.ui.fragment.personal;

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

public class P2PIncentiveAuditFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2PIncentiveAuditFragment target;

    @UiThread
    public P2PIncentiveAuditFragment_ViewBinding(P2PIncentiveAuditFragment target, View source) {
        this.target = target;

        // Both views are required, so a layout missing either ID makes ButterKnife throw with the
        // quoted field description.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16427, new Class[0], void.class).isSupported) {
            return;
        }
        P2PIncentiveAuditFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
