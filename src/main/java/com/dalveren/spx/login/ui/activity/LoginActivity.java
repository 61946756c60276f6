/*
 * Runs the phone-number and password login screen: it checks the two fields, sends them to
 * AccountManager.loginWithPassword, and then opens a password-change screen, a terms screen or the
 * app's main page, or shows a dialog or toast chosen by the return code. Most methods and lambdas
 * first hand their arguments to PatchProxy.proxy and return early when the result reports the call
 * as supported. ButterKnife binds the view fields in onCreate, and every handler relies on that
 * binding. passwordVisible is shared by setShowOrHidePassword and setLoadingState. phoneNumber is
 * written by updateForgotPasswordVisibility and forgetPassword and read when the customer-service
 * call is placed. NetHealthManager monitoring is started from onCreate and stopped in onDestroy.
 */
package com.dalveren.spx.login.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.netdiagnosis.core.nethealth.NetHealthManager;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrynewpassword.INewPasswordDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.limit.TrafficLimitDialog;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.login.helper.LoginEventMonitor;
import com.dalveren.spx.login.ui.fragment.NetworkDiagnosisDialogFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Login screen activity. Its constants, bound views and mutable state are public fields declared
 * at the end of the class.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Static entry point. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and
     * FLAG_ACTIVITY_CLEAR_TASK removes every activity already in the task, so the login screen
     * becomes the only one. The boolean travels as the "key_login_hint" extra, which onCreate
     * reads into showLoginHint.
     */
    public static void startLogin(Context context, boolean isNeedLogin) {
        // Static method, so the proxy receives null as its target and true as the static flag. The
        // boolean is boxed as a Byte holding 1 or 0.
        if (PatchProxy.proxy(new Object[]{context, new Byte(isNeedLogin ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15664, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_login_hint", isNeedLogin);
        context.startActivity(intent);
    }


    /**
     * Locks or unlocks the form while a login request is in flight. Passing true makes the button,
     * delete icon, eye icon and forgot row unclickable and sets both text fields to TYPE_NULL so
     * they cannot be edited. Passing false reverses every one of these changes.
     */
    public final void setLoadingState(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15677, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isLoading) {
            // The button's background and label change so the pressed state is visible while input
            // is blocked.
            mBtnLogin.setBackgroundResource(DrawableRes2.btn_logining);
            mBtnLogin.setText(StringResourceIds.loading);
            mBtnLogin.setClickable(false);
            mIvDeletePhone.setClickable(false);
            mIvShowPassword.setClickable(false);
            mRlForgot.setClickable(false);
            mAutoCompleteTextViewUserName.setInputType(InputType.TYPE_NULL);
            mEditTextPassword.setInputType(InputType.TYPE_NULL);

        } else {
            mBtnLogin.setBackgroundResource(DrawableRes2.btn_login);
            mBtnLogin.setText(StringResourceIds.action_log_in);
            mBtnLogin.setClickable(true);
            mIvDeletePhone.setClickable(true);
            mIvShowPassword.setClickable(true);
            mRlForgot.setClickable(true);
            // Restores input after loading. The password keeps its password variation, and the
            // typeface and transformation are re-applied to match setShowOrHidePassword.
            mAutoCompleteTextViewUserName.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEditTextPassword.setTypeface(Typeface.DEFAULT);
            mEditTextPassword.setTransformationMethod(passwordVisible
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Overrides the base activity's status bar setup with light mode turned on.
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15665, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paired with createEnd at the end of onCreate, so the whole creation sequence falls
        // between the two calls.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login);
        // Must run before any @BindView field is touched. The returned Unbinder is kept so
        // onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // Sets the password field's starting look: default typeface and masked characters. This
        // matches passwordVisible starting as false.
        mEditTextPassword.setTypeface(Typeface.DEFAULT);
        mEditTextPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Besides showing or hiding the forgot-password row, this also seeds phoneNumber from
        // AppEnvironment.getBaseUrl().
        updateForgotPasswordVisibility();

        ivVersion.setText("v6.9.9");

        // Variant K gets a plain primary-colour background. Every other variant gets login_bg
        // decoded into a bitmap through ViewUtils.decodeSampledBitmap.
        if (AppEnvironment.isVariantK()) {
            loginArea.setBackgroundResource(ColorRes2.colorPrimary);
        } else {
            loginArea.setBackground(new BitmapDrawable(ViewUtils.decodeSampledBitmap(this, DrawableRes2.login_bg, 5)));
        }

        new WeakReference<>(this);

        Intent intent = getIntent();
        // Defaults to false when the activity is started without the extra, so the hint dialog is
        // shown only for startLogin(context, true).
        showLoginHint = intent.getBooleanExtra("key_login_hint", false);

        // Only when EnvManager.isEltaLiaDevice is set: the username field takes focus and the soft
        // keyboard opens 100 ms later, posted through that view.
        if (EnvManager.isEltaLiaDevice) {
            mAutoCompleteTextViewUserName.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15695, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mAutoCompleteTextViewUserName.requestFocus();
                ViewUtils.showSoftInput(mAutoCompleteTextViewUserName);
            }, 100);
        }
        // Click handling for the forgot-password text is handed to the INewPasswordDiff
        // implementation returned by CDiffManager.
        CDiffManager.getInstance().getDiff(INewPasswordDiff.class).forgetPasswordClickEventWhenLoginIn(mTvForgotPassword);
        // Sets the network diagnosis hint text and starts NetHealthManager monitoring. onDestroy
        // stops that monitoring.
        setupNetworkDiagnosis();

        // Runs on every creation of this activity, after the views are set up.
        BaseApplication.initAppOnMainThread();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();

        // The flag is cleared before the dialog is shown. onStart runs again after every stop and
        // restart, so the hint appears only once per launch.
        if (showLoginHint) {
            showLoginHint = false;
            // One-button notice: the confirm view is hidden, and the cancel view, relabelled with
            // the confirm string, is the only action.
            FluentDialog dialog =
                    new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                            .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                            .setTextResource(ViewIds.tv_cancel, StringResourceIds.confirm)
                            .setTextResource(ViewIds.tv_message, StringResourceIds.login_again_hint)
                            .setViewVisibility(ViewIds.tv_confirm, View.GONE)
                            .bindClickConfigurable(ViewIds.tv_cancel, null, true);
            dialog.setCancelable(true);
            dialog.show();
        }
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // From API 27 (O_MR1) up, a SecurityException thrown by super.onStop is swallowed. On
        // older versions it propagates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                super.onStop();
            } catch (SecurityException e) {
                // Suppress
            }
        } else {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // unbinder is null when onCreate returned early through the patch proxy, so the unbind is
        // guarded.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ToastUtils.cancelCurrentToast();
        // Pairs with startMonitoring in setupNetworkDiagnosis. Without it, the NetHealthCallback
        // would keep a reference to this activity.
        NetHealthManager.getInstance().stopMonitoring(this);
    }

    /**
     * Shows the region code prefix and divider on any change to the phone text.
     * afterTextInputPhoneChanged hides them again once the field is empty.
     */
    @OnTextChanged
    public void onPhoneTextChanged(CharSequence s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 15669, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        mTxtViewNational.setText(AppEnvironment.getRegionCode());
        mTxtViewNational.setVisibility(View.VISIBLE);
        mPipeView.setVisibility(View.VISIBLE);
    }

    @OnTextChanged
    public void afterTextInputPhoneChanged(Editable st) {
        if (PatchProxy.proxy(new Object[]{st}, this, changeQuickRedirect, false, 15679, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Non-empty text switches to 20sp bold and shows the delete icon. Empty text goes back to
        // 14sp regular and hides the delete icon, region prefix and divider.
        if (st.length() > 0) {
            mAutoCompleteTextViewUserName.setTextSize(20);
            mAutoCompleteTextViewUserName.setTypeface(Typeface.DEFAULT_BOLD);
            mIvDeletePhone.setVisibility(View.VISIBLE);
        } else {
            mAutoCompleteTextViewUserName.setTextSize(14);
            mAutoCompleteTextViewUserName.setTypeface(Typeface.DEFAULT);
            mIvDeletePhone.setVisibility(View.GONE);
            mTxtViewNational.setVisibility(View.GONE);
            mPipeView.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void cleanPhoneNum(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the text also fires the text-change handlers. The explicit hides below make
        // sure the prefix and divider end up gone.
        mAutoCompleteTextViewUserName.setText(null);
        mTxtViewNational.setVisibility(View.GONE);
        mPipeView.setVisibility(View.GONE);
    }

    @OnTextChanged
    public void afterTextInputPasswordChanged(Editable st) {
        if (PatchProxy.proxy(new Object[]{st}, this, changeQuickRedirect, false, 15681, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works like the phone handler: 20sp with the eye icon when there is text, 14sp with the
        // icon hidden when empty.
        if (st.length() > 0) {
            mEditTextPassword.setTextSize(20);
            mIvShowPassword.setVisibility(View.VISIBLE);
        } else {
            mEditTextPassword.setTextSize(14);
            mIvShowPassword.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void setShowOrHidePassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reveals the password only when the eye icon is visible and the password is currently
        // hidden. Every other case, including a hidden icon, forces the masked state. Both
        // branches move the cursor to the end of the text after swapping the transformation.
        if (mIvShowPassword.getVisibility() == View.VISIBLE && !passwordVisible) {
            mIvShowPassword.setImageDrawable(getResources().getDrawable(DrawableRes2.icon_visibility));
            mEditTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEditTextPassword.setSelection(mEditTextPassword.getText().length());
            passwordVisible = true;
        } else {
            mIvShowPassword.setImageDrawable(getResources().getDrawable(DrawableRes2.icon_visibility_off));
            mEditTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEditTextPassword.setSelection(mEditTextPassword.getText().length());
            passwordVisible = false;
        }
    }

    @OnClick
    public void showDevelopMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Taps count only while preview is enabled. Example: taps one and two do nothing, tap
        // three resets the counter to 0, shows a toast and opens DebugActivity.
        if (EnvManager.isPreviewEnabled()) {
            developModeClickCount += 1;
            if (developModeClickCount >= 3) {
                developModeClickCount = 0;
                ToastUtils.showShortToast("Enter the Develop Mode!");
                // goto develop mode
                Intent intent = new Intent(this, DebugActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the credentials and handles the Result. The start time recorded by
     * LoginEventMonitor.startLogin is subtracted from SystemClock.elapsedRealtime() in each report
     * to give the request duration. The subscription is registered through addDisposables.
     */
    public final void performLogin(String phoneNum, String pwd) {
        if (PatchProxy.proxy(new Object[]{phoneNum, pwd}, this, changeQuickRedirect, false, 15678, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingState(true);
        LoginEventMonitor.INSTANCE.startLogin();

        addDisposables(AccountManager.getInstance().loginWithPassword(phoneNum, pwd)
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{pwd, result}, this, changeQuickRedirect, false, 15690, new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Strict success is reported as (200, 0, elapsed). One of three follow-ups
                    // runs, checked in this order: forced password update, then protocol
                    // acceptance, then the main page.
                    if (result.isStrictSuccess()) {
                        Logger2.info(TAG, "login -> success");
                        LoginEventMonitor.INSTANCE.reportLoginAll(200, 0,
                                SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null);

                        // Only the final branch finishes this activity. The other two unlock the
                        // form so the user can come back to it.
                        if (result.data.isNeedUpdatePassword()) {
                            Logger2.info(TAG, "login -> success, need updatePassword");
                            ChangeOrResetPasswordActivity.startChangeDefaultPassword(this,
                                    result.data.getLoginName(),
                                    result.data.getTempEncryptPwd());
                            setLoadingState(false);
                            llEmptyStatus.setVisibility(View.GONE);
                            // Clears the password so a user returning from the change-password
                            // screen must type it again.
                            mEditTextPassword.setText("");
                        } else if (AccountManager.needAcceptProtocol(result.data)) {
                            Logger2.info(TAG, "login -> success, need needAcceptProtocol");
                            TermsAndAgreementActivity.start(this,
                                    100, true);
                            setLoadingState(false);
                            llEmptyStatus.setVisibility(View.GONE);
                        } else {
                            AppModeUtils.openRelevantPage(this, null);
                            // Finishing after openRelevantPage takes the login screen off the back
                            // stack.
                            finish();
                        }
                    } else {
                        // Failures are reported with 200 as the first argument and the server
                        // retcode as the second. The form is unlocked before the code-specific
                        // handling below.
                        Logger2.warn(TAG, "login -> failed!, code: " + result.retcode);
                        LoginEventMonitor.INSTANCE.reportLoginAll(200, result.retcode,
                                SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null);
                        setLoadingState(false);
                        llEmptyStatus.setVisibility(View.GONE);

                        // Some cases pair two codes that get the same handling, for example
                        // 100106010 and -2007. Any code not listed falls through to the default
                        // toast.
                        switch (result.retcode) {
                            case 981000001: {
                                ApiErrorHelper.showErrorCodeWithRes(981000001, StringResourceIds.not_support_current_function);
                                break;
                            }

                            case 981000002: {
                                // Without data or a temporary encrypted password, this case only
                                // logs and shows the user nothing. Otherwise it opens the
                                // verify-code screen with the password flag, the typed password
                                // and result.message parsed as a long with 0 as the fallback.
                                if (result.data == null
                                        || TextUtils.isEmpty(result.data.getTempEncryptPwd())) {
                                    Logger2.warn(TAG, "login -> failed, handle SMS flow error");
                                } else {
                                    boolean weakPasswordExists = StringCheckUtil.isPasswordValid(pwd);
                                    EnterVerifyCodeActivity.launchWithPassword(this,
                                            result.data.getLoginName(),
                                            CommonUtils.parseLongOrDefault(result.message, 0),
                                            result.data.getTempEncryptPwd(),
                                            weakPasswordExists,
                                            pwd);
                                    mEditTextPassword.setText("");
                                }
                                break;
                            }

                            case 100106010:
                            case -2007:
                                // One-button dialog: title and cancel are hidden, and confirm just
                                // dismisses it, showing login_msg_already_logged_in.
                                new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                                        .setViewVisibility(ViewIds.tv_title, View.GONE)
                                        .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                                        .setTextResource(ViewIds.tv_message,
                                                StringResourceIds.login_msg_already_logged_in)
                                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                                        .bindDismissClick(ViewIds.tv_confirm, null)
                                        .show();
                                break;
                            case 100106028:
                            case -2005: {
                                // Variant A2 shows an authorization-error dialog with a single OK.
                                // Every other variant treats result.message as a contact phone
                                // number, highlights it in orange at 24dp inside the
                                // contract-expired text, and offers a Call button that dials it.
                                if (AppEnvironment.isVariantA2()) {
                                    new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                                            .setTextResource(ViewIds.tv_title,
                                                    StringResourceIds.title_authorization_error)
                                            .setTextResource(ViewIds.tv_message,
                                                    StringResourceIds.message_authorization_error)
                                            .setViewVisibility(ViewIds.divider_button, View.GONE)
                                            .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                                            .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                                            .bindClickConfigurable(ViewIds.tv_confirm, null, true)
                                            .show();
                                } else {
                                    // Contract expired
                                    String contactPhone = result.message;
                                    String messageText = getString(StringResourceIds.login_format_contract_expired,
                                            contactPhone);

                                    new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                                            .setTextResource(ViewIds.tv_title,
                                                    StringResourceIds.title_notification)
                                            .setViewText(ViewIds.tv_message,
                                                    ViewUtils.highlightText(messageText,
                                                            contactPhone,
                                                            ContextCompat.getColor(
                                                                    getApplicationContext(),
                                                                    ColorRes2.orange_light),
                                                            ViewUtils.dp2px(
                                                                    getApplicationContext(), 24)))
                                            .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                                            .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                                            .setTextResource(ViewIds.tv_confirm, StringResourceIds.call)
                                            .bindDismissClick(ViewIds.tv_cancel, null)
                                            .bindDismissClick(ViewIds.tv_confirm, view -> {
                                                // The lambda captures contactPhone, so the proxy
                                                // receives it along with the clicked view.
                                                if (PatchProxy.proxy(new Object[]{contactPhone, view}, this, changeQuickRedirect, false, 15691, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                                                    return;
                                                }
                                                AppContextHolder.callPhone(this,
                                                        contactPhone);
                                            })
                                            .show();
                                }
                                break;
                            }

                            case 100106014:
                            case -2009: {
                                String messageText =
                                        getString(StringResourceIds.error_driver_contract_withdrawn);
                                // Both codes are formatted with 100106014, so -2009 displays the
                                // same code as 100106014.
                                String message = ApiErrorHelper.formatErrorMessage(100106014, messageText);
                                ToastUtils.showLongToast(message);
                                break;
                            }
                            case 989899999:
                                // The server message is passed straight to the traffic-limit
                                // dialog.
                                TrafficLimitDialog.showNotifyDialog(this, result.message);
                                break;
                            default: {
                                // An empty message shows nothing at all. Example: retcode 5 with
                                // message "x" gives the username_or_password_error text followed
                                // by a new line and "(5:x)".
                                if (!TextUtils.isEmpty(result.message)) {
                                    Logger2.error(TAG, "login failed:" + result.retcode + " : " + result.message);
                                    ToastUtils.showLongToast(getResources().getString(StringResourceIds.username_or_password_error) + "\n(" + result.retcode + ":" + result.message + ")");
                                }
                            }
                        }
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 15689, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.warn(TAG, "login -> exception: ", throwable);
                    // An IO exception gives a first argument of -210, anything else gives 200. The
                    // second argument is -210 in both cases, e.g. a timeout reports (-210, -210,
                    // elapsed).
                    int retCode = CommonUtils.isIoException(throwable) ? -210 : 200;
                    LoginEventMonitor.INSTANCE.reportLoginAll(retCode, -210,
                            SystemClock.elapsedRealtime() - LoginEventMonitor.INSTANCE.getLoginStartTime(), null, null);
                    ApiErrorHelper.handleThrowable(throwable, true);

                    // Unlocks the form after error handling so the user can try again.
                    setLoadingState(false);
                    llEmptyStatus.setVisibility(View.GONE);
                })
        );
    }

    @OnClick
    public void attemptToLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset errors.
        mAutoCompleteTextViewUserName.setError(null);
        mEditTextPassword.setError(null);

        // Store values at the time of the login attempt.
        String phoneNum = mAutoCompleteTextViewUserName.getText().toString();
        String pwd = mEditTextPassword.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The password is checked before the phone, so when both are empty both toasts are
        // requested and focusView ends on the phone field.
        if (TextUtils.isEmpty(pwd)) {
            focusView = mEditTextPassword;
            cancel = true;
            ToastUtils.showShortToast(StringResourceIds.password_empty);
        }

        if (TextUtils.isEmpty(phoneNum)) {
            focusView = mAutoCompleteTextViewUserName;
            cancel = true;
            ToastUtils.showShortToast(StringResourceIds.msg_empty_phone_number);
        }

        // cancel is true only when one of the checks above has set focusView, so focusView is
        // never null here.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show the loading state and start the login request.
            setLoadingState(true);
            // performLogin calls setLoadingState(true) again, which repeats the same state
            // changes.
            performLogin(phoneNum, pwd);
        }
    }

    @OnClick
    public void forgetPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog opens at once with the current phoneNumber. The config load below may then
        // replace that number while the dialog is showing.
        FluentDialog dialog
                = new FluentDialog(this, LayoutIds.dialog_contract_us)
                .setTextResource(ViewIds.tv_title, CDiffManager.getInstance().getDiff(INewPasswordDiff.class).displayForgetPasswordTitle())
                .setViewText(ViewIds.tv_message, phoneNumber)
                .bindDismissClick(ViewIds.btn_cancel, null)
                .bindDismissClick(ViewIds.btn_confirm, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15694, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    requestCallPermission();
                });

        dialog.show();

        // Loads on the io scheduler and delivers on the main thread, so the dialog and phoneNumber
        // are updated on the UI thread.
        addDisposables(ConfigManager.getInstance().getConfigBaseModel().load(7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(new Object[]{dialog, result}, this, changeQuickRedirect, false, 15693, new Class[]{FluentDialog.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                String number = result.data.getPhone();
                                // A blank phone in a successful result leaves the number already
                                // shown. A failed load leaves it as well, and only logs or
                                // reports.
                                if (!TextUtils.isEmpty(number)) {
                                    phoneNumber = number;
                                    dialog.setViewText(ViewIds.tv_message, number);
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, throwable -> {
                            // This lambda captures nothing, so it is proxied as static with a null
                            // target.
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 15692, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger2.warn(TAG, "getContactInfo error: " + throwable);
                        }
                ));

    }

    /**
     * Three paths lead to a call or away from one. With permission granted, it dials at once.
     * After an earlier denial with rationale, it shows a dialog that opens this app's system
     * settings page. Otherwise it asks the system and waits for onRequestPermissionsResult with
     * REQUEST_CALL_PHONE_CODE.
     */
    public final void requestCallPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                new AlertDialog.Builder(this)
                        .setMessage(StringResourceIds.hint_permission)
                        .setPositiveButton(StringResourceIds.setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI makes the settings screen open on this app's
                                // own details page.
                                intent.setData(Uri.parse("package:"
                                        + LoginActivity.this.getPackageName()));
                                LoginActivity.this.startActivity(intent);
                            }
                        })
                        .setNegativeButton(StringResourceIds.cancel, null)
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CALL_PHONE_CODE);
            }
        } else {
            callCustomerService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 15674, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CALL_PHONE_CODE:
                // Calls only when the first result is granted. A denial or an empty result array,
                // which happens when the request is interrupted, does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomerService();
                }
                break;
            default:
                break;
        }
    }

    public final void updateForgotPasswordVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty base URL hides the forgot-password row. Otherwise the row is shown and the same
        // value is stored in phoneNumber, which callCustomerService later dials.
        if (TextUtils.isEmpty(AppEnvironment.getBaseUrl())) {
            mRlForgot.setVisibility(View.GONE);
        } else {
            mRlForgot.setVisibility(View.VISIBLE);
            phoneNumber = AppEnvironment.getBaseUrl();
        }
    }

    public final void callCustomerService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ACTION_CALL needs the CALL_PHONE permission, so the check is repeated here. Without it
        // the method returns without any message.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String regionCode = AppEnvironment.getRegionCode();
                // The URI joins the scheme, region code and number, e.g. region "62" and number
                // "800123" give "tel:62800123".
                Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse(CALL_PHONE_KEY + regionCode + phoneNumber));
                startActivity(intentCall);
            } catch (Exception e) {
                ToastUtils.showShortToast(StringResourceIds.not_install_app);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This method returns a value, so a supported patch result is unboxed and returned in
        // place of the body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15684, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Back presses are counted from the activity's creation. The first shows a "press again"
        // toast and the second exits the app. Returning true stops the default back handling from
        // just finishing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressCount++;
            if (backPressCount >= 2) {
                LifecycleManager2.getInstance().exitApp(this);
            } else {
                ToastUtils.showShortToast(StringResourceIds.press_again_exit);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void setupNetworkDiagnosis() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hint string is a format that takes the network_diagnosis label as its argument.
        String networkDiagnosis = getString(StringResourceIds.network_diagnosis);
        String hint = getString(StringResourceIds.network_diagnosis_hint, networkDiagnosis);
        tvNetworkDiagnosisHint.setText(hint);

        tvNetworkDiagnosisHint.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15688, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            NetDiagnosisTaskActivity.start(LoginActivity.this, EnvManager.getAppKey(), getString(StringResourceIds.network_diagnosis_help));
        });
        // The callback is registered with this activity and removed by stopMonitoring in
        // onDestroy.
        NetHealthManager.getInstance().startMonitoring(this, new NetHealthManager.NetHealthCallback() {
            @Override
            public void showAlert(int i) {
                // Only alert level 1 is acted on. The dialog is scheduled on the main thread 2
                // seconds later, and other values are ignored.
                if (i == 1) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        // The activity may have been destroyed during the 2-second delay, and
                        // showing a fragment then would fail.
                        if (getSupportFragmentManager().isDestroyed()) {
                            return;
                        }
                        NetworkDiagnosisDialogFragment
                                .newInstance().show(getSupportFragmentManager(), "NetworkDiagnosisDialogFragment");
                    }, 2, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same begin/end bracketing as onCreate and onStart, this time around super.onRestart.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Brackets super.onResume between resumeBegin and resumeEnd.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Tag for every Logger2 call in this class.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Links requestPermissions in requestCallPermission to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_CODE = 257;

    /**
     * URI scheme prefix put before the region code and number in callCustomerService.
     */
    private static final String CALL_PHONE_KEY = "tel:";

    /**
     * Passed to every PatchProxy.proxy call in this class, including those inside lambdas and the
     * static ones.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // UI references.
    @BindView(ViewIds.txt_phone)
    public AutoCompleteTextView mAutoCompleteTextViewUserName;
    @BindView(ViewIds.et_password)
    public EditText mEditTextPassword;
    @BindView(ViewIds.btn_login)
    public Button mBtnLogin;
    @BindView(ViewIds.tv_forgot_pw)
    public TextView mTvForgotPassword;
    @BindView(ViewIds.iv_version)
    public TextView ivVersion;
    @BindView(ViewIds.login_area)
    public LinearLayout loginArea;
    @BindView(ViewIds.rl_forgot)
    public ViewGroup mRlForgot;
    @BindView(ViewIds.iv_delete_phone)
    public ImageView mIvDeletePhone;
    @BindView(ViewIds.iv_show_password)
    public ImageView mIvShowPassword;
    @BindView(ViewIds.textViewNational)
    public TextView mTxtViewNational;
    @BindView(ViewIds.pipeView)
    public View mPipeView;
    @BindView(ViewIds.iv_logo)
    public ImageView ivLogo;
    /**
     * Hidden after every login outcome that leaves this activity open.
     */
    @BindView(ViewIds.ll_empty_status)
    public LinearLayout llEmptyStatus;
    @BindView(ViewIds.login_progress)
    public ProgressBar mProgressBar;
    /**
     * Its text and click listener are set in setupNetworkDiagnosis. A click opens
     * NetDiagnosisTaskActivity.
     */
    @BindView(ViewIds.tv_network_diagnosis_hint)
    public TextView tvNetworkDiagnosisHint;

    /**
     * Read from the intent in onCreate and cleared in onStart after the hint dialog is shown.
     */
    public boolean showLoginHint;

    // field: true = password visible, else invisible.
    public boolean passwordVisible = false;

    /**
     * Contact number shown in the forgot-password dialog and dialed by callCustomerService. It is
     * set from the base URL or from the loaded config phone, and stays null if neither is set.
     */
    public String phoneNumber;

    /**
     * Counts back presses in onKeyDown. The app exits when it reaches 2.
     */
    public int backPressCount = 0;

    /**
     * Counts debug taps in showDevelopMode. It goes back to 0 each time it reaches 3.
     */
    public int developModeClickCount = 0;


    /**
     * Set in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
}
