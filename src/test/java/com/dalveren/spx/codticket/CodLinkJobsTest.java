package com.dalveren.spx.codticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.provider.ICodProvider;
import com.dalveren.spx.codticket.ui.activity.CodSettlementActivity;
import com.dalveren.spx.codticket.ui.activity.CodTicketRecordActivity;
import com.dalveren.spx.web.hybrid.DriverHybridActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The COD jobs of a delivery driver (81200000, function type 0): the settlement link, and a ticket paid by wallet payment. */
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

    /** The link as the system hands it on: resolved to the app's screen for it. */
    private static void openLink(String userId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.dalveren.fms.driver://cod/settlement?ticket_no=CT40004&user_id=" + userId));
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        LaunchApp.current().startActivity(link);
        LaunchApp.settle();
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
        for (int i = 0; i < 40 && CodJobsTest.ticket(backend, "CT40004").get("fee_ticket_status").getAsInt() != 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LaunchApp.settle();
        assertEquals(3, CodJobsTest.ticket(backend, "CT40004").get("fee_ticket_status").getAsInt());
        for (var e : backend.data("cod").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("shipment_id").getAsString().startsWith("SPXID00003")) {
                assertTrue(e.getAsJsonObject().get("settled").getAsBoolean());
            }
        }
    }
}
