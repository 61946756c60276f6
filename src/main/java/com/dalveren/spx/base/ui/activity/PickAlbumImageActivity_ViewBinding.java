/*
 * Connects the picker activity's grid and confirm button to views found under the given root, and
 * unbind undoes it. The constructor sets the activity's recyclerView and gives the confirm button
 * a debouncing click listener that forwards to onViewClicked. unbind clears those references and
 * the listener. Calling it a second time throws, because target is already null.
 */
package com.dalveren.spx.base.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class PickAlbumImageActivity_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public PickAlbumImageActivity target;

  public View btnConfirmView;

  @UiThread
  public PickAlbumImageActivity_ViewBinding(PickAlbumImageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails with the given description when the layout lacks the button.
    View view = Utils.findRequiredView(source, ViewIds.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12847, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PickAlbumImageActivity target = this.target;
    // Guards against a second unbind, such as onDestroy running twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
