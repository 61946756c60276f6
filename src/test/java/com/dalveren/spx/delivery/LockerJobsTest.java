package com.dalveren.spx.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.delivery.locker.activity.DeliveryGroupingLockerScanActivity;
import com.dalveren.spx.delivery.locker.activity.LockerDeliveryProcessActivity;
import com.dalveren.spx.delivery.locker.activity.LockerOnHoldListActivity;
import com.dalveren.spx.delivery.locker.activity.LockerPushDetailActivity;
import com.dalveren.spx.delivery.locker.activity.LockerRetrievalProcessActivity;
import com.dalveren.spx.delivery.locker.activity.LockerSelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.locker.activity.NewLockerDetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;

import com.google.gson.JsonObject;

import backend.Backend;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Locker delivery, from the login of the delivery driver (81200000) on: a locker group's detail opens as the to-do
 * list's locker card opens it, with the locker from the backend; starting the task goes first to taking back the
 * parcels the locker still holds, scanned one by one; a parcel can be put on hold.
 */
@RunWith(RobolectricTestRunner.class)
public class LockerJobsTest {

    private Backend backend;

    @Before
    public void logInAsDeliveryDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /** Opens this locker's group detail as a tap on its card in the home's to-do list does (scrolled to, below the fold). */
    static void openLockerCard(String lockerName) {
        LaunchApp.step("click:" + lockerName);
    }

