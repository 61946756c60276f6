/*
 * Connects FreelancerJobSearchActivity's bound fields and its cancel click to views in the given
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * to the activity and routes cancel clicks to onViewClicked. unbind() clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.SearchTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class FreelancerJobSearchActivity_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public FreelancerJobSearchActivity target;
   /**
    * Kept so that unbind can remove the listener set on it.
    */
   public View cancelView;

   @UiThread
   public FreelancerJobSearchActivity_ViewBinding(final FreelancerJobSearchActivity activity, View view) {
      this.target = activity;
      // The findRequired lookups throw when the id is absent or the view is of the wrong type, so
      // a layout lacking any of these views fails here rather than later.
      activity.mSearchTitle = Utils.findRequiredViewAsType(view, HomeViewIds.layout_header, "field 'mSearchTitle'", SearchTitle.class);
      activity.mResultContainerView = Utils.findRequiredView(view, HomeViewIds.container_result, "field 'mResultContainerView'");
      activity.mRlSearchResult = Utils.findRequiredView(view, HomeViewIds.rl_search_result, "field 'mRlSearchResult'");
      activity.mTvSearchResult = Utils.findRequiredViewAsType(view, HomeViewIds.tv_search_result, "field 'mTvSearchResult'", TextView.class);
      activity.mRvSearchResult = Utils.findRequiredViewAsType(view, HomeViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
      view = Utils.findRequiredView(view, HomeViewIds.tv_cancel, "method 'onViewClicked'");
      this.cancelView = view;
      // The debouncing listener drops rapid repeat taps, so cancel calls finish only once per
      // burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            activity.onViewClicked(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3800, new Class[0], Void.TYPE).isSupported) {
         FreelancerJobSearchActivity target = this.target;
         if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            // target is cleared first, so any later call reaches the check above and throws.
            this.target = null;
            target.mSearchTitle = null;
            target.mResultContainerView = null;
            target.mRlSearchResult = null;
            target.mTvSearchResult = null;
            target.mRvSearchResult = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
         }
      }
   }
}
