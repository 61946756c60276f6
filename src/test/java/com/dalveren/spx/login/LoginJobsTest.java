package com.dalveren.spx.login;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.R;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.login.ui.activity.ChangeOrResetPasswordActivity;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.ui.activity.EnterVerifyCodeActivity;
import com.dalveren.spx.login.ui.activity.ForgotPasswordActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The login jobs, driven through the login screens against the backend stand-in as a driver would. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private String smsCode(String phone) {
        return backend.data("login").getAsJsonObject("sms_codes").get(phone).getAsString();
    }

    private void logIn(String phone, String password) {
        step("type:txt_phone=" + phone);
        step("type:et_password=" + password);
        step("click:btn_login");
    }

    @Test
    public void fromTheLauncherADeviceOffTheToBListLogsInByPasswordAndAWrongOneIsRefused() {
        LaunchApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(current() instanceof CheckToBLoginActivity);
        step("click:tv_log_in");
        assertTrue(current() instanceof LoginActivity);

        logIn("81200000", "Wrong999");
        assertTrue(current() instanceof LoginActivity);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(text(R.string.username_or_password_error)));

        int served = backend.served();
        logIn("81200000", "");
        assertEquals(text(R.string.password_empty), LaunchApp.toastText());
        assertEquals(served, backend.served());
    }

    @Test
    public void forgotPasswordOnTheLoginScreenOffersTheSupportContact() {
        step("click:tv_forgot_pw");
        assertTrue(current() instanceof LoginActivity);
        assertEquals("0288880000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** ForgotPasswordActivity, where the country diff picks it (country 1) or reached with app.args. */
    @Test
    public void forgotPasswordBySmsCodeSetsANewPasswordThatLogsIn() {
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        step("type:nel_phone_number=81200000");
        step("click:btn_next");
        assertTrue(current() instanceof EnterVerifyCodeActivity);

        step("type:layout_verify_code=000000");
        assertEquals("wrong verification code", ((TextView) current().findViewById(R.id.tv_input_helper)).getText().toString());

        step("type:layout_verify_code=" + smsCode("81200000"));
        assertTrue(current() instanceof ChangeOrResetPasswordActivity);
        step("type:nel_new_password=NewPass2024");
        step("type:nel_confirm_password=NewPass2024");
        step("click:btn_confirm");
        assertTrue(current().getClass().getName(), current() instanceof LoginActivity);

        logIn("81200000", "Driver123");
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(text(R.string.username_or_password_error)));
        logIn("81200000", "NewPass2024");
        for (int i = 0; i < 20 && current() instanceof LoginActivity; i++) {
            LaunchApp.settle();
        }
        // the new password logs in: the delivery driver's home opens
        assertTrue(current().getClass().getName(), current() instanceof ExpressListActivity);
    }
}
