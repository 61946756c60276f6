/*
 * Drives a scanner service entirely through broadcasts, with no device object. On resume a
 * settings broadcast tells the service to send results by broadcast, naming the result action and
 * extra key; a receiver registered for that action then trims each barcode and hands it to the
 * callback. Scan commands go out on ACTION_SCAN with a "command" extra, each preceded by a
 * settings broadcast for the continuous flag. The receiver is unregistered on pause, and every
 * sender returns early without an application context.
 */
package com.dalveren.android.scanner.general.iwrist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dalveren.android.scanner.base.BaseScanner;
import com.dalveren.android.scanner.base.bean.ScanEntity;

public class IwristScannerTool extends BaseScanner {

    public BroadcastReceiver mIwristResultReceiver;

    /**
     * Action carrying start and stop commands in its "command" extra.
     */
    public static final String ACTION_SCAN = "com.eastaeon.floatingbutton.KEY_DOWN";

    /**
     * Action for settings broadcasts; setInitParams and continceScan both send it.
     */
    public static final String ACTION_SETTING = "com.android.scanner.service_settings";

    public static final String EXTRA_KEY_SEND_MODE = "barcode_send_mode";
    public static final String EXTRA_KEY_SCAN_CONTINUE = "scan_continue";
    public static final String EXTRA_KEY_SCAN_RESULT_EXTRA = "key_barcode_broadcast";
    public static final String EXTRA_KEY_SCAN_RESULT_BROADCAST = "action_barcode_broadcast";

    /**
     * Must match the action the receiver filters on; setInitParams passes this same value to the
     * service as the action to broadcast results with.
     */
    public static final String ACTION_SCAN_RESULT = "com.android.server.scannerservice.broadcast";
    public static final String EXTRA_KEY_SCAN_RESULT = "scannerdata";

    /**
     * Only reacts to ACTION_SCAN_RESULT and only while a callback is set; a null intent becomes ""
     * and is ignored.
     */
    public class IwristScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mScannerCallback == null) {
                return;
            }
            String action = intent == null ? "" : intent.getAction();
            if (!TextUtils.equals(action, ACTION_SCAN_RESULT)) {
                return;
            }

            String scanResult = intent.getStringExtra(EXTRA_KEY_SCAN_RESULT);
            if (!TextUtils.isEmpty(scanResult)) {
                // Null or empty text is passed on untrimmed, so the callback can receive null
                // data.
                scanResult = scanResult.trim();
            }
            ScanEntity<String> scanEntity = new ScanEntity<>();
            scanEntity.setData(scanResult);
            mScannerCallback.onDataScanned(scanEntity);
        }
    }

    @Override
    public void onResume() {
        // Settings are sent before registering, so each resume again fixes the delivery mode,
        // action and extra key the receiver expects.
        setInitParams();
        registerIwristBroadcastReceiver();
    }

    @Override
    public void onPause() {
        unRegisterIwristBroadcastReceiver();
    }

    private void setInitParams() {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_SETTING);
        // Asks for broadcast delivery with continuous scanning off; the last two extras name the
        // action and the key read back in IwristScanReceiver.
        it.putExtra(EXTRA_KEY_SEND_MODE, "BROADCAST");
        it.putExtra(EXTRA_KEY_SCAN_CONTINUE, false);
        it.putExtra(EXTRA_KEY_SCAN_RESULT_BROADCAST, ACTION_SCAN_RESULT);
        it.putExtra(EXTRA_KEY_SCAN_RESULT_EXTRA, EXTRA_KEY_SCAN_RESULT);
        mApplicationContext.sendBroadcast(it);
    }

    private void registerIwristBroadcastReceiver() {
        if (mApplicationContext == null) {
            return;
        }
        if (mIwristResultReceiver == null) {
            mIwristResultReceiver = new IwristScanReceiver();
        }
        // 注册 BroadcastReceiver 接口，以便获得扫码结果
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SCAN_RESULT);
        // The receiver is created once and registered again on each resume.
        mApplicationContext.registerReceiver(mIwristResultReceiver, filter);
    }

    private void unRegisterIwristBroadcastReceiver() {
        if (mApplicationContext == null) {
            return;
        }
        if (mIwristResultReceiver == null) {
            return;
        }
        mApplicationContext.unregisterReceiver(mIwristResultReceiver);
    }

    public void switchScanMode(int mode) {
        // Stored for every value, including ones the switch ignores.
        mCurrentTriggerType = mode;
        switch (mode) {
            case 1: // once
                // The continuous flag is sent before the start command, so the command goes out
                // after the setting it depends on.
                continceScan(false);
                triggerIwristOnce();
                break;
            case 2: // continuous
                continceScan(true);
                // Continuous mode uses the "startScan" command, while single mode uses
                // "startScanOneTimes".
                triggerIwristContinue();
                break;
            case -1: // stop
                continceScan(false);
                // Stop clears the continuous flag first and then sends "stopScan".
                stopScan();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the flag on every call without comparing it to mCurrentTriggerType, so repeated calls
     * repeat the broadcast.
     */
    public void continceScan(boolean enabled) {
        if (mApplicationContext == null) {
            return;
        }
        Intent configIntent = new Intent();
        configIntent.setAction(ACTION_SETTING);
        if (enabled) {
            configIntent.putExtra(EXTRA_KEY_SCAN_CONTINUE, true);
        } else {
            configIntent.putExtra(EXTRA_KEY_SCAN_CONTINUE, false);
        }
        mApplicationContext.sendBroadcast(configIntent);
    }

    private void stopScan() {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_SCAN);
        it.putExtra("command", "stopScan");
        mApplicationContext.sendBroadcast(it);
    }

    private void triggerIwristOnce() {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_SCAN);
        it.putExtra("command", "startScanOneTimes");
        mApplicationContext.sendBroadcast(it);
    }

    private void triggerIwristContinue() {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_SCAN);
        it.putExtra("command", "startScan");
        mApplicationContext.sendBroadcast(it);
    }

}
