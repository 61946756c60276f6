/*
 * Assigns the five view fields of GeneralPupOrderFragment from views found by id under a root
 * view, and clears those fields again on unbind.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.ViewIdResources;

public class GeneralPupOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  public GeneralPupOrderFragment target;

  @UiThread
  public GeneralPupOrderFragment_ViewBinding(GeneralPupOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has the wrong type, so a
    // layout mismatch fails at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        ViewIdResources.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mShopGridView = Utils.findRequiredViewAsType(source,
        ViewIdResources.shop_grid_view, "field 'mShopGridView'", NoScrollShopGridView.class);
    target.mTvOnlineWithOfflineDataTips = Utils.findRequiredViewAsType(source,
        ViewIdResources.tv_online_with_offline_data_tips, "field 'mTvOnlineWithOfflineDataTips'", TextView.class);
    target.mTvOfflineModeTips = Utils.findRequiredViewAsType(source,
        ViewIdResources.tv_offline_mode_tips, "field 'mTvOfflineModeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralPupOrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // refers to the fragment.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mShopGridView = null;
    target.mTvOnlineWithOfflineDataTips = null;
    target.mTvOfflineModeTips = null;
  }
}
