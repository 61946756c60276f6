/*
 * Connects StatusUpdatePnFragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in the fragment's field, and it routes clicks on the
 * confirm view to onViewClicked. unbind undoes this once, clearing the fields and the confirm
 * listener.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;

public class StatusUpdatePnFragment_ViewBinding implements Unbinder {
  public StatusUpdatePnFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  public View viewStatusConfirm;

  @UiThread
  public StatusUpdatePnFragment_ViewBinding(final StatusUpdatePnFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without any of these
    // views fails at bind time instead of leaving a null field.
    target.mStatusLoopContainer = Utils.findRequiredView(source, ViewIds.container_status_loop, "field 'mStatusLoopContainer'");
    target.mTvStatusTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
    target.mTvStatusMessage = Utils.findRequiredViewAsType(source, ViewIds.tv_status_message, "field 'mTvStatusMessage'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.tv_status_confirm, "field 'mTvStatusConfirm' and method 'onViewClicked'");
    target.mTvStatusConfirm = Utils.castView(view, ViewIds.tv_status_confirm, "field 'mTvStatusConfirm'", TextView.class);
    viewStatusConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been released
    // on the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNewCompensation = Utils.findRequiredViewAsType(source, ViewIds.tv_new_compensation, "field 'mTvNewCompensation'", TextView.class);
    target.mTvOldCompensation = Utils.findRequiredViewAsType(source, ViewIds.tv_old_compensation, "field 'mTvOldCompensation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusUpdatePnFragment target = this.target;
    // A second unbind throws here. target is cleared before the fields, so this check catches
    // every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLoopContainer = null;
    target.mTvStatusTitle = null;
    target.mTvStatusMessage = null;
    target.mTvStatusConfirm = null;
    target.mTvNewCompensation = null;
    target.mTvOldCompensation = null;

    viewStatusConfirm.setOnClickListener(null);
    viewStatusConfirm = null;
  }
}
