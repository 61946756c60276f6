package com.dalveren.spx.proof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.delivery.DeliveryJobsTest;
import com.dalveren.spx.delivery.ui.activity.DeliveryUploadingOrderActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** The proof uploads and the offline sync: what a delivery made without network keeps is sent once it is back. */
@RunWith(RobolectricTestRunner.class)
public class ProofJobsTest {

    /** Points the app's clients at a closed port (no network) or back at the stand-in. */
    private static void network(Backend backend, boolean up) {
        CacheAccess.DebugSettings.setDebugIp("127.0.0.1:" + (up ? backend.port() : 1));
        NetClient.getInstance().resetClients();
    }

    /** Lets the upload jobs' io threads run and their answers reach the main thread until the stand-in holds the result. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void aDeliveryMadeOfflineIsSentWithItsRecordOnceTheNetworkIsBack() throws Exception {
        Backend backend = LaunchApp.startBackend();
        DeliveryJobsTest.openOrder(1);
        LaunchApp.step("click:tv_positive");
        DeliveryJobsTest.scanParcel("SPXID000102");
        LaunchApp.step("click:compound_button");
        DeliveryJobsTest.sign();
        network(backend, false);
        LaunchApp.step("click:btn_delivered");
        // kept on the phone: the result shows, the stand-in has seen nothing
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        JsonObject order = DeliveryJobsTest.order(backend, "SPXID000102");
        assertEquals(2, order.get("delivery_order_status").getAsInt());

        // the network back, the uploading list's upload sends it: delivered, with its confirm record
        network(backend, true);
        DeliveryUploadingOrderActivity.start(LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("click:tvUpload");
        assertTrue(await(() -> order.get("delivery_order_status").getAsInt() == 4));
        assertEquals("Bayu Pratama", order.get("recipient_name").getAsString());
        JsonObject records = backend.data("proof").getAsJsonObject("records");
        assertTrue(String.valueOf(records), records != null && records.has("SPXID000102"));
    }
}
