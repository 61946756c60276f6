package com.dalveren.spx.pickup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pickup jobs, from the login screen on as the pickup driver of the backend stand-in (function type 2). */
@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {

    private static Activity logInAsThePickupDriver() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        return LaunchApp.current();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The pickup home opens on its to-do tab: the driver's pending and picking-up tasks (two), the first on top; the
     * picked-up task is not among them.
     */
    @Test
    public void loginLandsOnThePickupHomeWithTheToDoTasks() throws Exception {
        Activity home = logInAsThePickupDriver();
        assertTrue(String.valueOf(home), home instanceof PickupHomeActivity);
        StringBuilder shown = new StringBuilder();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("To Do (2)") >= 0 && shown.indexOf("Toko Kenanga") >= 0);
        assertFalse(shown.toString(), shown.indexOf("Toko Cempaka") >= 0);
    }
}
