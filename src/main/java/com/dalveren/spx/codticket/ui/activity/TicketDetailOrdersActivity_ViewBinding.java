/*
 * Binds the title bar and RecyclerView of TicketDetailOrdersActivity from the source view, and
 * unbind nulls them again. Both lookups throw if the id is missing or the view has the wrong type,
 * and a second unbind throws because target is already null.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class TicketDetailOrdersActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public TicketDetailOrdersActivity target;

  @UiThread
  public TicketDetailOrdersActivity_ViewBinding(TicketDetailOrdersActivity target, View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, ResourceIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy reports the call as supported, nothing is cleared and target stays set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    TicketDetailOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mRecyclerView = null;
  }
}
