package com.dalveren.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.android.scanner.adapter.ScanFragment;
import com.dalveren.android.scanner.adapter.ScannerManager;
import com.dalveren.android.scanner.base.ScanConfig;
import com.dalveren.android.scanner.base.ScannerCallback;
import com.dalveren.android.scanner.base.ScannerEnvironment;
import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanStatus;
import com.dalveren.android.scanner.general.idata.IDataScannerTool;
import com.dalveren.android.scanner.general.newland.NewlandScannerTool;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.fms.driver.StartOptions;
import com.dalveren.spx.pickup.PickupJobsTest;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The hardware scanner job: the tool that ScannerManager picks for the device brand turns the
 * vendor's result broadcast into ScanData for the scan fragment's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerBroadcastTest {

    private final List<String> scanned = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host app hands the scanner library its application.
        ScannerEnvironment.getInstance().application = app;
        ScannerManager.instance = null;
    }

    private ScanFragment openScanScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanFragment fragment = new ScanFragment();
        fragment.resultListener = new ScannerCallback() {
            @Override
            public boolean isScanEnabled() {
                return true;
            }

            @Override
            public void onDataScanned(ScanData data) {
                scanned.add(data.getData());
            }

            @Override
            public void onStatusChanged(ScanStatus status) {
            }

            @Override
            public void onEntityScanned(ScanEntity data) {
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "scan").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private void deviceSends(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newlandBroadcastsReachTheScanScreenAndFailedScansDoNot() {
        StartOptions.brand("Newland");
        ScanFragment fragment = openScanScreen();
        assertTrue(fragment.scannerTool instanceof NewlandScannerTool);

        deviceSends(new Intent(NewlandScannerTool.INTENT_FILTER_SCAN)
                .putExtra("SCAN_BARCODE1", " SPXID0001 ").putExtra("SCAN_STATE", "ok"));
        deviceSends(new Intent(NewlandScannerTool.INTENT_FILTER_SCAN)
                .putExtra("SCAN_BARCODE1", "SPXID0002").putExtra("SCAN_STATE", "fail"));
        deviceSends(new Intent(NewlandScannerTool.INTENT_FILTER_SCAN)
                .putExtra("SCAN_BARCODE1", "SPXID0003").putExtra("SCAN_STATE", "ok"));

        List<String> expected = new ArrayList<>();
        expected.add("SPXID0001");
        expected.add("SPXID0003");
        assertEquals(expected, scanned);
    }

    @Test
    public void iDataDevicesGetTheIDataToolAndItsBroadcast() {
        StartOptions.brand("iData");
        ScanFragment fragment = openScanScreen();
        assertTrue(fragment.scannerTool instanceof IDataScannerTool);

        deviceSends(new Intent(IDataScannerTool.ACTION_SCAN_RES).putExtra(IDataScannerTool.EXTRA_KEY_SCAN_RESULT, "BR123\n"));
        // another vendor's broadcast is not this tool's
        deviceSends(new Intent(NewlandScannerTool.INTENT_FILTER_SCAN)
                .putExtra("SCAN_BARCODE1", "SPXID0009").putExtra("SCAN_STATE", "ok"));

        List<String> expected = new ArrayList<>();
        expected.add("BR123");
        assertEquals(expected, scanned);
    }

    /** A scan config set while two scan screens with their own scanners are open reaches each scanner as its screen resumes. */
    @Test
    public void aChangedScanConfigReachesEachOpenScreensScanner() {
        StartOptions.brand("Newland");
        ScanFragment first = openScanScreen();
        ScanFragment second = openScanScreen();
        ScannerManager.getInstance().scanConfig = new ScanConfig() {
            public int getScanMode() { return 0; }
            public int getTriggerType() { return 0; }
            public int getMaxRetries() { return 0; }
            public int getVibrationState() { return 1; }
            public int getLedState() { return 0; }
            public int getSoundState() { return 0; }
        };
        ScannerManager.getInstance().setNeedsConfigUpdate(true);
        // as each screen's onResume does
        first.applyScanConfig();
        second.applyScanConfig();
        assertEquals(2, shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> sent.hasExtra(NewlandScannerTool.EXTRA_SCAN_NOTIFY_VIBRATION)).count());
    }

    /** The app on a Newland PDA (the start option brand:Newland): its device type is read once, from the brand, as the app starts. */
    public static class NewlandDevice extends com.dalveren.fms.driver.TestDriverApplication {
        public NewlandDevice() {
            StartOptions.brand("Newland");
        }
    }

    /**
     * On a Newland PDA the pickup driver's normal scan reads the device's scan engine (spx.base's PdaScanner): its
     * result broadcasts reach the screen's scan handler, a failed read is dropped, a parcel of no task is refused.
     */
    @Test
    @Config(application = NewlandDevice.class)
    public void aNewlandPdasBroadcastsReachThePickupScanScreen() throws Exception {
        backend.Backend backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200002");
        LaunchApp.putOffDialogs();
        LaunchApp.step("click:btn_scan");
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof NormalPickupScanActivity);
        String[][] reads = {{"SPXID2612150101A", "ok"}, {"SPXID2612150201A", "fail"}, {"SPXID2612150201A", "ok"},
                {"SPXID2612159999A", "ok"}};
        for (String[] read : reads) {
            Intent broadcast = new Intent("nlscan.action.SCANNER_RESULT");
            broadcast.putExtra("SCAN_BARCODE1", read[0]).putExtra("SCAN_STATE", read[1]);
            app.sendBroadcast(broadcast);
            LaunchApp.settle();
        }
        String shown = PickupJobsTest.shown(LaunchApp.current());
        assertTrue(shown, shown.contains("Parcel is not in your pickup tasks"));
        for (com.google.gson.JsonElement order : backend.data("pickup").getAsJsonArray("orders")) {
            String id = order.getAsJsonObject().get("pickup_order_id").getAsString();
            if (id.equals("SPXID2612150101A") || id.equals("SPXID2612150201A")) {
                assertEquals(id, 7, order.getAsJsonObject().get("status").getAsInt());
            }
        }
    }

    @Test
    public void aBrandWithoutScannerToolLeavesTheScreenWithoutScanner() {
        StartOptions.brand("Zebra");
        ScanFragment fragment = openScanScreen();
        assertNull(fragment.scannerTool);
    }
}
