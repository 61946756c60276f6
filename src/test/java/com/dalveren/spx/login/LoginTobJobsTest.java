package com.dalveren.spx.login;

import static com.dalveren.fms.driver.LaunchApp.current;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The ToB login as the login screen runs it; apart from LoginJobsTest, since its session outlives a test in the process. */
@RunWith(RobolectricTestRunner.class)
public class LoginTobJobsTest {

    /**
     * A device on the ToB list signs in on the accounts page; LoginViewModule.handleLoginSuccessFlow opens the home of
     * the driver's function type, or first the terms for a freelancer who has them pending.
     */
    @Test
    public void theToBLoginOpensTheDriversHomeOrThePendingTerms() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInWithTob("nonce-81200004");
        assertTrue(String.valueOf(current()), current() instanceof ReturnHomeActivity);
        assertTrue(AccountManager.getInstance().isToBLoggedIn());

        JsonObject user = backend.data("login").getAsJsonArray("accounts").get(4).getAsJsonObject().getAsJsonObject("user");
        user.addProperty("contract_type", 2);
        user.addProperty("protocol_accept", 0);
        backend.data("tob").getAsJsonObject("nonces").addProperty("nonce-81200004", "81200004");
        LaunchApp.logInWithTob("nonce-81200004");
        assertTrue(String.valueOf(current()), current() instanceof TermsAndAgreementActivity);
    }
}
