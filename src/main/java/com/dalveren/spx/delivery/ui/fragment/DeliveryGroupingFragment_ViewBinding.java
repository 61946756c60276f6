/*
 * Butter Knife binding for DeliveryGroupingFragment: the constructor finds four required views in
 * the source view and stores them in the fragment's fields with their types, and unbind sets the
 * same fields back to null.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

public class DeliveryGroupingFragment_ViewBinding implements Unbinder {
  public DeliveryGroupingFragment target;

  @UiThread
  public DeliveryGroupingFragment_ViewBinding(DeliveryGroupingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted field name in its error message.
    target.mStickyHeaderLayout =
        Utils.findRequiredViewAsType(source, ViewIds.sticky_frame_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.mSwipeRefreshLayout =
        Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyShowLayout =
        Utils.findRequiredViewAsType(source, ViewIds.group_sticky_layout, "field 'mStickyShowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryGroupingFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStickyShowLayout = null;
  }
}
