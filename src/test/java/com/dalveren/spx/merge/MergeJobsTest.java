package com.dalveren.spx.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.merge.ui.activity.MergePickupReturnHomeActivity;
import com.dalveren.spx.merge.ui.fragment.MergePickupReturnFragment;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.rts.ui.activity.MergeReturnScanActivity;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The merged pickup and return home (local function type 100), as the pickup driver of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MergeJobsTest {

    private Backend backend;

    @Before
    public void logInAsPickupDriver() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Choosing the merged mode in the home title's driver mode list switches locally (no server call) and opens the
     * merged home, whose to-do tab lists one address point per seller of the driver's return orders.
     */
    @Test
    public void theMergedModeOpensTheMergedHomeWithTheReturnAddressPoints() {
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof PickupHomeActivity);
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergePickupReturnHomeActivity);
        MergePickupReturnFragment todo = todoTab();
        assertTrue(todo != null);
        List<String> points = new ArrayList<>();
        for (Object item : todo.itemAdapter.getData()) {
            points.add(String.valueOf(item));
        }
        assertEquals(points.toString(), 2, points.size());
    }

    /**
     * The merged home's return scan (its to-do tab's return button): an order of the driver already being returned is
     * refused, a pending one shows its detail and is accepted.
     */
    @Test
    public void theMergedReturnScanAcceptsAPendingOrderAndRefusesAnother() {
        ((ExpressBaseActivity) LaunchApp.current()).switchDriverMode(100);
        LaunchApp.settle();
        LaunchApp.putOffDialogs();
        todoTab().createBinding().btnChangeReturnStatus.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof MergeReturnScanActivity);
        enterCode("RO0011");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        assertTrue(texts(error.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication()
                .getString(com.dalveren.spx.base.R.string.can_only_scan_pending_accepted_return_orders)));
        error.dismiss();
        enterCode("RO0013");
        LaunchApp.step("click:tv_positive");
        int status = -1;
        for (var order : backend.data("rts").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("delivery_order_id").getAsString().equals("RO0013")) {
                status = order.getAsJsonObject().get("delivery_order_status").getAsInt();
            }
        }
        assertEquals(2, status);
    }

    /** The merged home's to-do tab (task type 1). */
    private static MergePickupReturnFragment todoTab() {
        MergePickupReturnFragment todo = null;
        for (Fragment fragment : ((MergePickupReturnHomeActivity) LaunchApp.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MergePickupReturnFragment && ((MergePickupReturnFragment) fragment).taskType == 1) {
                todo = (MergePickupReturnFragment) fragment;
            }
        }
        return todo;
    }

    /** Enters a code on the scan screen by hand (its camera scanner can't be fed here). */
    private static void enterCode(String code) {
        for (String step : new String[]{"click:ivManualInput", "type:et_number=" + code, "click:tv_confirm"}) {
            LaunchApp.step(step);
        }
    }

    /** The texts that a view tree shows. */
    private static List<String> texts(android.view.View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
