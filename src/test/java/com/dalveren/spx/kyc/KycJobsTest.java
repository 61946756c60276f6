package com.dalveren.spx.kyc;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.provider.IKycProvider;
import com.dalveren.spx.kyc.basicinfo.BasicInfoGuideActivity;
import com.dalveren.spx.kyc.terms.RegisterTermsActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The KYC jobs, driven through the screens against the backend stand-in, after logging in as a driver. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {

    /** LeakCanary installs once per process, and each test's DriverApplication installs it: forget this one's. */
    @After
    public void allowNextAppStart() throws ReflectiveOperationException {
        java.lang.reflect.Field installed = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals")
                .getDeclaredField("installedRefWatcher");
        installed.setAccessible(true);
        installed.set(null, null);
    }

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        step("type:txt_phone=81200000");
        step("type:et_password=Driver123");
        step("click:btn_login");
    }

    /** The login's register flow hands its status to the KYC route, as handleLoginSuccessFlow does. */
    private void kycStep(int status) {
        ((IKycProvider) Router2.getService("/kyc/provider")).startKycStep(current(), status);
        settle();
    }

    @Test
    public void startRegisterNeedsBothTermsThenOpensTheDraftAndTheBasicInfoGuide() {
        kycStep(6);
        assertTrue(current().getClass().getName(), current() instanceof RegisterTermsActivity);

        int served = backend.served();
        step("click:tv_submit");
        // the app's toast has its own text view
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_terms_hint), toast.getText().toString());
        assertTrue(current() instanceof RegisterTermsActivity);
        assertEquals(served, backend.served());

        step("click:cb_term1");
        step("click:cb_term2");
        step("click:tv_submit");
        assertTrue(current().getClass().getName(), current() instanceof BasicInfoGuideActivity);
        JsonObject record = backend.data("kyc").getAsJsonObject("records").getAsJsonObject("1001");
        assertEquals(1, record.get("request_id").getAsInt());
        assertEquals(1, record.get("request_status").getAsInt());
    }
}