    /**
     * LG1, from its to-do card: the parcels to take back are scanned one by one (another code refused), then the
     * delivery step opens. The home, which had no Retrieved tab, gains it once a parcel is taken back.
     */
    @Test
    public void lockerTaskStartsWithTheParcelsToTakeBack() {
        ExpressListActivity home = (ExpressListActivity) LaunchApp.current();
        assertEquals(-1, home.indexOfTabType(2));
        openLockerCard("Locker Mall Central");
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof NewLockerDetailPageActivity);
        TextView name = detail.findViewById(detail.getResources().getIdentifier("tv_locker_name", "id", detail.getPackageName()));
        assertEquals("Locker Mall Central", name.getText().toString());
        LaunchApp.step("click:btn_locker_start_task");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerRetrievalProcessActivity);
        // the scan button shows its scan icon
        TextView scanButton = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("tv_positive", "id", LaunchApp.current().getPackageName()));
        assertTrue("no scan icon", scanButton.getCompoundDrawablesRelative()[0].getBounds().width() > 0);
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DeliveryGroupingLockerScanActivity);
        LaunchApp.step("scan:SPXID000101");
        assertTrue(LaunchApp.toastText() + errorTip(), errorTip().contains("not to be retrieved"));
        LaunchApp.step("scan:SPXID000391");
        JsonObject taken = backend.data("locker").getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("retrieval").get(0).getAsJsonObject();
        assertEquals("SPXID000391", taken.get("shipment_id").getAsString());
        assertTrue(taken.get("retrieved_time").getAsLong() > 0);
        // with both parcels taken back, the retrieval step finishes and hands on to the delivery step
        LaunchApp.step("scan:SPXID000392");
        LaunchApp.step("click:tvGeneralConfirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerRetrievalProcessActivity);
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerDeliveryProcessActivity);
        assertTrue("no Retrieved tab", home.indexOfTabType(2) >= 0);
    }

    /**
     * A locker group's detail left open reloads itself every 15 seconds: a parcel put on hold meanwhile (LG2's
     * SPXID000411) shows in its on-hold count.
     */
    @Test
    public void lockerDetailReloadsItsCountsWhileOpen() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        openLockerCard("Locker Station East");
        Activity detail = LaunchApp.current();
        TextView onHold = detail.findViewById(detail.getResources().getIdentifier("tv_on_hold_count", "id", detail.getPackageName()));
        assertEquals("1", onHold.getText().toString());
        synchronized (backend) {
            backend.data("locker").getAsJsonArray("groups").get(1).getAsJsonObject()
                    .getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("order_status", 3);
        }
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        assertEquals("2", LaunchApp.await(() -> "2".equals(onHold.getText().toString()) ? "2" : null));
    }

    /** The locker scan's error line. */
    private static String errorTip() {
        TextView tip = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("tvErrorTip", "id", LaunchApp.current().getPackageName()));
        return tip.getText().toString();
    }

    /**
     * A locker parcel on hold: the delivery step's on-hold button opens the locker scan, which refuses a parcel of
     * another locker; the scanned parcel gets a reason and a remark, and the backend holds it on hold.
     */
    @Test
    public void lockerParcelGoesOnHold() {
        openLockerCard("Locker Station East");
        LaunchApp.step("click:btn_locker_start_task");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerDeliveryProcessActivity);
        LaunchApp.step("click:tv_negative");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DeliveryGroupingLockerScanActivity);
        // the phone camera's page keeps its panel low: the camera shows between the title and the panel
        DeliveryGroupingLockerScanActivity scan = (DeliveryGroupingLockerScanActivity) LaunchApp.current();
        assertTrue(String.valueOf(scan.getBinding().containerGeneral.getTop()),
                scan.getBinding().containerGeneral.getTop() > 2 * scan.getBinding().containerTitle.getBottom());
        LaunchApp.step("scan:SPXID000401");
        assertTrue(errorTip(), errorTip().length() > 0);
        LaunchApp.step("scan:SPXID000411");
        LaunchApp.step("click:tvGeneralConfirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerSelectOnHoldReasonActivity);
        LaunchApp.step("click:Address not found");
        LaunchApp.step("click:btn_next");
        LaunchApp.step("type:et_remark=Locker full");
        LaunchApp.step("click:tv_confirm");
        JsonObject parcel = backend.data("locker").getAsJsonArray("groups").get(1).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("SPXID000411", parcel.get("delivery_order_id").getAsString());
        assertEquals(3, parcel.get("order_status").getAsInt());
    }

    /**
     * A return task pushed for a locker (delivery_locker_return_task_assigned) shows its popup on the home, which opens
     * the task's notification with the locker the backend names for it.
     */
    @Test
    public void lockerReturnTaskNotificationShowsItsLocker() throws Exception {
        assertEquals("Locker return task", TransferJobsTest.clickPushPopup("delivery_locker_return_task_assigned",
                "{\"delivery_notification_id\":501,\"title\":\"Locker return task\",\"content\":\"Take back 2 parcels\"}"));
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerPushDetailActivity);
        TextView name = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("tv_locker_name", "id", LaunchApp.current().getPackageName()));
        assertEquals("Locker Mall Central", name.getText().toString());
    }

    /**
     * Finishing a locker group (LG2): with a parcel still pending, finishing offers to put it on hold first; the
     * locker scan's manual select lists the pending parcels, the one picked goes on hold with a reason and a remark,
     * and then the group finishes and the driver is back on his home.
     */
    @Test
    public void lockerGroupFinishesOncePendingParcelsAreOnHold() {
        openLockerCard("Locker Station East");
        LaunchApp.step("click:btn_locker_start_task");
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:tv_negative");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DeliveryGroupingLockerScanActivity);
        TextView guide = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("tv_scan_extra_info", "id", LaunchApp.current().getPackageName()));
        ((Spanned) guide.getText()).getSpans(0, guide.getText().length(), ClickableSpan.class)[0].onClick(guide);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerOnHoldListActivity);
        View onHold = LaunchApp.current().findViewById(
                LaunchApp.current().getResources().getIdentifier("btn_on_hold", "id", LaunchApp.current().getPackageName()));
        assertFalse("nothing picked yet", onHold.isEnabled());
        LaunchApp.step("click:checkBox");
        assertTrue(onHold.isEnabled());
        LaunchApp.step("click:btn_on_hold");
        LaunchApp.step("click:Address not found");
        LaunchApp.step("click:btn_next");
        LaunchApp.step("type:et_remark=Locker full");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerDeliveryProcessActivity);
        // the step still counts the parcel as pending: its notice refreshes the counts, and then the group finishes
        LaunchApp.step("click:tv_positive");
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof LockerDeliveryProcessActivity);
        LaunchApp.step("click:tv_positive");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ExpressListActivity);
        JsonObject group = backend.data("locker").getAsJsonArray("groups").get(1).getAsJsonObject();
        assertEquals(3, group.getAsJsonArray("orders").get(0).getAsJsonObject().get("order_status").getAsInt());
        assertTrue(group.has("finished"));
    }
}
