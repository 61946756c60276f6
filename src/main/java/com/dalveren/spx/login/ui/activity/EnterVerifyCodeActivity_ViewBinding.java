/*
 * Binds the three views that EnterVerifyCodeActivity declares with BindView onto its fields,
 * looking each one up by id in the given root view, and unbind sets them back to null. If the
 * layout lacks a required view, the lookup fails and the error names the quoted field.
 */
package com.dalveren.spx.login.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;

public class EnterVerifyCodeActivity_ViewBinding implements Unbinder {
    public EnterVerifyCodeActivity target;

    @UiThread
    public EnterVerifyCodeActivity_ViewBinding(EnterVerifyCodeActivity target, View source) {
        this.target = target;

        target.mTvEnterVerifyCodeHint = Utils.findRequiredViewAsType(source, ViewIds.tv_enter_verify_code_hint,
            "field 'mTvEnterVerifyCodeHint'", TextView.class);
        target.mVerifyCodeInputLayout = Utils.findRequiredViewAsType(source, ViewIds.layout_verify_code,
            "field 'mVerifyCodeInputLayout'", VerifyCodeInputLayout.class);
        target.mTvInputHelper = Utils.findRequiredViewAsType(source, ViewIds.tv_input_helper, "field 'mTvInputHelper'",
            TextView.class);
    }

    /**
     * unbind may run only once: target is cleared first, so a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        EnterVerifyCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvEnterVerifyCodeHint = null;
        target.mVerifyCodeInputLayout = null;
        target.mTvInputHelper = null;
    }
}
