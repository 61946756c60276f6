package com.dalveren.spx.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.HorizontalTab;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.widget.dialog.SelectTimeDialog;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.delivery.ui.activity.CollectionResultActivity;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.manager.PickupBriefFloatingManager;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.PickupPushDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskSearchActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.quick.NewQuickPickupScanActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupEndTabListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderDetailPageActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSearchActivity;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupItemListFragment;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignInSuccessActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.activity.take.PickupToListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The pickup jobs, from the login screen on as the pickup driver of the backend stand-in (function type 2). */
@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {

    private Backend backend;
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    private Activity logInAsThePickupDriver() throws Exception {
        return logInAsThePickupDriver(() -> { });
    }

    /** The same, with the stand-in's data changed first (before the app reads it). */
    private Activity logInAsThePickupDriver(Runnable change) throws Exception {
        // The push brief's manager is one per process; here a process runs a new app per test: forget the last one's.
        PickupBriefFloatingManager.getInstance().registered.set(false);
        PickupBriefFloatingManager.getInstance().clearAll();
        backend = LaunchApp.startBackend();
        synchronized (backend) {
            change.run();
        }
        LaunchApp.logInToHome("81200002");
        HandoverJobsTest.putOffDialogs();
        return LaunchApp.current();
    }

    public static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    private static String shown(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private JsonObject stored(String list, String idField, String id) {
        synchronized (backend) {
            for (com.google.gson.JsonElement e : backend.data("pickup").getAsJsonArray(list)) {
                if (e.getAsJsonObject().get(idField).getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError(id);
    }

    /**
     * The pickup home opens on its to-do tab: the driver's pending and picking-up tasks (two), the first on top; the
     * picked-up task is the one to hand over.
     */
    @Test
    public void loginLandsOnThePickupHomeWithTheToDoTasks() throws Exception {
        PickupHomeActivity home = (PickupHomeActivity) logInAsThePickupDriver();
        String shown = shown(home);
        assertTrue(shown, shown.contains("To Do (2)") && shown.contains("Toko Kenanga"));
        // Both to-do tasks are in the list (only the first row fits on this screen).
        StringBuilder listed = new StringBuilder();
        for (PickupTaskBean task : HandoverJobsTest.taskList(home.getSupportFragmentManager()).pickupTripAdapter.getData()) {
            listed.append(task.getSellerName()).append('\n');
        }
        assertEquals("Toko Kenanga\nToko Dahlia\n", listed.toString());
        assertTrue(shown, shown.contains("To Hand Over (1)"));
    }

    /**
     * A to-do task opens its detail (with no error: this country reads no parcel-size config); accepting the pending task
     * marks it accepted on the backend.
     */
    @Test
    public void aTaskOpensItsDetailAndAcceptingItStartsThePickup() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("click:Toko Kenanga");
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof PickupTaskDetailActivity);
        assertFalse(LaunchApp.toastText(), LaunchApp.toastText().contains("parcel_size"));
        LaunchApp.step("click:Accept");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskStatusUpdatedActivity);
        assertEquals(2, stored("tasks", "pickup_task_id", "PT0001").get("status").getAsInt());
    }

    /** A picked-up task's detail offers no pickup step again (accept, arrive, disable): its parcels go to the station. */
    @Test
    public void aPickedUpTasksDetailOffersNoPickupStep() throws Exception {
        Activity home = logInAsThePickupDriver();
        PickupTaskDetailActivity.launch(home, new Gson().fromJson(stored("tasks", "pickup_task_id", "PT0003"), PickupTaskBean.class), false);
        LaunchApp.settle();
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof PickupTaskDetailActivity);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("Jl. Cempaka 9"));
        for (int step : new int[]{PickupStringIds.accept, PickupStringIds.arrived, PickupStringIds.disable}) {
            assertFalse(shown, shown.contains(detail.getString(step)));
        }
    }

    /** Rejecting a pending task asks first; confirming ends the task rejected on the backend. */
    @Test
    public void rejectingAPendingTaskAsksFirstThenEndsIt() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("click:Toko Kenanga");
        LaunchApp.step("click:Reject");
        // Nothing is sent before the driver confirms.
        assertEquals(0, stored("tasks", "pickup_task_id", "PT0001").get("status").getAsInt());
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskStatusUpdatedActivity);
        assertEquals(12, stored("tasks", "pickup_task_id", "PT0001").get("status").getAsInt());
    }

    /** The task search finds a to-do task by its shop's name; a name of no task finds nothing. */
    @Test
    public void theTaskSearchFindsATaskByName() throws Exception {
        PickupHomeActivity home = (PickupHomeActivity) logInAsThePickupDriver();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PickupTaskSearchActivity.start(home, 8);
        LaunchApp.settle();
        Activity search = LaunchApp.current();
        assertTrue(String.valueOf(search), search instanceof PickupTaskSearchActivity);
        LaunchApp.step("type:layout_header=Dahlia");
        LaunchApp.step("enter");
        // The first page waits a second, so that a newer keyword can still cancel it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LaunchApp.settle();
        String shown = shown(search);
        assertTrue(shown, shown.contains("Toko Dahlia") && !shown.contains("Toko Kenanga"));

        LaunchApp.step("type:layout_header=Mawar");
        LaunchApp.step("enter");
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LaunchApp.settle();
        shown = shown(search);
        assertFalse(shown, shown.contains("Toko Dahlia"));
    }

    /**
     * The to-do tab's scan picks parcels of the driver's tasks up as they are scanned (batch mode: each code goes to
     * the server at once): two parcels of two tasks are taken, a parcel of no task is refused with the server's
     * reason, and finishing opens the parcels still waiting.
     */
    @Test
    public void normalPickupTakesScannedParcelsAndRefusesOneOfNoTask() throws Exception {
        logInAsThePickupDriver();
        NormalPickupScanActivity scan = scanOnTheNormalScan("SPXID2612150101A", "SPXID2612150201A", "SPXID2612159999A");
        String shown = shown(scan);
        // The server refuses the parcel of no task; the screen tips its reason under the two taken.
        assertTrue(shown, shown.contains("SPXID2612150101A") && tipsNoTask(scan));
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150101A").get("status").getAsInt());
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150201A").get("status").getAsInt());
        LaunchApp.step("click:tvGeneralConfirm");
        Activity pending = LaunchApp.current();
        assertTrue(String.valueOf(pending), pending instanceof NormalPickupPendingOrdersActivity);
        // The parcels of the task still waiting, with its shop filter (the task's customer list).
        shown = shown(pending);
        assertTrue(shown, shown.contains("SPXID2612150102A") && shown.contains("SPXID2612150103A"));
    }

    /**
     * The same scan on sc.cameraxscan's CameraXScanView (spx.base's CameraXScanner2): the common config's new camera flag
     * for pickup without bit 0 and its camera optimize flags with it. The codes are held before the camera: two parcels
     * are taken, the parcel of no task is refused with the server's reason.
     */
    @Test
    public void theCameraXScanViewTakesTwoParcelsAndRefusesOneOfNoTask() throws Exception {
        logInAsThePickupDriver(() -> backend.data("base").getAsJsonObject("common_config").addProperty("fm_new_camera_scan_optimize_flag", 4));
        LaunchApp.step("click:btn_scan");
        NormalPickupScanActivity scan = (NormalPickupScanActivity) LaunchApp.current();
        assertTrue(String.valueOf(scan.getCurrentPage()), scan.getCurrentPage() instanceof com.dalveren.spx.base.helper.scan.CameraXScanner2);
        LaunchApp.step("scan:SPXID2612150101A");
        LaunchApp.step("scan:SPXID2612150201A");
        LaunchApp.step("scan:SPXID2612159999A");
        String shown = shown(scan);
        assertTrue(shown, shown.contains("SPXID2612150201A") && tipsNoTask(scan));
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150101A").get("status").getAsInt());
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150201A").get("status").getAsInt());
    }

    /** The scan's tip gives the server's refusal (it hides after 5 s of the app's clock, which settling passes on a busy machine). */
    private static boolean tipsNoTask(NormalPickupScanActivity scan) {
        return "Parcel is not in your pickup tasks".contentEquals(scan.getBinding().errorTipText.getText());
    }

    /** Opens the to-do tab's scan and holds these codes in turn before its default camera (sca's CameraScanView). */
    static NormalPickupScanActivity scanOnTheNormalScan(String... codes) throws Exception {
        LaunchApp.step("click:btn_scan");
        NormalPickupScanActivity scan = (NormalPickupScanActivity) LaunchApp.current();
        assertTrue(String.valueOf(scan.getCurrentPage()), scan.getCurrentPage() instanceof com.dalveren.spx.base.helper.scan.CameraXScanner);
        for (String code : codes) {
            LaunchApp.step("scan:" + code);
        }
        return scan;
    }

    /** A service point's transport order (TO) scanned on the normal scan lists its parcels; confirming takes them all. */
    @Test
    public void aScannedTransportOrderListsItsParcelsAndTakesThem() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("click:btn_scan");
        NormalPickupScanActivity scan = (NormalPickupScanActivity) LaunchApp.current();
        scan.onScanned("TO26121501AB001", scan.getCurrentPage().getScannerTag());
        LaunchApp.settle();
        Activity to = LaunchApp.current();
        assertTrue(String.valueOf(to), to instanceof PickupToListActivity);
        String shown = shown(to);
        assertTrue(shown, shown.contains("SPXID2612150102A") && shown.contains("SPXID2612150103A"));
        LaunchApp.step("click:btn_confirm");
        // Back on the scan, the TO stands as one row with its parcel count.
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NormalPickupScanActivity);
        assertTrue(shown(scan), shown(scan).contains("TO26121501AB001 2") && !shown(scan).contains("SPXID2612150102A"));
        // a tap on the row unfolds the TO's parcels under it
        LaunchApp.step("click:tv_order_id");
        assertTrue(shown(scan), shown(scan).contains("SPXID2612150102A") && shown(scan).contains("SPXID2612150103A"));
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150102A").get("status").getAsInt());
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150103A").get("status").getAsInt());
    }

    /**
     * Quick pickup (its route): the driver's shop and drop-off visits are listed; a visit's scan takes its two waiting
     * parcels, and a parcel waiting at another visit is refused.
     */
    @Test
    public void quickPickupTakesAVisitsParcelsAndTheSellerSignsForThem() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        Activity quick = LaunchApp.current();
        assertTrue(String.valueOf(quick), quick instanceof QuickPickupTaskActivity);
        String listed = shown(quick);
        assertTrue(listed, listed.contains("(2)") && listed.contains("QT0001"));
        LaunchApp.step("click:QT0001");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof QuickPickupOrderDetailPageActivity);
        LaunchApp.step("click:tv_negative");
        NewQuickPickupScanActivity scan = (NewQuickPickupScanActivity) LaunchApp.current();
        LaunchApp.step("scan:SPXID2612150401A");
        LaunchApp.step("scan:SPXID2612150402A");
        LaunchApp.step("scan:SPXID2612150501A");
        String shown = shown(scan);
        assertTrue(shown, shown.contains("SPXID2612150401A") && shown.contains("SPXID2612150402A") && shown.contains("Parcel is not in this task"));
        assertEquals(7, stored("quick_orders", "pickup_order_id", "SPXID2612150401A").get("status").getAsInt());
        assertEquals(7, stored("quick_orders", "pickup_order_id", "SPXID2612150402A").get("status").getAsInt());
        assertEquals(2, stored("quick_orders", "pickup_order_id", "SPXID2612150501A").get("status").getAsInt());
        // The visit is still being picked up (its tab: picking up).
        assertEquals(9, stored("quick_tasks", "quick_pickup_task_id", "QT0001").get("status").getAsInt());
        // Submitting asks the seller to sign for what was taken; nothing is signed yet, so confirm stays off.
        HandoverJobsTest.putOffDialogs();
        LaunchApp.step("click:tvGeneralConfirm");
        QuickPickupSignatureActivity sign = (QuickPickupSignatureActivity) LaunchApp.current();
        assertFalse(sign.getBinding().tvConfirm.isEnabled());
        LaunchApp.step("sign");
        LaunchApp.step("click:tv_confirm");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof QuickPickupSignInSuccessActivity);
        // Signed, the visit waits to be handed over.
        assertEquals(2, stored("quick_tasks", "quick_pickup_task_id", "QT0001").get("status").getAsInt());
    }

    /**
     * The quick pickup history (its route) asks for the days first (confirm stays off until one is chosen); its order tab
     * lists the parcels picked up on the chosen day, by scan time.
     */
    @Test
    public void quickPickupHistoryListsTheDaysParcels() throws Exception {
        logInAsThePickupDriver();
        // QT0001's two parcels were picked up now, as its scan marks them.
        synchronized (backend) {
            for (String id : new String[]{"SPXID2612150401A", "SPXID2612150402A"}) {
                stored("quick_orders", "pickup_order_id", id).addProperty("status", 7);
                stored("quick_orders", "pickup_order_id", id).addProperty("scan_time", System.currentTimeMillis() / 1000);
            }
        }
        // The quick pickup list's history icon.
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        LaunchApp.step("click:iv_first_right_icon");
        QuickPickupSearchActivity history = (QuickPickupSearchActivity) LaunchApp.current();
        // The screen opens with its calendar: no day chosen, no confirm.
        SelectTimeDialog days = history.timePicker;
        assertTrue(days.isShowing());
        assertFalse(days.confirmButton.isEnabled());
        // Today, chosen on the calendar.
        days.startDate = new CalendarBean(java.util.Calendar.getInstance());
        days.endDate = days.startDate;
        days.updateDisplay();
        days.confirmButton.performClick();
        LaunchApp.settle();
        LaunchApp.step("click:" + history.getString(PickupStringIds.order));
        // The order tab's list (its generated layout gives the rows no height here, so read the list itself).
        StringBuilder listed = new StringBuilder();
        for (androidx.fragment.app.Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuickPickupItemListFragment && ((QuickPickupItemListFragment) f).listType == 1) {
                for (QuickPickupItemBean item : ((QuickPickupItemListFragment) f).adapter.getData()) {
                    listed.append(item.getQuickPickupItemId()).append('\n');
                }
            }
        }
        assertEquals("SPXID2612150401A\nSPXID2612150402A\n", listed.toString());
    }

    /** An ended visit of the quick pickup list (its third tab) opens the parcels picked up on it. */
    @Test
    public void anEndedQuickPickupVisitListsItsParcels() throws Exception {
        logInAsThePickupDriver();
        // QT0001 ended, with its two parcels picked up.
        synchronized (backend) {
            stored("quick_tasks", "quick_pickup_task_id", "QT0001").addProperty("status", 4);
            for (String id : new String[]{"SPXID2612150401A", "SPXID2612150402A"}) {
                stored("quick_orders", "pickup_order_id", id).addProperty("status", 7);
            }
        }
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        // The ended tab (the third), chosen on the tab strip.
        ((QuickPickupTaskActivity) LaunchApp.current()).mViewPager.setCurrentItem(2);
        LaunchApp.settle();
        LaunchApp.step("click:QT0001");
        Activity ended = LaunchApp.current();
        assertTrue(String.valueOf(ended), ended instanceof QuickPickupEndTabListActivity);
        StringBuilder listed = new StringBuilder();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((QuickPickupEndTabListActivity) ended).getBinding().rvResult.getAdapter()).getData()) {
            listed.append(((com.dalveren.spx.pickup.bean.PickupOrderBean) item).getSlsTrackingNumber()).append('\n');
        }
        assertEquals("SPXID2612150401A\nSPXID2612150402A\n", listed.toString());
    }

    /** A signed visit, chosen in the to-hand-over tab and handed over, ends: the ended tab lists it with its parcel. */
    @Test
    public void handingOverASignedQuickPickupVisitEndsIt() throws Exception {
        logInAsThePickupDriver();
        // QT0001 signed by its seller, with one parcel picked up.
        synchronized (backend) {
            stored("quick_tasks", "quick_pickup_task_id", "QT0001").addProperty("status", 2);
            stored("quick_orders", "pickup_order_id", "SPXID2612150401A").addProperty("status", 7);
        }
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        LaunchApp.step("click:Quick_pickup_tab_title_2_(1)");
        LaunchApp.step("click:compound_button");
        LaunchApp.step("click:Hand_over");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof HandoverStatusUpdatedActivity);
        assertEquals(4, stored("quick_tasks", "quick_pickup_task_id", "QT0001").get("status").getAsInt());
        LaunchApp.step("click:Return_list");
        LaunchApp.step("click:Quick_pickup_tab_title_3_(1)");
        String ended = shown(LaunchApp.current());
        assertTrue(ended, ended.contains("QT0001") && ended.contains("handed over: 1"));
        LaunchApp.step("click:QT0001");
        assertTrue(shown(LaunchApp.current()), shown(LaunchApp.current()).contains("SPXID2612150401A"));
    }

    /**
     * The to-hand-over tab splits the picked-up tasks by the day their pickup was done: one signed today, one before.
     */
    @Test
    public void theToHandOverTabSplitsPickedUpTasksByDay() throws Exception {
        backend = LaunchApp.startBackend();
        // PT0002 was signed now (PT0003 on an earlier day).
        synchronized (backend) {
            stored("tasks", "pickup_task_id", "PT0002").addProperty("status", 7);
            stored("tasks", "pickup_task_id", "PT0002").addProperty("done_time", System.currentTimeMillis() / 1000);
        }
        PickupBriefFloatingManager.getInstance().registered.set(false);
        PickupBriefFloatingManager.getInstance().clearAll();
        LaunchApp.logInToHome("81200002");
        HandoverJobsTest.putOffDialogs();
        Activity home = LaunchApp.current();
        LaunchApp.step("click:To Hand Over (2)");
        String shown = shown(home);
        assertTrue(shown, shown.contains(home.getString(PickupStringIds.today) + " (1)")
                && shown.contains(home.getString(PickupStringIds.past) + " (1)"));
        assertTrue(shown, shown.contains("Toko Dahlia") && !shown.contains("Toko Cempaka"));
        LaunchApp.step("click:" + home.getString(PickupStringIds.past) + " (1)");
        shown = shown(home);
        assertTrue(shown, shown.contains("Toko Cempaka"));
    }

    /** In the to-hand-over tab, the day tab tapped shows as the chosen one, and the other no longer does. */
    @Test
    public void theToHandOverTabShowsOnlyTheTappedDayAsChosen() throws Exception {
        Activity home = logInAsThePickupDriver();
        LaunchApp.step("click:To Hand Over (1)");
        HorizontalTab days = shownTab(home.getWindow().getDecorView());
        TextView today = days.tabItems[0].findViewById(ViewIds.tv_tab_item);
        TextView past = days.tabItems[1].findViewById(ViewIds.tv_tab_item);
        LaunchApp.step("click:" + past.getText());
        assertEquals(days.textColorSelected, past.getCurrentTextColor());
        assertEquals(days.textColorNormal, today.getCurrentTextColor());
    }

    private static HorizontalTab shownTab(View view) {
        if (view instanceof HorizontalTab && view.isShown()) {
            return (HorizontalTab) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HorizontalTab found = shownTab(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A pickup push (pickup_task_notice_v2) on the home shows its brief, which opens the push detail with the tasks it
     * told of.
     */
    @Test
    public void aPickupPushOpensItsTasks() throws Exception {
        Activity home = logInAsThePickupDriver();
        LaunchApp.step("push:pickup_task_notice_v2:9001={\"title\":\"New pickup tasks\",\"content\":\"2 new tasks\",\"total\":2,\"pickup_notification_id\":9001}");
        // The brief floats over the home as a popup window: tap its content.
        java.lang.reflect.Field popup = CustomPopWindow.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(PickupBriefFloatingManager.getInstance().popupWindow)).getContentView().performClick();
        LaunchApp.settle();
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof PickupPushDetailActivity);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("Toko Kenanga") && shown.contains("Toko Dahlia"));
    }

    /**
     * A buyer's payment pushed to the home (shopee_payment_collection_result) opens its result, which tells the server
     * it was received; the same payment pushed again opens nothing.
     */
    @Test
    public void aPaymentCollectionPushShowsItsResultOnce() throws Exception {
        Activity home = logInAsThePickupDriver();
        JsonObject pay = new JsonObject();
        pay.addProperty("reference_id", "REF9001");
        pay.addProperty("driver_id", 1003);
        pay.addProperty("amount", 15000);
        pay.addProperty("payway", 10);
        synchronized (backend) {
            JsonObject delivery = backend.data("delivery");
            if (!delivery.has("payments")) {
                delivery.add("payments", new com.google.gson.JsonArray());
            }
            delivery.getAsJsonArray("payments").add(pay);
        }
        String push = "push:shopee_payment_collection_result:9201={\"out_trade_no\":\"REF9001\",\"transaction_sn\":\"TX9001\",\"payment_status\":2,"
                + "\"amount\":1500000,\"currency\":\"PHP\",\"buyer_name\":\"Toko Kenanga\",\"transaction_success_time\":1797344000,"
                + "\"fee_order_list\":[{\"shipment_id\":\"SPXID2612150101A\"},{\"shipment_id\":\"SPXID2612150102A\"}]}";
        LaunchApp.step(push);
        Activity result = LaunchApp.current();
        assertTrue(String.valueOf(result), result instanceof CollectionResultActivity);
        String shown = shown(result);
        assertTrue(shown, shown.contains("TX9001") && shown.contains("Toko Kenanga"));
        LaunchApp.await(() -> !pay.has("received") ? null : true, 120_000);
        assertTrue(pay.toString(), pay.has("received"));
        LaunchApp.step("click:tv_accept");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == home);
        LaunchApp.step(push);
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() == home);
    }

    /** The home's in-station queue push (in_station_queue_inform) tells the driver of his dock as a notification. */
    @Test
    public void anInStationQueuePushNotifiesTheDock() throws Exception {
        Activity home = logInAsThePickupDriver();
        LaunchApp.step("push:in_station_queue_inform:9101={\"title\":\"Queue\",\"message\":\"Please go to dock 3\",\"dock_name\":\"Dock 3\",\"notification_time\":1797344000}");
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder titles = new StringBuilder();
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            titles.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append('\n');
        }
        assertTrue(titles.toString(), titles.indexOf("Queue") >= 0);
    }
}
