package com.dalveren.sc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.protocol.action.CommandExt;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.web.WebContainerTest;
import com.dalveren.tob.acc.ToBAccModule;
import com.dalveren.tob.acc.ToBWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import coreserver.CoreServerStandIn;

/**
 * The ToB login over the core server stand-in (LaunchApp.logInWithTob), the account events the core server pushes,
 * and the ToB accounts page's logout, as the return driver 81200004. Apart from the chat's tests: a logout leaves the
 * process's chat state to the next login.
 */
@RunWith(RobolectricTestRunner.class)
public class TobLoginJobsTest {

    private Backend backend;
    private CoreServerStandIn server;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    private void logIn() throws Exception {
        server = LaunchApp.logInWithTob("nonce-81200004");
    }

    /**
     * The ToB login over the core server: the client id from the client stats, the ToB user from the token login
     * (which the chat takes as its user), the backend's driver, and chat ready sent on the connection.
     */
    @Test
    public void tobLoginGoesThroughTheCoreServerAndSaysChatReady() throws Exception {
        logIn();
        assertEquals("cid-1", LoginRepository.instance.getLoginData().getClientId());
        assertEquals(1005L, LoginRepository.instance.getLoginData().getUserId());
        assertTrue(AccountManager.getInstance().isToBLoggedIn());
        assertEquals(1005L, AccountManager.getInstance().getUid2());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressBaseActivity);
        assertTrue(server.awaitPacket(74, 10) != null);
    }

    /** The core server says the account is banned: the app tells the driver so and logs the ToB session out. */
    @Test
    public void anAccountBannedPushLogsTheDriverOut() throws Exception {
        logIn();
        LaunchApp.step("core:1220");
        LaunchApp.await(() -> AccountManager.getInstance().isToBLoggedIn() ? null : true, 120_000);
        assertEquals(LaunchApp.current().getString(com.dalveren.spx.base.StringResourceIds.account_banned), LaunchApp.toastText());
        assertTrue(!AccountManager.getInstance().isToBLoggedIn());
        assertLogsTheTokenOut();
    }

    /** A logout logs the ToB token out at the core server (the extended logout command), which no longer takes it. */
    private void assertLogsTheTokenOut() throws Exception {
        CoreServerStandIn.Received packet;
        do {
            packet = server.awaitPacket(255, 10);
        } while (packet != null && packet.header.cmd != CommandExt.CMD_TOB_LOGOUT.getValue());
        assertTrue(packet != null);
        synchronized (backend) {
            assertEquals(0, backend.data("tob").getAsJsonObject("tokens").size());
        }
    }

    /** The settings' My account opens the ToB accounts page for the driver; logging out there logs the app out. */
    @Test
    public void logoutOnTheToBAccountPageLogsTheDriverOut() throws Exception {
        logIn();
        LaunchApp.step("open:/home/SettingActivity");
        LaunchApp.step("click:" + LaunchApp.current().getString(com.dalveren.spx.home.HomeStringIds.my_account));
        LaunchApp.await(() -> !(LaunchApp.current() instanceof ToBWebActivity) ? null : true, 120_000);
        WebView page = LaunchApp.current().findViewById(com.dalveren.tob.acc.R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains(ToBAccModule.ACCOUNT_PATH));
        WebContainerTest.call(page, "logout", "{}");
        LaunchApp.await(() -> AccountManager.getInstance().isToBLoggedIn() ? null : true, 120_000);
        assertTrue(!AccountManager.getInstance().isToBLoggedIn());
        assertLogsTheTokenOut();
    }

    /** A nonce that the accounts page didn't issue: the core server refuses the token login and the app says so. */
    @Test
    public void aNonceTheAccountsPageDidNotIssueIsRefused() throws Exception {
        LaunchApp.logInWithTob("nonce-forged");
        assertEquals(LaunchApp.current().getString(com.dalveren.spx.base.StringResourceIds.system_error), LaunchApp.toastText());
        assertTrue(!AccountManager.getInstance().isToBLoggedIn());
        assertTrue(String.valueOf(LaunchApp.current()), !(LaunchApp.current() instanceof ExpressBaseActivity));
    }
}
