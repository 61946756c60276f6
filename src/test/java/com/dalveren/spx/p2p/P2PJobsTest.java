package com.dalveren.spx.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.manager.P2PFloatingWindowManager;
import com.dalveren.spx.p2p.ui.activity.P2PAddRemarkActivity;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;
import com.dalveren.spx.p2p.ui.activity.P2POrderDetailActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSignatureActivity;
import com.dalveren.spx.p2p.ui.activity.P2PSubmitResultActivity;
import com.dalveren.spx.p2p.ui.activity.P2PAcceptOrderActivity;
import com.dalveren.spx.p2p.ui.activity.P2PHeatMapActivity;
import com.dalveren.spx.p2p.ui.activity.P2PHeatMapDescriptionActivity;
import com.dalveren.spx.p2p.ui.activity.P2PHomeActivity;
import com.dalveren.spx.p2p.ui.fragment.P2POrderListFragment;
import com.dalveren.spx.p2p.ui.activity.P2PSelectRejectReasonActivity;
import com.dalveren.spx.p2p.ui.activity.location.GpsUploadCheckActivity;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyTripBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningItemEntity;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditInfo;
import com.dalveren.spx.p2p.bean.personal.P2PIncentiveAuditItemEntity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PBasicPaySettlementActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningTripDetailActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsDetailActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsMadeRecordActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsOverviewActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PIncentiveAuditActivity;
import com.dalveren.spx.p2p.ui.fragment.personal.P2PIncentiveAuditFragment;
import com.google.android.gms.maps.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The P2P jobs, each from the login screen on as the P2P driver of the backend stand-in (function type 3). */
@RunWith(RobolectricTestRunner.class)
public class P2PJobsTest {

    private Backend backend;

    @Before
    public void logInAsP2PDriver() throws Exception {
        backend = LaunchApp.startBackend();
        // each test's app is a new one: no user held from another test's login, the floating window (the pushes'
        // listener) registers with it, at no page level
        AccountManager.getInstance().setUserInfo(new com.dalveren.spx.base.bean.user.UserInfo());
        P2PFloatingWindowManager.getInstance().registered.set(false);
        P2PFloatingWindowManager.getInstance().setNotifyLevelByPnType("idle");
        LaunchApp.logIn("81200003");
    }

    private JsonObject order(String orderId) {
        for (var e : backend.data("p2p").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the view (the app's toasts have their own view) shows this text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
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

    private static Activity open(Class<? extends Activity> screen) {
        Activity from = LaunchApp.current();
        from.startActivity(new Intent(from, screen));
        LaunchApp.settle();
        return LaunchApp.current();
    }

    /**
     * P2P is on for country 1 only and the app runs as country 4: the P2P driver's login keeps no user and stays on
     * the login screen. As country 1 (the start option country:1), the login with a password of its rule lands on the
     * P2P home, whose route view switches to the list of the driver's to-do orders and opens one's detail; a tab out of
     * range keeps the to-do tab. The home's
     * p2p_schedule_strategy_changed dispatcher takes a push's acceptance time limit, and leaves it for a push of 0.
     */
    @Test
    public void theP2PHomeListsTheOrdersWhereTheCountryOffersP2P() {
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LoginActivity);
        assertFalse(DriverFunctionManager.getInstance().isFunctionEnabled(3, EnvManager.getDeviceType()));

        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200003");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PHomeActivity);
            P2PHomeActivity home = (P2PHomeActivity) LaunchApp.current();
            // the to-do tab opens on the route view (the day's notices put off); its switch to the order list
            LaunchApp.putOffDialogs();
            LaunchApp.step("click:tv_outer_change_to_order_list");
            P2POrderListFragment toDo = null;
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof P2POrderListFragment && ((P2POrderListFragment) f).pageType == 1) {
                    toDo = (P2POrderListFragment) f;
                }
            }
            java.util.List<String> listed = new java.util.ArrayList<>();
            for (P2POrderEntity o : toDo.adapter.getData()) {
                listed.add(o.getOrderId());
            }
            assertTrue(listed.toString(), listed.size() >= 2 && listed.contains("SPXP2P0001") && listed.contains("SPXP2P0002"));
            // a row shows the order's number (SPXP2P0002's is 2412P2PA002) and opens its detail
            LaunchApp.step("click:2412P2PA002");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2POrderDetailActivity);
            LaunchApp.step("back");

