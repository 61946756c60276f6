package com.dalveren.sc.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.service.CustomFirebaseMessagingService;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

        Bundle data = new Bundle();
        data.putString("type", "lh_trip_edited");
        data.putString("detail", "{\"trip_number\":\"LT0002\"}");
        Robolectric.setupService(CustomFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        LaunchApp.settle();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != null && notice.isShowing());
        String shown = String.join("\n", LaunchApp.texts(notice.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.indexOf("Trip LT0002 has been edited") >= 0);
    }
}
