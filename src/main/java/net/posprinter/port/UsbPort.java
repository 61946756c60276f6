/*
 * Connects to a USB printer, chosen by device name or taken first from the printers found, and
 * transfers bytes over its bulk endpoints. openPort lists devices with a printer-class interface
 * and picks one. If permission is already held it claims the interface and registers the attach
 * and detach receiver. Otherwise it asks for permission and returns OpenPortRequestPermission;
 * permissionReceiver then repeats openPort and hands the result to onOpenResult, which starts the
 * write loop. writeRaw and readRaw use the bulk OUT and IN endpoints. closeResources releases the
 * interface and unregisters the receiver.
 */
package net.posprinter.port;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.posprinter.PosSdk;
import net.posprinter.result.PortResult;
import net.posprinter.result.ResultCode;

/**
 * usb端口的方式
 */
public class UsbPort extends AbstractPort {


    /**
     * Set by listUsbPrinters, which openPort calls before it uses this field.
     */
    public UsbManager usbManager = null;

    public UsbDevice usbDevice = null;
    public UsbInterface usbInterface = null;
    public UsbDeviceConnection usbConnection = null;

    public UsbEndpoint inEndpoint = null;
    public UsbEndpoint outEndpoint = null;

    /**
     * Holds the name of the current device, which is compared against detach events and shown in
     * error messages.
     */
    public String deviceName = "";

    /**
     * Keeps attachedReceiver from being registered twice across repeated opens; closeResources
     * resets it.
     */
    public boolean attachReg = false;

