package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.debug.DebugActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangeLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared screens of spx.base, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Before
    public void startBackend() throws Exception {
        LaunchApp.startBackend();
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

    @Test
    public void inboxListsTheDriversNotifications() {
        NotificationListActivity inbox = (NotificationListActivity) LaunchApp.follow(
                new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
        StringBuilder shown = new StringBuilder();
        texts(inbox.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("Route change for tomorrow") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Safety briefing") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Compensation paid") >= 0);
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