            P2PHomeActivity.startWithTab(home, 7);
            LaunchApp.settle();
            assertEquals(0, ((P2PHomeActivity) LaunchApp.current()).currentTab);

            LaunchApp.step("push:p2p_schedule_strategy_changed={\"p2p_app_assignment_time_limit\":45}");
            assertEquals(45, P2PAutoAcceptManager.getInstance().getEffectiveAssignmentTimeLimit());
            LaunchApp.step("push:p2p_schedule_strategy_changed={\"p2p_app_assignment_time_limit\":0}");
            assertEquals(45, P2PAutoAcceptManager.getInstance().getEffectiveAssignmentTimeLimit());
        } finally {
            StartOptions.country(4);
        }
    }

    /** An offer's push (free pick) as the app gets it, and its notification tapped: the offer's screen opens. */
    private static void offer(String orderId) {
        LaunchApp.step("push:p2p_pn_assign_order={\"order_id\":\"" + orderId + "\",\"order_mode\":1,\"status\":1}");
        LaunchApp.step("notification:P2p_notify_free_pick");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PAcceptOrderActivity);
    }

    /**
     * Offers from their pushes as country 1: the P2P home's dispatcher queues an offer by its order mode and notifies
     * it; the notification opens the offer, Accept takes it at the stand-in, and the same offer again is refused
     * (taken). Another offer's Reject asks its reason (Next stays off until one is picked) and sends it.
     */
    @Test
    public void offersFromTheirPushesAreAcceptedOrRejectedWithAReason() {
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200003");
            LaunchApp.putOffDialogs();
            offer("SPXP2P0006");
            LaunchApp.step("click:tv_accept");
            assertEquals(2, order("SPXP2P0006").get("status").getAsInt());
            assertEquals(1004, order("SPXP2P0006").get("driver").getAsInt());
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PHomeActivity);

            offer("SPXP2P0006");
            LaunchApp.step("click:tv_accept");
            // the stand-in's refusal in the fail dialog, whose OK closes the offer
            LaunchApp.step("click:tv_confirm");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PHomeActivity);

            offer("SPXP2P0007");
            LaunchApp.step("click:tv_reject");
            LaunchApp.step("click:tv_confirm");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PSelectRejectReasonActivity);
            assertFalse(LaunchApp.current().findViewById(com.dalveren.spx.base.ViewIds.btn_next).isEnabled());
            LaunchApp.step("click:Kendaraan bermasalah"); // Vehicle problem, in country 1's language
            LaunchApp.step("click:btn_next");
            assertEquals(0, order("SPXP2P0007").get("status").getAsInt());
            assertEquals(2, order("SPXP2P0007").get("reject_reason").getAsInt());
        } finally {
            StartOptions.country(4);
        }
    }

    /** The order's detail as the to-do list opens it (its id and the status the list shows); the stand-in fills it. */
    private static void openOrder(String orderId, int status) {
        P2POrderEntity order = new P2POrderEntity();
        order.setOrderId(orderId);
        order.setStatus(status);
        P2POrderDetailActivity.start(LaunchApp.current(), order, false);
        LaunchApp.settle();
    }

    /** The proof's photo as the start command takes it: the picker's add cell, the first time camera and photos allowed, the camera. */
    private static void photograph(boolean firstTime) {
        LaunchApp.step("click:iv_image");
        if (firstTime) {
            LaunchApp.step("allow");
        }
        LaunchApp.step("click:tv_camera");
        LaunchApp.step("photo");
    }

    /**
     * Proof of pickup (the driver signs, then a remark and the photo that the rule asks: none refused), proof of delivery
     * to the buyer, and a return put on hold with its reason; the stand-in moves each order on and keeps the photos.
     */
    @Test
    public void picksUpDeliversAndPutsAReturnOnHoldWithTheirProofs() throws Exception {
        openOrder("SPXP2P0001", 2);
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:tv_positive"); // the order check's dialog
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PSignatureActivity);
        LaunchApp.step("sign");
        LaunchApp.step("click:btn_delivered");
        Activity remark = LaunchApp.current();
        assertTrue(String.valueOf(remark), remark instanceof P2PAddRemarkActivity);
        LaunchApp.step("type:et_remark=Picked up at the shop");
        assertFalse(remark.findViewById(com.dalveren.spx.base.ViewIds.tv_confirm).isEnabled());
        photograph(true);
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PSubmitResultActivity);
        assertEquals(5, order("SPXP2P0001").get("status").getAsInt());
        assertEquals("Picked up at the shop", order("SPXP2P0001").getAsJsonObject("pickup_info").get("remark").getAsString());
        assertEquals(8, order("SPXP2P0001").getAsJsonObject("proof_photos").get("order_type").getAsInt());

        openOrder("SPXP2P0002", 5);
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:rb_buyer");
        LaunchApp.step("click:btn_next");
        LaunchApp.step("type:et_name=Sari");
        photograph(false);
        LaunchApp.step("click:tv_confirm");
        LaunchApp.step("sign");
        LaunchApp.step("click:btn_delivered");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PSubmitResultActivity);
        assertEquals(6, order("SPXP2P0002").get("status").getAsInt());
        assertEquals(1, order("SPXP2P0002").getAsJsonObject("delivery_info").get("recipient_type").getAsInt());

        openOrder("SPXP2P0003", 8);
        LaunchApp.step("click:tv_negative");
        LaunchApp.step("click:tv_next"); // the on-hold dialog
        LaunchApp.step("click:Seller not available");
        LaunchApp.step("click:btn_next");
        LaunchApp.step("click:tv_confirm");
        assertEquals(10, order("SPXP2P0003").get("status").getAsInt());
        assertEquals(501, order("SPXP2P0003").getAsJsonObject("return_onhold_info").get("on_hold_reason").getAsInt());
    }

    /**
     * The P2P home's other order pushes as country 1 open their pages: a status update (the order's number; Confirm
     * closes it), an auto-accepted order, and an auto-releasing one, whose Accept releases the order (back to the
     * offers); the same push again is refused by the stand-in, as the order is no longer theirs.
     */
    @Test
    public void theOrderPushesOpenTheirPagesAndAnAutoReleasingOrderIsReleased() {
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200003");
            LaunchApp.putOffDialogs();
            LaunchApp.step("push:p2p_pn_status_update={\"order_id\":\"SPXP2P0002\",\"shopee_order_sn\":\"2412P2PA002\",\"status\":4}");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PCommonPnActivity);
            assertTrue(LaunchApp.shows(LaunchApp.current().getWindow().getDecorView(), "2412P2PA002"));
            LaunchApp.step("click:tv_status_confirm");
            assertFalse(LaunchApp.current() instanceof P2PCommonPnActivity);

            LaunchApp.step("push:p2p_pn_auto_accept={\"order_id\":\"SPXP2P0001\",\"order_mode\":0,\"status\":2}");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PCommonPnActivity);
            LaunchApp.step("click:tv_negative");
            assertFalse(LaunchApp.current() instanceof P2PCommonPnActivity);

            String releasing = "push:p2p_pn_auto_releasing={\"order_id\":\"SPXP2P0001\",\"notification_countdown\":60}";
            LaunchApp.step(releasing);
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PCommonPnActivity);
            LaunchApp.step("click:tv_accept");
            assertFalse(LaunchApp.current() instanceof P2PCommonPnActivity);
            assertEquals(1, order("SPXP2P0001").get("status").getAsInt());
            assertEquals(0, order("SPXP2P0001").get("driver").getAsInt());

            LaunchApp.step(releasing);
            LaunchApp.step("click:tv_accept");
            assertTrue(LaunchApp.current() instanceof P2PCommonPnActivity);
            assertEquals("150001001: the order status has changed, please refresh", LaunchApp.toastText());
        } finally {
            StartOptions.country(4);
        }
    }

    /**
     * The schedule strategy push turning forced auto-accept on, as country 1: the driver is told on the status page, whose
     * Confirm closes it.
     */
    @Test
    public void forcedAutoAcceptTurnedOnIsToldAndConfirmed() {
        StartOptions.country(1);
        try {
            LaunchApp.logInToHomeWithStrongPassword("81200003");
            LaunchApp.putOffDialogs();
            LaunchApp.step("push:p2p_schedule_strategy_changed={\"force_auto_accept\":1}");
            assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PCommonPnActivity);
            assertTrue(LaunchApp.shows(LaunchApp.current().getWindow().getDecorView(), RuntimeEnvironment.getApplication()
                    .getString(com.dalveren.spx.base.R.string.p2p_msg_force_auto_accept_turned_on_pn)));
            LaunchApp.step("click:tv_status_confirm");
            assertFalse(LaunchApp.current() instanceof P2PCommonPnActivity);
        } finally {
            StartOptions.country(4);
        }
    }

    @Test
    public void earningsOverviewSumsTodaysTripsAndAuditedIncentive() {
        Activity overview = open(P2PEarningsOverviewActivity.class);
        assertTrue(String.valueOf(overview), overview instanceof P2PEarningsOverviewActivity);
        P2PEarningsOverviewActivity screen = (P2PEarningsOverviewActivity) overview;
        // Delivered 13000 and returned 9000 today, one trip, and 20000 audited incentive.
        assertEquals(FormatUtils.formatDecimalAmount(22000, false), screen.mTvBasicPay.getText().toString());
        assertEquals(FormatUtils.formatDecimalAmount(20000, false), screen.mTvIncentive.getText().toString());
        assertEquals(FormatUtils.formatDecimalAmount(42000, false), screen.mTvTotalAmount.getText().toString());

        // The detail lists the day, its audited incentive and its trip, which opens with its two orders.
        LaunchApp.step("click:card_view");
        java.util.List<P2PEarningItemEntity> rows = ((P2PEarningsDetailActivity) LaunchApp.current()).getAdapter().getData();
        assertEquals(3, rows.size());
        RecyclerView list = ((P2PEarningsDetailActivity) LaunchApp.current()).mRecyclerView;
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PEarningTripDetailActivity);
        assertEquals(3, ((P2PEarningTripDetailActivity) LaunchApp.current()).getAdapter().getData().size());
        // On a phone the system carries the trip to its screen in a parcel: its orders go along.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        LaunchApp.current().getIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, ((P2PEarningDailyTripBean) carried.getSerializableExtra("key_trip_bean")).getOrderList().size());
        LaunchApp.step("back");
        LaunchApp.step("back");

        // The incentive audit from the overview's entrance: two pending under their total, one audited.
        LaunchApp.step("click:tv_incentive_audit_entrance");
        P2PIncentiveAuditActivity audit = (P2PIncentiveAuditActivity) LaunchApp.current();
        java.util.List<P2PIncentiveAuditItemEntity> pending = auditPage(audit, 1).getAdapter().getData();
        assertEquals(3, pending.size());
        assertEquals(40000, ((P2PIncentiveAuditInfo) pending.get(0)).getTotalIncentive(), 0.001);
        audit.mViewPager.setCurrentItem(1);
        LaunchApp.settle();
        assertEquals(1, auditPage(audit, 2).getAdapter().getData().size());
        LaunchApp.step("back");

        // The basic pay settlement: this week's earnings made, from the two orders completed today.
        P2PBasicPaySettlementActivity settlement = (P2PBasicPaySettlementActivity) open(P2PBasicPaySettlementActivity.class);
        assertEquals(1, settlement.adapter.getData().size());
        assertEquals(22000, settlement.adapter.getData().get(0).totalAmount, 0.001);
        assertEquals(2, settlement.adapter.getData().get(0).totalOrders);
        LaunchApp.step("back");

        // The earnings made record opened without a period: the screen says it can't and closes.
        open(P2PEarningsMadeRecordActivity.class);
        assertFalse(LaunchApp.current() instanceof P2PEarningsMadeRecordActivity);
        assertTrue(shows(ShadowToast.getLatestToast().getView(),
                RuntimeEnvironment.getApplication().getString(com.dalveren.spx.base.StringResourceIds.internal_error)));
    }

    private static P2PIncentiveAuditFragment auditPage(P2PIncentiveAuditActivity audit, int status) {
        for (androidx.fragment.app.Fragment f : audit.getSupportFragmentManager().getFragments()) {
            if (f instanceof P2PIncentiveAuditFragment && ((P2PIncentiveAuditFragment) f).status == status) {
                return (P2PIncentiveAuditFragment) f;
            }
        }
        throw new AssertionError("no incentive audit page of status " + status);
    }

    @Test
    public void heatMapShowsTheDensityAndAddressOfThePlaceAsked() throws Exception {
        // The drawer's menu entry opens the screen by its route, location allowed as the homes ask it. Once its map
        // is ready it asks for the phone's place (no fix here: the last location uploaded), a tap on the map for the
        // place tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationUtils.setOverrideGeoInfo(new GeoInfo(-6.2088, 106.8456, System.currentTimeMillis() / 1000));
        LaunchApp.step("open:/p2p/P2PHeatMapActivity");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PHeatMapActivity);
        P2PHeatMapActivity screen = (P2PHeatMapActivity) LaunchApp.current();
        assertEquals("Jl. Jend. Sudirman, Jakarta Selatan", screen.mAddress.getText().toString());
        // Three cells near the place, weights 8 + 5 + 2: the highest density.
        assertEquals("3", screen.mDensity.getText().toString());
        LaunchApp.step("click:tv_skip");
        LaunchApp.step("click:tv_got_it");

        // A place with no orders and no known address: density 0 and an empty address, as the presenter maps it.
        com.dalveren.fms.driver.MapStandIn.tap(screen.googleMap, new LatLng(-7.5, 110.5));
        LaunchApp.settle();
        assertEquals("", screen.mAddress.getText().toString());
        assertEquals("0", screen.mDensity.getText().toString());

        // The title's icon opens the description; the time selector confirms a time once the map has given the place.
        LaunchApp.step("click:iv_first_right_icon");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof P2PHeatMapDescriptionActivity);
        LaunchApp.step("back");
        LaunchApp.step("click:ll_select_time");
        assertTrue(screen.timeSelectorDialog.isShowing());
        assertTrue(screen.timeSelectorDialog.mConfirmBtn.isEnabled());
    }

    @Test
    public void gpsCheckShowsTheUploadedLocationsAddressOrThatNoneWasUploaded() {
        // No location uploaded yet: the screen says so.
        LocationUtils.setOverrideGeoInfo(null);
        Router2.navigateWithContext("/gps/GpsUploadCheckActivity", LaunchApp.current());
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof GpsUploadCheckActivity);
        GpsUploadCheckActivity screen = (GpsUploadCheckActivity) LaunchApp.current();
        assertEquals(screen.getString(com.dalveren.spx.base.StringResourceIds.no_location_uploaded), screen.mTvLastLocation.getText().toString());

        // The device has uploaded a location: the maps web service names its address.
        LocationUtils.setOverrideGeoInfo(new GeoInfo(-6.2088, 106.8456, System.currentTimeMillis() / 1000));
        LaunchApp.step("back");
        Router2.navigateWithContext("/gps/GpsUploadCheckActivity", LaunchApp.current());
        LaunchApp.settle();
        screen = (GpsUploadCheckActivity) LaunchApp.current();
        assertEquals("Jl. Jend. Sudirman, Jakarta Selatan", screen.mTvLastLocation.getText().toString());
    }

    @Test
    public void gpsCheckShowsTheNetworkAndTheLocationServicesEachAsTheyAre() {
        // The phone has lost its network while its location services stay on: the network row says no connection,
        // the location row says the services are on and offers no link to turn them on.
        LaunchApp.step("offline");
        Router2.navigateWithContext("/gps/GpsUploadCheckActivity", LaunchApp.current());
        LaunchApp.settle();
        GpsUploadCheckActivity screen = (GpsUploadCheckActivity) LaunchApp.current();
        assertEquals(screen.getString(com.dalveren.spx.base.StringResourceIds.no_network_connection), screen.mTvNetworkInfo.getText().toString());
        assertEquals(screen.getString(com.dalveren.spx.base.StringResourceIds.location_services), screen.mTvGpsInfo.getText().toString());
        assertEquals(View.GONE, screen.mTvOpenGps.getVisibility());
    }
}