    /**
     * Attach events for any printer-class device report status 5. Detach events act only when the
     * device name matches deviceName: they report status 6, then reportError(4), which also closes
     * the port.
     */
    public final BroadcastReceiver attachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                if (usbDevice.getInterface(i).getInterfaceClass() == 7
                        && usbDevice.getInterface(i).getInterfaceSubclass() == 1) {
                    switch (intent.getAction()) {
                        case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                            reportStatus(5, "USB ATTACHED");
                            break;
                        case UsbManager.ACTION_USB_DEVICE_DETACHED:
                            if (usbDevice.getDeviceName().equals(deviceName)) {
                                reportStatus(6, "USB DETACHED");
                                reportError(4, "CONNECT INTERRUPT");
                            }
                            break;
                    }
                }
            }
        }
    };

    /**
     * Used once per permission request: any result carrying this action unregisters it. On a grant
     * it reopens with the portAddress stored by open; on a denial it reports status 2.
     */
    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("net.printer.printersdk.USB_PERMISSION")) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    PortResult result = openPort(portAddress);
                    onOpenResult(result);
                } else {
                    reportStatus(2, "Request permission denied");
                }
                try {
                    // Unregistering here lets the next openPort that lacks permission register the
                    // receiver afresh.
                    PosSdk.context.unregisterReceiver(permissionReceiver);
                } catch (Exception e) {
                    // receiver may already be unregistered
                }
            }
        }
    };


    /**
     * Gets a list of the currently connected USB printers
     *
     * @return printer list, or null if there is none
     */
    public final List<UsbDevice> listUsbPrinters() {
        List<UsbDevice> unPermDev = new ArrayList<>();
        HashMap<String, UsbDevice> devices;
        UsbDevice usbDevice;
        usbManager = (UsbManager) (PosSdk.context.getSystemService(Context.USB_SERVICE));
        devices = usbManager.getDeviceList();
        for (Map.Entry<String, UsbDevice> entry : devices.entrySet()) {
            usbDevice = entry.getValue();
            for (int j = 0; j < usbDevice.getInterfaceCount(); j++) {
                //Check the device is a printer (USB interface class 7, subclass 1)
                if (usbDevice.getInterface(j).getInterfaceClass() == 7
                        && usbDevice.getInterface(j).getInterfaceSubclass() == 1) {
                    // The break after adding keeps a device with several printer interfaces from
                    // being listed twice.
                    unPermDev.add(usbDevice);
                    break;
                }
            }
        }
        // Returns null, not an empty list, when no printer is found, so callers must check for
        // null.
        return unPermDev.size() == 0 ? null : unPermDev;
    }

    @Override
    public PortResult openPort(String address) {
        PortResult result;
        // deviceName is stored before the lookup, so the error messages and the detach filter use
        // the requested name. With an empty address the first printer is used, and deviceName
        // is set to that printer's name once permission is held.
        this.deviceName = address;
        UsbDevice usbDev;

        //Request permission for the specified USB equipment
        String ACTION_USB_PERMISSION = "net.printer.printersdk.USB_PERMISSION";
        //A list of available devices is obtained
        List<UsbDevice> usbPrinters = listUsbPrinters();
        if (usbPrinters == null || usbPrinters.isEmpty()) {
            result = new PortResult(ResultCode.OpenPortFailed, "Not find PosPrinter's USB printer !\n");
            return result;
        }
        usbDev = null;
        usbDevice = null;
        if (!TextUtils.isEmpty(deviceName)) {
            for (UsbDevice usbDevice1 : usbPrinters) {
                if (usbDevice1.getDeviceName().equals(deviceName)) {
                    usbDev = usbDevice1;
                    break;
                }
            }
        } else {
            // An empty address picks the first device in HashMap iteration order, which has no
            // defined ordering among several printers.
            usbDev = usbPrinters.get(0);
        }

        if (usbDev == null) {
            result = new PortResult(ResultCode.OpenPortFailed, "Not find " + deviceName + " !\n");
            return result;
        }
        if (usbManager.hasPermission(usbDev)) {
            usbDevice = usbDev;
            this.deviceName = usbDevice.getDeviceName();
            //Get communication interface
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                //Get the output/input endpints
                if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    // Scans the first printer-class interface for one bulk IN and one bulk OUT
                    // endpoint and stops once both are found.
                    for (int j = 0; j < usbDevice.getInterface(i).getEndpointCount(); j++) {
                        //Direction 128: transfer from device to host; otherwise from host to device
                        if (usbDevice.getInterface(i).getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            if (usbDevice.getInterface(i).getEndpoint(j).getDirection() == 128) {
                                inEndpoint = usbDevice.getInterface(i).getEndpoint(j);
                            } else {
                                outEndpoint = usbDevice.getInterface(i).getEndpoint(j);
                            }
                        }
                        if (inEndpoint != null && outEndpoint != null) {
                            break;
                        }
                    }
                    // The interface found here is the one that is claimed below and released in
                    // closeResources.
                    usbInterface = usbDevice.getInterface(i);
                    break;
                }
            }
            usbConnection = usbManager.openDevice(usbDevice);
            // openDevice can return null; claimInterface with force set to true lets Android
            // detach a kernel driver that holds the interface.
            if (usbConnection == null || !usbConnection.claimInterface(usbInterface, true)) {
                result = new PortResult(ResultCode.OpenPortFailed, "Can't Claims exclusive access to UsbInterface");
            } else {
                // connected becomes true only after the claim succeeds, so writeRaw and readRaw
                // never run without a claimed interface.
                this.connected = true;
                if (!attachReg) {
                    IntentFilter intentFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                    intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                    PosSdk.context.registerReceiver(attachedReceiver, intentFilter);
                    attachReg = true;
                }

                result = new PortResult(ResultCode.OpenPortSuccess, "Open USB port success !\n");
            }

        } else {//If not, ask for permission automatically
            //Broadcast receiver receives the result of requesting Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from sending the
                // permission action to this receiver.
                PosSdk.context.registerReceiver(permissionReceiver, new IntentFilter(ACTION_USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                PosSdk.context.registerReceiver(permissionReceiver, new IntentFilter(ACTION_USB_PERMISSION));
            }
            // The PendingIntent must be mutable so the system can add EXTRA_DEVICE and
            // EXTRA_PERMISSION_GRANTED to the broadcast it sends back.
            int flag = PendingIntent.FLAG_MUTABLE;
            Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
            // Naming the package makes the broadcast explicit, so it reaches a receiver that is
            // not exported.
            permissionIntent.setPackage(PosSdk.context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(PosSdk.context, 0, permissionIntent, flag);
            usbManager.requestPermission(usbDev, pendingIntent);
            // AbstractPort.open reports neither success nor failure for this code; the real
            // outcome arrives later through permissionReceiver.
            result = new PortResult(ResultCode.OpenPortRequestPermission, "Request Permission " + deviceName);
        }
        return result;
    }

    @Override
    public PortResult writeRaw(byte[] bytes, int start, int len) {
        PortResult result;
        if (!connected) {
            //Begin to write fail result
            result = new PortResult(ResultCode.WriteDataFailed, "USB port was closed !\n");
        } else {
            // This bulkTransfer overload reads from index 0, so the slice is copied first. For
            // example, writeBytes splits 1200 bytes into three calls of 512, 512 and 176 bytes,
            // each copied into a fresh array.
            byte[] b = new byte[len];
            System.arraycopy(bytes, start, b, 0, len);
            // A timeout of 0 waits without a limit until the transfer finishes.
            int writ = usbConnection.bulkTransfer(outEndpoint, b, len, 0);
            // Only a negative count means failure; a short positive count is reported as success
            // with that count.
            if (writ < 0) {
                result = new PortResult(ResultCode.WriteDataFailed, "usb port write bulkTransfer failed !\n");
            } else {
                result = new PortResult(ResultCode.WriteDataSuccess, "send " + writ + " bytes.\n", writ);
            }
        }
        return result;
    }


    @Override
    public void closeResources() {
        try {
            // Cleared first so that WriteLoop and readSync stop on their next check, even if
            // releasing the interface throws.
            connected = false;
            if (usbConnection != null) {
                inEndpoint = null;
                outEndpoint = null;
                usbConnection.releaseInterface(usbInterface);
                usbConnection.close();
                usbConnection = null;
            }

            // Lies in the same try block, so an exception here or from the release above is
            // swallowed and closing goes on quietly.
            PosSdk.context.unregisterReceiver(attachedReceiver);
            attachReg = false;

        } catch (Exception e) {
            // receiver may not be registered
        }
    }

    /**
     * Reads bytes from the USB printer's bulk IN endpoint with a 200 ms timeout
     */
    @Override
    public PortResult readRaw() {
        PortResult portResult;
        if (!connected) {
            //Begin to write fail result
            portResult = new PortResult(ResultCode.ReadDataFailed, "USB port was closed !\n");
        } else {
            //bulkTransfer(Endpoint,byte[],length,timeout)
            int len = usbConnection.bulkTransfer(inEndpoint, readBuffer, readBuffer.length, 200);
            // A negative length covers both errors and the 200 ms timeout, so readSync keeps
            // polling.
            if (len < 0) {
                portResult = new PortResult(ResultCode.ReadDataFailed, "usb port read bulkTransfer failed !\n");
            } else {
                // A zero-length transfer still counts as success and gives readSync an empty
                // array, which it returns at once.
                byte[] data = new byte[len];
                System.arraycopy(readBuffer, 0, data, 0, len);
                portResult = new PortResult(ResultCode.ReadDataSuccess, "Read " + len + " bytes.\n", len);
                portResult.setData(data);
            }
        }
        return portResult;
    }

    /**
     * Reused by every readRaw call; each result gets its own copy trimmed to len, so later reads
     * don't overwrite data already returned.
     */
    public final byte[] readBuffer = new byte[512];
}
