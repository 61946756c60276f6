package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.bean.LineHaulCheckBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.ui.activity.LineHaulCheckListActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverResultActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.ui.fragment.LineHaulTripHandoverToFragment;
import com.dalveren.spx.transport.ui.activity.LineHaulTripLoadUnloadDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripToScanActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripSealActivity;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportTripFragment;
import com.dalveren.spx.transport.ui.fragment.LineHaulCheckStationFragment;
import com.dalveren.spx.transport.ui.fragment.LineHaulTripCheckableToLoadDetailFragment;
import com.dalveren.sc.common.bean.CheckedItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** A line-haul trip's loading at a station: load and unload by scan, the loading list and its filter, the check list, the seal. */
@RunWith(RobolectricTestRunner.class)
public class LineHaulLoadingJobsTest {

    private Backend backend;
    private VanExpressListActivity home;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        home = (VanExpressListActivity) LaunchApp.logInToHome("81200001");
        LaunchApp.putOffDialogs();
    }

    private JsonObject trip(long id) {
        for (JsonElement e : backend.data("transport").getAsJsonArray("trips")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject order(String number) {
        for (JsonElement e : backend.data("transport").getAsJsonArray("transport_orders")) {
            if (number.equals(e.getAsJsonObject().get("to_number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Seal: at the origin the seal code, the vehicle type and number are asked for (none given, no submit), then recorded. */
    @Test
    public void sealingAtTheOriginRecordsTheSealAndTheVehicle() {
        LineHaulTripDetailActivity detail = openStation(0, 1, 1);
        // as the load detail's "to seal" does
        LineHaulTripSealActivity.start(detail, detail.selectedStationInfo);
        LineHaulTripSealActivity seal = (LineHaulTripSealActivity) until(LineHaulTripSealActivity.class);
        assertFalse(seal.getBinding().tvComplete.isEnabled());
        step("type:nelSealCode=SEAL0001");
        step("click:tvVehicleType");
        step("click:Truck");
        step("type:nelVehicleNumber=B 1234 XY");
        step("click:tvComplete");
        until(LineHaulTripHandoverResultActivity.class);
        JsonObject trip = trip(7001);
        assertEquals("SEAL0001", trip.get("current_seal_number").getAsString());
        assertEquals("Truck", trip.get("vehicle_type_name").getAsString());
        assertEquals(30, trip.getAsJsonArray("trip_station").get(0).getAsJsonObject().get("trip_station_status").getAsInt());
    }

    /**
     * Handover by signature (the flags' app seal 2): the load detail's button asks the signature (none drawn, no
     * submit); its detail lists the TOs loaded at the station; the signature seals the station.
     */
    @Test
    public void aStationSignedForIsHandedOverWithItsLoadedOrders() {
        backend.data("transport").getAsJsonObject("function_flag").addProperty("app_seal_flag", 2);
        // the flags are read when the home opens
        home = (VanExpressListActivity) LaunchApp.logInToHome("81200001");
        LaunchApp.putOffDialogs();
        openStation(1, 1, 1).getBinding().rvLoadUnloadDetail.getChildAt(0).performClick();
        ((LineHaulTripLoadUnloadDetailActivity) until(LineHaulTripLoadUnloadDetailActivity.class)).getBinding().tvConfirm.performClick();
        LineHaulTripToSignatureActivity sign = (LineHaulTripToSignatureActivity) until(LineHaulTripToSignatureActivity.class);
        assertFalse(sign.getBinding().tvComplete.isEnabled());
        sign.getBinding().ivDetail.performClick();
        LineHaulTripHandoverDetailActivity handover = (LineHaulTripHandoverDetailActivity) until(LineHaulTripHandoverDetailActivity.class);
        List<String> loaded = LaunchApp.await(() -> {
            List<String> numbers = new ArrayList<>();
            for (androidx.fragment.app.Fragment f : handover.getSupportFragmentManager().getFragments()) {
                if (f instanceof LineHaulTripHandoverToFragment && ((LineHaulTripHandoverToFragment) f).pageType == 2) {
                    for (ToInfoBean to : ((LineHaulTripHandoverToFragment) f).getAdapter().getData()) {
                        numbers.add(to.getScanNumber());
                    }
                }
            }
            return numbers.isEmpty() ? null : numbers;
        }, 120_000);
        assertTrue(loaded != null);
        loaded.sort(null);
        assertEquals(Arrays.asList("TO7002A", "TO7002B", "TO7002C"), loaded);
        step("back");
        step("sign");
        sign.getBinding().tvComplete.performClick();
        until(LineHaulTripHandoverResultActivity.class);
        assertTrue(trip(7002).get("current_seal_number").getAsString().startsWith("/files/transport/"));
        assertEquals(30, trip(7002).getAsJsonArray("trip_station").get(0).getAsJsonObject().get("trip_station_status").getAsInt());
    }

    /** Loading list: the station's load detail lists the TOs loaded there. */
    @Test
    public void theLoadDetailListsTheOrdersLoadedAtTheStation() {
        LineHaulTripDetailActivity detail = openStation(1, 1, 1);
        // the station's load row
        detail.getBinding().rvLoadUnloadDetail.getChildAt(0).performClick();
        LineHaulTripLoadUnloadDetailActivity loads = (LineHaulTripLoadUnloadDetailActivity) until(LineHaulTripLoadUnloadDetailActivity.class);
        // the list as its load ends
        List<String> shown = LaunchApp.await(() -> {
            LineHaulTripCheckableToLoadDetailFragment list = (LineHaulTripCheckableToLoadDetailFragment) loads.getSupportFragmentManager()
                    .findFragmentById(ViewIds.fragment_container);
            return list == null || list.adapter.getData().isEmpty() ? null : numbers(list.adapter.getData());
        }, 120_000);
        shown.sort(null);
        assertEquals(Arrays.asList("TO7002A", "TO7002B", "TO7002C"), shown);
    }

    /**
     * Load and unload: the scan at the origin refuses another trip's TO and loads the trip's, one code after another by
     * the camera; at their station they unload.
     */
    @Test
    public void theScanLoadsTheTripsOrdersAndUnloadsThemWhereDue() {
        openStation(0, 1, 1);
        step("click:tv_confirm_bottom");
        assertTrue(trip(7001).getAsJsonArray("trip_station").get(0).getAsJsonObject().get("ata").getAsLong() > 0);
        // arrived: the driver pulls the page to refresh, and the station's button is its handover (the scan)
        step("refresh");
        step("click:tv_confirm_bottom");
        until(LineHaulTripToScanActivity.class);
        step("scan:TO7002A");
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains("Not a TO of this trip"));
        step("scan:TO7001A");
        step("scan:TO7001B");
        assertEquals(1, order("TO7001A").get("load_sequence").getAsInt());
        assertEquals(1, order("TO7001B").get("load_sequence").getAsInt());
        assertEquals(2, trip(7001).getAsJsonArray("trip_station").get(0).getAsJsonObject().get("load_quantity").getAsInt());

        // the trip on at Bandung Hub, its end
        JsonObject trip = trip(7001);
        trip.addProperty("current_sequence_number", 2);
        JsonObject bandung = trip.getAsJsonArray("trip_station").get(1).getAsJsonObject();
        bandung.addProperty("ata", 1765778400);
        bandung.addProperty("trip_station_status", 10);
        LineHaulTripDetailActivity end = openStation(0, 2, 3);
        LineHaulTripToScanActivity.start(end, end.selectedStationInfo);
        enter((LineHaulTripToScanActivity) until(LineHaulTripToScanActivity.class), "TO7001A");
        assertEquals(2, order("TO7001A").get("actual_unload_sequence").getAsInt());
    }

    /** Departure: once the origin's loading is done (sealed), its button departs, and the trip, reloaded, shows it. */
    @Test
    public void aDepartureIsShownOnTheReloadedTrip() {
        LineHaulTripDetailActivity detail = openStation(0, 1, 1);
        step("click:tv_confirm_bottom"); // arrives
        // the loading done, as the seal records it
        trip(7001).getAsJsonArray("trip_station").get(0).getAsJsonObject().addProperty("trip_station_status", 30);
        step("refresh");
        step("click:tv_confirm_bottom"); // departs
        assertEquals(40, trip(7001).getAsJsonArray("trip_station").get(0).getAsJsonObject().get("trip_station_status").getAsInt());
        // the success toast waits for the trip reloaded by the driver's pull to refresh
        step("refresh");
        assertFalse(detail.showDepartToastAfterRefresh);
    }

    /** Service point list: the check list groups the station's loads by unload station, the last station first. */
    @Test
    public void theCheckListGroupsTheLoadsByServicePoint() {
        LineHaulTripDetailActivity detail = openStation(1, 1, 1);
        // as the load detail's and the RFID scan's confirm does
        LineHaulCheckListActivity.start(detail, detail.selectedStationInfo);
        LineHaulCheckListActivity check = (LineHaulCheckListActivity) until(LineHaulCheckListActivity.class);
        LaunchApp.settle();
        LineHaulCheckStationFragment stations = null;
        for (androidx.fragment.app.Fragment f : check.getSupportFragmentManager().getFragments()) {
            if (f instanceof LineHaulCheckStationFragment && ((LineHaulCheckStationFragment) f).pageType == 0) {
                stations = (LineHaulCheckStationFragment) f;
            }
        }
        List<String> shown = new ArrayList<>();
        for (CheckedItem<LineHaulCheckBean.StationToBean> item : stations.stationAdapter.getData()) {
            shown.add(item.getModel().getStationName() + " " + item.getModel().getTotal());
        }
        assertEquals(Arrays.asList("Bogor SP 2", "Bekasi SP 1"), shown);
    }

    /** Loads grouped by unload station: the load detail's filter offers each unload station with its count, and filters by it. */
    @Test
    public void theLoadDetailFiltersByUnloadStation() {
        openStation(1, 1, 1).getBinding().rvLoadUnloadDetail.getChildAt(0).performClick();
        LineHaulTripLoadUnloadDetailActivity loads = (LineHaulTripLoadUnloadDetailActivity) until(LineHaulTripLoadUnloadDetailActivity.class);
        LineHaulTripCheckableToLoadDetailFragment list = (LineHaulTripCheckableToLoadDetailFragment) loads.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragment_container);
        List<String> filters = new ArrayList<>();
        for (TripStationLoadDetailBriefBean brief : LaunchApp.await(() -> list.loadDetailBriefs, 120_000)) {
            filters.add(brief.getUnloadedStationName() + " " + brief.getToQuantity());
        }
        assertEquals(Arrays.asList("All 3", "Bekasi SP 1", "Bogor SP 2"), filters);
    }

    /** A code typed into the scan screen's manual input (which hands it on with no scanner name). */
    private static void enter(LineHaulTripToScanActivity scan, String code) {
        scan.onScanned(code, "");
        LaunchApp.settle();
    }

    /** Runs the app until the given screen is on top. */
    private static Activity until(Class<? extends Activity> screen) {
        LaunchApp.await(() -> !screen.isInstance(LaunchApp.current()) ? null : true, 120_000);
        assertTrue("on " + LaunchApp.current(), screen.isInstance(LaunchApp.current()));
        return LaunchApp.current();
    }

    /** Opens the home's n-th to-do trip (0: LT0001, 1: LT0002) at its station of this sequence, as a station on its card does. */
    private LineHaulTripDetailActivity openStation(int n, int sequence, int position) {
        GeneralTransportTripFragment todo = (GeneralTransportTripFragment) home.generalFragment;
        LineHaulTripBean trip = (LineHaulTripBean) todo.adapter.getData().get(n);
        LineHaulTripDetailActivity.launchWithRedirect(LaunchApp.current(), trip, 4, sequence, position, false);
        return (LineHaulTripDetailActivity) until(LineHaulTripDetailActivity.class);
    }

    private static List<String> numbers(List<CheckedItem<ToInfoBean>> items) {
        List<String> numbers = new ArrayList<>();
        for (CheckedItem<ToInfoBean> item : items) {
            numbers.add(item.getModel().getScanNumber());
        }
        return numbers;
    }
}
