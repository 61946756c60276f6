package com.dalveren.fms.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.login.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsToLoginWhenNobodyIsLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity landed = LaunchApp.follow(launch);
        assertTrue(landed.getClass().getName(),
                landed instanceof LoginActivity || landed instanceof CheckToBLoginActivity);
        // The start's background work (Firebase sessions' settings update among it) throws nothing uncaught.
        assertEquals("[]", TestDriverApplication.uncaught.toString());
    }
}
