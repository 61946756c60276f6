/*
 * Connects a LoginActivity to its layout views and event handlers. The constructor finds each
 * required view in source and casts it into the matching activity field. It adds text watchers to
 * the phone and password fields and debounced click listeners to the delete-phone, show-password,
 * login, forgot and logo views. Each view that gets a listener is also kept in a field of this
 * binding, so unbind can later remove exactly that listener. unbind is meant to run once after
 * construction: it nulls every activity field, removes the watchers and click listeners, and
 * throws if the bindings were already cleared.
 */
package com.dalveren.spx.login.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class LoginActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays non-null from construction until unbind, which reads it to detect a repeated call.
     */
    public LoginActivity target;

    public View phoneView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener; a newly created
     * watcher would not match, and this one would stay attached.
     */
    public TextWatcher phoneTextWatcher;
    public View passwordView;
    public TextWatcher passwordTextWatcher;
    public View deletePhoneView;
    public View showPasswordView;
    public View loginView;
    public View forgotView;
    public View logoView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, ViewIds.login_progress, "field 'mProgressBar'", ProgressBar.class);
        // Fails at once if the phone view is missing, and the message names the field and both
        // handlers it feeds.
        view = Utils.findRequiredView(source, ViewIds.txt_phone, "field 'mAutoCompleteTextViewUserName', method 'onPhoneTextChanged', and method 'afterTextInputPhoneChanged'");
        target.mAutoCompleteTextViewUserName = Utils.castView(view, ViewIds.txt_phone, "field 'mAutoCompleteTextViewUserName'", AutoCompleteTextView.class);
        phoneView = view;
        // Sends the raw text to the activity on every change and the Editable after each change;
        // beforeTextChanged does nothing.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPhoneTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextInputPhoneChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        view = Utils.findRequiredView(source, ViewIds.et_password, "field 'mEditTextPassword' and method 'afterTextInputPasswordChanged'");
        target.mEditTextPassword = Utils.castView(view, ViewIds.et_password, "field 'mEditTextPassword'", EditText.class);
        passwordView = view;
        // Only afterTextChanged passes anything on for the password field; the other two callbacks
        // do nothing.
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextInputPasswordChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        // Views with no handler are only looked up and assigned, so no binding field is kept for
        // them; nothing needs removing later.
        target.mTxtViewNational = Utils.findRequiredViewAsType(source, ViewIds.textViewNational, "field 'mTxtViewNational'", TextView.class);
        target.mPipeView = Utils.findRequiredView(source, ViewIds.pipeView, "field 'mPipeView'");
        view = Utils.findRequiredView(source, ViewIds.iv_delete_phone, "field 'mIvDeletePhone' and method 'cleanPhoneNum'");
        target.mIvDeletePhone = Utils.castView(view, ViewIds.iv_delete_phone, "field 'mIvDeletePhone'", ImageView.class);
        deletePhoneView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // cleanPhoneNum only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cleanPhoneNum();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.iv_show_password, "field 'mIvShowPassword' and method 'setShowOrHidePassword'");
        target.mIvShowPassword = Utils.castView(view, ViewIds.iv_show_password, "field 'mIvShowPassword'", ImageView.class);
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setShowOrHidePassword();
            }
        });
        // Login button clicks call attemptToLogin without passing on the clicked view.
        view = Utils.findRequiredView(source, ViewIds.btn_login, "field 'mBtnLogin' and method 'attemptToLogin'");
        target.mBtnLogin = Utils.castView(view, ViewIds.btn_login, "field 'mBtnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.attemptToLogin();
            }
        });
        target.mTvForgotPassword = Utils.findRequiredViewAsType(source, ViewIds.tv_forgot_pw, "field 'mTvForgotPassword'", TextView.class);
        // The click handler sits on the forgot container, not on the forgot-password text view
        // bound just above.
        view = Utils.findRequiredView(source, ViewIds.rl_forgot, "field 'mRlForgot' and method 'forgetPassword'");
        target.mRlForgot = Utils.castView(view, ViewIds.rl_forgot, "field 'mRlForgot'", ViewGroup.class);
        forgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.forgetPassword();
            }
        });
        target.llEmptyStatus = Utils.findRequiredViewAsType(source, ViewIds.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
        target.ivVersion = Utils.findRequiredViewAsType(source, ViewIds.iv_version, "field 'ivVersion'", TextView.class);
        target.loginArea = Utils.findRequiredViewAsType(source, ViewIds.login_area, "field 'loginArea'", LinearLayout.class);
        // Taps on the logo go to showDevelopMode, which counts them toward opening the debug page.
        view = Utils.findRequiredView(source, ViewIds.iv_logo, "field 'ivLogo' and method 'showDevelopMode'");
        target.ivLogo = Utils.castView(view, ViewIds.iv_logo, "field 'ivLogo'", ImageView.class);
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showDevelopMode();
            }
        });
        target.tvNetworkDiagnosisHint = Utils.findRequiredViewAsType(source, ViewIds.tv_network_diagnosis_hint, "field 'tvNetworkDiagnosisHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // If a patch redirect handles this call, nothing below runs and every listener stays
        // attached.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15698, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so a second unbind call throws instead of working
        // on views that are already released.
        this.target = null;

        // Releases the view references held by the activity, so they do not outlive this binding.
        target.mProgressBar = null;
        target.mAutoCompleteTextViewUserName = null;
        target.mEditTextPassword = null;
        target.mTxtViewNational = null;
        target.mPipeView = null;
        target.mIvDeletePhone = null;
        target.mIvShowPassword = null;
        target.mBtnLogin = null;
        target.mTvForgotPassword = null;
        target.mRlForgot = null;
        target.llEmptyStatus = null;
        target.ivVersion = null;
        target.loginArea = null;
        target.ivLogo = null;
        target.tvNetworkDiagnosisHint = null;

        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        // The watcher and view references are dropped only after the removal call just above,
        // which needs both of them.
        phoneTextWatcher = null;
        phoneView = null;
        ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordView = null;

        // Each click listener is reset on the same view instance kept at bind time, which releases
        // the anonymous listeners that refer to the activity.
        deletePhoneView.setOnClickListener(null);
        deletePhoneView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgotView.setOnClickListener(null);
        forgotView = null;
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
