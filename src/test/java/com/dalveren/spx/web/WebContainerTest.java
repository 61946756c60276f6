package com.dalveren.spx.web;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.spx.web.hybrid.DriverHybridActivity;
import com.dalveren.spx.web.hybrid.HybridActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import backend.Backend;

/** The web container: a page opened from the web debug entry, its bridge calls answered by the app's modules. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /** Posts a call as the page's script does (window.WebBridge.postMessage) and returns the answer's data, or null. */
    public static JsonObject call(WebView web, String module, String data) {
        return LaunchApp.web(web, module, data);
    }

    /** The latest toast's text; the app's toasts show it in their own view. */
    static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugEntryOpensThePageAndItsBridgeCallsAreAnswered() throws Exception {
        Backend backend = LaunchApp.startBackend();
        // the login goes on in the background (station list, configs) until it opens the home: wait for it and put off
        // its notices, so that neither opens later on top of the debug entry
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();

        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), WebDebugEntryActivity.class));
        step("click:cobtn_rn_test");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.web_js_debug_please_input_path), toastText());
        assertTrue(current() instanceof WebDebugEntryActivity);

        String page = "http://127.0.0.1:" + backend.port() + "/web/bridge.html";
        step("type:et_input_url=" + page);
        step("click:cobtn_rn_test");
        assertTrue(current().getClass().getName(), current() instanceof HybridActivity);
        HybridActivity hybrid = (HybridActivity) current();
        WebView web = hybrid.webView;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        assertEquals(1, call(web, "save", "{\"key\":\"route\",\"data\":\"R-17\",\"persist\":1}").get("status").getAsInt());
        assertEquals(1, call(web, "save", "{\"key\":\"stop\",\"data\":\"4\",\"persist\":0}").get("status").getAsInt());
        assertEquals("R-17", call(web, "load", "{\"key\":\"route\"}").get("data").getAsString());
        assertEquals("4", call(web, "load", "{\"key\":\"stop\"}").get("data").getAsString());
        // a persist mode that the store does not have is refused
        assertEquals(0, call(web, "save", "{\"key\":\"stop\",\"data\":\"5\",\"persist\":7}").get("status").getAsInt());
        assertEquals("4", call(web, "load", "{\"key\":\"stop\"}").get("data").getAsString());
        // a module that the app does not have gets no answer
        assertNull(call(web, "noSuchModule", "{}"));
        // data of another shape than the module reads is taken as none: refused, the app goes on
        assertEquals(0, call(web, "save", "\"R-18\"").get("status").getAsInt());

        // the page's file input, its storage permission denied: the page hears no files, so that it can ask again
        Uri[][] chosen = {{}};
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        }));
        ShadowActivity.PermissionsRequest asked = shadowOf(hybrid).getLastRequestedPermission();
        hybrid.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(chosen[0]);

        // popWebView closes only a DriverHybridActivity: this page stays
        assertEquals(0, call(web, "popWebView", "{\"data\":\"done\",\"count\":0}").get("status").getAsInt());
        assertEquals(hybrid, current());
        // the page's navigate opens the next page in DriverHybridActivity, whose popWebView goes back to this page
        String next = "http://127.0.0.1:" + backend.port() + "/web/next.html";
        call(web, "navigate", "{\"url\":\"" + next + "\",\"popSelf\":0}");
        assertTrue(String.valueOf(current()), current() instanceof DriverHybridActivity);
        DriverHybridActivity nextPage = (DriverHybridActivity) current();
        assertEquals(next, shadowOf(nextPage.webView).getLastLoadedUrl());
        // a third page's popWebView with count 1 closes it and, through its result, the page below, which keeps the data
        call(nextPage.webView, "navigate", "{\"url\":\"" + next + "?page=3\",\"popSelf\":0}");
        DriverHybridActivity thirdPage = (DriverHybridActivity) current();
        assertTrue(thirdPage != nextPage);
        call(thirdPage.webView, "popWebView", "{\"data\":\"done\",\"count\":1}");
        assertTrue(thirdPage.isFinishing());
        assertEquals("done", nextPage.pendingPopData);
        assertTrue(nextPage.isFinishing());
        assertEquals(hybrid, current());
    }

    /** Starts the backend and lets the web provider's refresh (as at the app's start) fetch its offline packages. */
    static Backend fetchPackages() throws Exception {
        Backend backend = LaunchApp.startBackend();
        // as the start command does
        LaunchApp.refetchOfflinePackages();
        LaunchApp.await(() -> PackageInfoCache.getInstance().getInfo("spx-driver-guide") == null ? null : true, 120_000);
        return backend;
    }

    private static String hostAndPath(String url) {
        return android.net.Uri.parse(url).getHost() + android.net.Uri.parse(url).getPath();
    }

    /**
     * Offline web packages: the web provider's refresh (as at the app's start) fetches the backend's packages; the help
     * center's user guide opens its page in WebActivity, and the page's files come from the unpacked package.
     */
    @Test
    public void userGuidePageComesFromItsOfflinePackage() throws Exception {
        Backend backend = fetchPackages();
        assertEquals(3, PackageInfoCache.getInstance().getInfo("spx-driver-guide").getVersion());

        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        step("open:/home/HelpCenterActivity");
        ((com.dalveren.spx.home.ui.activity.help.HelpCenterActivity) current()).getBinding().clUserGuide.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(current()), current() instanceof WebActivity);
        WebView web = ((WebActivity) current()).getBinding().webView;
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.endsWith("deliveryWorkFlow.html?_offline_app=spx-driver-guide"));

        // what the WebView asks its client for each file of the page
        JsonObject files = backend.data("offline").getAsJsonObject("packages").getAsJsonObject("spx-driver-guide").getAsJsonObject("files");
        WebResourceResponse html = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, page);
        assertNotNull(page, html);
        assertEquals("text/html", html.getMimeType());
        // the package's text files are read in their charset
        assertEquals("UTF-8", html.getEncoding());
        assertEquals(files.get(hostAndPath(page)).getAsString(), new String(html.getData().readAllBytes(), "UTF-8"));
        String css = page.replace("deliveryWorkFlow.html", "guide.css");
        assertEquals(files.get(hostAndPath(css)).getAsString(),
                new String(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, css).getData().readAllBytes(), "UTF-8"));
        // a file that the package doesn't hold is left to the network
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, page.replace("deliveryWorkFlow.html", "missing.js")));
        // the page asks the package's check result (OWADataStore): the version it has, not expired
        JsonObject checked = call(web, "OWADataStore", "{\"name\":\"getCheckResourceStatus\"}")
                .getAsJsonObject("data").getAsJsonObject("spx-driver-guide");
        assertEquals(3, checked.get("version").getAsInt());
        assertFalse(checked.get("expired").getAsBoolean());
    }
}
