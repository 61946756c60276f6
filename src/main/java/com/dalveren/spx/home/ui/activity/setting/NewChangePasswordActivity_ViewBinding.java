/*
 * Wires NewChangePasswordActivity's fields and click methods. The constructor looks up each
 * required view by id, casts the typed ones and stores them in the target's public fields. It also
 * attaches debouncing click listeners that forward to onConfirmClicked and onContactUsClicked.
 * unbind reverses this by clearing the target's fields and removing both listeners, and it can
 * succeed only once.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public class NewChangePasswordActivity_ViewBinding implements Unbinder {
  public NewChangePasswordActivity target;

  /**
   * This reference and forgotContactView are kept so that unbind can remove the listeners after
   * the target's fields are cleared.
   */
  public View confirmButtonView;

  public View forgotContactView;

  @UiThread
  public NewChangePasswordActivity_ViewBinding(NewChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mNelOriginPassword = Utils.findRequiredViewAsType(source, HomeViewIds.nel_origin_password, "field 'mNelOriginPassword'", NewEditLayout.class);
    target.mNelNewPassword = Utils.findRequiredViewAsType(source, HomeViewIds.nel_new_password, "field 'mNelNewPassword'", NewEditLayout.class);
    target.mNelConfirmPassword = Utils.findRequiredViewAsType(source, HomeViewIds.nel_confirm_password, "field 'mNelConfirmPassword'", NewEditLayout.class);
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, HomeViewIds.btn_confirm, "field 'mBtnConfirm' and method 'onConfirmClicked'");
    target.mBtnConfirm = Utils.castView(view, HomeViewIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until it re-enables
    // itself on the main thread, so a fast double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, HomeViewIds.cl_forgot_contact, "field 'mClForgotContact' and method 'onContactUsClicked'");
    target.mClForgotContact = view;
    forgotContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClicked(p0);
      }
    });
    // This view gets no listener here, because its click is attached through the home diff in
    // initViews.
    target.mTvForgotPwd = Utils.findRequiredViewAsType(source, HomeViewIds.tv_forgot_pwd, "field 'mTvForgotPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChangePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mNelOriginPassword = null;
    target.mNelNewPassword = null;
    target.mNelConfirmPassword = null;
    target.mBtnConfirm = null;
    target.mClForgotContact = null;
    target.mTvForgotPwd = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    forgotContactView.setOnClickListener(null);
    forgotContactView = null;
  }
}
