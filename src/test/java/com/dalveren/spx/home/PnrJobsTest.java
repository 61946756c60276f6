package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.current;
import static com.dalveren.fms.driver.LaunchApp.settle;
import static com.dalveren.fms.driver.LaunchApp.step;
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
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.biz.pnr.PnrAppealActivity;
import com.dalveren.spx.home.biz.pnr.PnrEvidenceDetailActivity;
import com.dalveren.spx.home.biz.pnr.PnrProvideEvidenceActivity;
import com.dalveren.spx.home.biz.pnr.PnrReceiverSignatureActivity;
import com.dalveren.spx.home.biz.pnr.PnrTicketDetailActivity;
import com.dalveren.spx.home.biz.pnr.adapter.PnrTicketListAdapter;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;
import com.dalveren.spx.home.biz.pnr.model.PnrTicketStatusInfo;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PNR (parcel not received) tickets, from the drawer of the return driver of the backend stand-in (home_extra.json). */
@RunWith(RobolectricTestRunner.class)
public class PnrJobsTest {

    /** The drawer's PNR entry lists the driver's tickets; the status filter narrows them; a ticket opens its detail. */
    @Test
    public void ticketListFiltersAndOpensATicket() throws Exception {
        PnrAppealActivity list = openTicketList();
        List<PnrTicketBean> tickets = list.getAdapter().getData();
        assertEquals(4, tickets.size());

        // the status filter's first option is "Pending": PNR0001 and PNR0002
        // the status tab opens its drop-down
        step("click:bg_status_filter");
        clickRow(list.getBinding().dropdownStatusFilterContainer.getChildAt(0), 0, HomeViewIds.compound_button);
        assertEquals(2, list.getAdapter().getData().size());
        assertEquals(1, list.getAdapter().getData().get(0).getProcessStatus());

        clickRow(list.getBinding().recyclerView, 0, HomeViewIds.cl_content);
        Activity detail = current();
        assertTrue(String.valueOf(detail), detail instanceof PnrTicketDetailActivity);
        PnrTicketDetailActivity ticket = (PnrTicketDetailActivity) detail;
        assertEquals("ID2026121500011", ticket.getBinding().tvOrderId.getText().toString());
        assertEquals(View.VISIBLE, ticket.getBinding().btnSubmit.getVisibility());
    }

