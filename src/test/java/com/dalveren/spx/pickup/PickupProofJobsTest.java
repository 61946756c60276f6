package com.dalveren.spx.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.PdfRendererStandIn;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.spx.home.ContractJobsTest;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.stop.select.PickupMapSelectStopAdapter;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.ui.NewPickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;
import com.dalveren.spx.pickup.ui.activity.PickupProofUploadActivity;
import com.dalveren.spx.pickup.ui.activity.print.SearchCheckablePrintOrderActivity;
import com.dalveren.spx.pickup.ui.activity.print.SearchPrintOrderActivity;
import com.dalveren.spx.pickup.ui.activity.PickupOnholdTaskAddRemarkActivity;
import com.dalveren.spx.pickup.geofence.OutOfAreaReasonActivity;
import com.dalveren.spx.pickup.map.pup.display.PickupPointMapActivity;
import com.dalveren.spx.pickup.map.pup.select.PickupSelectTaskMapActivity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.PickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskOnHoldResultActivity;
import com.dalveren.spx.pickup.ui.activity.print.PickupTaskPrintAwbActivity;
import com.dalveren.spx.pickup.ui.activity.print.PrintAwbHistoryActivity;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;
import com.dalveren.spx.pickup.ui.activity.take.PickupTaskSignResultActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupOnHoldReasonActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingTasksActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonActivity;
import com.dalveren.spx.pickup.model.PickupOnholdTaskModel;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.proof.ProofJobsTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import backend.Backend;

/** Proof of pickup, on hold and the pickup map, from the login of the pickup driver (81200002) on. */
@RunWith(RobolectricTestRunner.class)
public class PickupProofJobsTest {

    private Backend backend;

