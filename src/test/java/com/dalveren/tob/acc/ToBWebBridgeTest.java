package com.dalveren.tob.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.monitor.network.model.PerformanceAction;
import com.dalveren.shopeetracker.eventhandler.EventLogger;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.utils.LoginUtils;
import com.dalveren.spx.web.WebContainerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The ToB web login page and the addons that its bridge reaches (app info, device fingerprint, BI tracker). */
@RunWith(RobolectricTestRunner.class)
public class ToBWebBridgeTest {

    @Test
    public void loginPageBridgeReachesTheAddons() throws Exception {
        LaunchApp.startBackend();
        Activity login = LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), CheckToBLoginActivity.class));
        LoginRepository.instance.updateLoginToken("driver-app");
        assertTrue(LoginUtils.INSTANCE.initToBModule(login));
        ToBAccModule.INSTANCE.login(login, false);
        LaunchApp.settle();
        assertTrue(LaunchApp.current().getClass().getName(), LaunchApp.current() instanceof ToBWebActivity);
        WebView web = LaunchApp.current().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith(ToBAccModule.LOGIN_PATH));

        JsonObject appInfo = WebContainerTest.call(web, "getAppInfo", "null");
        assertEquals(LoginUtils.VERSION_NAME, appInfo.get("appVersion").getAsString());
        assertFalse(appInfo.get("appDeviceID").getAsString().isEmpty());

        JsonObject blackbox = WebContainerTest.call(web, "getTongdunBlackbox", "null");
        assertEquals(0, blackbox.get("error").getAsInt());
        assertFalse(blackbox.get("data").getAsString().isEmpty());

        // the BI tracker addon records each performance event with its payload in the tracker's cache (type 3)
        for (String screen : new String[]{"tob-login", "tob-otp"}) {
            JsonObject tracked = WebContainerTest.call(web, "trackPerformanceEvent",
                    "{\"subtype\":3,\"sampleRate\":100,\"payload\":{\"screen\":\"" + screen + "\"}}");
            assertEquals(0, tracked.get("error").getAsInt());
        }
        LaunchApp.settle();
        String cached = String.valueOf(com.dalveren.shopeetracker.eventhandler.CacheManager.INSTANCE.queryAll(50, 3).get());
        assertTrue(cached, cached.contains("tob-login") && cached.contains("tob-otp"));
        // a performance event without its payload is refused by the BI tracker addon
        JsonObject refused = WebContainerTest.call(web, "trackPerformanceEvent", "{\"subtype\":3}");
        assertEquals(1, refused.get("error").getAsInt());
        assertTrue(refused.get("errorMessage").getAsString(), refused.get("errorMessage").getAsString().contains("Key payload not found"));
    }

    /** The page's popWebView with no data closes the page instead of crashing the bridge call. */
    @Test
    public void popWithoutDataClosesThePage() throws Exception {
        LaunchApp.startBackend();
        Activity login = LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), CheckToBLoginActivity.class));
        LoginRepository.instance.updateLoginToken("driver-app");
        assertTrue(LoginUtils.INSTANCE.initToBModule(login));
        ToBAccModule.INSTANCE.login(login, false);
        LaunchApp.settle();
        Activity page = LaunchApp.current();
        assertTrue(page.getClass().getName(), page instanceof ToBWebActivity);
        WebContainerTest.call(page.findViewById(R.id.webView), "popWebView", "null");
        assertTrue(page.isFinishing());
    }

    /** An event over the size limit in a performance batch is left out; the rest of the batch is cached. */
    @Test
    public void anOversizeEventLeavesTheRestOfItsPerformanceBatchCached() throws Exception {
        EventLogger.INSTANCE.syncLogAction(Arrays.asList(new PerformanceAction(0, "{\"screen\":\"kept\"}"),
                new PerformanceAction(0, "x".repeat(100 * 1024 + 1))));
        String cached = String.valueOf(com.dalveren.shopeetracker.eventhandler.CacheManager.INSTANCE.queryAll(50, 3).get());
        assertTrue(cached, cached.contains("kept"));
    }
}
