package com.dalveren.sca.camerascanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery scan screen's CameraX camera (the scanner that the common config's new camera flags pick), fed by the
 * camera stand-in with the code that the start command's scan: step shows, decoded by ML Kit's client (its stand-in
 * hands the frame to zxing), under the start command's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraXScanJobsTest {

    @Test
    public void theScanScreensCameraReadsATaskAndAnOrderAndRefusesAnUnknownParcel() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200000");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ScanActivity);
        LaunchApp.step("scan:AT20261215AB001");
        assertEquals("Update success", LaunchApp.toastText());

        // back on the home, which asks (not cancelable) to turn the location on: put off
        ShadowDialog.getLatestDialog().dismiss();
        LaunchApp.step("click:btn_scan");
        LaunchApp.step("scan:SPXID009999");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing() && LaunchApp.shows(refused.getWindow().getDecorView(), "Order not found"));
        assertTrue(LaunchApp.current() instanceof ScanActivity);

        // the dialog closed, the camera reads again: an order of the task just taken opens its detail
        refused.dismiss();
        LaunchApp.settle();
        LaunchApp.step("scan:SPXID000106");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof DetailPageActivity);
    }

    /** The scan view made in code; a restart of its decode that a disable follows at once leaves the decode off. */
    @Test
    public void aDisableRightAfterARestartKeepsTheDecodeOff() {
        CameraScanView view = new CameraScanView(RuntimeEnvironment.getApplication());
        view.adjustFocus();
        view.disableScan();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.mAnalyzeEnabled);
    }
}
