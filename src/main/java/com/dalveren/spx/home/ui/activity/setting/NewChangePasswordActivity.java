/*
 * Lets a signed-in user change their password, recover it by SMS, or view a contact number. Typing
 * in any of the three fields re-evaluates the confirm button's activated state. On confirm, the
 * original password is encrypted and compared with AccountManager's stored value, the new and
 * confirm pair is checked, and only then is the encrypted new password sent. Each network call is
 * added to the activity's disposables and runs with the loading state shown. While loading,
 * setLoadingVisible makes the three tappable views unclickable.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.spx.base.bean.user.SendSmsParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.pwdvalidate.IPasswordValidDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class NewChangePasswordActivity extends BaseActivity {

    @BindView(HomeViewIds.nel_origin_password)
    public NewEditLayout mNelOriginPassword;
    @BindView(HomeViewIds.nel_new_password)
    public NewEditLayout mNelNewPassword;
    @BindView(HomeViewIds.nel_confirm_password)
    public NewEditLayout mNelConfirmPassword;
    @BindView(HomeViewIds.btn_confirm)
    public Button mBtnConfirm;
    @BindView(HomeViewIds.cl_forgot_contact)
    public View mClForgotContact;
    @BindView(HomeViewIds.tv_forgot_pwd)
    public TextView mTvForgotPwd;

    /**
     * Its emptiness at initViews decides whether the contact row is shown, and it is overwritten
     * by the phone returned from getContacts.
     */
    public String contactPhone = AppEnvironment.getBaseUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_change_password_new);
        // Binds the @BindView fields and @OnClick methods. It must follow setContentView so the
        // ids exist, and precede initViews, which uses the fields.
        ButterKnife.bind(this);
        initViews();
        ActivityLifecycleManager.createEnd(this);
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

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    public final void initViews() {
        // Each of the three inputs re-evaluates the confirm button on every text change.
        mNelOriginPassword.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onTextChanged(@NonNull String input) {
                updateConfirmButtonState();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Unused.
            }
        });
        mNelNewPassword.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onTextChanged(@NonNull String input) {
                updateConfirmButtonState();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Only the new-password field reacts to focus changes, which it passes to the
                // password-validation diff together with the field.
                CDiffManager.getInstance()
                        .getDiff(IPasswordValidDiff.class)
                        .onInputCheckAndTogglePassword(hasFocus, mNelNewPassword);
            }
        });
        mNelConfirmPassword.setOnInputListener(new NewEditLayout.OnInputListener() {
            @Override
            public void onTextChanged(@NonNull String input) {
                updateConfirmButtonState();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Unused.
            }
        });
        // The forgot-password text has no @OnClick. Its click handler comes from the home diff,
        // which is given onForgotClicked as a method reference.
        CDiffManager.getInstance().getDiff(IHomeDiff.class).initViewInNewChangePasswordActivity(mTvForgotPwd, this::onForgotClicked);
        CDiffManager.getInstance().getDiff(IPasswordValidDiff.class).initViewInNewChangePasswordActivity(mNelNewPassword);
        // Visibility is decided only here, so a phone number fetched later does not reveal a row
        // that was hidden.
        mClForgotContact.setVisibility(TextUtils.isEmpty(contactPhone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // Making these unclickable while a request runs stops repeat submissions, dialogs or SMS
        // requests until doFinally clears the loading state.
        mBtnConfirm.setClickable(!visible);
        mClForgotContact.setClickable(!visible);
        mTvForgotPwd.setClickable(!visible);
    }

    public void updateConfirmButtonState() {
        // Only an empty string counts as missing, so whitespace-only input activates the button.
        // For example, "a", "" and "b" give false.
        final boolean isConfirmButtonActive = !mNelOriginPassword.getCurrentText().isEmpty()
                && !mNelNewPassword.getCurrentText().isEmpty()
                && !mNelConfirmPassword.getCurrentText().isEmpty();
        // This only sets the activated visual state and does not disable the button, so
        // onConfirmClicked does its own checks.
        mBtnConfirm.setActivated(isConfirmButtonActive);
    }

    @OnClick(HomeViewIds.btn_confirm)
    public void onConfirmClicked(View view) {
        final String originTypedPasswordMd5;
        final String currentPasswordInServer;

        String originPassword = mNelOriginPassword.getCurrentText();
        // The checks run in order: empty original, then a mismatch with the stored encrypted
        // value, then the new and confirm pair. Each failure stops the flow before any request is
        // made.
        if (TextUtils.isEmpty(originPassword)) {
            AppContextHolder.notifyError();
            mNelOriginPassword.showErrorMessage(true, HomeStringIds.account_msg_input_original_password);
            mNelOriginPassword.setErrorState(true);
            return;
        }
        originTypedPasswordMd5 = PasswordEncryptor.encrypt(originPassword);
        currentPasswordInServer = AccountManager.getInstance().getEncryptId();
        // The comparison is local, with no server call. An empty encryption result counts as a
        // mismatch even when the stored value is also empty, and Objects.equals tolerates a null
        // stored value.
        if (TextUtils.isEmpty(originTypedPasswordMd5) || !Objects.equals(originTypedPasswordMd5, currentPasswordInServer)) {
            AppContextHolder.notifyError();
            mNelOriginPassword.showErrorMessage(true, HomeStringIds.org_pw_error);
            mNelOriginPassword.setErrorState(true);
            return;
        }
        // When the pair is rejected, nothing further happens here.
        if (CommonUtils.isPasswordInputValid(mNelNewPassword, mNelConfirmPassword)) {
            submitNewPassword(mNelNewPassword.getCurrentText());
        }
    }

    public final void submitNewPassword(String newPassword) {
        // The loading state is shown before subscribing. doFinally hides it again after success,
        // error or disposal.
        setLoadingVisible(true);
        // The new password uses the same PasswordEncryptor as the original-password check.
        addDisposables(AccountManager.getInstance().updatePassword(PasswordEncryptor.encrypt(newPassword))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(
                        result -> {
                            if (result.isSuccess()) {
                                ToastUtils.showShortToast(HomeStringIds.account_msg_success_change_password);
                                // On success the screen is not finished here. Control passes to
                                // AccountManager.handleCookieTimeout.
                                AccountManager.getInstance().handleCookieTimeout();
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            LegacyLogUtils.logFatal("postNewPassword error: " + throwable);
                            ApiErrorHelper.handleThrowable(throwable, true);
                        }));
    }

    @OnClick(HomeViewIds.cl_forgot_contact)
    public void onContactUsClicked(View view) {
        // The dialog opens at once with the current contactPhone. The dial button's lambda reads
        // the field when tapped, not when the dialog is built.
        FluentDialog phoneDialog_TEST = new FluentDialog(this, LayoutIds.dialog_contract_us)
                .setText(HomeViewIds.tv_title, CDiffManager.getInstance().getDiff(IHomeDiff.class).onContactUsClickedInNewChangePasswordActivity())
                .setText(HomeViewIds.tv_message, contactPhone)
                .setOnClickListener(HomeViewIds.btn_cancel, null)
                .setOnClickListener(HomeViewIds.btn_confirm, v -> AppContextHolder.callPhone(this, contactPhone));
        phoneDialog_TEST.show();
        // The contacts request is made on every click. Only a strict success with a non-empty
        // phone updates anything; any other result leaves the dialog's first text.
        addDisposables(ServiceProvider.getInstance().getAccountService().getContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess() && !TextUtils.isEmpty(result.data.getPhone())) {
                        // Assigning the field as well as the text means the dial button calls the
                        // fetched number, and later dialogs start with it.
                        String phone = contactPhone = result.data.getPhone();
                        phoneDialog_TEST.setText(HomeViewIds.tv_message, phone);
                    }
                }));
    }

    public void onForgotClicked(View view) {
        String phone = AccountManager.getInstance().getPhone2();
        // Without a stored phone number the click does nothing and shows no message.
        if (TextUtils.isEmpty(phone)) return;
        setLoadingVisible(true);
        addDisposables(ServiceProvider.getInstance().getAccountService().sendForgotPasswordSms(new SendSmsParams(phone, CommonUtils.getAndroidId(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        Bundle bundle = new Bundle();
                        // These two keys and the route string must match what the verify-code
                        // screen reads.
                        bundle.putString("phone_number", phone);
                        bundle.putLong("sms_interval", result.data.getSmsIntervalTime());
                        Router2.navigate("/login/EnterVerifyCodeActivity", bundle);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    LegacyLogUtils.logFatal("sendSmsForForgetPassword error: " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                }));
    }
}
