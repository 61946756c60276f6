package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.delivery.ui.activity.PersonTransferActivity;
import com.dalveren.spx.delivery.ui.activity.SearchTransferActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferScanActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferScanResultActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.PendingLockerOrderInfo;
import com.dalveren.spx.delivery.ui.activity.transfer.grab.PendingLockerOrdersActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Handing parcels to another driver, from the login of the delivery driver (81200000) on: the transfer list opens by
 * its route (as the drawer's parcel-transfer entry does) and its add button opens the add-transfer screen with the
 * transfer reasons the backend offers; scanned parcels go out in a transfer, which its driver may cancel; the receive
 * tab's scan takes parcels handed to anyone; grab transfer takes parcels from other drivers, or hands them over.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    private Backend backend;

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    /** The transfer list by its route, its guide closed. */
    private static void openTransferList() {
        LaunchApp.step("open:/delivery/PersonTransferActivity");
        closeTransferGuide();
    }

    /** The transfer list's guide, which shows on its first opening only, closed. */
    static void closeTransferGuide() {
        Dialog guide = ShadowDialog.getLatestDialog();
        Context owner = guide == null ? null : guide.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (guide != null && guide.isShowing() && owner == LaunchApp.current()) {
            LaunchApp.step("click:tv_confirm");
        }
    }

    /** Scans a code that the scan refuses (its toast says why), then the codes it takes, and finishes the scan. */
    static void scanRefusingTheFirst(String refused, String why, String... taken) {
        LaunchApp.step("scan:" + refused);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains(why));
        for (String code : taken) {
            LaunchApp.step("scan:" + code);
        }
        LaunchApp.step("click:tv_finish_scan_bottom_sheet");
    }

    /** Sends a delivery_transfer push with this detail and clicks the popup it shows open (the inbox); returns its title. */
    static String clickTransferPushPopup(String detail) throws Exception {
        String shown = clickPushPopup("delivery_transfer", detail);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NotificationListActivity);
        return shown;
    }

    /** Delivers a push of this type to the messaging service, and taps the popup it shows; gives its title. */
    static String clickPushPopup(String type, String detail) throws Exception {
        LaunchApp.step("push:" + type + "=" + detail);
        java.lang.reflect.Field window = CustomPopWindow.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        View popup = ((PopupWindow) window.get(PushPopupManager.getInstance().popWindow)).getContentView();
        TextView title = popup.findViewById(popup.getResources().getIdentifier("tv_title", "id", popup.getContext().getPackageName()));
        String shown = title.getText().toString();
        popup.performClick();
        LaunchApp.settle();
        return shown;
    }

    @Test
    public void addingATransferOffersTheBackendsReasons() {
        openTransferList();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PersonTransferActivity);
        LaunchApp.step("click:cl_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddTransferParcelActivity);
        RecyclerView reasons = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rv_transfer_reason_list", "id", LaunchApp.current().getPackageName()));
        assertEquals(3, reasons.getAdapter().getItemCount());
    }

    /**
     * The add-transfer screen's scan takes the driver's delivering parcel and refuses one that is on hold; the
     * submitted transfer reaches the backend, opens its detail and heads the transfer list.
     */
    @Test
    public void submittedTransferReachesTheBackendAndTheList() {
        openTransferList();
        LaunchApp.step("click:cl_scan");
        LaunchApp.step("click:iv_add_transfer_list");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NewMultipleScanActivity);
        scanRefusingTheFirst("SPXID000104", "not being delivered", "SPXID000101", "SPXID000102");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddTransferParcelActivity);
        LaunchApp.step("click:Vehicle broken down");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferDetailActivity);
        JsonObject created = null;
        for (JsonElement e : backend.data("transfer").getAsJsonArray("person_transfers")) {
            if (e.getAsJsonObject().get("transfer_driver_id").getAsLong() == 1001) {
                created = e.getAsJsonObject();
            }
        }
        assertEquals(2, created.getAsJsonArray("orders").size());
        assertEquals("Vehicle broken down", created.get("transfer_reason").getAsString());
        LaunchApp.step("back");
        LaunchApp.step("back");
        openTransferList();
        RecyclerView list = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rv_transfer_list", "id", LaunchApp.current().getPackageName()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The transferring driver cancels his open transfer (TR1000, seeded) from its detail, opened from the list. */
    @Test
    public void transferringDriverCancelsHisOpenTransfer() {
        openTransferList();
        LaunchApp.step("click:tv_transfer_order_num");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferDetailActivity);
        LaunchApp.step("click:tv_cancel_transfer");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PersonTransferActivity);
        JsonObject cancelled = backend.data("transfer").getAsJsonArray("person_transfers").get(0).getAsJsonObject();
        assertEquals("TR1000", cancelled.get("transfer_id").getAsString());
        assertEquals(5, cancelled.get("transfer_status").getAsInt());
    }

    /**
     * The receiving side: the receive tab's scan takes a parcel that another driver hands to anyone and refuses the
     * driver's own parcel, which is in no transfer; confirming accepts it, and it becomes his delivering order.
     */
    @Test
    public void receiverScansAndAcceptsATransferredParcel() {
        openTransferList();
        LaunchApp.step("click:Receive");
        LaunchApp.step("click:Receive transfer parcel");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NewMultipleScanActivity);
        scanRefusingTheFirst("SPXID000102", "not in a transfer to you", "SPXID000201", "SPXID000202");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PersonTransferActivity);
        int received = 0;
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            String id = e.getAsJsonObject().get("delivery_order_id").getAsString();
            if (id.equals("SPXID000201") || id.equals("SPXID000202")) {
                assertEquals(1001, e.getAsJsonObject().get("driver_id").getAsLong());
                received++;
            }
        }
        assertEquals(2, received);
    }

    /**
     * Grab transfer (the Singapore variant's tab opens the scan): a parcel of a driver in the asker's own group becomes
     * his at once, one of another group is asked for by an approval request, and one at the hub is refused.
     */
    @Test
    public void grabbedParcelsMoveAtOnceOrGoForApproval() {
        GrabTransferScanActivity.start(LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GrabTransferScanActivity);
        scanRefusingTheFirst("SPXID000306", "not held by a driver", "SPXID000310", "SPXID000301");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GrabTransferScanResultActivity);
        LaunchApp.step("click:tv_submit_for_approval");
        JsonObject parcels = backend.data("transfer").getAsJsonObject("parcels");
        assertEquals(1001, parcels.get("SPXID000310").getAsLong());
        assertEquals(1006, parcels.get("SPXID000301").getAsLong());
        JsonArray tasks = backend.data("transfer").getAsJsonArray("grab_tasks");
        JsonObject request = tasks.get(tasks.size() - 1).getAsJsonObject();
        assertEquals(1001, request.get("transfer_in_driver_id").getAsLong());
        assertEquals("[\"SPXID000301\"]", request.get("transfer_order_list").toString());
    }

    /** A parcel whose label is read twice before the backend has answered is asked for once and listed once. */
    @Test
    public void aParcelScannedTwiceBeforeItsAnswerIsGrabbedOnce() {
        GrabTransferScanActivity.start(LaunchApp.current());
        LaunchApp.settle();
        GrabTransferScanActivity scan = (GrabTransferScanActivity) LaunchApp.current();
        scan.handleScannedCode("SPXID000310");
        scan.handleScannedCode("SPXID000310");
        assertTrue(LaunchApp.await(() -> scan.scannedOrders.isEmpty() ? null : true));
        LaunchApp.settle();
        assertEquals(1, backend.served("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply/auto"));
        assertEquals(1, scan.scannedOrders.size());
    }

    /**
     * The holder's side of grab transfer: a pending request for two of his parcels (GT1), opened from the transfer-out
     * request list, is approved, and the parcels move to the asking driver.
     */
    @Test
    public void holderApprovesAGrabRequest() {
        GrabTransferDetailActivity.start(LaunchApp.current(), 2, 2, "GT1");
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GrabTransferDetailActivity);
        LaunchApp.step("click:tv_positive");
        JsonObject parcels = backend.data("transfer").getAsJsonObject("parcels");
        assertEquals(1006, parcels.get("SPXID000303").getAsLong());
        assertEquals(1006, parcels.get("SPXID000304").getAsLong());
        assertEquals(6, backend.data("transfer").getAsJsonArray("grab_tasks").get(0).getAsJsonObject().get("task_status").getAsInt());
    }

    /**
     * A grab transfer notification in the inbox (base.json 9014) opens by its route
     * (/delivery/GrabTransferNotificationActivity) and leads the asking driver to his pending request (GT2), which he
     * may cancel there.
     */
    @Test
    public void grabNotificationLeadsToTheRequest() {
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Grab transfer requested");
        LaunchApp.step("click:ptvGoDetail");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GrabTransferDetailActivity);
        LaunchApp.step("click:tv_negative");
        assertEquals(3, backend.data("transfer").getAsJsonArray("grab_tasks").get(1).getAsJsonObject().get("task_status").getAsInt());
    }

    /** The transfer search (the list's title button) finds the two parcels handed to the driver by a part of their id. */
    @Test
    public void searchFindsTheParcelsHandedToTheDriver() {
        openTransferList();
        LaunchApp.step("click:iv_right");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SearchTransferActivity);
        LaunchApp.step("type:et_search_input=SPXID0002");
        RecyclerView results = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rv_search_result", "id", LaunchApp.current().getPackageName()));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
    }

    /**
     * The receive tab lists the parcels handed to the driver one a row (the app's non-transfer-detail mode); a row
     * opens that parcel's detail as a transfer still to receive.
     */
    @Test
    public void receiveTabOpensAHandedParcelsDetail() {
        openTransferList();
        LaunchApp.step("click:Receive");
        LaunchApp.step("click:SPXID000202");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        assertEquals("incomplete_transfer", LaunchApp.current().getIntent().getStringExtra("from"));
        DeliveryOrderBean order = ((DetailPageActivity) LaunchApp.current()).getOrderBean();
        assertEquals("Jl. Flamboyan 8, Tebet, Jakarta Selatan", order.getReceiverAddress());
    }

    /** A delivery_transfer push (a parcel assigned to the driver) shows its popup on the home, which opens the inbox. */
    @Test
    public void aTransferPushShowsAPopupThatOpensTheInbox() throws Exception {
        String title = clickTransferPushPopup(
                "{\"transfer_id\":\"TR1001\",\"transfer_msg_type\":2,\"relation_status\":2,\"driver_name\":\"Hana NewPhone\"}");
        Activity inbox = LaunchApp.current();
        assertEquals(inbox.getString(inbox.getResources().getIdentifier("title_transfer_assign", "string", inbox.getPackageName())), title);
    }

    /**
     * A grabbed parcel bound for a locker (LG3, of a driver in the asker's group) asks for the locker's other parcels
     * too: the scan's locker tip lists those still to take, and goes once they are scanned.
     */
    @Test
    public void aGrabbedLockerParcelAsksForTheLockersOtherParcels() {
        GrabTransferScanActivity.start(LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("scan:SPXID000311");
        LaunchApp.step("click:tv_pending_locker_tips");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PendingLockerOrdersActivity);
        RecyclerView rows = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("rvPendingLockerOrders", "id", LaunchApp.current().getPackageName()));
        List<?> pending = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(2, pending.size());
        assertEquals("SPXID000312", ((PendingLockerOrderInfo) pending.get(1)).getDisplayText());
        LaunchApp.step("back");
        LaunchApp.step("scan:SPXID000312");
        View tip = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("tv_pending_locker_tips", "id", LaunchApp.current().getPackageName()));
        assertTrue(tip == null || !tip.isShown());
    }
}
