/*
 * Prints a bitmap to a bonded Bluetooth printer through the net.posprinter classes, keeping one
 * open link in static fields so later prints can reuse it. printBitmap checks the adapter and runs
 * the one-time call on e. While isConnected holds it reuses the link; otherwise it walks the
 * devices from filterPrintableDevices and keeps the first that connects. It then sends the bitmap
 * and waits for a status code. statusListener is handed to each connection and writes connected
 * and sendSucceeded, which printBitmap reads after its calls to decide success.
 * requestBluetoothPermissionIfNeeded stands apart, asking an Activity for Bluetooth runtime
 * permissions on API 31 and above.
 */
package com.dalveren.spx.pickup.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.pickup.PickupStringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.posprinter.b_2;
import net.posprinter.c;
import net.posprinter.e;
import net.posprinter.f;
import net.posprinter.model.AlgorithmType;

public class BluetoothPrintUtil {

    /**
     * Checked at the start of each method and lambda here except setLastConnectedTime: when
     * PatchProxy.proxy reports isSupported, its result is returned (or the call simply returns)
     * and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 180,000 ms; isConnected treats a link older than this, counted from the moment it was made,
     * as stale, which forces printBitmap to search and connect again.
     */
    public static final long connectionValidityMillis = TimeUnit.MINUTES.toMillis(3);
    /**
     * Flips to true on the first printBitmap call that gets past the adapter check, so the call on
     * e runs at most once per process.
     */
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    /**
     * Written by statusListener and read by printBitmap and isConnected; volatile so a write made
     * on the callback's thread is seen by the printing thread.
     */
    public static volatile boolean connected = false;
    /**
     * Set true by printBitmap just before sending and cleared by a type-3 status, so after the
     * send calls it tells whether a send failure arrived during that print.
     */
    public static volatile boolean sendSucceeded = false;
    /**
     * SystemClock.elapsedRealtime value at the last successful connect; 0 until one happens.
     */
    public static volatile long lastConnectedTime = 0;

    /**
     * printer and connectedAddress are set only when a connect attempt succeeds, while connection
     * is replaced on every attempt, failed ones included.
     */
    public static f printer = null;
    public static c connection;
    public static String connectedAddress = null;

    /**
     * Returns true when at least one of BLUETOOTH_SCAN, BLUETOOTH_CONNECT or BLUETOOTH_ADVERTISE
     * is missing, whether it then showed the settings dialog or a system request. Returns false
     * for a null activity, below API 31, or when all three are granted. True means only that the
     * user was prompted, not that access was granted.
     */
    public static boolean requestBluetoothPermissionIfNeeded(Activity activity) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[] {activity},
                        null,
                        changeQuickRedirect,
                        true,
                        25873,
                        new Class[] {Activity.class},
                        boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean permissionRequested = false;
        // Greater than R means API 31 and up; on older releases nothing is checked here.
        if (activity != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Android 12+ requires BLUETOOTH_SCAN and BLUETOOTH_CONNECT
            List<String> needPermissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(
                            activity, android.Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(android.Manifest.permission.BLUETOOTH_SCAN);
            }
            if (ContextCompat.checkSelfPermission(
                            activity, android.Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(android.Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (ContextCompat.checkSelfPermission(
                            activity, android.Manifest.permission.BLUETOOTH_ADVERTISE)
                    != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(android.Manifest.permission.BLUETOOTH_ADVERTISE);
            }
            if (!needPermissionList.isEmpty()) {
                permissionRequested = true;
                // One permission with its rationale flag set is enough to take the settings-dialog
                // path instead of a system request for all missing permissions.
                boolean showRationale = false;
                for (String permission : needPermissionList) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        showRationale = true;
                        break;
                    }
                }
                LegacyLogUtils.logWarn(
                        "TsplPrintUtil",
                        "needPermissionList: "
                                + needPermissionList
                                + ", showRationale="
                                + showRationale);
                if (showRationale) {
                    // If permission has been denied, show rationale and direct to settings.
                    new AlertDialog.Builder(activity)
                            .setMessage(PickupStringIds.common_hint_permission)
                            .setPositiveButton(
                                    PickupStringIds.common_setting,
                                    (dialogInterface, which) -> {
                                        if (PatchProxy.proxy(
                                                        new Object[] {
                                                            activity,
                                                            dialogInterface,
                                                            new Integer(which)
                                                        },
                                                        null,
                                                        changeQuickRedirect,
                                                        true,
                                                        25880,
                                                        new Class[] {
                                                            Activity.class,
                                                            DialogInterface.class,
                                                            int.class
                                                        },
                                                        void.class)
                                                .isSupported) return;
                                        // The package: URI built from this activity's own package
                                        // name makes the details screen open for this app rather
                                        // than a list of apps.
                                        Intent intent =
                                                new Intent(
                                                        Settings
                                                                .ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(
                                                Uri.parse("package:" + activity.getPackageName()));
                                        activity.startActivity(intent);
                                    })
                            .setNegativeButton(PickupStringIds.common_cancel, null)
                            .create()
                            .show();
                } else {
                    // If permission has not been granted, request each unauthorized permission.
                    ActivityCompat.requestPermissions(
                            activity,
                            needPermissionList.toArray(new String[0]),
                            4353);
                }
            }
        }
        return permissionRequested;
    }

    /**
     * Needs all three: the listener's connected flag, a non-null printer, and a link younger than
     * connectionValidityMillis. Example: connected at elapsedRealtime 10,000 and checked at
     * 190,000 gives an age of 180,000, which is not below 180,000, so false. printBitmap sets the
     * time only when connecting, not after each print.
     */
    public static boolean isConnected() {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[0],
                        null,
                        changeQuickRedirect,
                        true,
                        25876,
                        new Class[] {},
                        boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return connected
                && printer != null
                && (SystemClock.elapsedRealtime() - lastConnectedTime) < connectionValidityMillis;
    }

    /**
     * Filter out the printer device from the set of BluetoothDevice. The device that name contains
     * "4B-2033PA" will be the first in the list.
     */
    @NonNull
    public static List<BluetoothDevice> filterPrintableDevices(Set<BluetoothDevice> devices) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[] {devices},
                        null,
                        changeQuickRedirect,
                        true,
                        25875,
                        new Class[] {Set.class},
                        List.class);
        if (result.isSupported) {
            return (List<BluetoothDevice>) result.result;
        }

