package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.delivery.ui.activity.PersonTransferActivity;
import com.dalveren.spx.delivery.ui.activity.ReceiveTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.TransferAssignReceiverActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailSupportAssignActivity;
import com.dalveren.spx.delivery.ui.activity.TransferParcelNotificationActivity;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The transfer between drivers in its receiver mode (the delivery config's transfer_use_flag, with the driver's
 * parcel_transfer_flag): 81200008's drawer offers the parcel transfer, whose receive tab lists each transfer handed to
 * him and whose own transfers open the detail that passes them on to another receiver; a transfer push leads through
 * the inbox's transfer notice.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferReceiverModeJobsTest {

    private Backend backend;

    @Before
    public void logInAsReceiverModeDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200008");
        LaunchApp.putOffDialogs();
    }

    /** The drawer's parcel transfer entry (shown once the configs allow transfers) opens the transfer list. */
    private static void openTransferFromTheDrawer() {
        Activity home = LaunchApp.current();
        ((DrawerLayout) home.findViewById(home.getResources().getIdentifier("drawer_layout", "id", home.getPackageName())))
                .openDrawer(GravityCompat.START);
        LaunchApp.settle();
        RecyclerView menu = ((PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        int row = -1;
        for (int i = 0; i < 100 && row < 0; i++) {
            LaunchApp.settle();
            int n = 0;
            for (MenuDisplayEntity entry : ((MenuItemAdapter) menu.getAdapter()).getData()) {
                // hidden (type 4) until the configs allow transfers, then a row with its icon (type 7)
                row = entry.getMenuKey().equals("new_personal/transfer") && entry.getItemType() == 7 ? n : row;
                n++;
            }
        }
        assertTrue("no transfer entry in the drawer", row >= 0);
        com.dalveren.fms.driver.LaunchApp.row(menu, row).itemView.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PersonTransferActivity);
        TransferJobsTest.closeTransferGuide();
    }

    /**
     * The receive tab's row of TR1003 (two parcels Hana hands to him) opens its detail, whose receive button scans
     * them: his own parcel is refused, the two become his.
     */
    @Test
    public void aTransferHandedToTheDriverIsReceivedFromItsDetail() {
        openTransferFromTheDrawer();
        LaunchApp.step("click:Receive");
        LaunchApp.step("click:Transferor: Hana NewPhone");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReceiveTransferDetailActivity);
        LaunchApp.step("click:tvReceiveTransferParcel");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NewMultipleScanActivity);
        TransferJobsTest.scanRefusingTheFirst("SPXID000501", "not in a transfer to you", "SPXID000504", "SPXID000505");
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            String id = e.getAsJsonObject().get("delivery_order_id").getAsString();
            if (id.equals("SPXID000504") || id.equals("SPXID000505")) {
                assertEquals(id, 1010, e.getAsJsonObject().get("driver_id").getAsLong());
            }
        }
        assertEquals(4, transfer("TR1003").get("transfer_status").getAsInt());
    }

    /**
     * A new transfer names its receiver: submit stays off until one is picked (by name, in the picker that returns to
     * the form), and the transfer goes to that driver and opens its detail.
     */
    @Test
    public void aNewTransferGoesToTheReceiverPicked() {
        openTransferFromTheDrawer();
        LaunchApp.step("click:cl_scan");
        LaunchApp.step("click:iv_add_transfer_list");
        LaunchApp.step("scan:SPXID000501");
        LaunchApp.step("scan:SPXID000502");
        LaunchApp.step("click:tv_finish_scan_bottom_sheet");
        Activity form = LaunchApp.current();
        assertTrue(String.valueOf(form), form instanceof AddTransferParcelActivity);
        LaunchApp.step("click:Vehicle broken down");
        View submit = form.findViewById(form.getResources().getIdentifier("tv_confirm", "id", form.getPackageName()));
        assertFalse(submit.isEnabled());
        LaunchApp.step("click:rlReceiver");
        LaunchApp.step("type:et_search_input=Dewi");
        LaunchApp.step("click:Dewi Delivery");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == form);
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferDetailSupportAssignActivity);
        JsonObject created = transfer("TR1005");
        assertEquals(1001, created.get("receive_driver_id").getAsLong());
        assertEquals(2, created.getAsJsonArray("orders").size());
    }

    /**
     * His transfer TR1002 (to Hana, nothing received) opens the detail with its receiver; its options pass the parcels
     * on to another driver found by name, after which the detail shows the new receiver.
     */
    @Test
    public void theTransferDetailPassesTheParcelsToAnotherReceiver() {
        openTransferFromTheDrawer();
        LaunchApp.step("click:tv_transfer_order_num");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferDetailSupportAssignActivity);
        Activity detail = LaunchApp.current();
        LaunchApp.step("click:tvEditRemainingOrders");
        LaunchApp.step("click:tv_transfer_to_another");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferAssignReceiverActivity);
        LaunchApp.step("type:et_search_input=Dewi");
        LaunchApp.step("click:Dewi Delivery");
        LaunchApp.step("click:tv_confirm");
        assertEquals(1001, transfer("TR1002").get("receive_driver_id").getAsLong());
        assertEquals(1001, transfer("TR1002").getAsJsonArray("orders").get(0).getAsJsonObject().get("receive_driver_id").getAsLong());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == detail);
        View receiver = detail.findViewById(detail.getResources().getIdentifier("tvReceiver", "id", detail.getPackageName()));
        assertEquals("[1001] Dewi Delivery", ((TextView) receiver).getText().toString());
    }

    /**
     * A delivery_transfer push shows the server's title and text; its popup opens the inbox, whose transfer notice
     * lists the parcels handed to him and leads to the transfer's detail.
     */
    @Test
    public void aTransferPushLeadsThroughTheInboxToTheTransfer() throws Exception {
        assertEquals("Parcels handed to you", TransferJobsTest.clickTransferPushPopup(
                "{\"transfer_id\":\"TR1003\",\"transfer_msg_type\":2,\"title\":\"Parcels handed to you\","
                + "\"content\":\"Hana NewPhone hands you 2 parcels.\"}"));
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:All");
        LaunchApp.step("click:Parcels handed to you");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferParcelNotificationActivity);
        RecyclerView parcels = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rv_task_list", "id", LaunchApp.current().getPackageName()));
        assertEquals(2, parcels.getAdapter().getItemCount());
        LaunchApp.step("click:ptvGoDetail");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ReceiveTransferDetailActivity);
    }

    private JsonObject transfer(String id) {
        for (JsonElement e : backend.data("transfer").getAsJsonArray("person_transfers")) {
            if (e.getAsJsonObject().get("transfer_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
