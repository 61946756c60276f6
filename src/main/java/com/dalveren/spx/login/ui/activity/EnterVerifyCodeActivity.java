/*
 * Collects an SMS verification code and submits it for one of two flows: login, when a non-empty
 * password extra was passed, or password recovery otherwise. onCreate reads the extras, and
 * initViews wires the code input so that a completed entry calls verifySms at once. The
 * smsInterval field is the countdown state shared by every path. updateHelperText disposes any
 * running timer and then either ticks smsInterval down once a second, shows a tappable resend link
 * once it reaches zero, or shows an error message. resendSms and showVerifyError both lead back
 * into updateHelperText, and the loading state locks the input while a request is pending.
 */
package com.dalveren.spx.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.user.SendSmsParams;
import com.dalveren.spx.base.bean.user.VerifySmsParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/EnterVerifyCodeActivity")
public class EnterVerifyCodeActivity extends BaseActivity {
    /**
     * Required: when it is empty, onCreate closes the screen before any view is set up.
     */
    public String phoneNumber;
    /**
     * Seconds left before a resend is allowed. The countdown lowers it, each verify error takes 2
     * off it, and a successful resend replaces it with the server's value; at zero or below the
     * resend link is shown.
     */
    public long   smsInterval;
    /**
     * A non-empty value puts the screen in login mode (see isFromLogin); the recovery launch never
     * sets it, so it stays null there.
     */
    public String password;
    public String originPassword;
    /**
     * Stays true unless the screen is in login mode and the intent carries is_valid_pwd; it is
     * passed on to loginWithSms.
     */
    public boolean validPassword = true;
    @BindView(ViewIds.tv_input_helper)
    public TextView           mTvInputHelper;
    @BindView(ViewIds.layout_verify_code)
    public VerifyCodeInputLayout mVerifyCodeInputLayout;
    @BindView(ViewIds.tv_enter_verify_code_hint)
    public TextView           mTvEnterVerifyCodeHint;

    /**
     * Non-null only while a verify error is on screen; updateHelperText then shows this text
     * instead of the countdown or the resend link.
     */
    public String errorMessage = null;

    /**
     * The only countdown subscription; every updateHelperText call disposes it first, so two
     * timers never decrement smsInterval together.
     */
    public Disposable countdownTimer;

    /**
     * Opens the recovery flow: no password extra is set, so isFromLogin returns false in the new
     * screen.
     */
    public static void launch(Context context, String phoneNumber, long smsInterval) {
        Intent intent = new Intent(context, EnterVerifyCodeActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("sms_interval", smsInterval);
        context.startActivity(intent);
    }

    /**
     * Opens the login flow when password is non-empty; the extra keys must match the ones onCreate
     * reads.
     */
    public static void launchWithPassword(Context context, String phoneNumber, long smsInterval, String password,
        boolean validPwd, String originPassword) {
        Intent intent = new Intent(context, EnterVerifyCodeActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("sms_interval", smsInterval);
        intent.putExtra("password", password);
        intent.putExtra("origin_password", originPassword);
        intent.putExtra("is_valid_pwd", validPwd);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_enter_verify_code);
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra("phone_number");
        smsInterval = getIntent().getLongExtra("sms_interval", 0);
        password = getIntent().getStringExtra("password");
        originPassword = getIntent().getStringExtra("origin_password");

        // The is_valid_pwd extra is read only in login mode; recovery keeps the default of true.
        if (isFromLogin()) {
            validPassword = getIntent().getBooleanExtra("is_valid_pwd", validPassword);
        }

        Logger2.info("EnterVerifyCodeActivity", "onCreate -> isFromLogin " + isFromLogin());

        // Without a phone number neither flow can continue, so an internal-error toast is shown
        // and initViews is skipped; createEnd below still runs.
        if (TextUtils.isEmpty(phoneNumber)) {
            Logger2.warn("EnterVerifyCodeActivity", "onCreate -> PhoneNumber is empty, page finish!");
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
        } else {
            initViews();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        mVerifyCodeInputLayout.setEditTextEnabled(!visible);
        mTvInputHelper.setClickable(!visible);
    }

    /**
     * Shows the server's message in place of the countdown for two seconds, then clears the boxes
     * and returns to the countdown or resend link.
     */
    public void showVerifyError(Result<?> result) {
        AppContextHolder.signalInputError();
        mVerifyCodeInputLayout.setInputError(true);
        // errorMessage must be set before updateHelperText, so that the call stops the countdown
        // and shows the message.
        errorMessage = result.message;
        updateHelperText();
        addDisposables(AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // the countdown is paused while the error is shown
            smsInterval -= 2;
            mVerifyCodeInputLayout.clearInput();
            mVerifyCodeInputLayout.setInputError(false);
            errorMessage = null;
            updateHelperText();
        }, 2, TimeUnit.SECONDS));
    }

