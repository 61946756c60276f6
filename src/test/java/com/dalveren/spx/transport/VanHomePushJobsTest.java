package com.dalveren.spx.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.provider.TransportProviderImpl;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportTripFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The van home's push dispatchers, as the pushes reach the app, after logging in as the line-haul driver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VanHomePushJobsTest {

    private Backend backend;
    private VanExpressListActivity home;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200001");
        home = (VanExpressListActivity) LaunchApp.current();
    }

    private static void push(String type, String detail) {
        LaunchApp.step("push:" + type + "=" + detail);
    }

    private List<String> toDoTrips() {
        List<String> shown = new ArrayList<>();
        for (TransportDisplayEntity entity : ((GeneralTransportTripFragment) home.generalFragment).adapter.getData()) {
            shown.add(((LineHaulTripBean) entity).getTripNumber());
        }
        return shown;
    }

    /** lh_task_updated: the to-do tab reloads the driver's open trips (LT0002 was finished meanwhile). */
    @Test
    public void aTaskUpdatedPushReloadsTheToDoTrips() {
        assertEquals(Arrays.asList("LT0001", "LT0002"), toDoTrips());
        for (JsonElement trip : backend.data("transport").getAsJsonArray("trips")) {
            JsonObject t = trip.getAsJsonObject();
            if ("LT0002".equals(t.get("trip_number").getAsString())) {
                t.addProperty("trip_status", 9);
            }
        }
        push("lh_task_updated", "{\"task_number\":\"LT0002\",\"status\":9}");
        assertEquals(Arrays.asList("LT0001"), toDoTrips());
    }

    /**
     * lh_checkin_notice and lh_checkout_notice: each posts a notification; the check-in one opens the trip's detail,
     * which asks the driver to confirm the arrival.
     */
    @Test
    public void checkInAndOutNoticesPostNotificationsThatOpenTheTrip() {
        push("lh_checkin_notice", "{\"trip_id\":7001,\"title\":\"Check in\",\"message\":\"You are at Jakarta Hub\","
                + "\"station_name\":\"Jakarta Hub\",\"station_sequence\":1}");
        push("lh_checkout_notice", "{\"trip_id\":7002,\"title\":\"Check out\",\"message\":\"You left Jakarta Hub\","
                + "\"station_name\":\"Jakarta Hub\",\"station_sequence\":1}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        List<String> titles = new ArrayList<>();
        Intent checkIn = null;
        for (Notification n : posted) {
            String title = n.extras.getString(Notification.EXTRA_TITLE);
            titles.add(title);
            if ("Check in".equals(title)) {
                List<Intent> intents = shadowOf(n.contentIntent).getSavedIntents() == null ? null
                        : Arrays.asList(shadowOf(n.contentIntent).getSavedIntents());
                checkIn = intents.get(intents.size() - 1);
            }
        }
        titles.sort(null);
        assertEquals(Arrays.asList("Check in", "Check out"), titles);

        LineHaulTripDetailActivity detail = (LineHaulTripDetailActivity) LaunchApp.follow(checkIn);
        assertEquals("LT0001", detail.tripBean.getTripNumber());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You are at Jakarta Hub",
                ((TextView) dialog.findViewById(com.dalveren.spx.transport.ViewIds.tv_content)).getText().toString());
    }

    /** in_station_queue_inform: the transport provider (its route) shows the driver's dock in a pop-up on the home. */
    @Test
    public void aQueuePushShowsTheDockOnTheHome() {
        push("in_station_queue_inform", "{\"title\":\"Queue\",\"message\":\"Please go to dock 3\",\"dock_name\":\"Dock 3\","
                + "\"notification_time\":1797344000}");
        TransportProviderImpl provider = (TransportProviderImpl) home.transportProvider4;
        assertTrue(provider.popupHelper.popupWindow.isShowing());
        TextView content = provider.popupHelper.popupWindow.getContentView()
                .findViewById(com.dalveren.spx.transport.ViewIds.tv_content);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("Please go to dock 3\n"));
    }

    /** lh_trip_remove_notice: the home shows the removal in its notice pop-up. */
    @Test
    public void aTripRemovedNoticeShowsOnTheHome() {
        push("lh_trip_remove_notice", "{\"message\":\"Trip LT0002 was removed from you\",\"trip_number\":\"LT0002\"}");
        assertTrue(home.noticePopupHelper.popupWindow.isShowing());
        TextView content = home.noticePopupHelper.popupWindow.getContentView()
                .findViewById(com.dalveren.spx.transport.ViewIds.tv_content);
        assertEquals("Trip LT0002 was removed from you", content.getText().toString());
    }
}
