/*
 * Copies the fragment's six views from the inflated layout into its fields and sends taps on the
 * positive button to onPositiveClicked through a debouncing listener. unbind undoes this by
 * clearing each bound field and that listener, and a second call throws because target is already
 * null.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class PrintPupOrderFragment_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public PrintPupOrderFragment target;
   /**
    * Kept only so that unbind can remove the click listener set on it.
    */
   public View positiveView;

   @UiThread
   public PrintPupOrderFragment_ViewBinding(PrintPupOrderFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted text names the field in that error.
      target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mCbSelectAll = Utils.findRequiredViewAsType(source, ViewIds.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
      target.mTvTotal = Utils.findRequiredViewAsType(source, ViewIds.tv_total, "field 'mTvTotal'", TextView.class);
      // A single lookup serves both the field and the click method, which is why the description
      // names both.
      View view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
      target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", TextView.class);
      positiveView = view;
      // The debouncing listener folds rapid repeat taps into one call of onPositiveClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onPositiveClicked(clicked);
         }
      });
      target.mTvNegative = Utils.findRequiredViewAsType(source, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
              25231, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      PrintPupOrderFragment target = this.target;
      // Clearing target first makes any later unbind call hit this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
      target.mCbSelectAll = null;
      target.mTvTotal = null;
      target.mTvPositive = null;
      target.mTvNegative = null;
      // Removes the listener so the view no longer refers back to the fragment.
      positiveView.setOnClickListener(null);
      positiveView = null;
   }
}
