/*
 * Connects the fragment's three view fields to views in its layout and later clears them. The
 * constructor looks each view up by id in source and casts it to the field's type, and unbind
 * nulls the fields and the target reference.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.R;

public class QuickPickupItemListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public QuickPickupItemListFragment target;

  @UiThread
  public QuickPickupItemListFragment_ViewBinding(QuickPickupItemListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing from source or the view has another type, so the layout must contain all three ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mSelectedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The redirect is queried before the null check, so a supported redirect returns without
    // clearing anything, even on a repeated call.
    PatchProxyResult redirectParams = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 25268, new Class[0], Void.TYPE);
    QuickPickupItemListFragment target = this.target;
    if (redirectParams.isSupported) {
      return;
    } else if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling target first is what makes a second unbind hit the already-cleared exception
      // above.
      this.target = null;
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
      target.mSelectedDate = null;
    }
  }
}
