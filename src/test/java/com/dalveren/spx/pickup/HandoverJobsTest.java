package com.dalveren.spx.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.handover.sea.HandoverResultDetailActivity;
import com.dalveren.spx.pickup.handover.sea.HandoverTaskDetailActivity;
import com.dalveren.spx.pickup.handover.sea.HandoverTaskResultActivity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment;
import com.dalveren.spx.pickup.ui.handshake.HandShakeStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.handshake.HandoverProcessActivity;
import com.dalveren.spx.pickup.ui.receiver.HandoverReceiveActivity;
import com.dalveren.spx.pickup.ui.receiver.TransferBarCodeScanActivity;
import com.dalveren.spx.pickup.ui.transfer.HandoverTransferActivity;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.transfer.TransferOrderListActivity;
import com.dalveren.spx.pickup.ui.transfer.TransferOrderListFragment;
import com.dalveren.spx.pickup.ui.transfer.TransferResultActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Handing the picked-up parcels on: to a station (the sea flow of this country), driver to driver by handshake, and
 * the transfer between drivers; each from the login of the pickup driver (81200002) on. The screens poll their
 * progress after a delay: the tests drive that delay with a test clock instead of waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class HandoverJobsTest {

    private Backend backend;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void logInAsPickupDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupHomeActivity);
        putOffDialogs();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    static GeneralPickupTaskFragment taskList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof GeneralPickupTaskFragment) {
                return (GeneralPickupTaskFragment) f;
            }
            GeneralPickupTaskFragment inner = f.isAdded() ? taskList(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static String text(Activity screen, String id) {
        return ((TextView) screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())))
                .getText().toString();
    }

    /** The station's own app scans these orders (it is not here) and, when closing, ends the task. */
    private void stationScans(boolean finished, String... orders) {
        synchronized (backend) {
            JsonObject task = backend.data("handover").getAsJsonArray("station_tasks").get(0).getAsJsonObject();
            JsonArray scanned = new JsonArray();
            for (String o : orders) {
                scanned.add(o);
            }
            task.add("scanned", scanned);
            task.addProperty("finished", finished);
        }
    }

    /** Puts off what a screen pops up on opening (the day's notices, the missing Play services' prompt). */
    static void putOffDialogs() {
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            ShadowDialog.getLatestDialog().dismiss();
            LaunchApp.settle();
        }
    }

    private void afterPoll(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        LaunchApp.settle();
    }

    /**
     * The giver's transfer, then the receiver's (uid 1007) scan and accept, as
     * anotherPickupDriverReceivesTheTransferAndItsTasksMoveToHim runs them on his phone.
     */
    private JsonObject transferAcceptedByTheReceiver() {
        ((PickupHomeActivity) LaunchApp.current()).requestTransfer();
        LaunchApp.settle();
        putOffDialogs();
        synchronized (backend) {
            // the giver's new transfer, after the seeded TT1001
            JsonObject transfer = backend.data("handover").getAsJsonArray("transfer_tasks").get(1).getAsJsonObject();
            transfer.addProperty("receiver_id", 1007);
            transfer.addProperty("task_status", 2);
            return transfer;
        }
    }

    @Test
    public void stationHandoverEndsWithTheOrdersTheStationScanned() {
        GeneralPickupTaskFragment tasks = taskList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager());
        tasks.checkHandoverTask();
        LaunchApp.settle();
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof HandoverTaskDetailActivity);
        // PT0003 was picked up with two parcels.
        assertEquals("2", text(detail, "tv_total_order_count"));

        stationScans(true, "PT0003-1");
        afterPoll(30);
        Activity result = LaunchApp.current();
        assertTrue(String.valueOf(result), result instanceof HandoverTaskResultActivity);
        putOffDialogs();
        LaunchApp.step("click:tv_check_detail");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverResultDetailActivity);
        JsonObject pt3 = backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject();
        assertEquals(10, pt3.get("status").getAsInt());
    }

    @Test
    public void leavingAPendingStationHandoverCancelsIt() {
        taskList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).checkHandoverTask();
        LaunchApp.settle();
        putOffDialogs();
        LaunchApp.step("back");
        LaunchApp.step("click:tv_confirm");
        JsonObject task = backend.data("handover").getAsJsonArray("station_tasks").get(0).getAsJsonObject();
        assertEquals(9, task.get("status").getAsInt());
        assertFalse(LaunchApp.current() instanceof HandoverTaskDetailActivity);
    }

    @Test
    public void handshakeHandsOverOnceTheReceiverScannedEveryParcel() {
        taskList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).createHandoverTask();
        LaunchApp.settle();
        putOffDialogs();
        HandoverProcessActivity process = (HandoverProcessActivity) LaunchApp.current();
        assertEquals("2", text(process, "tv_to_handover_count"));
        // Nothing handed over yet: the handover button stays off.
        assertFalse(process.getBinding().tvNext.isEnabled());

        synchronized (backend) {
            JsonObject task = backend.data("handover").getAsJsonArray("handover_tasks").get(0).getAsJsonObject();
            task.add("scanned", task.getAsJsonArray("orders").deepCopy());
        }
        afterPoll(30);
        assertEquals("2", text(process, "tv_handover_count"));
        LaunchApp.step("click:tv_next");
        LaunchApp.step("click:" + process.getString(PickupStringIds.confirm));
        Activity done = LaunchApp.current();
        assertTrue(String.valueOf(done), done instanceof HandShakeStatusUpdatedActivity);
        assertEquals(10, backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void transferShowsItsBarcodeAndTheDriverCannotReceiveHisOwn() {
        PickupHomeActivity home = (PickupHomeActivity) LaunchApp.current();
        // The title menu's "handover to driver" (past the check-in reminder).
        home.requestTransfer();
        LaunchApp.settle();
        putOffDialogs();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverTransferActivity);
        String code = ((HandoverTransferActivity) LaunchApp.current()).buildBarcodeContent();
        // Nobody has scanned it: leaving asks whether to cancel the transfer.
        LaunchApp.step("back");
        LaunchApp.step("click:tv_confirm");
        assertEquals(9, backend.data("handover").getAsJsonArray("transfer_tasks").get(1).getAsJsonObject()
                .get("task_status").getAsInt());

        // The title menu's "receive handover" (past the home's location prompt).
        putOffDialogs();
        LaunchApp.step("click:menu_receive_handover");
        putOffDialogs();
        TransferBarCodeScanActivity scan = (TransferBarCodeScanActivity) LaunchApp.current();
        LaunchApp.step("scan:NOT-A-TRANSFER");
        assertEquals(scan.getString(PickupStringIds.invalid_barcode), LaunchApp.toastText());
        // The driver's own transfer code is refused by the server and the scanner stays open.
        LaunchApp.step("scan:" + code);
        assertTrue(LaunchApp.toastText(), LaunchApp.toastText().contains("not a transfer code for you"));
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferBarCodeScanActivity);
    }

    @Test
    public void theGiverSeesTheTransferredParcelsOnceTheReceiverAccepts() {
        transferAcceptedByTheReceiver();
        afterPoll(15);
        Activity result = LaunchApp.current();
        assertTrue(String.valueOf(result), result instanceof TransferResultActivity);
        assertEquals("2", text(result, "tv_handover_count"));
        LaunchApp.step("click:tv_order_detail");
        FragmentActivity list = (FragmentActivity) LaunchApp.current();
        assertTrue(String.valueOf(list), list instanceof TransferOrderListActivity);
        RecyclerView orders = list.findViewById(list.getResources().getIdentifier("recycler_view", "id", list.getPackageName()));
        assertEquals(2, orders.getAdapter().getItemCount());
    }

    @Test
    public void anotherPickupDriverReceivesTheTransferAndItsTasksMoveToHim() {
        PickupHomeActivity giver = (PickupHomeActivity) LaunchApp.current();
        giver.requestTransfer();
        LaunchApp.settle();
        putOffDialogs();
        HandoverTransferActivity barcode = (HandoverTransferActivity) LaunchApp.current();
        String code = barcode.buildBarcodeContent();
        // The transfer holds the giver's picked-up task PT0003 and its two parcels.
        assertEquals("1", text(barcode, "tv_task_count"));
        assertEquals("2", text(barcode, "tv_total_order_count"));
        // A second transfer finds nothing left to give: the server's "not assigned" refusal shows in a dialog.
        giver.requestTransfer();
        LaunchApp.settle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(giver.getResources().getIdentifier("tv_message", "id", giver.getPackageName()));
        assertEquals(giver.getString(giver.getResources().getIdentifier("transfer_not_assigned_error", "string", giver.getPackageName())),
                message.getText().toString());
        // one new transfer beside the seeded TT1001
        assertEquals(2, backend.data("handover").getAsJsonArray("transfer_tasks").size());
        JsonObject transfer = backend.data("handover").getAsJsonArray("transfer_tasks").get(1).getAsJsonObject();

        // The second pickup driver opens the title menu's "receive handover" and scans the code on the giver's phone.
        LaunchApp.logInToHome("81200006");
        putOffDialogs();
        LaunchApp.step("click:menu_receive_handover");
        putOffDialogs();
        LaunchApp.step("scan:" + code);
        LaunchApp.await(() -> LaunchApp.current() instanceof HandoverReceiveActivity ? true : null, 120_000);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverReceiveActivity);
        LaunchApp.step("click:btn_positive");
        // the accept dialog holds its message, Cancel and Confirm only: no dead extra buttons
        assertFalse(ShadowDialog.getLatestDialog().findViewById(ViewIdResources.tv_button2).isShown());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(ViewIdResources.tv_button3).isShown());
        LaunchApp.step("click:tv_confirm");
        assertEquals(2, transfer.get("task_status").getAsInt());
        assertEquals(1007, backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject().get("driver_id").getAsInt());
    }

    /**
     * The receiver's to-hand-over tab lists a received transfer as one row (its task not beside it); the row opens the
     * transfer's orders, and their handover (the list's button, which this country's station handover hides) hands the
     * parcels over.
     */
    @Test
    public void theReceiverListsTheReceivedTransferAndHandsItOver() {
        JsonObject transfer = transferAcceptedByTheReceiver();
        // and the accept's time, with the giver's task moved to him
        synchronized (backend) {
            transfer.addProperty("transfer_time", System.currentTimeMillis() / 1000);
            backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject().addProperty("driver_id", 1007);
        }
        Activity home = LaunchApp.logInToHome("81200006");
        putOffDialogs();
        LaunchApp.step("click:To Hand Over (1)");
        LaunchApp.step("click:" + home.getString(PickupStringIds.handover_parcel));
        FragmentActivity list = (FragmentActivity) LaunchApp.current();
        assertTrue(String.valueOf(list), list instanceof TransferOrderListActivity);
        RecyclerView orders = list.findViewById(list.getResources().getIdentifier("recycler_view", "id", list.getPackageName()));
        assertEquals(2, orders.getAdapter().getItemCount());

        ((TransferOrderListFragment) list.getSupportFragmentManager().findFragmentById(ViewIdResources.fragment_container)).handoverOrders();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverStatusUpdatedActivity);
        assertEquals(10, backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject().get("status").getAsInt());
    }

    /** A progress poll the server answers with a failure is tried again, so the finished handover still shows its result. */
    @Test
    public void aFailedProgressPollIsTriedAgain() {
        taskList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).checkHandoverTask();
        LaunchApp.settle();
        putOffDialogs();
        JsonObject task = backend.data("handover").getAsJsonArray("station_tasks").get(0).getAsJsonObject();
        long driver = task.get("driver_id").getAsLong();
        synchronized (backend) {
            task.addProperty("driver_id", -1);
        }
        afterPoll(30);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverTaskDetailActivity);
        synchronized (backend) {
            task.addProperty("driver_id", driver);
        }
        stationScans(true, "PT0003-1");
        afterPoll(30);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverTaskResultActivity);
    }

    /** A cancel the server refuses (the station began receiving meanwhile) keeps the handover page open. */
    @Test
    public void aRefusedCancelKeepsTheStationHandoverOpen() {
        taskList(((FragmentActivity) LaunchApp.current()).getSupportFragmentManager()).checkHandoverTask();
        LaunchApp.settle();
        putOffDialogs();
        JsonObject task = backend.data("handover").getAsJsonArray("station_tasks").get(0).getAsJsonObject();
        synchronized (backend) {
            task.addProperty("status", 2);
        }
        LaunchApp.step("back");
        LaunchApp.step("click:tv_confirm");
        assertEquals(2, task.get("status").getAsInt());
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverTaskDetailActivity);
    }

    /** A status check the server fails once (the transfer not found) does not end the giver's checks: the next sees the accept. */
    @Test
    public void theGiverKeepsCheckingTheTransferAfterAFailedCheck() {
        ((PickupHomeActivity) LaunchApp.current()).requestTransfer();
        LaunchApp.settle();
        putOffDialogs();
        JsonObject transfer;
        String id;
        synchronized (backend) {
            transfer = backend.data("handover").getAsJsonArray("transfer_tasks").get(1).getAsJsonObject();
            id = transfer.get("transfer_task_id").getAsString();
            transfer.addProperty("transfer_task_id", id + "-lost");
        }
        afterPoll(15);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverTransferActivity);
        synchronized (backend) {
            transfer.addProperty("transfer_task_id", id);
            transfer.addProperty("receiver_id", 1007);
            transfer.addProperty("task_status", 2);
        }
        afterPoll(15);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof TransferResultActivity);
    }

    /**
     * The handover list (from the signature page's detail icon) has two tabs, each counting what it lists: the hand-over
     * tab the picked-up parcels, the on-hold tab those on hold, at pickup and at the handover.
     */
    @Test
    public void theHandoverListsTabsCountWhatTheyList() {
        JsonObject pt3 = backend.data("pickup").getAsJsonArray("tasks").get(2).getAsJsonObject();
        synchronized (backend) {
            pt3.addProperty("on_hold_order_quantity", 1);
            pt3.addProperty("handover_order_onhold_quantity", 1);
            pt3.addProperty("handover_order_quantity", 3);
        }
        PickupTaskDetailBean detail = new Gson().fromJson(pt3, PickupTaskDetailBean.class);
        HandoverOrderListActivity.launch(LaunchApp.current(), detail, 0, "from_sign_page", false);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverOrderListActivity);
        HandoverOrderListActivity list = (HandoverOrderListActivity) LaunchApp.current();
        String[] titles = list.tabTitles;
        assertEquals(titles[0] + " (2)", ((TextView) list.getBinding().tabLayout.getChildAt(0)).getText().toString());
        assertEquals(titles[1] + " (2)", ((TextView) list.getBinding().tabLayout.getChildAt(1)).getText().toString());
    }
}
