package com.dalveren.spx.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;

import net.posprinter.f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/** The rules AWB printing rests on: Bluetooth on, a bonded printer found, the label sent as TSPL commands. */
@RunWith(RobolectricTestRunner.class)
public class PrintAwbRulesTest {

    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothPrintUtil.connection = null;
        BluetoothPrintUtil.printer = null;
        BluetoothPrintUtil.connected = false;
        BluetoothPrintUtil.setLastConnectedTime(0);
    }

    static BluetoothDevice bonded(String address, int deviceClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    @Test
    public void aLabelGoesToTheBondedPrinterAsTsplCommands() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded("00:11:22:33:44:55", 1664)));
        Bitmap label = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        label.setPixel(0, 0, Color.BLACK);

        assertNull(BluetoothPrintUtil.printBitmap(label));

        byte[] sent = BluetoothPrintUtil.connection.written.toByteArray();
        String text = new String(sent, StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("SIZE 2 mm,1 mm\r\nCLS\r\nSET TEAR ON\r\nBITMAP 0,0,2,8,0,"));
        int bitmap = text.indexOf("BITMAP 0,0,2,8,0,") + "BITMAP 0,0,2,8,0,".length();
        assertEquals(0x7F, sent[bitmap] & 0xFF);
        assertEquals(0xFF, sent[bitmap + 1] & 0xFF);
        assertTrue(text.contains("PRINT 1\r\n"));
    }

    @Test
    public void noPrintWithoutBluetoothOrWithoutABondedPrinter() {
        Bitmap label = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(adapter).setEnabled(false);
        assertEquals("bluetooth not enabled", BluetoothPrintUtil.printBitmap(label));
        assertEquals("wrong bitmap", BluetoothPrintUtil.printBitmap(null));

        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded("00:11:22:33:44:66", 0x0404)));
        assertEquals("no connected print device", BluetoothPrintUtil.printBitmap(label));
    }

    /** The printer answers the status query with an error only after the query has returned: the print fails. */
    @Test
    public void anErrorStatusThatComesLateFailsThePrint() throws Exception {
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(bonded("00:11:22:33:44:77", 1664)));
        Bitmap label = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertNull(BluetoothPrintUtil.printBitmap(label));
        AtomicReference<f.StatusCallback> asked = new AtomicReference<>();
        BluetoothPrintUtil.printer = new f(BluetoothPrintUtil.connection) {
            @Override
            public void q(StatusCallback callback) {
                asked.set(callback);
            }
        };
        FutureTask<String> print = new FutureTask<>(() -> BluetoothPrintUtil.printBitmap(label));
        Thread worker = new Thread(print);
        worker.start();
        // the answer comes once the print waits for it, or has given its result
        LaunchApp.await(() -> asked.get() != null
                && (print.isDone() || worker.getState() == Thread.State.TIMED_WAITING) ? true : null, 120_000);
        asked.get().onStatus(0x04);
        assertEquals("printer status wrong", print.get());
    }
}
