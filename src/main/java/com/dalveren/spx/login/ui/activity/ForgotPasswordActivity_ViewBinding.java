/*
 * Connects a ForgotPasswordActivity to its layout. The constructor finds the phone-number input
 * and the next button in the source view and stores them in the activity's fields. It then sends
 * debounced clicks on the button to onNextClicked. unbind undoes this one time by nulling the
 * activity fields and removing the click listener; a second call throws.
 */
package com.dalveren.spx.login.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set in the constructor and cleared by unbind, which uses a null value to detect that it
   * already ran.
   */
  public ForgotPasswordActivity target;

  public View btnNextView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mNelPhoneNumber =
        Utils.findRequiredViewAsType(source, ViewIds.nel_phone_number, "field 'mNelPhoneNumber'", NewEditLayout.class);
    view = Utils.findRequiredView(source, ViewIds.btn_next, "field 'mBtnNext' and method 'onNextClicked'");
    target.mBtnNext = Utils.castView(view, ViewIds.btn_next, "field 'mBtnNext'", Button.class);
    // Kept here so unbind can still remove the click listener after it has nulled the activity's
    // own mBtnNext field.
    btnNextView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onNextClicked(clicked);
          }
        });
  }

  @CallSuper
  @Override
  public void unbind() {
    // If a patch redirect reports that it handled this call, the unbinding below is skipped and
    // every binding stays in place.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15663, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    ForgotPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNelPhoneNumber = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
