/*
 * Fills the activity's four view fields from the given root view, failing when a view is missing
 * or has the wrong type, and routes confirm clicks to onViewClicked through a debouncing listener.
 * unbind undoes this by nulling the fields, removing the listener and dropping the target, so it
 * can run only once per binding.
 */
package com.dalveren.spx.login.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public class ChangeOrResetPasswordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind uses it to check whether the bindings were already cleared.
     */
    public ChangeOrResetPasswordActivity target;
    /**
     * Held separately because unbind nulls mBtnConfirm before it detaches the click listener from
     * this view.
     */
    public View viewBtnConfirm;

    @UiThread
    public ChangeOrResetPasswordActivity_ViewBinding(final ChangeOrResetPasswordActivity changeOrResetPasswordActivity, View view) {
        this.target = changeOrResetPasswordActivity;
        changeOrResetPasswordActivity.mTvResetHint = Utils.findRequiredViewAsType(view, ViewIds.tv_reset_hint, "field 'mTvResetHint'", TextView.class);
        changeOrResetPasswordActivity.mNelNewPassword = Utils.findRequiredViewAsType(view, ViewIds.nel_new_password, "field 'mNelNewPassword'", NewEditLayout.class);
        changeOrResetPasswordActivity.mNelConfirmPassword = Utils.findRequiredViewAsType(view, ViewIds.nel_confirm_password, "field 'mNelConfirmPassword'", NewEditLayout.class);
        // Looked up as a plain View because it serves both the mBtnConfirm field and the click
        // listener; the message names both uses in case the view is missing.
        View btnConfirm = Utils.findRequiredView(view, ViewIds.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        changeOrResetPasswordActivity.mBtnConfirm = Utils.castView(btnConfirm, ViewIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
        this.viewBtnConfirm = btnConfirm;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has let
        // through.
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                changeOrResetPasswordActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChangeOrResetPasswordActivity changeOrResetPasswordActivity = this.target;
        if (changeOrResetPasswordActivity != null) {
            this.target = null;
            changeOrResetPasswordActivity.mTvResetHint = null;
            changeOrResetPasswordActivity.mNelNewPassword = null;
            changeOrResetPasswordActivity.mNelConfirmPassword = null;
            changeOrResetPasswordActivity.mBtnConfirm = null;
            this.viewBtnConfirm.setOnClickListener(null);
            this.viewBtnConfirm = null;
            return;
        }
        // Reached on a second unbind, because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
