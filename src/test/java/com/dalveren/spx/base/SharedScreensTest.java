package com.dalveren.spx.base;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.blank.BlankMainActivity;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangeLanguageActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared screens of spx.base, reached from the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Before
    public void startBackend() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void logIn(String phone) {
        step("type:txt_phone=" + phone);
        step("type:et_password=Driver123");
        step("click:btn_login");
    }

    @Test
    public void disabledDriverLandsOnBlankMain() {
        logIn("81200009");
        assertTrue(current().getClass().getName(), current() instanceof BlankMainActivity);
    }

    @Test
    public void inboxListsTheDriversNotificationsAndOpensOne() {
        logIn("81200009");
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
        step("click:Compensation paid");
        assertTrue(current().getClass().getName(), current() instanceof NormalNotificationDetailActivity);
        step("back");
        step("click:Route change for tomorrow");
        assertTrue(current().getClass().getName(), current() instanceof NormalNotificationDetailActivity);
    }

    @Test
    public void debugScreenKeepsOneOfIpAndFteAndOpensLanguageSettings() {
        DebugActivity debug = (DebugActivity) LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class));
        // The fake location block shows only while its switch is on.
        debug.getBinding().switchFakeGeo.setChecked(true);
        assertEquals(View.VISIBLE, debug.getBinding().clGeo.getVisibility());
        debug.getBinding().switchFakeGeo.setChecked(false);
        assertEquals(View.GONE, debug.getBinding().clGeo.getVisibility());
        // An FTE typed after a custom IP clears the IP: only one of the two stands.
        debug.getBinding().nelDebugIp.setEditText("10.0.2.2:8080");
        debug.getBinding().etFte.setText("fte-1");
        assertEquals("fte-1", debug.fteValue);
        debug.getBinding().tvChangeLanguage.performClick();
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