    /**
     * A pending ticket's evidence: the parcel not received needs no photo or name; confirmed, the ticket is submitted and
     * its detail shows it so.
     */
    @Test
    public void evidenceOfAParcelNotReceivedSubmitsTheTicket() throws Exception {
        PnrAppealActivity list = openTicketList();
        // the status tab opens its drop-down
        step("click:bg_status_filter");
        clickRow(list.getBinding().dropdownStatusFilterContainer.getChildAt(0), 0, HomeViewIds.compound_button);
        clickRow(list.getBinding().recyclerView, 0, HomeViewIds.cl_content);
        ((PnrTicketDetailActivity) current()).getBinding().btnSubmit.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof PnrProvideEvidenceActivity);
        PnrProvideEvidenceActivity evidence = (PnrProvideEvidenceActivity) current();
        assertFalse(evidence.getBinding().tvConfirm.isEnabled());
        evidence.findViewById(HomeViewIds.rb_no).performClick();
        assertTrue(evidence.getBinding().tvConfirm.isEnabled());
        evidence.getBinding().tvConfirm.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(HomeViewIds.btn_confirm).performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof PnrTicketDetailActivity);
        PnrTicketDetailActivity detail = (PnrTicketDetailActivity) current();
        assertEquals(View.GONE, detail.getBinding().btnSubmit.getVisibility());
        assertEquals(View.VISIBLE, detail.getBinding().tvSubmitTime.getVisibility());
    }

    /**
     * The parcel received by the buyer, whose delivery rule asks the receiver's signature: the receiver signs, and the
     * ticket is submitted with the uploaded signature.
     */
    @Test
    public void parcelReceivedTakesTheReceiversSignature() throws Exception {
        PnrAppealActivity list = openTicketList("81200000");
        int row = -1;
        for (int i = 0; i < list.getAdapter().getData().size(); i++) {
            row = "PNR0010".equals(list.getAdapter().getData().get(i).getTicketId()) ? i : row;
        }
        clickRow(list.getBinding().recyclerView, row, HomeViewIds.cl_content);
        ((PnrTicketDetailActivity) current()).getBinding().btnSubmit.performClick();
        settle();
        ((PnrProvideEvidenceActivity) current()).getBinding().tvConfirm.performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof PnrReceiverSignatureActivity);
        PnrReceiverSignatureActivity signature = (PnrReceiverSignatureActivity) current();
        assertFalse(signature.getBinding().btnDelivered.isEnabled());
        step("sign");
        signature.getBinding().btnDelivered.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(HomeViewIds.btn_confirm).performClick();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof PnrTicketDetailActivity);
        assertEquals(View.GONE, ((PnrTicketDetailActivity) current()).getBinding().btnSubmit.getVisibility());
        for (com.google.gson.JsonElement e : backend.data("home_extra").getAsJsonArray("pnr_tickets")) {
            if ("PNR0010".equals(e.getAsJsonObject().get("ticket_id").getAsString())) {
                assertTrue(e.getAsJsonObject().getAsJsonObject("evidence").get("receiver_signature").getAsString().startsWith("/files/pnr/"));
            }
        }
    }

    /** A submitted ticket's "view details" link, tapped, shows the evidence it was closed with: its recipient's kind. */
    @Test
    public void submittedTicketShowsItsEvidence() throws Exception {
        openTicketList();
        step("click:ID2026121500013");
        assertEquals(View.GONE, ((PnrTicketDetailActivity) current()).getBinding().btnSubmit.getVisibility());
        step("click:tv_submit_time@View_details");
        Activity evidence = current();
        assertTrue(String.valueOf(evidence), evidence instanceof PnrEvidenceDetailActivity);
        assertEquals("Budi Santoso", ((PnrEvidenceDetailActivity) evidence).getBinding().tvRecipientName.getText().toString());
        assertEquals(evidence.getString(HomeStringIds.yes), ((PnrEvidenceDetailActivity) evidence).getBinding().tvParcelReceived.getText().toString());
        // type 2 reads relationship_type from 1, type 3 the no-one kind's items from 0 (PNR0003's buyer: type 1)
        assertEquals("Buyer", ((PnrEvidenceDetailActivity) evidence).getBinding().tvRecipientType.getText().toString());
        // its label reads what it labels and stands beside it (the generated layout put a placeholder under it)
        TextView typeTitle = evidence.findViewById(HomeViewIds.tv_recipient_type_title);
        View typeValue = ((PnrEvidenceDetailActivity) evidence).getBinding().tvRecipientType;
        assertEquals(evidence.getString(HomeStringIds.recipient_type), typeTitle.getText().toString());
        assertEquals(typeValue.getTop(), typeTitle.getTop());
        assertTrue(typeTitle.getRight() <= typeValue.getLeft());
        assertEquals("Neighbour", ((PnrEvidenceDetailActivity) evidence).getRelationshipText(2, 2));
        assertEquals("No one there (2)", ((PnrEvidenceDetailActivity) evidence).getRelationshipText(3, 1));
    }

    /**
     * A pending-tickets push reaches the home provider: the home pops the count up when it shows again, and the
     * popup opens the ticket list.
     */
    @Test
    public void aPendingTicketsPushPopsUpOnTheHome() throws Exception {
        LaunchApp.startBackend();
        Activity home = LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        step("push:ticket_center_pending_pnr_tickets_notification={\"count\":3}");
        step("open:/home/PNRAppealActivity");
        step("back");
        TextView title = ShadowDialog.getLatestDialog().findViewById(HomeViewIds.tv_title);
        assertEquals(home.getString(HomeStringIds.x_pending_pnr_tickets, "3"), title.getText().toString());
        step("click:container");
        assertTrue(String.valueOf(current()), current() instanceof PnrAppealActivity);
    }

    /** A pending ticket's label counts down to its SLA deadline; a deadline passed stays in the most urgent bucket. */
    @Test
    public void pendingStatusFollowsTheTimeLeft() {
        long hour = TimeUnit.HOURS.toMillis(1);
        assertEquals(PnrTicketStatusInfo.LESS_THAN_ONE_HOUR, PnrTicketListAdapter.resolveStatusInfo(1, -hour));
        assertEquals(PnrTicketStatusInfo.LESS_THAN_SIX_HOURS, PnrTicketListAdapter.resolveStatusInfo(1, 6 * hour));
        assertEquals(PnrTicketStatusInfo.LESS_THAN_TWO_DAYS, PnrTicketListAdapter.resolveStatusInfo(1, 25 * hour));
        assertEquals(PnrTicketStatusInfo.MORE_THAN_FIVE_DAYS, PnrTicketListAdapter.resolveStatusInfo(1, 121 * hour));
        assertEquals(PnrTicketStatusInfo.SUBMITTED, PnrTicketListAdapter.resolveStatusInfo(2, -hour));
        assertEquals(PnrTicketStatusInfo.EMPTY, PnrTicketListAdapter.resolveStatusInfo(9, hour));
    }

    /**
     * As country 9 a suspended driver (driver_status 1) lands on the blank home, whose PNR page shows how many of his
     * tickets are pending (81200000's PNR0010 and PNR0011).
     */
    @Test
    public void aSuspendedDriversBlankHomeShowsHisPendingTickets() throws Exception {
        backend = LaunchApp.startBackend();
        com.dalveren.fms.driver.StartOptions.country(9);
        try {
            Activity home = LaunchApp.logInToHomeWithStrongPassword("81200000");
            assertTrue(String.valueOf(home), home instanceof com.dalveren.spx.base.ui.activity.blank.BlankMainActivity);
            TextView pending = home.findViewById(HomeViewIds.tv_pnr_pending_tickets);
            assertTrue(String.valueOf(pending.getText()),
                    LaunchApp.await(() -> String.valueOf(pending.getText()).startsWith("2 ") ? true : null, 60_000) != null);
        } finally {
            com.dalveren.fms.driver.StartOptions.country(4);
        }
    }

    private static backend.Backend backend;

    /** Logs in as the return driver and opens the drawer's PNR entry. */
    private static PnrAppealActivity openTicketList() throws Exception {
        return openTicketList("81200004");
    }

    private static PnrAppealActivity openTicketList(String login) throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome(login);
        Activity home = current();
        ((DrawerLayout) home.findViewById(HomeViewIds.drawer_layout)).openDrawer(GravityCompat.START);
        settle();
        RecyclerView menu = ((PersonalNavigationFragment) ((ExpressBaseActivity) home).mNavigationView).mRecyclerView;
        List<String> keys = new ArrayList<>();
        for (MenuDisplayEntity entry : ((MenuItemAdapter) menu.getAdapter()).getData()) {
            keys.add(entry.getMenuKey());
        }
        clickRow(menu, keys.indexOf("new_personal/pnr_appeal"), 0);
        Activity list = current();
        assertTrue(String.valueOf(list), list instanceof PnrAppealActivity);
        return (PnrAppealActivity) list;
    }

    /** Clicks the row at position (or the view of that id in it) and lets the app settle. */
    private static void clickRow(View recycler, int position, int viewId) {
        RecyclerView list = (RecyclerView) recycler;
        View row = com.dalveren.fms.driver.LaunchApp.row(list, position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        settle();
    }
}
