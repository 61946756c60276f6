package com.dalveren.spx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.transport.ui.activity.TransportOrderDetailActivity;
import com.dalveren.spx.transport.ui.activity.TransportScanActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Phone camera scanning: the scan screen's camera scanner reads a label held before the camera from the camera's
 * frame (turned upright for the portrait screen, decoded with zxing), as the van driver scans a transport order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScanJobsTest {

    @Test
    public void aBarcodeHeldBeforeTheCameraOpensItsTransportOrder() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logInToHome("81200001");
        LaunchApp.putOffDialogs();
        TransportScanActivity scan = (TransportScanActivity) LaunchApp.follow(TransportScanActivity.createIntent(
                RuntimeEnvironment.getApplication(), null, "from_transport_tab_todo"));
        assertTrue(LaunchApp.showToCamera(scan.getBinding().zxingview, "TO20261215AB001", BarcodeFormat.CODE_128));
        Activity detail = LaunchApp.current();
        for (int i = 0; i < 100 && !(detail instanceof TransportOrderDetailActivity); i++) {
            LaunchApp.settle();
            detail = LaunchApp.current();
        }
        assertTrue(String.valueOf(detail), detail instanceof TransportOrderDetailActivity);
        assertEquals("TO20261215AB001", ((TransportOrderDetailActivity) detail).getBinding().tvOrderId.getText().toString());
    }
}
