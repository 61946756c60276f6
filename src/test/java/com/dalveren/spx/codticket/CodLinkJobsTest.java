package com.dalveren.spx.codticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.provider.ICodProvider;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.codticket.ui.activity.CodOrderListActivity;
import com.dalveren.spx.codticket.ui.activity.CodSettlementActivity;
import com.dalveren.spx.codticket.ui.activity.CodTicketRecordActivity;
import com.dalveren.spx.codticket.util.CodTicketUtils;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;
import com.dalveren.spx.web.hybrid.DriverHybridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The COD jobs of a delivery driver (81200000, function type 0): the settlement link, a ticket paid by wallet payment, and the drawer's orders settled by it. */
@RunWith(RobolectricTestRunner.class)
public class CodLinkJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        ConfigManager.getInstance().refreshFinanceConfig();
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
    }

    /** The link as the system hands it on: resolved to the app's screen for it (the start command's data: among its steps). */
    private static void openLink(String userId) {
        StartOptions.openLink("com.dalveren.fms.driver://cod/settlement?ticket_no=CT40004&user_id=" + userId);
    }

    @Test
    public void theSettlementLinkOpensTheTicketOnlyForTheDriverItNames() {
        String home = String.valueOf(LaunchApp.current());
        // another driver's link opens nothing
        openLink("81200003");
        assertEquals(home, String.valueOf(LaunchApp.current()));

        openLink("81200000");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodSettlementActivity);
        assertEquals("CT40004", ((CodSettlementActivity) LaunchApp.current()).ticket.getTicketId());
    }

    /** A ticket paid a few seconds before its payment time ends: once that time has passed, its settlement still shows it paid. */
    @Test
    public void aTicketPaidBeforeItsTimeEndsStaysPaidWhenTheTimeIsUp() throws Exception {
        long deadline = System.currentTimeMillis() / 1000 + 10;
        CodJobsTest.ticket(backend, "CT40004").addProperty("payment_deadline", deadline);
        CodJobsTest.ticket(backend, "CT40004").addProperty("paid", true);
        openLink("81200000");
        CodSettlementActivity settlement = (CodSettlementActivity) LaunchApp.current();
        awaitSettled("CT40004", "SPXID0000301", "SPXID0000302");
        LaunchApp.await(() -> settlement.ticket.getTransactionSn() == null ? null : true);
        String paid = settlement.getBinding().tvSettlementStatusHint.getText().toString();
        assertEquals(settlement.getString(settlement.getSettlementStatusText()), paid);

        // the payment time runs out meanwhile; nothing is to change on the screen
        while (System.currentTimeMillis() / 1000 < deadline + 2) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(paid, settlement.getBinding().tvSettlementStatusHint.getText().toString());
        assertEquals(3, CodJobsTest.ticket(backend, "CT40004").get("fee_ticket_status").getAsInt());
    }

    /** A wallet-payment ticket from the records: the payment page is asked for (a recorded request), and once paid it is settled. */
    @Test
    public void aWalletPaymentTicketOpensItsPaymentPageAndIsSettledOncePaid() throws Exception {
        Router2.getProvider(ICodProvider.class).init4(LaunchApp.current());
        LaunchApp.settle();
        CodTicketRecordActivity record = (CodTicketRecordActivity) LaunchApp.current();
        assertEquals(1, record.listAdapter.getData().size());
        record.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodSettlementActivity);

        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DriverHybridActivity);
        assertEquals(1, CodJobsTest.ticket(backend, "CT40004").getAsJsonArray("payment_requests").size());

        // paid on the payment page (the payment stand-in, set by this test); back on the settlement, its status check settles it
        CodJobsTest.ticket(backend, "CT40004").addProperty("paid", true);
        LaunchApp.step("back");
        awaitSettled("CT40004", "SPXID0000301", "SPXID0000302");
    }

    /**
     * The drawer's COD entry lists the driver's two collected orders; both chosen and paid by wallet payment (the
     * payment channel dialog's first option), the payment page opens for the ticket the stand-in made of them; once
     * paid, the page's link back to the ticket opens its settlement, whose status check settles both orders.
     */
    @Test
    public void twoCollectedOrdersFromTheDrawerAreSettledByWalletPayment() throws Exception {
        Activity home = LaunchApp.current();
        ((DrawerLayout) home.findViewById(home.getResources().getIdentifier("drawer_layout", "id", home.getPackageName())))
                .openDrawer(GravityCompat.START);
        PersonalNavigationFragment drawer = (PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView;
        int entry = -1;
        for (int i = 0; i < 100 && entry < 0; i++) {
            LaunchApp.settle();
            for (int n = 0; n < drawer.gridAdapter.getCount(); n++) {
                entry = drawer.gridAdapter.getItem(n).getMenuKey().equals("new_personal/footer/cod_ticket") ? n : entry;
            }
        }
        drawer.gridAdapter.getView(entry, null, drawer.mGridView).performClick();
        LaunchApp.settle();
        CodOrderListActivity list = (CodOrderListActivity) LaunchApp.current();
        LaunchApp.step("click:cb_select_all");
        assertEquals(2, CodTicketUtils.flattenOrders(list.orderAdapter.getCheckedItemList()).size());

        LaunchApp.step("click:tv_next");
        LaunchApp.step("click:btn_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DriverHybridActivity);
        String ticketNo = CodJobsTest.order(backend, "SPXID0000401").get("ticket").getAsString();
        assertEquals(ticketNo, CodJobsTest.order(backend, "SPXID0000402").get("ticket").getAsString());
        assertEquals(1, CodJobsTest.ticket(backend, ticketNo).getAsJsonArray("payment_requests").size());

        CodJobsTest.ticket(backend, ticketNo).addProperty("paid", true);
        LaunchApp.step("web:navigate={\"url\":\"http://127.0.0.1:" + backend.port() + "/apppage/TicketDetailActivity?ticketId="
                + ticketNo + "\",\"popSelf\":0}");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof CodSettlementActivity);
        awaitSettled(ticketNo, "SPXID0000401", "SPXID0000402");
    }

    /** Waits for the settlement's status polling to settle the ticket, then checks that its orders are settled. */
    private void awaitSettled(String ticketNo, String... orders) throws InterruptedException {
        for (int i = 0; i < 300 && CodJobsTest.ticket(backend, ticketNo).get("fee_ticket_status").getAsInt() != 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LaunchApp.settle();
        assertEquals(3, CodJobsTest.ticket(backend, ticketNo).get("fee_ticket_status").getAsInt());
        for (String order : orders) {
            assertTrue(order, CodJobsTest.order(backend, order).get("settled").getAsBoolean());
        }
    }
}
