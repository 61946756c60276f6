/*
 * Asks for a phone number and requests a password-recovery SMS for it. When the server accepts,
 * the field is reset and EnterVerifyCodeActivity opens in recovery mode with the server's resend
 * interval. The loading state makes Next unclickable while the request runs, and failures are
 * reported through ApiErrorHelper so the user can retry from this screen.
 */
package com.dalveren.spx.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.user.SendSmsParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(ViewIds.nel_phone_number)
    public NewEditLayout mNelPhoneNumber;
    @BindView(ViewIds.btn_next)
    public Button        mBtnNext;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forgot_password);
        ButterKnife.bind(this);
        // Sets the phone field's region from AppEnvironment before the user types.
        mNelPhoneNumber.setRegion(AppEnvironment.getRegionCode(), true);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Making Next unclickable while loading stops repeated taps from sending duplicate SMS
     * requests.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        mBtnNext.setClickable(!visible);
    }

    @OnClick(ViewIds.btn_next)
    public void onNextClicked(View v) {
        String phoneNumber = mNelPhoneNumber.getCurrentText();
        // An empty number is ignored: no request is sent and no message is shown.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        requestSms(phoneNumber);
    }

    /**
     * Sends the number with the device's Android ID; doFinally ends the loading state on success,
     * failure and error.
     */
    public final void requestSms(final String phoneNumber) {
        setLoadingVisible(true);
        addDisposables(ServiceProvider.getInstance().getAccountService()
            .sendForgotPasswordSms(new SendSmsParams(phoneNumber, CommonUtils.getAndroidId(this)))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> setLoadingVisible(false))
            .subscribe(result -> {
                if (result.isStrictSuccess()) {
                    // The field is reset before the next screen opens, so it is empty if the user
                    // comes back.
                    mNelPhoneNumber.reset();
                    // The server's interval seeds the resend countdown on the code screen.
                    EnterVerifyCodeActivity.launch(this, phoneNumber, result.data.getSmsIntervalTime());
                } else {
                    // On a non-success result no screen opens, so the user stays here with the
                    // number still entered.
                    ApiErrorHelper.reportResult(result);
                }
            }, error -> {
                ApiErrorHelper.handleThrowable(error, true);
            }));
    }

    /**
     * Each lifecycle hook wraps the super call in matching begin and end calls to
     * ActivityLifecycleManager.
     */
    @Override
    public void onRestart() {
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
