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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The merged pickup and return home (local function type 100), as the pickup driver of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MergeJobsTest {

    @Before
    public void logInAsPickupDriver() throws Exception {
        LaunchApp.startBackend();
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
        MergePickupReturnFragment todo = null;
        for (Fragment fragment : ((MergePickupReturnHomeActivity) LaunchApp.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MergePickupReturnFragment && ((MergePickupReturnFragment) fragment).taskType == 1) {
                todo = (MergePickupReturnFragment) fragment;
            }
        }
        assertTrue(todo != null);
        List<String> points = new ArrayList<>();
        for (Object item : todo.itemAdapter.getData()) {
            points.add(String.valueOf(item));
        }
        assertEquals(points.toString(), 2, points.size());
    }
}