        // Two buckets keep set iteration order within each; joining them puts names containing
        // 4B-2033PA first. Example: bonded {headset H, printer B, printer C named with 4B-2033PA}
        // gives [C, B], H failing isPrinterDevice. A null or empty set gives an empty list.
        List<BluetoothDevice> prioritizedDevices = new ArrayList<>();
        List<BluetoothDevice> normalDevices = new ArrayList<>();
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                if (isPrinterDevice(device)) {
                    LegacyLogUtils.logDebug(
                            "TsplPrintUtil", "find valid device=" + describeDevice(device));
                    // getName can return null, so it is checked before contains.
                    if (device.getName() != null && device.getName().contains("4B-2033PA")) {
                        prioritizedDevices.add(device);
                    } else {
                        normalDevices.add(device);
                    }
                }
            }
        }
        prioritizedDevices.addAll(normalDevices);
        return prioritizedDevices;
    }

    /**
     * False for a null device or one with no BluetoothClass. Otherwise the full device class,
     * major and minor bits together, must equal one value, so only that exact value matches.
     */
    public static boolean isPrinterDevice(BluetoothDevice device) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[] {device},
                        null,
                        changeQuickRedirect,
                        true,
                        25878,
                        new Class[] {BluetoothDevice.class},
                        boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // 1664 (0x0680): imaging major class with the printer minor bit
        return device != null
                && device.getBluetoothClass() != null
                && device.getBluetoothClass().getDeviceClass() == 1664;
    }

    /**
     * Print the awb bitmap to the bluetooth printer. The printer will be connected if it has not.
     * The print error will be returned on each step.
     *
     * @return the print error details if failed. null if succeed.
     */
    @WorkerThread
    public static synchronized String printBitmap(Bitmap awbBitmap) {
        // synchronized on the class makes whole prints run one at a time, so two callers never
        // interleave connect, send and status steps on the shared static fields.
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[] {awbBitmap},
                        null,
                        changeQuickRedirect,
                        true,
                        25874,
                        new Class[] {Bitmap.class},
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (awbBitmap == null) {
            return "wrong bitmap";
        }

        // get bluetooth adapter
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter or one switched off ends the print before any connection state is
        // touched.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return "bluetooth not enabled";
        }

        // compareAndSet lets only the first caller make the call on e, passing the application
        // object.
        if (sdkInitialized.compareAndSet(false, true)) {
            e.d(BaseApplication.getApp());
        }

        // While the cached link is still valid, the device search and connect are skipped and the
        // existing printer is reused.
        if (!isConnected()) {
            // get devices
            List<BluetoothDevice> candidateDeviceList =
                    filterPrintableDevices(bluetoothAdapter.getBondedDevices());

            // try to connect
            connected = false;
            // Tries devices in filter order and stops at the first whose b call returns true. Each
            // attempt first closes the connection left by the previous attempt or print, so at
            // most one stays open. An empty list skips the loop entirely.
            for (BluetoothDevice device : candidateDeviceList) {
                if (connection != null) {
                    connection.close();
                }
                connection = e.b(2);
                // The boolean from b only stops the loop and records time, printer and address;
                // whether the print goes on is decided just below by connected, which
                // statusListener sets on its type-1 status.
                if (connection.b(device.getAddress(), statusListener)) {
                    setLastConnectedTime(SystemClock.elapsedRealtime());
                    printer = new f(connection);
                    connectedAddress = device.getAddress();
                    break;
                }
            }
            // connected was cleared before the loop, so this is reached when no device was found,
            // none returned true, or no type-1 status came.
            if (!connected) {
                return "no connected print device";
            }
        } else {
            LegacyLogUtils.logInfo("TsplPrintUtil", "already connected to " + connectedAddress);
        }

        // Reset before sending so a type-3 status from an earlier print cannot fail this one,
        // while one arriving during the calls below does.
        sendSucceeded = true;
        // Bitmap size in pixels divided by 8, rounded up
        int widthBytes = (awbBitmap.getWidth() + 7) / 8;
        int heightBytes = (awbBitmap.getHeight() + 7) / 8;

        printer.t(widthBytes, heightBytes);
        printer.m();
        printer.s(true);
        // Here the bitmap width is passed as getWidth returns it, not rounded to bytes as in the
        // values given to t.
        printer.k(
                0,
                0,
                0,
                awbBitmap.getWidth(),
                awbBitmap,
                AlgorithmType.Threshold);
        printer.o(1);
        // Checked once after all send calls, so a send failure at any point in the sequence is
        // reported here.
        if (!sendSucceeded) {
            return "send print cmd failed";
        }

        // refresh printer status
        AtomicInteger ref = new AtomicInteger(0);
        CountDownLatch answered = new CountDownLatch(1);
        printer.q(
                code -> {
                    if (PatchProxy.proxy(
                                    new Object[] {ref, new Integer(code)},
                                    null,
                                    changeQuickRedirect,
                                    true,
                                    25879,
                                    new Class[] {AtomicInteger.class, int.class},
                                    void.class)
                            .isSupported) return;
                    LegacyLogUtils.logInfo(
                            "TsplPrintUtil",
                            "send print cmd and refresh printer status code: " + code);
                    ref.set(code);
                    answered.countDown();
                });
        // The printer may answer after q returns: waits up to five seconds for its code, and reads
        // 0 if none has come by then.
        try {
            answered.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            // Restores the interrupt flag so callers can still see it; the method then goes on
            // with whatever ref holds.
            Thread.currentThread().interrupt();
        }
        int printStatusCode = ref.get();
        // Only these three codes count as success. Any other code from the printer returns the
        // error string, and the connection stays cached for the next print.
        if (printStatusCode != 0x00 && printStatusCode != 0x10 && printStatusCode != 0x20) {
            return "printer status wrong";
        }

        LegacyLogUtils.logInfo("TsplPrintUtil", "print success");
        return null;
    }

    /**
     * Passed to every connect attempt in printBitmap. Type 1 sets connected, types 2 and 4 clear
     * it, type 3 clears sendSucceeded, and other types are ignored; each handled type is logged
     * with its connInfo and msg. Being one static object, it writes the shared flags for any
     * status it receives, from whichever connection sent it.
     */
    public static b_2 statusListener =
            (int type, String connInfo, String msg) -> {
                if (PatchProxy.proxy(
                                new Object[] {new Integer(type), connInfo, msg},
                                null,
                                changeQuickRedirect,
                                true,
                                25881,
                                new Class[] {int.class, String.class, String.class},
                                void.class)
                        .isSupported) return;
                switch (type) {
                    case 1:
                        LegacyLogUtils.logInfo(
                                "TsplPrintUtil",
                                "onStatus: CONNECT_SUCCESS, connInfo=" + connInfo + ", msg=" + msg);
                        connected = true;
                        break;
                    case 2:
                        LegacyLogUtils.logInfo(
                                "TsplPrintUtil",
                                "onStatus: CONNECT_FAIL, connInfo=" + connInfo + ", msg=" + msg);
                        connected = false;
                        break;
                    case 4:
                        LegacyLogUtils.logInfo(
                                "TsplPrintUtil",
                                "onStatus: CONNECT_INTERRUPT, connInfo="
                                        + connInfo
                                        + ", msg="
                                        + msg);
                        connected = false;
                        break;
                    case 3:
                        LegacyLogUtils.logInfo(
                                "TsplPrintUtil",
                                "onStatus: SEND_FAIL, connInfo=" + connInfo + ", msg=" + msg);
                        sendSucceeded = false;
                        break;
                    default:
                        break;
                }
            };

    /**
     * printBitmap passes SystemClock.elapsedRealtime here, and isConnected measures age against
     * that same clock, so any other caller must use it too.
     */
    public static void setLastConnectedTime(long connectedTime) {
        lastConnectedTime = connectedTime;
    }

    /**
     * Used for log lines: a null device yields the text null, and a null name or class prints as
     * null through string concatenation.
     */
    public static String describeDevice(BluetoothDevice device) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[] {device},
                        null,
                        changeQuickRedirect,
                        true,
                        25877,
                        new Class[] {BluetoothDevice.class},
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return device == null
                ? "null"
                : "BluetoothDevice{"
                        + "name="
                        + device.getName()
                        + ", address="
                        + device.getAddress()
                        + ", class="
                        + device.getBluetoothClass()
                        + '}';
    }
}
