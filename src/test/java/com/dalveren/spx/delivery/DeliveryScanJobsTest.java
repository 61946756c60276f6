package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The delivery driver's scan, mass delivery, COD, map and buyer-message jobs (81200000), from the login screen on,
 * against the backend stand-in's delivery.json. The scan screen's camera (CameraX) can't be fed here, so codes go
 * in through its manual input, as a driver types one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryScanJobsTest {

    private Backend backend;

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            ShadowDialog.getLatestDialog().dismiss();
            LaunchApp.settle();
        }
    }

    private static void scanByHand(String code) {
        LaunchApp.step("click:ivManualInput");
        LaunchApp.step("type:et_number=" + code);
        LaunchApp.step("click:tv_confirm");
    }

    private JsonObject order(String id) {
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("delivery_order_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanningAnAssignmentTaskTakesItsOrdersOntoTheToDoList() {
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ScanActivity);
        scanByHand("AT20261215AB001");

        assertEquals("Update success", LaunchApp.toastText());
        for (String id : new String[]{"SPXID000106", "SPXID000107"}) {
            assertEquals(1001, order(id).get("driver_id").getAsInt());
            assertEquals(2, order(id).get("delivery_order_status").getAsInt());
        }
        LaunchApp.settle();
        List<String> shown = new ArrayList<>();
        for (ExpressDisplayEntity e : DeliveryJobsTest.todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).adapter.getData()) {
            if (e instanceof DeliveryOrderBean) {
                shown.add(((DeliveryOrderBean) e).getTrackingNumber());
            }
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("SPXID000106", "SPXID000107", "SPXID000101")));
    }

    @Test
    public void anotherDriversTaskOrAnUnknownCodeIsRefusedOnTheScanScreen() {
        LaunchApp.step("click:btn_scan");
        scanByHand("AT20261215AB002");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "Task has been assigned"));
        assertEquals(1006, order("SPXID000108").get("driver_id").getAsInt());
        assertTrue(LaunchApp.current() instanceof ScanActivity);

        dialog.dismiss();
        LaunchApp.settle();
        scanByHand("SPXID009999");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "Order not found"));
    }
}
