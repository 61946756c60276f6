package com.dalveren.spx.login;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.fms.driver.R;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.protocol.action.Notification;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.login.ui.activity.ChangeOrResetPasswordActivity;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.ui.activity.EnterVerifyCodeActivity;
import com.dalveren.spx.login.ui.activity.ForgotPasswordActivity;
import com.dalveren.spx.login.privacy.PolicyPreviewActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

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

        int logins = backend.served("/api/basicserver/v2/login");
        logIn("81200000", "");
        assertEquals(text(R.string.password_empty), LaunchApp.toastText());
        assertEquals(logins, backend.served("/api/basicserver/v2/login"));
    }

    /** A wrong password that also breaks the country's password rule (country 1) is refused with the same reason. */
    @Test
    public void aWrongPasswordUnderThePasswordRuleIsRefused() {
        StartOptions.country(1);
        try {
            logIn("81200000", "wrong");
            assertTrue(current() instanceof LoginActivity);
            assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(text(R.string.username_or_password_error)));
        } finally {
            StartOptions.country(4);
        }
    }

    /** The support contact behind the login screen's forgot link, shown where the country has a support number (country 3; this build's country 4 has none and hides the link). */
    @Test
    public void forgotPasswordOnTheLoginScreenOffersTheSupportContact() {
        StartOptions.country(3);
        try {
            LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            step("click:tv_forgot_pw");
        } finally {
            StartOptions.country(4);
        }
        assertTrue(current() instanceof LoginActivity);
        assertEquals("0288880000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    /** ForgotPasswordActivity, which the login screen's forgot link opens where the country diff sets it (country 1). */
    @Test
    public void forgotPasswordBySmsCodeSetsANewPasswordThatLogsIn() {
        StartOptions.country(1);
        try {
            LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            step("click:tv_forgot_pw");
        } finally {
            StartOptions.country(4);
        }
        assertTrue(String.valueOf(current()), current() instanceof ForgotPasswordActivity);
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
        LaunchApp.await(() -> current() instanceof LoginActivity ? null : true, 120_000);
        // the new password logs in: the delivery driver's home opens
        assertTrue(current().getClass().getName(), current() instanceof ExpressListActivity);
    }

    private static Activity launch() {
        return LaunchApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static boolean onALoginScreen() {
        return current() instanceof CheckToBLoginActivity || current() instanceof LoginActivity;
    }

    /** AppModeUtils.getJumpMainIntent: each function type its home, a disabled driver the blank main screen; P2P is not offered here. */
    @Test
    public void theLoginOpensTheHomeOfTheDriversFunctionType() {
        Map<String, Class<?>> homes = new LinkedHashMap<>();
        homes.put("81200001", VanExpressListActivity.class);
        homes.put("81200002", PickupHomeActivity.class);
        homes.put("81200004", ReturnHomeActivity.class);
        homes.put("81200009", BlankMainActivity.class);
        for (Map.Entry<String, Class<?>> home : homes.entrySet()) {
            assertEquals(home.getKey(), home.getValue(), LaunchApp.logInToHome(home.getKey()).getClass());
        }
        LaunchApp.logInToHome("81200003");
        assertTrue(current() instanceof LoginActivity);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(text(R.string.not_support_current_function)));
    }

    /** A logged-in driver who starts the app again goes straight home; one who left the password change undone, to the login. */
    @Test
    public void aLoggedInDriverWhoStartsTheAppAgainGoesStraightHome() {
        LaunchApp.logInToHome("81200004");
        assertTrue(String.valueOf(launch()), current() instanceof ReturnHomeActivity);

        LaunchApp.logInToHome("81200007");
        assertTrue(String.valueOf(current()), current() instanceof ChangeOrResetPasswordActivity);
        launch();
        assertTrue(String.valueOf(current()), onALoginScreen());
    }

    /** The banned, deleted, credential-changed and multiple-login pushes (over the core server) each send the driver to the login screen. */
    @Test
    public void accountPushesSendTheDriverBackToTheLogin() throws Exception {
        for (int code = 1220; code <= 1223; code++) {
            LaunchApp.logInToHome("81200004");
            LaunchApp.startCoreServer();
            LaunchApp.step("core:" + code);
            LaunchApp.await(() -> !onALoginScreen() ? null : true, 120_000);
            assertTrue(code + ": " + current(), current() instanceof CheckToBLoginActivity);
        }
    }

    /** Log out from the settings: the session ends at the backend and the login screen opens. */
    @Test
    public void logOutFromTheSettingsGoesBackToTheLogin() {
        LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        step("open:/home/SettingActivity");
        step("click:" + text(R.string.log_out));
        assertTrue(String.valueOf(current()), onALoginScreen());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    /** A driver whose password must change sets a new one at login; a confirmation that differs is refused on the screen. */
    @Test
    public void aDriverWhoMustChangeThePasswordSetsANewOneAtLogin() {
        LaunchApp.logInToHome("81200007");
        assertTrue(String.valueOf(current()), current() instanceof ChangeOrResetPasswordActivity);

        int served = backend.served();
        step("type:nel_new_password=NewPass2024");
        step("type:nel_confirm_password=NewPass2025");
        step("click:btn_confirm");
        assertTrue(current() instanceof ChangeOrResetPasswordActivity);
        assertEquals(served, backend.served());

        step("type:nel_confirm_password=NewPass2024");
        step("click:btn_confirm");
        assertTrue(String.valueOf(current()), onALoginScreen());
        assertTrue(LaunchApp.logInToHome("81200007") instanceof LoginActivity);
        assertTrue(LaunchApp.toastText().contains(text(R.string.username_or_password_error)));
        logIn("81200007", "NewPass2024");
        LaunchApp.await(() -> current() instanceof LoginActivity ? null : true, 120_000);
        assertTrue(String.valueOf(current()), current() instanceof ExpressListActivity);
    }

    /**
     * The policy preview, as the login screen's privacy link opens it (variants I and L; here it has no link): the
     * document downloads to external storage, which Robolectric has not mounted. Without a URL the screen closes.
     */
    @Test
    public void thePolicyPreviewDownloadsTheDocumentAndNeedsAUrl() {
        Activity login = LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), CheckToBLoginActivity.class));
        PolicyPreviewActivity.start(login, "Privacy Policy", "https://delivery-th.example/downloads/resource/privacy_policy_th.pdf");
        LaunchApp.settle();
        assertTrue(String.valueOf(current()), current() instanceof PolicyPreviewActivity);
        assertEquals(text(R.string.file_system_error), LaunchApp.toastText());

        PolicyPreviewActivity.start(current(), "Privacy Policy", "");
        LaunchApp.settle();
        assertTrue(String.valueOf(current()), current() instanceof PolicyPreviewActivity);
        assertEquals("https://delivery-th.example/downloads/resource/privacy_policy_th.pdf", ((PolicyPreviewActivity) current()).url);
    }

    /**
     * Where the country asks a new device for an SMS code (CountryNewPasswordDiff, country 1), a wrong code is refused and
     * the right one logs in; elsewhere (this build's country) the backend's new-device refusal is shown and no code is sent.
     */
    @Test
    public void aNewDeviceConfirmsTheLoginBySmsCodeWhereTheCountryAsksForIt() {
        logIn("81200005", "Driver123");
        assertTrue(String.valueOf(current()), current() instanceof LoginActivity);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(text(R.string.username_or_password_error)));
        assertFalse(String.valueOf(backend.data("login").get("sms_codes")).contains("81200005"));

        StartOptions.country(1);
        try {
            logIn("81200005", "Driver123");
            assertTrue(String.valueOf(current()), current() instanceof EnterVerifyCodeActivity);
            // the refusal shows under the boxes for two seconds of the app's clock, which settling may pass: each text it shows is kept
            TextView helper = current().findViewById(R.id.tv_input_helper);
            java.util.List<String> shown = new java.util.ArrayList<>();
            helper.addTextChangedListener(new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
                @Override public void afterTextChanged(android.text.Editable text) { shown.add(text.toString()); }
            });
            step("type:layout_verify_code=000000");
            LaunchApp.await(() -> shown.contains("wrong verification code") ? true : null, 120_000);
            assertTrue(String.valueOf(shown), shown.contains("wrong verification code"));
            step("type:layout_verify_code=" + smsCode("81200005"));
            LaunchApp.await(() -> current() instanceof EnterVerifyCodeActivity ? null : true, 120_000);
            assertTrue(String.valueOf(current()), !(current() instanceof EnterVerifyCodeActivity));
        } finally {
            StartOptions.country(4);
        }
    }
}
