/*
 * Binds the fragment's swipe-refresh layout and recycler view from a root view, and clears them on
 * unbind. The constructor looks up both views by id and fails if either one is absent or has the
 * wrong type. unbind sets both fields to null and drops the fragment reference.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.transport.ViewIds;

public class GeneralTransportTripFragment_ViewBinding implements Unbinder {
  public GeneralTransportTripFragment target;

  @UiThread
  public GeneralTransportTripFragment_ViewBinding(GeneralTransportTripFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      GeneralTransportTripFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
