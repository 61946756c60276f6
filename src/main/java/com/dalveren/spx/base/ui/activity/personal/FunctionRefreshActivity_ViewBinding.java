/*
 * Connects FunctionRefreshActivity's confirm view to its click handler. The constructor finds
 * tv_confirm in source, keeps it, and forwards debounced clicks to target.onViewClicked. unbind
 * removes the listener and drops both references.
 */
package com.dalveren.spx.base.ui.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;

public class FunctionRefreshActivity_ViewBinding implements Unbinder {
  public FunctionRefreshActivity target;

  public View confirmView;

  @UiThread
  public FunctionRefreshActivity_ViewBinding(FunctionRefreshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no tv_confirm; the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, ViewIds.tv_confirm, "method 'onViewClicked'");
    this.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRefreshActivity target = this.target;
    // target is cleared before the view, so a second unbind throws here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
  }
}
