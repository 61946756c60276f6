package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.HeaderEntity;
import com.dalveren.spx.delivery.feeder.api.OnHoldOrderBean;
import com.dalveren.spx.delivery.feeder.detail.FeederTaskDetailActivity;
import com.dalveren.spx.delivery.ui.activity.BuyerRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.DeliveryUploadingOrderActivity;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredActivity;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.SearchActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.AddRemarkActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.FleetOrderNewSignatureActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.ui.fragment.OnHoldExpressListFragment;
import com.dalveren.spx.delivery.ui.fragment.TodoExpressListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The delivery driver's jobs (81200000, function type 0), from the login screen on, against the backend stand-in's
 * delivery.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {

    static TodoExpressListFragment todoList(FragmentManager fm) {
        return fragment(fm, TodoExpressListFragment.class);
    }

    static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void loginLandsOnTheDeliveryHomeWithTheDriversToDoOrders() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressListActivity);
        LaunchApp.settle();

        TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        assertNotNull(todo);
        List<String> shown = new ArrayList<>();
        for (ExpressDisplayEntity e : todo.adapter.getData()) {
            if (e instanceof DeliveryOrderBean) {
                shown.add(((DeliveryOrderBean) e).getTrackingNumber());
            }
        }
        // delivery.json: three delivering orders of this driver, oldest assignment first
        assertEquals(List.of("SPXID000101", "SPXID000102", "SPXID000103"), shown);
    }

    /**
     * Logs 81200000 in and opens the detail of the to-do list's order in this row, as a tap on its row does (on the
     * receiver's name: a tap on the order id copies it).
     */
    public static DetailPageActivity openOrder(int row) {
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        LaunchApp.step("click:" + ((DeliveryOrderBean) todo.adapter.getData().get(row)).getReceiverName());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        return (DetailPageActivity) LaunchApp.current();
    }

    /** The receiver's name on the to-do row of this order (a tap on the row's order id copies it; one on the name opens it). */
    static String receiverOf(String trackingNumber) {
        TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        for (ExpressDisplayEntity e : todo.adapter.getData()) {
            if (e instanceof DeliveryOrderBean && ((DeliveryOrderBean) e).getTrackingNumber().equals(trackingNumber)) {
                return ((DeliveryOrderBean) e).getReceiverName();
            }
        }
        throw new AssertionError("no to-do row " + trackingNumber);
    }

    /**
     * The scan check that the detail's actions open first: the parcel's code typed by hand where the scan screen shows
     * its manual input, else held before its camera.
     */
    public static void scanParcel(String code) {
        // typed into the input sheet where it is still open (a refused code keeps it), else opened
        if (LaunchApp.tappable("et_number") == null) {
            if (LaunchApp.tappable("ivManualInput") == null) {
                LaunchApp.step("scan:" + code);
                return;
            }
            LaunchApp.step("click:ivManualInput");
        }
        LaunchApp.step("type:et_number=" + code);
        LaunchApp.step("click:tv_confirm");
    }

    /** Signs the signature pad, as the start command's sign step does. */
    public static void sign() {
        LaunchApp.step("sign");
    }

    public static JsonObject order(Backend backend, String id) {
        for (JsonElement e : backend.data("delivery").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("delivery_order_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void anOrderOfTheToDoListOpensItsDetail() throws Exception {
        LaunchApp.startBackend();
        DetailPageActivity detail = openOrder(0);
        assertEquals("SPXID000101", detail.orderBean.getTrackingNumber());
        assertEquals("Ani Lestari", detail.mTvReceiverName.getText().toString());
    }

    /**
     * The to-do list's sort "Commanded" loads the recommended route from the driver's position: the nearest order first,
     * by district along the way; once no order is left on it, it says so and the list goes back to the default sort.
     */
    @Test
    public void theRecommendedSortListsTheRouteFromTheDriversPositionByDistrict() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        // the driver stands by SPXID000103's house in Pasar Minggu
        LocationUtils.lastGeoInfo = new GeoInfo(-6.2836, 106.8441, System.currentTimeMillis() / 1000);
        try {
            LaunchApp.step("click:cb_sort_type");
            LaunchApp.step("click:Commanded");
            LaunchApp.step("click:btn_confirm");
            LaunchApp.settle();
            TodoExpressListFragment todo = todoList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
            assertEquals(List.of("Pasar Minggu", "SPXID000103", "Cilandak", "SPXID000102", "Kebayoran Baru", "SPXID000101"), routeShown(todo));

            for (String id : new String[]{"SPXID000101", "SPXID000102", "SPXID000103"}) {
                order(backend, id).addProperty("delivery_order_status", 4);
            }
            LaunchApp.step("refresh");
            assertEquals("No recommend route", LaunchApp.toastText());
            assertEquals(0, todo.sortType);
        } finally {
            LocationUtils.lastGeoInfo = new GeoInfo(0, 0, 0);
        }
    }

    static List<String> routeShown(TodoExpressListFragment todo) {
        List<String> shown = new ArrayList<>();
        for (ExpressDisplayEntity e : todo.adapter.getData()) {
            shown.add(e instanceof HeaderEntity ? ((HeaderEntity) e).getArg2() : ((DeliveryOrderBean) e).getTrackingNumber());
        }
        return shown;
    }

    /** The home's search bar finds the driver's orders of any status by their address; a single letter asks nothing. */
    @Test
    public void theHomesSearchFindsTheDriversOrdersByAddress() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        ((ExpressListActivity) LaunchApp.current()).getTitleBar().findMenu("menu_search").getView().performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SearchActivity);
        SearchActivity search = (SearchActivity) LaunchApp.current();
        search.mSearchTitle.getSearchEdit().setText("M");
        LaunchApp.settle();
        assertEquals(View.GONE, search.mResultContainerView.getVisibility());

        search.mSearchTitle.getSearchEdit().setText("Jl. M");
        LaunchApp.settle();
        List<String> found = new ArrayList<>();
        for (SearchDisplayEntity e : search.adapter.getData()) {
            found.add(e.order.getDeliveryOrderId());
        }
        // Jl. Mawar (on hold) and Jl. Melati (delivering), oldest assignment first
        assertEquals(List.of("SPXID000104", "SPXID000101"), found);
    }

    /**
     * The home's push dispatchers: a buyer's message pops up and a tap opens that order's detail through the delivery
     * provider; a ticket push for another function's driver is not taken.
     */
    @Test
    public void aBuyersPushOnTheHomeOpensTheOrdersDetail() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        Map<String, String> ticket = new HashMap<>();
        ticket.put("type", "issue_ticket_status_changed");
        ticket.put("detail", "{\"function_type\":2,\"ticket_no\":\"TK1\",\"shipment_id\":\"SPXID000101\"}");
        assertFalse(PushDispatchManager.getInstance().dispatchPushMessage(ticket));

        TransferJobsTest.clickPushPopup("buyer_info_update",
                "{\"notification_task_number\":\"SPXID000102\",\"content\":\"Please ring the bell twice\"}");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        assertEquals("SPXID000102", ((DetailPageActivity) LaunchApp.current()).orderBean.getTrackingNumber());
    }

    /** The buyer's remark from the order's detail: an unchanged remark can't be sent; the remark saved is read back. */
    @Test
    public void aBuyersRemarkSavedFromTheDetailIsReadBack() throws Exception {
        Backend backend = LaunchApp.startBackend();
        openOrder(0);
        LaunchApp.step("click:tv_receiver_remark_operation");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof BuyerRemarkActivity);
        BuyerRemarkActivity remark = (BuyerRemarkActivity) LaunchApp.current();
        assertEquals(3, remark.remarkAdapter.getData().size());
        assertFalse(remark.submitButton.isClickable()); // the remark unchanged: its submit takes no tap
        assertTrue(LaunchApp.current() instanceof BuyerRemarkActivity);
        assertFalse(order(backend, "SPXID000101").has("receiver_remark_info"));

        remark.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.compound_button).performClick();
        LaunchApp.step("click:btn_submit");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
        assertEquals("[\"Call before arriving\"]",
                order(backend, "SPXID000101").getAsJsonObject("receiver_remark_info").get("driver_predefine_remark").toString());
        LaunchApp.step("click:tv_receiver_remark_operation");
        remark = (BuyerRemarkActivity) LaunchApp.current();
        assertTrue(remark.remarkAdapter.getData().get(1).isCurrentChecked());
        assertFalse(remark.remarkAdapter.getData().get(0).isCurrentChecked());
    }

    /**
     * A feeder's handover tab (81200010) lists his task still to hand over; its row opens the task's parcels by stage.
     * His on-hold tab first lists the parcels he handed over that their driver put on hold, to take back to their hub.
     */
    @Test
    public void aFeedersHandoverTaskOpensItsParcelsByStage() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200010");
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        ((ExpressListActivity) LaunchApp.current()).vpExpress.setCurrentItem(3);
        LaunchApp.settle();
        List<String> onHold = new ArrayList<>();
        for (Object e : fragment(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager(), OnHoldExpressListFragment.class).adapter.getData()) {
            onHold.add(e instanceof OnHoldOrderBean ? ((OnHoldOrderBean) e).getOrderId() : e.getClass().getSimpleName());
        }
        assertEquals(List.of("FeederHeaderEntity", "SPXID000604", "SPXID000605"), onHold);
        ((ExpressListActivity) LaunchApp.current()).vpExpress.setCurrentItem(1);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:AT20261215AB003");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FeederTaskDetailActivity);
        LaunchApp.settle();
        assertEquals(View.VISIBLE, LaunchApp.current().findViewById(ViewIds.tab_layout).getVisibility());
        assertEquals(3, ((androidx.viewpager2.widget.ViewPager2) LaunchApp.current().findViewById(ViewIds.view_pager)).getAdapter().getItemCount());
    }

    /** Proof of delivery: the parcel scanned, the buyer chosen as recipient, a signature; none refused first. */
    @Test
    public void aDeliveryWithTheBuyersSignatureReachesTheBackendAndTheOrderIsDelivered() throws Exception {
        Backend backend = LaunchApp.startBackend();
        openOrder(1);
        LaunchApp.step("click:tv_positive");
        scanParcel("SPXID000102");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectRecipientNewTypeActivity);
        // the proof rules' first recipient type, the buyer, who signs
        LaunchApp.step("click:compound_button");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof FleetOrderNewSignatureActivity);

        assertFalse(LaunchApp.current().findViewById(ViewIds.btn_delivered).isEnabled()); // not signed yet: Delivered is off
        assertTrue(LaunchApp.current() instanceof FleetOrderNewSignatureActivity);
        assertEquals(2, order(backend, "SPXID000102").get("delivery_order_status").getAsInt());

        sign();
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        JsonObject delivered = order(backend, "SPXID000102");
        assertEquals(4, delivered.get("delivery_order_status").getAsInt());
        assertEquals("Bayu Pratama", delivered.get("recipient_name").getAsString());

        // The home's Delivered tab lists the orders delivered in its date range: this one, not last year's SPXID000105.
        LaunchApp.step("back");
        ExpressListActivity home = (ExpressListActivity) LaunchApp.current();
        home.vpExpress.setCurrentItem(home.tabTypes.indexOf(1));
        View page = home.getWindow().getDecorView();
        LaunchApp.await(() -> !LaunchApp.shows(page, "SPXID000102") ? null : true, 120_000);
        assertTrue(LaunchApp.texts(page).toString(), LaunchApp.shows(page, "SPXID000102") && !LaunchApp.shows(page, "SPXID000105"));
    }

    /**
     * A delivery made without network waits on the phone: the Delivered tab's uploading row opens the list of the orders
     * still to send; its Upload, with no network, says so and sends nothing.
     */
    @Test
    public void aDeliveryKeptOfflineWaitsInTheDeliveredTabsUploadingList() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        // the home's location question answered: the home the result brings back asks no more (asked again while the
        // first stands open, the system cancels it, which the home reads as refused and covers itself with its notice)
        LaunchApp.step("allow");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:" + receiverOf("SPXID000102"));
        LaunchApp.step("click:tv_positive");
        scanParcel("SPXID000102");
        LaunchApp.step("click:compound_button");
        sign();
        LaunchApp.step("offline");
        try {
            LaunchApp.step("click:btn_delivered");
            // the offline request's failure (a closed port) comes back on its own thread
            LaunchApp.await(() -> LaunchApp.current() instanceof SignInSuccessActivity ? true : null);
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
            LaunchApp.step("back");
            LaunchApp.settle();
            // the home's Play-services notice stands over it: put off first, as a user answers it
            LaunchApp.putOffDialogs();
            ExpressListActivity home = (ExpressListActivity) LaunchApp.current();
            home.vpExpress.setCurrentItem(home.tabTypes.indexOf(1));
            LaunchApp.settle();
            LaunchApp.step("click:rl_order_uploading");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DeliveryUploadingOrderActivity);
            DeliveryUploadingOrderActivity uploading = (DeliveryUploadingOrderActivity) LaunchApp.current();
            LaunchApp.await(() -> uploading.adapter.getData().isEmpty() ? null : true, 120_000);
            assertEquals("SPXID000102", uploading.adapter.getData().get(0).getTrackingNumber());

            LaunchApp.step("click:tvUpload");
            assertEquals("Net error", LaunchApp.toastText());
            assertEquals(2, order(backend, "SPXID000102").get("delivery_order_status").getAsInt());
        } finally {
            LaunchApp.step("online");
        }
    }

    /**
     * Failed delivery: the parcel scanned, a reason, a remark (required by the reason: none is not sent); the order's
     * on-hold page from the result.
     */
    @Test
    public void aFailedDeliveryPutsTheOrderOnHoldWithItsReasonAndRemark() throws Exception {
        Backend backend = LaunchApp.startBackend();
        openOrder(0);
        LaunchApp.step("click:tv_negative");
        scanParcel("SPXID000101");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SelectOnHoldReasonActivity);
        LaunchApp.step("click:Address not found");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof AddRemarkActivity);

        assertFalse(LaunchApp.current().findViewById(ViewIds.tv_confirm).isEnabled()); // no remark yet: confirm is off
        assertTrue(LaunchApp.current() instanceof AddRemarkActivity);
        assertEquals(2, order(backend, "SPXID000101").get("delivery_order_status").getAsInt());

        LaunchApp.step("type:et_remark=House number missing");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SignInSuccessActivity);
        JsonObject onHold = order(backend, "SPXID000101");
        assertEquals(3, onHold.get("delivery_order_status").getAsInt());
        assertEquals(2, onHold.get("on_hold_reason").getAsInt());
        assertEquals("House number missing", onHold.get("remark").getAsString());

        // the result opens the order's on-hold page; its reason row, the reason and remark it was put on hold with
        LaunchApp.step("click:btn_second");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof OnHoldOrDeliveredActivity);
        LaunchApp.step("click:tv_onhold_reason");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof OnHoldOrDeliveredRemarkActivity);
        OnHoldOrDeliveredRemarkActivity remark = (OnHoldOrDeliveredRemarkActivity) LaunchApp.current();
        assertEquals("[DL02] Address not found", remark.tvContentList.get(1).getText().toString());
        assertTrue(remark.tvRemarkContent.getText().toString().endsWith(":House number missing"));
    }

    /** The amount a return order collects: its forward fee only where the order marks it payable, as its ASF tag. */
    @Test
    public void aReturnOrdersTotalTakesItsForwardFeeOnlyWhenPayable() {
        DeliveryOrderBean order = new DeliveryOrderBean();
        order.deliveryOrderType = 4;
        order.forwardFee = 3.0;
        order.returnFee = 2.0;
        order.returnFeeNeedPay = true;
        assertEquals(2.0, order.getTotalShippingFee(), 0);
        order.forwardFeeNeedPay = true;
        assertEquals(5.0, order.getTotalShippingFee(), 0);
    }
}
