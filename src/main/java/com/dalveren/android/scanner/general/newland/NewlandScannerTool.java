/*
 * Controls a scanner through configuration and trigger broadcasts and reports each decode as
 * success or failure. On resume it sends a base configuration (scan mode 3, trigger mode 2,
 * auto-enter 0), lowers a stored continuous trigger type to single, and registers a result
 * receiver. switchScanMode changes the trigger mode only when it differs from mCurrentTriggerType
 * and then sends a trigger or stop broadcast; the trigger type is updated last because
 * continceScan compares against the old value. updateScanConfig turns tri-state vibration, LED and
 * sound settings into configuration extras.
 */
package com.dalveren.android.scanner.general.newland;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dalveren.android.scanner.base.BaseScanner;
import com.dalveren.android.scanner.base.ScanConfig;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanErrorEntity;

public class NewlandScannerTool extends BaseScanner {

    /**
     * Result action; the receiver's filter and action check both use it.
     */
    public static final String INTENT_FILTER_SCAN = "nlscan.action.SCANNER_RESULT";
    public static final String ACTION_ONCE = "nlscan.action.SCANNER_TRIG";
    public static final String ACTION_STOP_SCAN = "nlscan.action.STOP_SCAN";
    /**
     * One configuration action carries scan mode, trigger mode, auto-enter and notification
     * extras.
     */
    public static final String ACTION_CHANGE_CONFIG = "ACTION_BAR_SCANCFG";
    public static final String EXTRA_KEY_SCAN_MODE = "EXTRA_SCAN_MODE";
    public static final String EXTRA_KEY_SCAN_AUTONET = "EXTRA_SCAN_AUTOENT";
    public static final String EXTRA_KEY_TRIG_MODE = "EXTRA_TRIG_MODE";
    public static final String EXTRA_SCAN_NOTIFY_SOUND = "EXTRA_SCAN_NOTY_SND";
    public static final String EXTRA_SCAN_NOTIFY_VIBRATION = "EXTRA_SCAN_NOTY_VIB";
    public static final String EXTRA_SCAN_NOTIFY_LED = "EXTRA_SCAN_NOTY_LED";

    public BroadcastReceiver mNewlandResultReceiver;

