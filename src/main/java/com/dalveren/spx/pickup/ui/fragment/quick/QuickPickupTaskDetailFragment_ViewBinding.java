/*
 * Butter Knife view binding for QuickPickupTaskDetailFragment. The constructor finds the
 * swipe-refresh layout and the recycler view by id in the given root view and stores them in the
 * fragment's fields; unbind clears them again. findRequiredViewAsType fails when a view is missing
 * or has the wrong type, and its message names the quoted field.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalveren.spx.pickup.IdRes2;

public class QuickPickupTaskDetailFragment_ViewBinding implements Unbinder {
    public QuickPickupTaskDetailFragment target;

    @UiThread
    public QuickPickupTaskDetailFragment_ViewBinding(QuickPickupTaskDetailFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, IdRes2.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, IdRes2.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickPickupTaskDetailFragment target = this.target;
        if(target == null) {
            // A second unbind throws because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
        }
    }
}
