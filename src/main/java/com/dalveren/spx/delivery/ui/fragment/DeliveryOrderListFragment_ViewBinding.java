/*
 * Fills the three view fields of a DeliveryOrderListFragment from an inflated view tree and clears
 * them again later. The constructor looks up each view by id and type through ButterKnife's Utils,
 * which throws when a view is missing or has another type. unbind drops the fragment reference
 * before clearing the fields, so a second call finds null and throws.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.delivery.ViewIds;

public class DeliveryOrderListFragment_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public DeliveryOrderListFragment target;

   @UiThread
   public DeliveryOrderListFragment_ViewBinding(DeliveryOrderListFragment target, View source) {
      this.target = target;
      // The lookups run in this order, so the first missing id stops the ones after it.
      target.mRlContainer = Utils.findRequiredViewAsType(source, ViewIds.rl_container, "field 'mRlContainer'", RelativeLayout.class);
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // When PatchProxy reports the call as supported, the clearing below is skipped and the
      // fields stay set.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7047, new Class[0], Void.TYPE).isSupported) {
         DeliveryOrderListFragment target = this.target;
         if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            // The reference is cleared first, so any later unbind on this binding reaches the
            // check above.
            this.target = null;
            target.mRlContainer = null;
            target.mSwipeRefreshLayout = null;
            target.mRecyclerView = null;
         }
      }
   }
}
