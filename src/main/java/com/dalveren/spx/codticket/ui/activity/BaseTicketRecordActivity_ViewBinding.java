/*
 * Binds the views of a BaseTicketRecordActivity: the constructor looks up five required views in
 * the given source view by id, casts each to its expected type and stores it in the activity's
 * fields. unbind() reverses this by nulling those fields and dropping the activity reference, so
 * it may run only once per binding; a second call throws. Before clearing anything, unbind() asks
 * PatchProxy whether a redirect handles the call and returns at once if so.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import viewbind.ViewFinder;
import ticketres.ViewIdRes;

public class BaseTicketRecordActivity_ViewBinding implements Unbinder {
  /**
   * Static hook that PatchProxy consults; when it handles unbind(), the normal clearing body is
   * skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays non-null from construction until unbind(); null is the marker that the bindings were
   * already cleared.
   */
  public BaseTicketRecordActivity target;

  @UiThread
  public BaseTicketRecordActivity_ViewBinding(BaseTicketRecordActivity target, View source) {
    this.target = target;

    // Each lookup names its target field in the description string, so a missing or wrongly typed
    // view can be traced to the field that needed it.
    target.mCbTicketStatus = ViewFinder.findRequiredViewAsType(source,
        ViewIdRes.cb_ticket_status, "field 'mCbTicketStatus'", CheckBox.class);
    target.mCbDateFilter = ViewFinder.findRequiredViewAsType(source,
        ViewIdRes.cb_date_filter, "field 'mCbDateFilter'", CheckBox.class);
    target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source,
        ViewIdRes.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source,
        ViewIdRes.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonTitle = ViewFinder.findRequiredViewAsType(source,
        ViewIdRes.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported redirect replaces the whole method, so in that case no field is cleared and
    // target stays set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6977, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BaseTicketRecordActivity target = this.target;
    // Guards against a double unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call hits the guard above even though
    // the local copy is still used below.
    this.target = null;

    target.mCbTicketStatus = null;
    target.mCbDateFilter = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCommonTitle = null;
  }
}
