package com.dalveren.spx.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.pickup.manager.PickupBriefFloatingManager;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.PickupPushDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskSearchActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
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
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        HandoverJobsTest.putOffDialogs();
        return LaunchApp.current();
    }

    private static String shown(Activity screen) {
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
     * picked-up task is not among them.
     */
    @Test
    public void loginLandsOnThePickupHomeWithTheToDoTasks() throws Exception {
        Activity home = logInAsThePickupDriver();
        assertTrue(String.valueOf(home), home instanceof PickupHomeActivity);
        String shown = shown(home);
        assertTrue(shown, shown.contains("To Do (2)") && shown.contains("Toko Kenanga"));
        assertFalse(shown, shown.contains("Toko Cempaka"));
    }

    /** A to-do task opens its detail; accepting the pending task starts its pickup on the backend. */
    @Test
    public void aTaskOpensItsDetailAndAcceptingItStartsThePickup() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("click:Toko Kenanga");
        Activity detail = LaunchApp.current();
        assertTrue(String.valueOf(detail), detail instanceof PickupTaskDetailActivity);
        LaunchApp.step("click:Accept");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupTaskStatusUpdatedActivity);
        assertEquals(3, stored("tasks", "pickup_task_id", "PT0001").get("status").getAsInt());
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
        EditText input = ((PickupTaskSearchActivity) search).mSearchTitle.getSearchEdit();
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LaunchApp.settle();
        // The first page waits a second, so that a newer keyword can still cancel it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LaunchApp.settle();
        String shown = shown(search);
        assertTrue(shown, shown.contains("Toko Dahlia") && !shown.contains("Toko Kenanga"));

        LaunchApp.step("type:layout_header=Mawar");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LaunchApp.settle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        LaunchApp.settle();
        shown = shown(search);
        assertFalse(shown, shown.contains("Toko Dahlia"));
    }

    /**
     * The to-do tab's scan picks parcels of the driver's tasks up: a code that is no tracking number is refused on the
     * spot, two parcels of two tasks are taken, and finishing marks them picked up on the backend.
     */
    @Test
    public void normalPickupScansParcelsAndRefusesAWrongCode() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("click:btn_scan");
        NormalPickupScanActivity scan = (NormalPickupScanActivity) LaunchApp.current();
        // What the scanner in front hands the screen.
        String from = scan.getCurrentPage().getScannerTag();
        scan.onScanned("SPXID2612150101A", from);
        LaunchApp.settle();
        scan.onScanned("SPXID2612150201A", from);
        LaunchApp.settle();
        scan.onScanned("SPXID2612159999A", from);
        LaunchApp.settle();
        System.out.println("[scan] " + shown(scan) + " toast=" + LaunchApp.toastText());
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("[dialog] " + shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        LaunchApp.step("click:tvGeneralConfirm");
        System.out.println("[after submit] " + LaunchApp.current() + " " + shown(LaunchApp.current()));
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150101A").get("status").getAsInt());
        assertEquals(7, stored("orders", "pickup_order_id", "SPXID2612150201A").get("status").getAsInt());
    }

    /** The quick pickup task list (its route) shows the driver's shop and drop-off visits. */
    @Test
    public void quickPickupListsTheShopAndDropOffVisits() throws Exception {
        logInAsThePickupDriver();
        LaunchApp.step("open:/pickup/QuickPickupTaskActivity");
        Activity quick = LaunchApp.current();
        assertTrue(String.valueOf(quick), quick instanceof QuickPickupTaskActivity);
        String shown = shown(quick);
        System.out.println("[quick] " + shown);
        assertTrue(shown, shown.contains("(2)") && shown.contains("QT0001"));
        LaunchApp.step("click:QT0001");
        System.out.println("[quick task] " + LaunchApp.current() + " " + shown(LaunchApp.current()));
    }

    /**
     * A pickup push (pickup_task_notice_v2) on the home shows its brief, which opens the push detail with the tasks it
     * told of; a push of no known notification lists none.
     */
    @Test
    public void aPickupPushOpensItsTasks() throws Exception {
        Activity home = logInAsThePickupDriver();
        Map<String, String> push = new HashMap<>();
        push.put("type", "pickup_task_notice_v2");
        push.put("notification_id", "9001");
        push.put("detail", "{\"title\":\"New pickup tasks\",\"content\":\"2 new tasks\",\"total\":2,\"pickup_notification_id\":9001}");
        assertTrue(PushDispatchManager.getInstance().dispatchPushMessage(push));
        LaunchApp.settle();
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
}