    public final void initViews() {
        // The prompt text is formatted with the phone number the code was sent to.
        mTvEnterVerifyCodeHint.setText(getString(StringResourceIds.account_format_enter_verify_code, phoneNumber));
        updateHelperText();

        // There is no submit button: filling the last box triggers verifySms, and partial text
        // changes are ignored.
        mVerifyCodeInputLayout.setOnInputListener(new VerifyCodeInputLayout.OnInputListener() {
            @Override
            public void onInputComplete(@NonNull String currentVerifyCode) {
                verifySms(currentVerifyCode);
            }

            @Override
            public void onInputChanged(@NonNull String text) {
            }
        });
    }

    /**
     * The mode depends only on whether a password extra was passed at launch.
     */
    public final boolean isFromLogin() {
        return !TextUtils.isEmpty(password);
    }

    /**
     * Requests a new code. On strict success the server's interval replaces smsInterval and
     * updateHelperText restarts the countdown; on a failed result or error the resend link stays
     * as it was.
     */
    public final void resendSms() {
        setLoadingVisible(true);
        if (isFromLogin()) {
            // The login resend sends empty params with no phone number, while the recovery branch
            // sends the number and Android ID. doFinally ends the loading state on success,
            // failure and error alike.
            addDisposables(ServiceProvider.getInstance().getAccountService().sendLoginSms(new EmptyParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        smsInterval = result.data.getSmsIntervalTime();
                        updateHelperText();
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.warn("resendSms -> failed msg " + result.getErrorMessage());
                    }
                }, error -> {
                    Logger2.warn("resendSms -> error: " + error);
                    ApiErrorHelper.handleThrowable(error, true);
                }));
        } else {
            // Same request ForgotPasswordActivity makes to send the first recovery code.
            addDisposables(ServiceProvider.getInstance().getAccountService()
                .sendForgotPasswordSms(new SendSmsParams(phoneNumber, CommonUtils.getAndroidId(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        smsInterval = result.data.getSmsIntervalTime();
                        updateHelperText();
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.warn("sendSmsForForgetPassword -> failed msg: " + result.getErrorMessage());
                    }
                }, error -> {
                    Logger2.warn("resendSms error: " + error);
                    ApiErrorHelper.handleThrowable(error, true);
                }));
        }
    }

    /**
     * Receives the already-decremented value, which shadows the field. At zero it hands over to
     * updateHelperText, which disposes this timer and shows the resend link.
     */
    public void updateCountdown(long smsInterval) {
        if (smsInterval <= 0) {
            updateHelperText();
        } else {
            mTvInputHelper.setText(getString(StringResourceIds.account_format_wait_to_resend, smsInterval));
        }
    }

    /**
     * Precedence is error message first, then the countdown while smsInterval is positive, then
     * the resend link.
     */
    public final void updateHelperText() {
        // Disposing before any branch keeps at most one timer alive, including when an error
        // interrupts a countdown.
        DisposableUtils.dispose(countdownTimer);
        if (errorMessage == null) {
            if (smsInterval > 0) {
                mTvInputHelper.setTextColor(ContextCompat.getColor(this, ColorRes2.font_color_second));
                // The listener is removed so tapping the helper during a countdown does nothing.
                mTvInputHelper.setOnClickListener(null);
                mTvInputHelper.setText(getString(StringResourceIds.account_format_wait_to_resend, smsInterval));
                // The first tick comes one second after start, and each tick pre-decrements
                // smsInterval. Starting from 3, the text reads 3, then 2 and 1, and at the third
                // second 0 swaps in the resend link.
                countdownTimer = Flowable.interval(1, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> updateCountdown(--smsInterval),
                        error -> Logger2.warn("updateHelperCountDown error:", error));
            } else {
                mTvInputHelper.setTextColor(0xFF3274F7);
                // Only this branch makes the helper tappable, so a resend is only possible after
                // the countdown ends and while no error is shown.
                mTvInputHelper.setOnClickListener(v -> resendSms());
                mTvInputHelper.setText(StringResourceIds.action_resend_code);
            }
        } else {
            // Error text uses a fixed red colour and is not tappable.
            mTvInputHelper.setTextColor(0xFFF32345);
            mTvInputHelper.setOnClickListener(null);
            mTvInputHelper.setText(errorMessage);
        }
    }

    /**
     * Submits a completed code: login mode goes through AccountManager, recovery through the
     * account service.
     */
    public final void verifySms(String verifyCode) {
        setLoadingVisible(true);

        if (isFromLogin()) {
            // This chain has no doFinally, so each callback below turns the loading state off
            // itself.
            addDisposables(AccountManager.getInstance()
                .loginWithSms(phoneNumber, password, verifyCode, validPassword, originPassword)
                .subscribe(result -> {
                    setLoadingVisible(false);
                    // On success exactly one next screen opens: password change, terms, or the
                    // page AppModeUtils picks. This screen then finishes in all three cases.
                    if (result.isStrictSuccess()) {
                        Logger2.info("EnterVerifyCodeActivity", "loginWithSms -> login success ");
                        if (result.data.isNeedUpdatePassword()) {
                            Logger2.info("EnterVerifyCodeActivity", "loginWithSms -> login success NeedUpdatePassword");
                            ChangeOrResetPasswordActivity.startChangeDefaultPassword(this, phoneNumber, password);
                        } else if (AccountManager.needAcceptProtocol(result.data)) {
                            //若未签署协议，则跳转到协议页面
                            Logger2.info("EnterVerifyCodeActivity",
                                "loginWithSms -> login success needAcceptProtocol");
                            // Opens the terms screen with request code 100 and the flag true.
                            TermsAndAgreementActivity.start(this, 100, true);
                        } else {
                            // Forwards this screen's own extras, or null when there is no intent.
                            AppModeUtils.openRelevantPage(this, getIntent() == null ? null : getIntent().getExtras());
                        }
                        finish();
                    } else {
                        Logger2.warn("EnterVerifyCodeActivity",
                            "loginWithSms -> loginWithSms failed, code: " + result.retcode);
                        // This code shows the not-supported-function message and closes the
                        // screen.
                        if (result.retcode == 981000001) {
                            ApiErrorHelper.showErrorCodeWithRes(981000001, StringResourceIds.not_support_current_function);
                            finish();
                        } else if (result.retcode == 100106010 || result.retcode == -2007) {
                            FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                                .setViewVisibility(ViewIds.tv_title, View.GONE)
                                .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                                .setTextResource(ViewIds.tv_message, StringResourceIds.login_msg_already_logged_in)
                                .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                                .bindDismissClick(ViewIds.tv_confirm, v -> finish());
                            dialog.show();
                        } else {
                            // Any other failed result shows the server's message and resets the
                            // boxes after two seconds.
                            showVerifyError(result);
                        }
                    }
                }, error -> {
                    setLoadingVisible(false);
                    Logger2.warn("verifySms error: " + error);
                    ApiErrorHelper.handleThrowable(error, true);
                }));
        } else {
            addDisposables(ServiceProvider.getInstance().getAccountService()
                .verifyForgotPasswordSms(new VerifySmsParams(verifyCode))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    // On success the entered code itself is passed to the reset screen. The boxes
                    // are cleared so they are empty if the user comes back here.
                    if (result.isSuccess()) {
                        ChangeOrResetPasswordActivity.startResetPassword(this, phoneNumber, verifyCode);
                        mVerifyCodeInputLayout.clearInput();
                    } else {
                        Logger2.warn("EnterVerifyCodeActivity",
                            "verifySmsForForgetPassword -> login failed, code: " + result.retcode);
                        showVerifyError(result);
                    }
                }, error -> {
                    Logger2.warn("verifySmsForForgetPassword error: " + error);
                    ApiErrorHelper.handleThrowable(error, true);
                }));
        }
    }

    @Override
    public void onDestroy() {
        // countdownTimer is not registered through addDisposables, so it is disposed here.
        super.onDestroy();
        DisposableUtils.dispose(countdownTimer);
    }

    @Override
    public void onRestart() {
        // Each lifecycle hook wraps the super call in matching begin and end calls to
        // ActivityLifecycleManager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