    @Before
    public void logInAsPickupDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupHomeActivity);
    }

    private JsonObject task(String id) {
        for (JsonElement e : backend.data("pickup").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("pickup_task_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** The task as the server hands it to the app. */
    private PickupTaskBean bean(String id) {
        return new Gson().fromJson(task(id), PickupTaskBean.class);
    }

    /** The task's detail, as its to-do row opens it (the dialogs on top of the home and of the detail put off). */
    private void openDetail(String id) {
        HandoverJobsTest.putOffDialogs();
        PickupTaskDetailActivity.launch(LaunchApp.current(), bean(id), false);
        LaunchApp.settle();
        HandoverJobsTest.putOffDialogs();
    }

    @Test
    public void confirmingThePickupWaitsForTheSellersSignature() throws Exception {
        // PT0002's last parcel has been scanned (the normal pickup scan), so the task detail offers the signature.
        synchronized (backend) {
            task("PT0002").addProperty("pending_order_quantity", 0);
        }
        // Its detail (as its to-do row opens it) offers the seller's signature.
        openDetail("PT0002");
        LaunchApp.step("click:tv_positive");
        HandoverJobsTest.putOffDialogs();
        PickupSignatureActivity sign = (PickupSignatureActivity) LaunchApp.current();
        // No signature yet: confirm stays off.
        assertFalse(sign.mTvConfirm.isEnabled());

        // The seller signs on the pad (this proof rule asks no sender name, and this country no signatory: both hidden).
        LaunchApp.step("sign");
        assertTrue(sign.mTvConfirm.isEnabled());

        // Confirm saves the sign offline and shows its result; the upload job then signs the task on the server.
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskSignResultActivity);
        awaitStatus("PT0002", 7);
    }

    /**
     * The proof rule asks for a remark (pickup_proof.json's proof_rule), with the new signature screen on or off (its
     * grey-scale switch); the seller signs for PT0002 from its detail, and confirm moves on to the remark.
     */
    private void signAskingForARemark(boolean newSignature) throws Exception {
        synchronized (backend) {
            backend.data("pickup_proof").getAsJsonObject("proof_rule").addProperty("remark", 1);
            backend.data("pickup_proof").getAsJsonObject("greyscale").addProperty("pickup_proof_logic_improvement", newSignature);
            task("PT0002").addProperty("pending_order_quantity", 0);
        }
        GreyScaleManager.getInstance().refresh(true);
        ConfigManager.getInstance().getCacheEntryOf(2, 4).fetch().subscribe((r, e) -> { });
        for (int i = 0; i < 300 && (GreyScaleManager.getInstance().isFunctionSupported("pickup_proof_logic_improvement") != newSignature
                || ConfigManager.getInstance().getCacheEntryOf(2, 4).getData() == null
                || ConfigManager.getInstance().getCacheEntryOf(2, 4).getData().get(0).remarkOption != 1); i++) {
            Thread.sleep(100);
            LaunchApp.settle();
        }
        openDetail("PT0002");
        LaunchApp.step("click:tv_positive");
        HandoverJobsTest.putOffDialogs();
        PickupSignatureActivity sign = (PickupSignatureActivity) LaunchApp.current();
        assertEquals(newSignature, sign instanceof NewPickupSignatureActivity);
        LaunchApp.step("sign");
        LaunchApp.step("click:tv_confirm");
        HandoverJobsTest.putOffDialogs();
    }

    /** With the remark asked for, the signature leads to the remark: confirm stays off until it is written. */
    @Test
    public void aRemarkAskedForByTheProofRuleIsWrittenBeforeThePickupIsSigned() throws Exception {
        signAskingForARemark(false);
        PickupAddRemarkActivity remark = (PickupAddRemarkActivity) LaunchApp.current();
        assertFalse(remark.confirmButton.isEnabled());
        LaunchApp.step("type:et_remark=Two parcels at the gate");
        assertTrue(remark.confirmButton.isEnabled());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskSignResultActivity);
        awaitStatus("PT0002", 7);
    }

    /** The new signature screen (its grey-scale switch on) takes the remark on the proof upload, off until written. */
    @Test
    public void theNewSignatureTakesTheRemarkOnTheProofUpload() throws Exception {
        signAskingForARemark(true);
        Activity upload = LaunchApp.current();
        assertTrue(String.valueOf(upload), upload instanceof PickupProofUploadActivity);
        View confirm = upload.findViewById(upload.getResources().getIdentifier("tv_confirm", "id", upload.getPackageName()));
        assertFalse(confirm.isEnabled());
        LaunchApp.step("type:et_remark=Two parcels at the gate");
        assertTrue(confirm.isEnabled());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskSignResultActivity);
        awaitStatus("PT0002", 7);
    }

    /** Waits for the offline upload job (its own thread) to bring the task to this status on the server. */
    private void awaitStatus(String id, int status) throws InterruptedException {
        LaunchApp.await(() -> task(id).get("status").getAsInt() != status ? null : true, 120_000);
        assertEquals(status, task(id).get("status").getAsInt());
    }

    /**
     * An arrived task (8) with parcels waiting offers on hold on its detail (the only state that does: an accepted
     * one's on hold shows in the direct scan mode only, which this build's AppEnvironment leaves off): its waiting
     * parcels, on hold off until chosen, all chosen take one order on-hold reason (11 on the stand-in).
     */
    @Test
    public void anArrivedTasksWaitingParcelsGoOnHoldFromItsDetail() throws Exception {
        synchronized (backend) {
            task("PT0001").addProperty("status", 8);
        }
        openDetail("PT0001");
        LaunchApp.step("click:tv_negative");
        LaunchApp.await(() -> !(LaunchApp.current() instanceof NormalPickupPendingOrdersActivity) ? null : true, 120_000);
        HandoverJobsTest.putOffDialogs();
        // none chosen: on hold stays off
        org.junit.Assert.assertThrows(IllegalArgumentException.class, () -> LaunchApp.step("click:tv_on_hold"));
        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:tv_on_hold");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupOrderOnHoldReasonActivity);
        LaunchApp.step("click:Sender not available");
        LaunchApp.step("click:btn_next");
        LaunchApp.await(() -> order("SPXID2612150103A").get("status").getAsInt() != 11 ? null : true, 120_000);
        for (String id : new String[]{"SPXID2612150101A", "SPXID2612150102A", "SPXID2612150103A"}) {
            assertEquals(id, 11, order(id).get("status").getAsInt());
            assertEquals(id, 301, order(id).get("on_hold_reason").getAsInt());
        }
    }

    private JsonObject order(String id) {
        for (JsonElement e : backend.data("pickup").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("pickup_order_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Two tasks keep waiting parcels after the normal scan: with none chosen their on hold stays off; both chosen, one
     * order on-hold reason puts the waiting parcels of both on hold (11), the scanned ones stay picked up.
     */
    @Test
    public void thePendingTasksGoOnHoldTogether() throws Exception {
        synchronized (backend) {
            order("SPXID2612150202A").addProperty("status", 2);
        }
        HandoverJobsTest.putOffDialogs();
        PickupJobsTest.scanOnTheNormalScan("SPXID2612150101A", "SPXID2612150201A");
        LaunchApp.step("click:tvGeneralConfirm");
        NormalPickupPendingTasksActivity pending = (NormalPickupPendingTasksActivity) LaunchApp.current();
        assertFalse(pending.getBinding().tvNegative.isEnabled());
        LaunchApp.step("click:cbSelectAll");
        LaunchApp.step("click:tvNegative");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupOrderOnHoldReasonActivity);
        LaunchApp.step("click:Sender not available");
        LaunchApp.step("click:btn_next");
        LaunchApp.await(() -> order("SPXID2612150202A").get("status").getAsInt() != 11 ? null : true, 120_000);
        for (String id : new String[]{"SPXID2612150102A", "SPXID2612150103A", "SPXID2612150202A"}) {
            assertEquals(id, 11, order(id).get("status").getAsInt());
            assertEquals(id, 301, order(id).get("on_hold_reason").getAsInt());
        }
        assertEquals(7, order("SPXID2612150101A").get("status").getAsInt());
    }

    /**
     * An on-site reason (parcel not ready) given away from the pickup point asks why the driver is out of its area
     * (with none chosen, next stays); the task goes on hold with both reasons.
     */
    @Test
    public void anOnSiteReasonAwayFromThePickupPointAsksWhy() throws Exception {
        PickupOnHoldReasonActivity.start(LaunchApp.current(), bean("PT0001"));
        LaunchApp.settle();
        HandoverJobsTest.putOffDialogs();
        LaunchApp.step("click:Parcel not ready");
        // The phone stands far from Toko Kenanga's pickup point.
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof OutOfAreaReasonActivity);
        // No reason chosen yet: next stays here.
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof OutOfAreaReasonActivity);
        LaunchApp.step("click:Seller moved");
        LaunchApp.step("click:btn_next");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupOnholdTaskAddRemarkActivity);
        LaunchApp.step("type:et_remark=Shop moved away");
        LaunchApp.step("click:tv_confirm");
        awaitStatus("PT0001", 15);
        assertEquals(502, task("PT0001").get("on_hold_reason").getAsInt());
        assertEquals("OA01", task("PT0001").get("out_of_area_reason").getAsString());
    }

    /** Puts the task on hold from the remark page (reached from the reason list) with the seller-not-available reason. */
    private void holdFromTheRemarkPage(String id) {
        OnHoldReasonItem reason = new OnHoldReasonItem();
        reason.setCode(501);
        PickupOnholdTaskAddRemarkActivity.start(LaunchApp.current(), new PickupOnholdTaskModel(bean(id), reason));
        LaunchApp.settle();
        LaunchApp.step("type:et_remark=Shop closed");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskOnHoldResultActivity);
    }

    /** Two tasks put on hold without network wait on the phone; once it is back, the upload job sends both. */
    @Test
    public void twoResultsKeptOfflineAreBothSentOnceTheNetworkIsBack() throws Exception {
        LaunchApp.step("offline");
        holdFromTheRemarkPage("PT0001");
        holdFromTheRemarkPage("PT0002");
        assertEquals(0, task("PT0001").get("status").getAsInt());
        assertEquals(3, task("PT0002").get("status").getAsInt());
        LaunchApp.step("online");
        awaitStatus("PT0001", 15);
        awaitStatus("PT0002", 15);
        assertEquals(501, task("PT0002").get("on_hold_reason").getAsInt());
    }

    /**
     * The stand-in refuses the on hold of a task already picked up (not open): not a code the upload job retries, so it
     * drops the queued status and its job, and the task stays picked up.
     */
    @Test
    public void aRefusedUploadIsDroppedNotRetried() throws Exception {
        holdFromTheRemarkPage("PT0003");
        OfflinePickupScheduler scheduler = OfflinePickupScheduler.getInstance();
        LaunchApp.await(() -> scheduler.getOrCreateUploadJob("PT0003").hasPendingUploads() ? null : true, 120_000);
        assertFalse(scheduler.getOrCreateUploadJob("PT0003").hasPendingUploads());
        assertEquals(null, scheduler.findUpload("PT0003"));
        assertEquals(7, task("PT0003").get("status").getAsInt());
        assertFalse(task("PT0003").has("on_hold_reason"));
    }

    /**
     * The print icon of a task's detail opens its labels; print waits for chosen orders, then takes a number of copies
     * and sends each label, read from its PDF, to the bonded printer (the platform's PDF renderer stands in here).
     */
    @Test
    @Config(shadows = PdfRendererStandIn.class)
    public void printingAwbLabelsWaitsForChosenOrdersThenSendsEachCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        StartOptions.printer();
        BluetoothPrintUtil.connection = null;
        HandoverJobsTest.putOffDialogs();
        LaunchApp.step("click:Toko Kenanga");
        LaunchApp.step("click:iv_first_right_icon");
        HandoverJobsTest.putOffDialogs();
        Activity print = LaunchApp.current();
        assertTrue(String.valueOf(print), print instanceof PickupTaskPrintAwbActivity);
        TextView positive = print.findViewById(print.getResources().getIdentifier("tv_positive", "id", print.getPackageName()));
        // PT0001's three waiting orders are listed; nothing is chosen, so print stays off.
        assertFalse(positive.isEnabled());
        LaunchApp.step("click:cb_select_all");
        assertTrue(positive.isEnabled());
        assertEquals("3", ((TextView) print.findViewById(print.getResources().getIdentifier("tv_total", "id",
                print.getPackageName()))).getText().toString());

        // Two copies of each: six labels, each a page of the shipment's PDF, go to the printer as TSPL commands.
        // The labels come from the app host (the stand-in here).
        OkHttpClient client = ContractJobsTest.mountStorageAndRouteDownloads(backend);
        LaunchApp.step("click:tv_positive");
        // the copies popup
        LaunchApp.step("type:et_number=2");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PrintAwbHistoryActivity);
        PrintAwbHistoryActivity history = (PrintAwbHistoryActivity) LaunchApp.current();
        TextView title = history.findViewById(com.dalveren.spx.ui.UiIds.tv_center_title);
        // The history shows the total tasks from the start, and its title says so.
        assertEquals(history.getString(com.dalveren.spx.pickup.R.string.title_total_print_awb_task), title.getText().toString());
        try {
            LaunchApp.await(() -> printed() < 6 ? null : true, 120_000);
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        assertEquals(6, printed());
        String sent = new String(BluetoothPrintUtil.connection.written.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(sent.substring(0, 40), sent.startsWith("SIZE 48 mm,"));

        // The history lists the six labels printed; the title's popup switches it to the failed ones, none here, and closes.
        assertEquals(6, history.adapter.getData().size());
        LaunchApp.step("click:tv_center_title");
        LaunchApp.step("click:rb_select_failed");
        assertEquals(history.getString(com.dalveren.spx.pickup.R.string.title_failed_print_awb_task), title.getText().toString());
        assertEquals(0, history.adapter.getData().size());
        assertFalse(history.popupWindow.isShowing());
    }

    /** The labels the printer stand-in has taken. */
    private static int printed() {
        if (BluetoothPrintUtil.connection == null) {
            return 0;
        }
        String sent = new String(BluetoothPrintUtil.connection.written.toByteArray(), StandardCharsets.ISO_8859_1);
        return sent.split("PRINT 1\r\n", -1).length - 1;
    }

    /** Types a part of an id in the search and searches it (the keyboard's Done); the number of parcels found. */
    private static int found(String part) {
        LaunchApp.step("type:et_search_input=" + part);
        LaunchApp.step("enter");
        Activity screen = LaunchApp.current();
        RecyclerView results = screen.findViewById(screen.getResources().getIdentifier("rv_search_result", "id", screen.getPackageName()));
        return ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size();
    }

    /** The print screen's search finds the task's parcels holding the typed part of their id; a part none holds finds none. */
    @Test
    public void thePrintSearchFindsTheTasksParcelsByPartOfTheirId() {
        HandoverJobsTest.putOffDialogs();
        LaunchApp.step("click:Toko Kenanga");
        LaunchApp.step("click:iv_first_right_icon");
        HandoverJobsTest.putOffDialogs();
        LaunchApp.step("click:iv_second_right_icon");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof SearchPrintOrderActivity);
        assertEquals(0, found("SPXID2612159"));
        // All seven parcels hold this part; PT0001's three are listed.
        assertEquals(3, found("SPXID2612150"));
    }

    /** The quick pickup's print search lists the found parcels to choose; a part no parcel holds finds none. */
    @Test
    public void theQuickPrintSearchChoosesTheFoundParcels() {
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        LaunchApp.step("click:iv_second_right_icon");
        SearchCheckablePrintOrderActivity search = (SearchCheckablePrintOrderActivity) LaunchApp.current();
        assertEquals(0, found("SPXID2612159"));
        assertEquals(3, found("SPXID26121501"));
        assertFalse(search.mTvPrint.isEnabled());
        LaunchApp.step("click:cb_select_all");
        assertTrue(search.mTvPrint.isEnabled());
    }

    @Test
    public void thePickupMapShowsTheOpenTasks() {
        HandoverJobsTest.taskList(((PickupHomeActivity) LaunchApp.current()).getSupportFragmentManager()).openPickupMap();
        LaunchApp.settle();
        PickupPointMapActivity map = (PickupPointMapActivity) LaunchApp.current();
        // The open tasks PT0001 and PT0002 are the points of the day's one trip; the picked-up PT0003 is not.
        assertEquals(1, map.tripPupPositions.size());
        assertEquals(2, map.tripPupPositions.get(0).taskPositions.size());
        // Navigate picks the points to go to, both at first; with none chosen its navigate stays off.
        LaunchApp.step("click:iv_navigate");
        PickupSelectTaskMapActivity select = (PickupSelectTaskMapActivity) LaunchApp.current();
        assertEquals(2, select.taskAdapter.getCheckedTaskList().size());
        assertTrue(select.getBinding().btnNavigate.isEnabled());
        select.getBinding().checkBox.performClick();
        assertFalse(select.getBinding().btnNavigate.isEnabled());
    }

    /**
     * A stop checked late in a list of twelve, then select all: the stops checked stay at the limit of ten, the late
     * one among them.
     */
    @Test
    public void selectAllStopsCountsAStopCheckedBefore() {
        TripStopPositionBean trip = new TripStopPositionBean(7, true);
        for (int sequence = 1; sequence <= 12; sequence++) {
            PickupStopPositionBean stop = new PickupStopPositionBean();
            stop.tripId = 7;
            stop.sequence = sequence;
            stop.taskPositions = new ArrayList<>();
            trip.stopPositions.add(stop);
        }
        PickupMapSelectStopAdapter stops = new PickupMapSelectStopAdapter(new HashMap<>());
        stops.setTripData(Collections.singletonList(trip));
        assertTrue(stops.setStopChecked(trip.stopPositions.get(11), true));
        stops.setAllChecked(true);
        assertEquals(10, stops.getCheckedStopList().size());
        assertTrue(stops.getCheckedStopList().contains(trip.stopPositions.get(11)));
    }

    /** A mix scan's reply fails a parcel that the server asks to have sent again: the queued scan keeps it to retry. */
    @Test
    public void aMixScanFailureTheServerAsksToRetryIsKeptForTheNextUpload() {
        MixScanBean reply = new Gson().fromJson("{\"failed_list\":[{\"pickup_order_id\":\"SPXID2612150101A\","
                + "\"is_retry_required\":true}]}", MixScanBean.class);
        UpdateScanPickupOrderParams scan = new UpdateScanPickupOrderParams();
        scan.pickupTaskId = "PT0001";
        scan.setOrderIdList(new ArrayList<>(Collections.singletonList(new OfflineScanOrderInfo("SPXID2612150101A"))));
        assertEquals(-2500000, OfflineSyncManager.retryFailedScanOrders(new OfflinePickupUpdateOrdersInfo(reply), scan).retcode);
        assertEquals(1, scan.getOrderIdList().size());
    }

    /**
     * A scanned task's order list: all its waiting parcels chosen, then one unchosen again; on hold takes the chosen
     * one, the unchosen one stays waiting.
     */
    @Test
    public void aScannedTasksOnHoldLeavesTheUnchosenParcelWaiting() throws Exception {
        HandoverJobsTest.putOffDialogs();
        PickupJobsTest.scanOnTheNormalScan("SPXID2612150101A");
        LaunchApp.step("click:tvGeneralTaskDetail");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NormalPickupOrderListActivity);
        LaunchApp.step("click:cb_select_all");
        LaunchApp.step("click:SPXID2612150103A");
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupOrderOnHoldReasonActivity);
        LaunchApp.step("click:Sender not available");
        LaunchApp.step("click:btn_next");
        LaunchApp.await(() -> order("SPXID2612150102A").get("status").getAsInt() != 11 ? null : true, 120_000);
        assertEquals(2, order("SPXID2612150103A").get("status").getAsInt());
    }
}
