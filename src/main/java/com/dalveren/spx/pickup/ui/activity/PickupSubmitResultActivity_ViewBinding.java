/*
 * Binds the title bar and recycler view of PickupSubmitResultActivity into its fields and clears
 * them again on unbind. The constructor throws if either id is missing or has the wrong type.
 * unbind drops the target first, so a second call fails, and with no listeners attached it only
 * has the two fields to null.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PickupSubmitResultActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public PickupSubmitResultActivity target;

  @UiThread
  public PickupSubmitResultActivity_ViewBinding(PickupSubmitResultActivity target, View source) {
    this.target = target;

    target.mCommonTitle =
        Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, ViewIdResources.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A replacement registered on changeQuickRedirect takes over and skips this body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23592, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PickupSubmitResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mRecyclerView = null;
  }
}
