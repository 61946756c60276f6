package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectReattemptTimeActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.Backend;

/**
 * The delivery driver's proof jobs beyond the buyer's signature (81200000, delivery.json): a failed delivery's
 * reattempt time, proof by photo for a family member, COD and mass delivery. Logs in and reaches an order's detail as
 * DeliveryJobsTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryProofJobsTest {

    /** "Recipient not at home" asks a reattempt time: refused without one, then the whole of today goes with the remark. */
    @Test
    public void aFailedDeliveryWhileTheRecipientIsOutTakesAReattemptTime() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryJobsTest.openOrder(2);
        LaunchApp.step("click:tv_negative");
        DeliveryJobsTest.scanParcel("SPXID000103");
        LaunchApp.step("click:Recipient not at home");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectReattemptTimeActivity);

        LaunchApp.step("click:btn_next");
        assertEquals("Please select date", LaunchApp.toastText());
        assertTrue(LaunchApp.current() instanceof SelectReattemptTimeActivity);

        LaunchApp.step("click:Delivery time all day");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddRemarkActivity);
        LaunchApp.step("type:et_remark=Back after six");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);

        JsonObject onHold = DeliveryJobsTest.order(backend, "SPXID000103");
        assertEquals(3, onHold.get("delivery_order_status").getAsInt());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis() / 1000; // seconds
        assertEquals(start + "," + (start + 24 * 3600), onHold.get("reschedule_time").getAsString());
    }
}
