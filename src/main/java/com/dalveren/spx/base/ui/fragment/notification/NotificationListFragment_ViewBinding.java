/*
 * ButterKnife-style binder for NotificationListFragment. The constructor looks up the swipe layout
 * and recycler view in the given root view and stores them in the fragment's fields. unbind nulls
 * those fields and the target, so a second unbind fails.
 */
package com.dalveren.spx.base.ui.fragment.notification;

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

public class NotificationListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NotificationListFragment target;

    @UiThread
    public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
        // field name is used in that error message.
        target.mSwipeRefreshLayout =
                Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            13714,
            new Class[0],
            void.class
        ).isSupported
        ) {
            return;
        }
        NotificationListFragment target = this.target;
        if (target == null) {
            // The target is cleared after the first unbind, so calling unbind again throws here
            // instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
