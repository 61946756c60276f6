/*
 * Connects the activity's view fields to views in a layout and later disconnects them. The
 * constructor looks up each id in source and stores the view cast to its field's type. unbind
 * clears the same five fields, so the two must run in that order, and unbind only once.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class P2PEarningsDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  public P2PEarningsDetailActivity target;

  @UiThread
  public P2PEarningsDetailActivity_ViewBinding(P2PEarningsDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: the description string names the field in the error raised when the
    // view is missing or has the wrong type.
    target.mScCommonTitle = Utils.findRequiredViewAsType(
        source, ViewIds.layout_header, "field 'mScCommonTitle'",
        ScCommonTitle.class
    );
    target.mCbTime = Utils.findRequiredViewAsType(
        source, ViewIds.cb_time, "field 'mCbTime'",
        CheckBox.class
    );
    target.mTvSummary = Utils.findRequiredViewAsType(
        source, ViewIds.tv_summary, "field 'mTvSummary'",
        TextView.class
    );
    target.mSwipeRefreshLayout =
        Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(
        source, ViewIds.recycler_view, "field 'mRecyclerView'",
        RecyclerView.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16254,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    P2PEarningsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target and every field drops the references to the views after unbind.
      this.target = null;
      target.mScCommonTitle = null;
      target.mCbTime = null;
      target.mTvSummary = null;
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
