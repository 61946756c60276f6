/*
 * Binds the fragment's swipe-refresh layout and recycler view from a source view, then clears them
 * again in unbind; the constructor must run before unbind, and unbind may run only once.
 */
package com.dalveren.spx.rts.ui.fragment;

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

public class GeneralReturnOrderFragment_ViewBinding implements Unbinder {
    
    /**
     * Static hook checked at the start of unbind: when the patch proxy reports the call as
     * supported, unbind returns without clearing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public GeneralReturnOrderFragment target;

    @UiThread
    public GeneralReturnOrderFragment_ViewBinding(GeneralReturnOrderFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the view is missing or has another type, and its
        // message names the quoted field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
            ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
            ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GeneralReturnOrderFragment target = this.target;
        // A second unbind finds target already null and throws, so unbinding twice is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
            return;
        }
    }
}
