/*
 * Lets the user set a new password in one of two modes, chosen by whether an sms_code extra is
 * present: changing a default password, which is sent with the phone number and the current
 * password, or resetting a password with an SMS code. The two starters fill the intent, onCreate
 * reads it back and closes the screen when no phone number came, and onViewClicked checks both
 * inputs before it calls the request method for the mode. Both request methods show loading, which
 * also blocks the confirm button, handle the outcome on the main thread and, on success, show a
 * toast and hand over to navigateToLogin. Each method declared directly on the class first offers
 * its call to PatchProxy and returns early when a patch takes it.
 */
package com.dalveren.spx.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.user.PasswordInfo;
import com.dalveren.spx.base.bean.user.ResetPasswordParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangeOrResetPasswordActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy call in this class; when it holds a patch for a call's id,
     * isSupported is true and the method returns the patch's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four view fields are assigned by ChangeOrResetPasswordActivity_ViewBinding during
     * ButterKnife.bind in onCreate, and its unbind sets them back to null.
     */
    @BindView(ViewIds.btn_confirm)
    public Button mBtnConfirm;
    @BindView(ViewIds.nel_confirm_password)
    public NewEditLayout mNelConfirmPassword;
    @BindView(ViewIds.nel_new_password)
    public NewEditLayout mNelNewPassword;
    @BindView(ViewIds.tv_reset_hint)
    public TextView mTvResetHint;
    /**
     * Current password from the "password" extra; only startChangeDefaultPassword supplies it, and
     * changeDefaultPassword passes it into PasswordInfo exactly as it was read.
     */
    public String password;
    /**
     * Must be non-empty, or onCreate finishes the screen; of the two requests, only
     * changeDefaultPassword sends it.
     */
    public String phoneNumber;
    /**
     * Null or empty selects change-default mode; any other value selects reset mode and is the
     * code that resetPassword sends.
     */
    public String smsCode;

    /**
     * No sms_code extra is set, so isChangeDefaultPassword() is true.
     */
    public static void startChangeDefaultPassword(Context context, String phoneNumber, String password) {
        if (PatchProxy.proxy(new Object[]{context, phoneNumber, password}, null, changeQuickRedirect, true, 15574, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // onCreate reads these back under the same keys, "phone_number" and "password".
        Intent intent = new Intent(context, ChangeOrResetPasswordActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    /**
     * If smsCode is empty, the screen falls back to change-default mode with no current password.
     */
    public static void startResetPassword(Context context, String phoneNumber, String smsCode) {
        if (PatchProxy.proxy(new Object[]{context, phoneNumber, smsCode}, null, changeQuickRedirect, true, 15575, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No password extra is set here, so password stays null in reset mode.
        Intent intent = new Intent(context, ChangeOrResetPasswordActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("sms_code", smsCode);
        context.startActivity(intent);
    }

    /**
     * Also turns off the confirm button's clickability while loading, so the button takes no taps
     * while a request runs and gets them back when loading is hidden.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15580, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(visible);
        this.mBtnConfirm.setClickable(!visible);
    }

    /**
     * Sends the phone number, the current password and the encrypted new password to the account
     * service's resetPassword call, and handles the outcome on the main thread.
     */
    public final void changeDefaultPassword(String newPassword) {
        if (PatchProxy.proxy(new Object[]{newPassword}, this, changeQuickRedirect, false, 15581, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        // doFinally hides loading after success, failure or error alike, and the subscription is
        // handed to addDisposables.
        addDisposables(ServiceProvider.getInstance().getAccountService().resetPassword(new PasswordInfo(this.phoneNumber, this.password, PasswordEncryptor.encrypt(newPassword))).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15589, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 15588, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // A result that arrives but is not a success is reported and logged; the screen stays
            // open with loading hidden, so confirm can be pressed again.
            if (result.isSuccess()) {
                ToastUtils.showShortToast(StringResourceIds.account_msg_change_password_success);
                navigateToLogin();
            } else {
                ApiErrorHelper.reportResult(result);
                Logger2.info("ChangeOrResetPasswordAc", "changeDefaultPassword -> failed: " + result.getErrorMessage());
            }
        }, th -> {
            // Thrown errors come here rather than to the result branch; this lambda uses no
            // instance state, so its proxy call passes null as the receiver and true as the static
            // flag.
            if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 15587, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.info("ChangeOrResetPasswordAc", "changeDefaultPassword -> error: " + th);
            ApiErrorHelper.handleThrowable(th, true);
        }));
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hint follows the mode; for example, a null smsCode shows the change-default hint.
        this.mTvResetHint.setText(isChangeDefaultPassword() ? StringResourceIds.account_hint_change_default_password : StringResourceIds.account_hint_reset_password);
        this.mNelNewPassword.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                String currentText = ChangeOrResetPasswordActivity.this.mNelNewPassword.getCurrentText();
                // Validate the new password once the input loses focus
                if (!hasFocus) {
                    // The weak check runs first, so input that is both weak and against the rule
                    // shows only the weak message; input that passes both checks changes nothing
                    // here.
                    if (StringCheckUtil.isWeakPassword2(currentText)) {
                        ChangeOrResetPasswordActivity.this.mNelNewPassword.showErrorMessage(true, StringResourceIds.account_msg_weak_password);
                        ChangeOrResetPasswordActivity.this.mNelNewPassword.setErrorState(true);
                    } else if (!StringCheckUtil.isPasswordValid(currentText)) {
                        ChangeOrResetPasswordActivity.this.mNelNewPassword.showErrorMessage(true, StringResourceIds.account_hint_password_rule);
                        ChangeOrResetPasswordActivity.this.mNelNewPassword.setErrorState(true);
                    }
                }
            }

            // Typing is ignored; the new password is checked only when the field loses focus and
            // again by CommonUtils on confirm.
            @Override
            public void onTextChanged(@NonNull String text) {
            }
        });
    }

    public final boolean isChangeDefaultPassword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15577, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty code both
        // mean change-default mode.
        return TextUtils.isEmpty(this.smsCode);
    }

    public void navigateToLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only when handleCookieTimeout() returns false are all activities finished and
        // LoginActivity started; when it returns true, nothing more happens here.
        if (!AccountManager.getInstance().handleCookieTimeout()) {
            LifecycleManager2.getInstance().finishAllActivities();
            LoginActivity.startLogin(this, false);
        }
    }

    /**
     * The phone number is not sent in this request.
     */
    public final void resetPassword(String newPassword, String smsCode) {
        if (PatchProxy.proxy(new Object[]{newPassword, smsCode}, this, changeQuickRedirect, false, 15582, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        // Follows the same loading, result and error flow as changeDefaultPassword, but goes
        // through confirmResetPassword with the code and the encrypted new password.
        addDisposables(ServiceProvider.getInstance().getAccountService().confirmResetPassword(new ResetPasswordParams(smsCode, PasswordEncryptor.encrypt(newPassword))).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15586, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
        }).subscribe(result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 15585, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.isSuccess()) {
                ToastUtils.showShortToast(StringResourceIds.account_msg_change_password_success);
                navigateToLogin();
            } else {
                ApiErrorHelper.reportResult(result);
                Logger2.info("ChangeOrResetPasswordAc", "resetPassword -> failed: " + result.getErrorMessage());
            }
        }, th -> {
            if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 15584, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.info("ChangeOrResetPasswordAc", "resetPassword -> error: " + th);
            ApiErrorHelper.handleThrowable(th, true);
        }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 15576, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin here pairs with a createEnd on each exit path below, both the normal one and
        // the early finish.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_change_or_reset_password);
        // Must follow setContentView, since the binding looks up views in the inflated layout, and
        // must come before initViews, which uses them.
        ButterKnife.bind(this);
        this.phoneNumber = getIntent().getStringExtra("phone_number");
        // Either of these may be null: password in reset mode, and sms_code in change-default
        // mode.
        this.password = getIntent().getStringExtra("password");
        this.smsCode = getIntent().getStringExtra("sms_code");
        // For example, when the screen is opened with no phone_number extra, it shows a toast,
        // finishes and logs without running initViews, so it never gets a hint or the focus check.
        if (!TextUtils.isEmpty(this.phoneNumber)) {
            initViews();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        finish();
        Logger2.info("ChangeOrResetPasswordAc", "onCreate -> phoneNumber is empty, finish!");
        ActivityLifecycleManager.createEnd(this);
    }

    @OnClick
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15579, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent unless CommonUtils accepts both fields; after that, smsCode "123456"
        // leads to resetPassword and a null smsCode leads to changeDefaultPassword.
        if (CommonUtils.isPasswordInputValid(this.mNelNewPassword, this.mNelConfirmPassword)) {
            String currentText = this.mNelNewPassword.getCurrentText();
            if (isChangeDefaultPassword()) {
                changeDefaultPassword(currentText);
            } else {
                resetPassword(currentText, this.smsCode);
            }
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle override wraps its super call in matching ActivityLifecycleManager begin
        // and end calls, as onCreate does.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
