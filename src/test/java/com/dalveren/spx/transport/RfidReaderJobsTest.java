package com.dalveren.spx.transport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.helper.scan.RfidUhfReaderScanner;
import com.dalveren.spx.base.manager.RfidManager;
import com.eltalia.rfid.ClResult;
import com.eltalia.rfidservice.RfidReaderStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * RFID load and unload read their tags through spx.base's RfidManager (the vendor's RfidManagerAPI bound to its
 * reader service) and the UHF reader scanner that the RFID scan screen builds.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidReaderJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startReader() throws Exception {
        LaunchApp.startBackend();
    }

    @After
    public void releaseReader() {
        RfidManager.getInstance().releaseReaders();
    }

    @Test
    public void theUhfReaderHandsEachReadTagToTheScanScreen() {
        RfidManager.getInstance().initReaders();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClResult.S_OK.ordinal(), RfidManager.getInstance().switchScanMode("tag_rfid_barcode_readeer_scan"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RfidUhfReaderScanner scanner = new RfidUhfReaderScanner.RfidUhfReaderScannerBuilder(
                activity.getSupportFragmentManager(), new View(activity)).create();
        List<String> read = new ArrayList<>();
        scanner.setListener(read::add);
        // As BaseScanActivity shows a scanner page: its lifecycle fragment is added and shown, and the shown
        // page switches the reader to UHF tags and listens for them.
        activity.getSupportFragmentManager().beginTransaction()
                .add(scanner.getFragment(), scanner.getScannerTag()).show(scanner.getFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RfidReaderStandIn.get().read(app, " E2000017221101441890ABCD ");
        shadowOf(Looper.getMainLooper()).idle();
        RfidReaderStandIn.get().read(app, "E2000017221101441890ABCE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("E2000017221101441890ABCD", "E2000017221101441890ABCE"), read);
    }

    @Test
    public void aReaderThatIsNotBoundOrIsReleasedRefusesToSwitch() {
        assertEquals(ClResult.S_ERR.ordinal(), RfidManager.getInstance().switchScanMode("tag_rfid_uhf_reader_scan"));
        RfidManager.getInstance().initReaders();
        shadowOf(Looper.getMainLooper()).idle();
        RfidManager.getInstance().releaseReaders();
        assertEquals(ClResult.S_ERR.ordinal(), RfidManager.getInstance().switchScanMode("tag_rfid_barcode_readeer_scan"));
    }

    @Test
    public void aReaderReleasedBeforeItsServiceConnectsIsUnbound() {
        RfidManager.getInstance().initReaders();
        RfidManager.getInstance().releaseReaders();
        assertEquals(List.of(), shadowOf(app).getBoundServiceConnections());
    }
}
