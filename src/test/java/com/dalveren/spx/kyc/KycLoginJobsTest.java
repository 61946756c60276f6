package com.dalveren.spx.kyc;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.kyc.basicinfo.BasicInfoResubmitActivity;
import com.dalveren.spx.kyc.result.KycSubmitSuccessActivity;
import com.dalveren.spx.kyc.result.KycStartRegisterActivity;
import com.dalveren.spx.kyc.terms.RegisterTermsActivity;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The ToB login's way into the registration; apart from KycJobsTest, since a ToB session outlives a test in the process. */
@RunWith(RobolectricTestRunner.class)
public class KycLoginJobsTest {

    private Backend backend;

    private void tobLogIn(String fromSource) throws Exception {
        tobLogIn("81200004", fromSource);
    }

    /** The driver signs in on the ToB accounts page, from its signup or its login, until a KYC screen opens. */
    private void tobLogIn(String phone, String fromSource) throws Exception {
        backend.data("tob").getAsJsonObject("nonces").addProperty("nonce-" + phone, phone);
        LaunchApp.startCoreServer();
        LoginRepository.instance.resetLoginData();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), CheckToBLoginActivity.class));
        step("tob-device");
        step("click:tv_log_in");
        step("web:webNotify={\"type\":\"notifyDidFinishToBLogin\",\"data\":{\"nonce\":\"nonce-" + phone + "\",\"fromSource\":\""
                + fromSource + "\"}}");
        LaunchApp.await(() -> !current().getClass().getName().startsWith("com.dalveren.spx.kyc.") ? null : true, 120_000);
    }

    /** A new driver's signup opens the registration's terms, a driver's with a draft its steps; a login before the review passes opens the page that sends them to the signup. */
    @Test
    public void aSignupOpensTheTermsAndALoginInRegistrationTheSignupHint() throws Exception {
        backend = LaunchApp.startBackend();
        tobLogIn("signup");
        assertTrue(current().getClass().getName(), current() instanceof RegisterTermsActivity);
        assertEquals(0, backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1005").get("request_status").getAsInt());
        // the terms accepted open the draft: the next signup opens its steps on the progress screen
        step("click:cb_term1");
        step("click:cb_term2");
        step("click:tv_submit");
        assertEquals(1, backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1005").get("request_status").getAsInt());
        tobLogIn("signup");
        assertTrue(current().getClass().getName(), current() instanceof KycProgressActivity);

        tobLogIn("login");
        assertTrue(current().getClass().getName(), current() instanceof KycStartRegisterActivity);
        // only the refused page shows the second button
        assertFalse(current().findViewById(ViewIds.second_button).isShown());
        step("click:primary_button");
        assertTrue(current().getClass().getName(), current() instanceof CheckToBLoginActivity);
    }

    /** 81200014's registration came back for an expired licence: his signup opens its resubmit page, which keeps submit off for a past date and sends a later one. */
    @Test
    public void aLicenceRefusedAsExpiredIsResubmittedFromTheSignup() throws Exception {
        backend = LaunchApp.startBackend();
        tobLogIn("81200014", "signup");
        LaunchApp.await(() -> current() instanceof BasicInfoResubmitActivity ? true : null);
        // the calendar opens on today, which has expired
        step("click:tv_expiry_date");
        step("click:tv_confirm");
        assertFalse(current().findViewById(ViewIds.btn_submit).isEnabled());
        // five years on, on the year wheel
        step("click:tv_expiry_date");
        step("drag:wv_year=-200");
        step("click:tv_confirm");
        step("click:btn_submit");
        assertTrue(current().getClass().getName(), current() instanceof KycSubmitSuccessActivity);
        assertEquals(4, backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1015").get("request_status").getAsInt());
    }
}
