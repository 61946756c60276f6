package com.dalveren.spx.codticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.provider.ICodProvider;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.ui.activity.CodOrderListActivity;
import com.dalveren.spx.codticket.ui.activity.CodSettlementActivity;
import com.dalveren.spx.codticket.ui.activity.CodTicketEditActivity;
import com.dalveren.spx.codticket.ui.activity.CodTicketRecordActivity;
import com.dalveren.spx.codticket.ui.activity.CodTicketResultActivity;
import com.dalveren.spx.codticket.ui.activity.SettleWithQrCodeActivity;
import com.dalveren.spx.codticket.ui.activity.TicketDetailActivity;
import com.dalveren.spx.codticket.ui.activity.TicketDetailOrdersActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The COD jobs, from the login screen on as the backend stand-in's P2P driver (81200003, uid 1004): until the delivery
 * home is in the build, its function type is the one that logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class CodJobsTest {

    private Backend backend;

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logIn("81200003");
        // what the delivery home does on start: the finance config (settle channels, ticket limits)
        ConfigManager.getInstance().refreshFinanceConfig();
        LaunchApp.settle();
    }

    /** The stand-in's COD order of this shipment id (null when none). */
    static JsonObject order(Backend backend, String shipmentId) {
        for (JsonElement e : backend.data("cod").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("shipment_id").getAsString().equals(shipmentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stand-in's COD ticket of this id (null when none). */
    static JsonObject ticket(Backend backend, String id) {
        for (JsonElement e : backend.data("cod").getAsJsonArray("tickets")) {
            if (e.getAsJsonObject().get("fee_ticket_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(int id) {
        return ((TextView) LaunchApp.current().findViewById(id)).getText().toString();
    }

    @Test
    public void listsCollectedOrdersAndTicketsASelectionWithinTheLimit() {
        LaunchApp.step("open:/cod/CodOrderListActivity");
        CodOrderListActivity list = (CodOrderListActivity) LaunchApp.current();
        assertEquals(3, list.orderAdapter.getData().size());

        // Nothing ticked: Next is off and takes no tap.
        org.junit.Assert.assertNull(LaunchApp.tappable("tv_next"));
        assertTrue(LaunchApp.current() instanceof CodOrderListActivity);

        // All three: the ticket limit of the finance config (3) refuses it.
        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:tv_next");
        assertEquals(list.getString(CodTicketStringIds.cod_create_ticket_exceed_max, 3), LaunchApp.toastText());
        assertTrue(LaunchApp.current() instanceof CodOrderListActivity);

        // Two of them: with no online settle channel for this driver, the bank-transfer ticket opens with both.
        RecyclerView rows = list.getBinding().recyclerView;
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(ResourceIds.compound_button).performClick();
        LaunchApp.settle();
        LaunchApp.step("click:tv_next");
        CodTicketEditActivity edit = (CodTicketEditActivity) LaunchApp.current();
        assertEquals(2, edit.ticketModel.getOrderIdList().size());

        // Submitted without the transfer photo: the screen asks for it and nothing is sent.
        int tickets = backend.data("cod").getAsJsonArray("tickets").size();
        LaunchApp.step("click:tv_submit");
        assertEquals(edit.getString(CodTicketStringIds.text_dragon_pay_submit_fill_hint), LaunchApp.toastText());
        assertEquals(tickets, backend.data("cod").getAsJsonArray("tickets").size());
    }

    /** The QR ticket's notice in the inbox: its detail button opens the ticket's QR code settlement. */
    @Test
    public void settlesAPendingTicketByQrCodeOnceItIsPaid() throws Exception {
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:COD settlement waiting");
        LaunchApp.step("click:tv_view_detail");
        SettleWithQrCodeActivity qr = (SettleWithQrCodeActivity) LaunchApp.await(() -> LaunchApp.current() instanceof SettleWithQrCodeActivity ? LaunchApp.current() : null);
        // No code requested yet: the refresh asks the stand-in for one (a recorded payment request).
        LaunchApp.step("click:ivQrcodeRefresh");
        LaunchApp.await(() -> !ticket(backend, "CT40003").has("payment_requests") || qr.getBinding().paymentQrcodeImage.getDrawable() == null ? null : true);
        assertEquals(1, ticket(backend, "CT40003").getAsJsonArray("payment_requests").size());
        assertNotNull(qr.getBinding().paymentQrcodeImage.getDrawable());
        assertTrue(LaunchApp.current() instanceof SettleWithQrCodeActivity);

        // Paid (the payment stand-in, set by this test): the next status check settles it.
        ticket(backend, "CT40003").addProperty("paid", true);
        // the status polling, on Rx threads in real time, settles it and opens the settlement
        LaunchApp.await(() -> LaunchApp.current() instanceof CodSettlementActivity ? true : null);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodSettlementActivity);
        assertEquals(3, ticket(backend, "CT40003").get("fee_ticket_status").getAsInt());
        assertTrue(order(backend, "SPXID0000107").get("settled").getAsBoolean());
        assertTrue(order(backend, "SPXID0000108").get("settled").getAsBoolean());
    }

    @Test
    public void ticketRecordsOpenFromTheProviderWithAPendingTicketAndItsOrders() {
        Router2.getProvider(ICodProvider.class).init4(LaunchApp.current());
        LaunchApp.settle();
        CodTicketRecordActivity record = (CodTicketRecordActivity) LaunchApp.current();
        assertEquals(3, record.listAdapter.getData().size());

        // The bank-transfer ticket pending approval: its detail and its two orders.
        LaunchApp.step("click:CT40001");
        assertTrue(LaunchApp.current() instanceof TicketDetailActivity);
        assertEquals(record.getString(CodTicketStringIds.cod_ticket_status_pending_approval), text(ResourceIds.tv_status));
        LaunchApp.step("click:tv_cod_num");
        assertTrue(LaunchApp.current() instanceof TicketDetailOrdersActivity);
        assertEquals(2, ((RecyclerView) LaunchApp.current().findViewById(ResourceIds.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * A pending bank-transfer ticket cancelled from its detail: the result screen shows it cancelled and its orders are
     * free again; the same ticket cancelled once more from a second detail screen (a double tap) is refused.
     */
    @Test
    public void cancelsAPendingTicketAndRefusesToCancelItTwice() {
        Router2.getProvider(ICodProvider.class).init4(LaunchApp.current());
        LaunchApp.settle();
        CodTicketRecordActivity record = (CodTicketRecordActivity) LaunchApp.current();
        int pending = -1;
        for (int i = 0; i < record.listAdapter.getData().size(); i++) {
            if ("CT40001".equals(((CodTicketBean) record.listAdapter.getData().get(i)).getTicketNumber())) {
                pending = i;
            }
        }
        View row = LaunchApp.row(record.getBinding().recyclerView, pending).itemView;
        row.performClick();
        LaunchApp.settle();
        TicketDetailActivity first = (TicketDetailActivity) LaunchApp.current();
        row.performClick();
        LaunchApp.settle();
        assertTrue(LaunchApp.current() != first);

        LaunchApp.step("click:tv_cancel");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodTicketResultActivity);
        assertEquals(View.GONE, LaunchApp.current().findViewById(ResourceIds.tv_desc).getVisibility());
        assertEquals(2, ticket(backend, "CT40001").get("fee_ticket_status").getAsInt());
        assertFalse(order(backend, "SPXID0000104").has("ticket"));

        first.mTvCancel.performClick();
        LaunchApp.settle();
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains("This ticket can no longer be cancelled"));
        assertTrue(LaunchApp.current() instanceof CodTicketResultActivity);
    }

    /** Opens CT40001 (pending bank transfer) from the COD page's records, as the README does, then its edit page. */
    private CodTicketEditActivity editPendingTicket() {
        for (String step : "open:/cod/CodOrderListActivity click:iv_first_right_icon click:CT40001 click:tv_edit".split(" ")) {
            LaunchApp.step(step);
        }
        return (CodTicketEditActivity) LaunchApp.current();
    }

    /** An approved ticket (CT40002) opens from the record list without its Edit: a tap finds none to take it. */
    @Test
    public void anApprovedTicketOffersNoEdit() {
        Router2.getProvider(ICodProvider.class).init4(LaunchApp.current());
        LaunchApp.settle();
        LaunchApp.step("click:CT40002");
        android.app.Activity detail = LaunchApp.current();
        org.junit.Assert.assertNull(LaunchApp.tappable("tv_edit"));
        assertTrue(LaunchApp.current() == detail);
    }

    /** A pending ticket edited: its orders kept, the photo uploaded (kept by the stand-in), another bank account typed, sent again to the result screen. */
    @Test
    public void editsAPendingTicketsBankAccountAndSendsItAgain() throws Exception {
        CodTicketEditActivity edit = editPendingTicket();
        assertEquals(2, edit.ticketModel.getOrderIdList().size());
        for (String step : "click:iv_image allow click:tv_camera photo type:et_bank_account=BCA_9876543210 click:tv_submit".split(" ")) {
            LaunchApp.step(step);
        }

        assertNotNull(LaunchApp.await(() -> LaunchApp.current() instanceof CodTicketResultActivity ? true : null, 120_000));
        assertEquals("BCA 9876543210", ticket(backend, "CT40001").get("bank_account").getAsString());
        JsonArray photos = ticket(backend, "CT40001").getAsJsonArray("photo_list");
        assertEquals(1, photos.size());
        byte[] kept = new java.net.URL("http://127.0.0.1:" + backend.port() + photos.get(0).getAsString()).openStream().readAllBytes();
        assertEquals((byte) 0xFF, kept[0]);
        assertEquals((byte) 0xD8, kept[1]);
        assertEquals("CT40001", order(backend, "SPXID0000105").get("ticket").getAsString());
    }

    /** A ticket approved while its edit page is open: sending the edit is refused and the page offers to try again. */
    @Test
    public void anEditIsRefusedOnceTheTicketIsNoLongerPending() {
        // its transfer photo attached already: the photos' upload client is made once a process (at the first
        // test's stand-in), so one test of this class uploads
        JsonArray photos = new JsonArray();
        photos.add("/files/cod/CT40001-transfer.jpg");
        ticket(backend, "CT40001").add("photo_list", photos);
        editPendingTicket();
        ticket(backend, "CT40001").addProperty("fee_ticket_status", 3);
        LaunchApp.step("type:et_bank_account=BCA 9876543210");
        LaunchApp.step("click:tv_submit");

        assertTrue(LaunchApp.current() instanceof CodTicketEditActivity);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains("This ticket can no longer be edited"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("BCA 1234567890", ticket(backend, "CT40001").get("bank_account").getAsString());
    }
}
