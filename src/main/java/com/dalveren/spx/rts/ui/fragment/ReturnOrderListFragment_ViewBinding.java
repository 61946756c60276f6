/*
 * Binds the three views of ReturnOrderListFragment from its root view by ID, and clears them again
 * on unbind.
 */
package com.dalveren.spx.rts.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.rts.ViewIds;

public class ReturnOrderListFragment_ViewBinding implements Unbinder {
  public ReturnOrderListFragment target;

  @UiThread
  public ReturnOrderListFragment_ViewBinding(ReturnOrderListFragment target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has the wrong type, an exception is thrown
    // that names the field.
    target.mRlContainer = Utils.findRequiredViewAsType(source, ViewIds.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderListFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fragment's view fields are set to null.
    this.target = null;

    target.mRlContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
