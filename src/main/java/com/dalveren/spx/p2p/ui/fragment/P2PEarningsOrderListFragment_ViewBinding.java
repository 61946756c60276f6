/*
 * Attaches the two views of P2PEarningsOrderListFragment and detaches them again. The constructor
 * looks up each view by id under source and casts it into the fragment's fields. unbind sets those
 * fields back to null. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.dalveren.spx.p2p.ui.fragment;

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

public class P2PEarningsOrderListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  public P2PEarningsOrderListFragment target;

  @UiThread
  public P2PEarningsOrderListFragment_ViewBinding(P2PEarningsOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing under
    // source or the view is of the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16312, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    P2PEarningsOrderListFragment target = this.target;
    // Guards against double release: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
