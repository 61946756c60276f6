/*
 * Binds ChangePrintModeActivity's two radio buttons and forwards their clicks to onViewClicked,
 * using the same find, cast, store and listen steps as ChangeLanguageActivity_ViewBinding. unbind
 * can run only once: it clears the activity reference, nulls both fields and removes both
 * listeners.
 */
package com.dalveren.spx.base.ui.activity.setting;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class ChangePrintModeActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ChangePrintModeActivity target;

  public View labelView;

  public View pageView;

  @UiThread
  public ChangePrintModeActivity_ViewBinding(ChangePrintModeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException at bind time if this id is missing from the layout or its
    // view is not a RadioButton.
    view = Utils.findRequiredView(source, ViewIds.rb_print_mode_label, "field 'mRbPrintModeLabel' and method 'onViewClicked'");
    target.mRbPrintModeLabel = Utils.castView(view, ViewIds.rb_print_mode_label, "field 'mRbPrintModeLabel'", RadioButton.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener calls the target captured from the constructor, so it keeps reaching the
        // activity until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_print_mode_page, "field 'mRbPrintModePage' and method 'onViewClicked'");
    target.mRbPrintModePage = Utils.castView(view, ViewIds.rb_print_mode_page, "field 'mRbPrintModePage'", RadioButton.class);
    pageView = view;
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13319, new Class[0], void.class).isSupported) {
      return;
    }
    ChangePrintModeActivity target = this.target;
    // A second call throws here, before the view fields that were already nulled are used.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRbPrintModeLabel = null;
    target.mRbPrintModePage = null;

    // Removing the listeners drops the references that the views hold to the activity through the
    // captured target.
    labelView.setOnClickListener(null);
    labelView = null;
    pageView.setOnClickListener(null);
    pageView = null;
  }
}
