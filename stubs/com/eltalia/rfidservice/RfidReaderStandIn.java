// Stand-in for the vendor's RFID reader service (component com.eltalia.rfidservice/.MainService), a device that
// only exists on the vendor's handhelds. It answers the IRfidService calls that RfidManagerAPI makes: it keeps the
// settings it is given (switch mode, scan mode, beep, power, ...) and hands back what it keeps. What the reader
// reads comes from a test or the start command's scan: step: read(context, code) delivers it the way the device
// does, as the service's broadcast: a UHF tag (SERVICE_TAG_DATA, extra "EPC") when the reader is switched to the
// UHF reader, a barcode (PASS_DATA_2_APP, extra "Decoder_Data") when it is switched to the barcode reader.
// Under Robolectric the app's bindService reaches it once it is registered for the component (see LaunchApp).
package com.eltalia.rfidservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfidbaseclass.IRfidService;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class RfidReaderStandIn {
    public static final ComponentName COMPONENT =
            new ComponentName("com.eltalia.rfidservice", "com.eltalia.rfidservice.MainService");

    private static final RfidReaderStandIn INSTANCE = new RfidReaderStandIn();

    /** The settings the app set, by the name of the getter that reads them back. */
    private final Map<String, Object> settings = new HashMap<>();
    private final Binder binder = new Binder();

    private RfidReaderStandIn() {
        IRfidService service = (IRfidService) Proxy.newProxyInstance(IRfidService.class.getClassLoader(),
                new Class<?>[]{IRfidService.class}, (proxy, method, args) -> call(method.getName(), args,
                        method.getReturnType()));
        binder.attachInterface(service, IRfidService.Stub.DESCRIPTOR);
    }

    public static RfidReaderStandIn get() {
        return INSTANCE;
    }

    /** What the app's bindService gets for COMPONENT. */
    public IBinder binder() {
        return binder;
    }

    private synchronized Object call(String name, Object[] args, Class<?> returnType) {
        if (name.equals("asBinder")) {
            return binder;
        }
        if (name.startsWith("set") && args != null && args.length == 1) {
            settings.put("get" + name.substring(3), args[0]);
            return 0;
        }
        if (name.startsWith("get") && (args == null || args.length == 0) && settings.containsKey(name)) {
            return settings.get(name);
        }
        if (name.equals("isRfidModuleReady")) {
            return true;
        }
        if (returnType == boolean.class) {
            return false;
        }
        if (returnType == int.class) {
            return 0;
        }
        // No serial number or version string is known for this reader.
        return returnType == String.class ? "" : null;
    }

    /** The reader's current mode, as the app switched it; null before it did. */
    public synchronized SwitchMode switchMode() {
        return (SwitchMode) settings.get("getSwitchMode");
    }

    public synchronized ScanMode scanMode() {
        return (ScanMode) settings.get("getScanMode");
    }

    /**
     * Reads the code as the reader is switched: as a UHF tag, or as a barcode. Returns false when the app has not
     * switched the reader to either, so nothing is read.
     */
    public boolean read(Context context, String code) {
        SwitchMode mode = switchMode();
        Intent intent;
        if (mode == SwitchMode.UHFRFIDReader) {
            intent = new Intent("com.eltalia.rfidservice.SERVICE_TAG_DATA");
            intent.putExtra("type", 0);
            intent.putExtra("response", 0);
            intent.putExtra("EPC", code);
        } else if (mode == SwitchMode.BarcodeReader) {
            intent = new Intent("com.eltalia.barcodebaseapi.PASS_DATA_2_APP");
            intent.putExtra("Decoder_Data", code);
        } else {
            return false;
        }
        context.sendBroadcast(intent);
        return true;
    }

    /** Forgets the settings, as a reader that was switched off. */
    public synchronized void reset() {
        settings.clear();
    }
}
