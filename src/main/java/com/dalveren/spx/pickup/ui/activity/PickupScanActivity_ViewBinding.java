/*
 * Wires PickupScanActivity's views by hand. The constructor looks up the title and submit views in
 * the given root, stores them on the activity and routes submit clicks to onSubmitClicked through
 * a debouncing listener. unbind reverses this, and only once.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.pickup.IdRes2;

public class PickupScanActivity_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  public PickupScanActivity target;

  public View submitView;

  @UiThread
  public PickupScanActivity_ViewBinding(PickupScanActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup fails with the quoted description, so
    // binding breaks at once.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, IdRes2.common_title, "field 'mCommonTitle'",
            ScCommonTitle.class);
    View view = Utils.findRequiredView(source, IdRes2.tv_submit, "field 'mTvSubmit' and method 'onSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, IdRes2.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Kept so unbind can remove the click listener after the activity's field is cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch proxy reports the call as supported, unbind returns at once and no bindings
    // are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1139,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PickupScanActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonTitle = null;
    target.mTvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