    public class NewlandScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mScannerCallback == null) {
                return;
            }
            String action = intent == null ? "" : intent.getAction();
            if (!TextUtils.equals(action, INTENT_FILTER_SCAN)) {
                return;
            }

            String scanResult = intent.getStringExtra("SCAN_BARCODE1");
            intent.getStringExtra("SCAN_BARCODE2");
            intent.getIntExtra("SCAN_BARCODE_TYPE", -1);// 条码类型没用到

            // A missing or non-"ok" state counts as failure, since "ok".equals(null) is false.
            if ("ok".equals(intent.getStringExtra("SCAN_STATE"))) {
                if (!TextUtils.isEmpty(scanResult)) {
                    scanResult = scanResult.trim();
                }
                ScanEntity<String> scanEntity = new ScanEntity<>();
                scanEntity.setData(scanResult);
                mScannerCallback.onDataScanned(scanEntity);
            } else {
                // Failures are reported only when the callback asks for them, with an empty error
                // entity.
                if (mScannerCallback.needFailCallback()) {
                    mScannerCallback.onScanFailed(new ScanErrorEntity<>());
                }
            }

        }
    }

    @Override
    public void onResume() {
        setInitParams();
        // setInitParams has just sent trigger mode 2, which continceScan treats as non-continuous,
        // so a stored 2 is lowered to 1 to match; a later switch to 2 then sends trigger mode 1
        // again.
        if (mCurrentTriggerType == 2) {
            mCurrentTriggerType = 1;
        }
        registerNewlandBroadcastReceiver();
    }

    @Override
    public void onPause() {
        unRegisterNewlandBroadcastReceiver();
    }

    private void setInitParams() {
        Intent it = new Intent();
        it.setAction(ACTION_CHANGE_CONFIG);
        // Trigger mode 2 here is the same value continceScan(false) sends, so resume always leaves
        // continuous scanning off.
        it.putExtra(EXTRA_KEY_SCAN_MODE, 3);
        it.putExtra(EXTRA_KEY_TRIG_MODE, 2);
        it.putExtra(EXTRA_KEY_SCAN_AUTONET, 0);
        mApplicationContext.sendBroadcast(it);
    }

    private void registerNewlandBroadcastReceiver() {
        if (mApplicationContext == null) {
            return;
        }
        if (mNewlandResultReceiver == null) {
            mNewlandResultReceiver = new NewlandScanReceiver();
        }
        // 注册 BroadcastReceiver 接口，以便获得扫码结果
        IntentFilter filter = new IntentFilter(INTENT_FILTER_SCAN);
        // The receiver is created once and registered again on each resume.
        mApplicationContext.registerReceiver(mNewlandResultReceiver, filter);
    }

    private void unRegisterNewlandBroadcastReceiver() {
        if (mApplicationContext == null) {
            return;
        }
        if (mNewlandResultReceiver == null) {
            return;
        }
        mApplicationContext.unregisterReceiver(mNewlandResultReceiver);
    }

    public void switchScanMode(int mode) {
        switch (mode) {
            case 1: // once
                continceScan(false);
                triggerNewlandOnce();
                break;
            case 2: // continuous
                continceScan(true);
                // Continuous mode sends the same trigger broadcast as single mode; only the
                // trigger mode sent just before differs.
                triggerNewlandOnce();
                break;

            case -1: // stop
                continceScan(false);
                // Trigger mode is restored first when leaving continuous, then the stop broadcast
                // goes out.
                stopScan();
                break;
            default:
                break;
        }
        // Must stay after the switch: with stored 1 and mode 2, continceScan(true) sees 1 and
        // sends trigger mode 1; storing 2 first would make it return early.
        mCurrentTriggerType = mode;
    }

    public void continceScan(boolean enabled) {
        // skip when the requested mode is already the current one
        if (enabled && mCurrentTriggerType == 2) {
            return;
        }
        // Example: stored 2 and enabled false sends trigger mode 2; stored 1 and enabled false
        // sends nothing; stored 1 and enabled true sends trigger mode 1.
        if (!enabled && mCurrentTriggerType != 2) {
            return;
        }
        if (mApplicationContext == null) {
            return;
        }
        Intent configIntent = new Intent();
        configIntent.setAction(ACTION_CHANGE_CONFIG);
        if (enabled) {
            // Trigger mode 1 is sent for continuous scanning and 2 for single, the reverse order
            // of the local trigger type numbers.
            configIntent.putExtra(EXTRA_KEY_TRIG_MODE, 1);
        } else {
            configIntent.putExtra(EXTRA_KEY_TRIG_MODE, 2);
        }
        mApplicationContext.sendBroadcast(configIntent);
    }

    private void stopScan() {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_STOP_SCAN);
        mApplicationContext.sendBroadcast(it);
    }

    private void triggerNewlandOnce() {
        if (mApplicationContext == null) {
            return;
        }
        Intent i = new Intent();
        i.setAction(ACTION_ONCE);
        mApplicationContext.sendBroadcast(i);
    }

    @Override
    public void updateScanConfig(ScanConfig scanConfig) {
        if (mApplicationContext == null) {
            return;
        }
        Intent it = new Intent();
        it.setAction(ACTION_CHANGE_CONFIG);
        // Each state maps 1 to extra value 1 and -1 to 0; any other value adds no extra, leaving
        // that device setting unchanged.
        if (scanConfig.getVibrationState() == 1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_VIBRATION, 1);
        } else if (scanConfig.getVibrationState() == -1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_VIBRATION, 0);
        }

        if (scanConfig.getLedState() == 1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_LED, 1);
        } else if (scanConfig.getLedState() == -1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_LED, 0);
        }

        if (scanConfig.getSoundState() == 1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_SOUND, 1);
        } else if (scanConfig.getSoundState() == -1) {
            it.putExtra(EXTRA_SCAN_NOTIFY_SOUND, 0);
        }

        // getExtras stays null when no extra was added, so all three states outside 1 and -1 send
        // no broadcast.
        if (it.getExtras() != null) {
            mApplicationContext.sendBroadcast(it);
        }
    }
}
