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
import com.dalveren.android.scanner.base.ScannerCallback;
import com.dalveren.android.scanner.base.ScannerEnvironment;
import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanStatus;
import com.dalveren.android.scanner.general.idata.IDataScannerTool;
import com.dalveren.android.scanner.general.newland.NewlandScannerTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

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
        ShadowBuild.setBrand("Newland");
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
        ShadowBuild.setBrand("iData");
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

    @Test
    public void aBrandWithoutScannerToolLeavesTheScreenWithoutScanner() {
        ShadowBuild.setBrand("Zebra");
        ScanFragment fragment = openScanScreen();
        assertNull(fragment.scannerTool);
    }
}
