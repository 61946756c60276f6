/*
 * Fills the three view fields of a DeliverySkuItemListFragment from an inflated view tree and
 * clears them again later. Each view is looked up by id and type through ButterKnife's Utils,
 * which throws when a view is missing or has another type. unbind drops the fragment reference
 * before clearing the fields, so calling it twice throws.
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

public class DeliverySkuItemListFragment_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public DeliverySkuItemListFragment target;

   @UiThread
   public DeliverySkuItemListFragment_ViewBinding(DeliverySkuItemListFragment target, View source) {
      this.target = target;
      // A failed lookup here stops the constructor, and the fields after it stay unset.
      target.mRlContainer = Utils.findRequiredViewAsType(source, ViewIds.rl_container, "field 'mRlContainer'", RelativeLayout.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // When PatchProxy reports the call as supported, the body is skipped and the views stay
      // referenced.
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7051, new Class[0], Void.TYPE).isSupported) {
         DeliverySkuItemListFragment target = this.target;
         if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            // Cleared first, so any later unbind reaches the null check above.
            this.target = null;
            target.mRlContainer = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
         }
      }
   }
}
