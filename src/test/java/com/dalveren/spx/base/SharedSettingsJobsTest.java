package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.service.UpLoadService;
import com.dalveren.spx.base.ui.activity.CheckPermissionActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.personal.FunctionRefreshActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangePrintModeActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The print mode, function refresh and location permission screens of spx.base, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedSettingsJobsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    private JsonObject seedUser(int account) {
        return backend.data("login").getAsJsonArray("accounts").get(account).getAsJsonObject().getAsJsonObject("user");
    }

    /** The debug screen opens the print mode; a tap on label mode is kept and shown when the screen opens again. */
    @Test
    public void printModeIsChosenAndKept() {
        // the login screen runs the app's entry first: a screen opened before it, with nobody logged in, goes to the login
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), com.dalveren.spx.login.ui.activity.LoginActivity.class));
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        LaunchApp.clickAsBefore("tv_print_mode"); // the debug screen hides it: EnvUtils.isDebug() is always false in the first commit
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ChangePrintModeActivity);
        LaunchApp.step("click:rb_print_mode_page");
        assertFalse(CacheAccess.AppSettings.isPrintModeLabel());
        LaunchApp.step("click:rb_print_mode_label");
        assertTrue(CacheAccess.AppSettings.isPrintModeLabel());
        assertFalse(((ChangePrintModeActivity) LaunchApp.current()).mRbPrintModePage.isChecked());
        ChangePrintModeActivity again = (ChangePrintModeActivity) LaunchApp.follow(
                new Intent(RuntimeEnvironment.getApplication(), ChangePrintModeActivity.class));
        assertTrue(again.mRbPrintModeLabel.isChecked());
    }

    /** The function refresh screen switches the driver to the function the server asked for. */
    @Test
    public void functionRefreshSwitchesTheDriversFunction() {
        LaunchApp.logInKeepingUser(0);
        FunctionRefreshActivity.start(LaunchApp.current(), 2);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FunctionRefreshActivity);
        LaunchApp.step("click:tv_confirm");
        assertEquals(2, seedUser(0).get("function_type").getAsInt());
        assertEquals(2, AccountManager.getInstance().getFunctionType());
        assertFalse(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FunctionRefreshActivity);
    }

    /** Opened without a function type, the screen says so and closes. */
    @Test
    public void functionRefreshWithoutAFunctionTypeCloses() {
        FunctionRefreshActivity screen = Robolectric.buildActivity(FunctionRefreshActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FunctionRefreshActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.internal_error), LaunchApp.toastText());
    }

    /** With the location permissions, the permission screen starts the location upload; without them it asks again. */
    @Test
    public void locationPermissionStartsTheUploadOrAsks() {
        LaunchApp.logInKeepingUser(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Robolectric.buildActivity(CheckPermissionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpLoadService.class.getName(), service.getComponent().getClassName());

        CheckPermissionActivity asking = Robolectric.buildActivity(CheckPermissionActivity.class).setup().get();
        asking.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
