package com.dalveren.sc.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An FCM data message handed to the app's messaging service reaches the dispatcher that the open home registered. */
@RunWith(RobolectricTestRunner.class)
public class HomePushJobsTest {

    /** The transport home's "lh_trip_edited" dispatcher shows the notice of the edited trip. */
    @Test
    public void aTripEditedPushShowsTheTransportHomesNotice() throws Exception {
        LaunchApp.startBackend();
        Activity home = LaunchApp.logInToHome("81200001");
        assertTrue(String.valueOf(home), home instanceof VanExpressListActivity);
        LaunchApp.putOffDialogs();

        LaunchApp.step("push:lh_trip_edited={\"trip_number\":\"LT0002\"}");

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != null && notice.isShowing());
        String shown = String.join("\n", LaunchApp.texts(notice.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("Trip LT0002 has been edited") >= 0);
    }
}
