/*
 * Connects a device scanner object to the BaseScanner lifecycle and turns its result broadcasts
 * into scan callbacks. A ScannerInterface is built when the tool is created, rebuilt on foreground
 * and reset and dropped on background. On resume it resets the device, sets output mode 1 and
 * registers the result receiver, which on pause is unregistered. switchScanMode records the
 * requested trigger type and maps 1, 2 and -1 to single, continuous and stop calls on that
 * interface.
 */
package com.dalveren.android.scanner.general.idata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dalveren.android.scanner.base.BaseScanner;
import com.dalveren.android.scanner.base.ScannerEnvironment;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.sc.logger.api.Logger2;

public class IDataScannerTool extends BaseScanner {

    public static final String TAG = "IDataScannerTool";

    /**
     * Nulled by deInit on background, so every later use in this class checks for null first.
     */
    public ScannerInterface mScanner;

    /**
     * init returns early while this is true; deInit clears it.
     */
    public boolean mInitSuccess;

    /**
     * Created on the first registration and reused, so the same instance is later passed to
     * unregisterReceiver.
     */
    public BroadcastReceiver mIDataScanResultReceiver;

    public static final String ACTION_SCAN_RES = "android.intent.action.SCANRESULT";

    public static final String EXTRA_KEY_SCAN_RESULT = "value";

    public class IDataScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With no callback the broadcast is dropped, not buffered for later delivery.
            if (mScannerCallback == null) {
                return;
            }
            // A null intent becomes "", which fails the action check below and returns.
            String action = intent == null ? "" : intent.getAction();
            Logger2.info(TAG, "action:" + action);
            if (!TextUtils.equals(action, ACTION_SCAN_RES)) {
                return;
            }

            String scanResult = intent.getStringExtra(EXTRA_KEY_SCAN_RESULT);
            // Only non-empty text is trimmed; a missing extra stays null and is still delivered as
            // the entity's data.
            if (!TextUtils.isEmpty(scanResult)) {
                scanResult = scanResult.trim();
            }
            ScanEntity<String> entity = new ScanEntity<>();
            entity.setData(scanResult);
            mScannerCallback.onDataScanned(entity);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mScanner = new ScannerInterface(mApplicationContext);
    }

    @Override
    public void onForeground() {
        super.onForeground();
        init();
    }

    @Override
    public void onBackground() {
        super.onBackground();
        deInit();
    }

    private void init() {
        if (mInitSuccess) {
            return;
        }
        // Takes the application from ScannerEnvironment rather than mApplicationContext.
        mScanner = new ScannerInterface(ScannerEnvironment.getInstance().getApplication());
    }

    private void deInit() {
        if (mScanner != null) {
            // The device is reset before the reference is dropped, so a later init starts from a
            // fresh interface.
            mScanner.resetScanner(ScannerEnvironment.getInstance().getApplication());
        }
        mScanner = null;
        mInitSuccess = false;
    }

    @Override
    public void onResume() {
        if (mScanner != null) {
            // Skipped when background has nulled mScanner, but the receiver below is still
            // registered.
            mScanner.resetScanner(mApplicationContext);
            mScanner.setOutputMode(1);
        }
        registerIDataScanResceiver();
    }

    @Override
    public void onPause() {
        unRegisterIDataScanResceiver();
    }

    private void registerIDataScanResceiver() {
        // Without a context nothing is registered, and unregister returns early in the same case.
        if (mApplicationContext == null) {
            return;
        }
        if (mIDataScanResultReceiver == null) {
            mIDataScanResultReceiver = new IDataScanReceiver();
        }
        // 注册 BroadcastReceiver 接口，以便获得扫码结果
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SCAN_RES);
        mApplicationContext.registerReceiver(mIDataScanResultReceiver, filter);
    }

    private void unRegisterIDataScanResceiver() {
        if (mApplicationContext == null) {
            return;
        }
        if (mIDataScanResultReceiver == null) {
            return;
        }
        mApplicationContext.unregisterReceiver(mIDataScanResultReceiver);
    }

    public void switchScanMode(int mode) {
        // Stored before the null check, so the requested mode is kept even when no device is
        // available.
        mCurrentTriggerType = mode;
        if (mScanner == null) {
            Logger2.error(TAG, "mScanner is null");
            return;
        }
        // For example mode 2 turns continuous scanning on and then starts; -1 turns it off and
        // stops; any other value is only stored.
        switch (mode) {
            case 1: // once
                mScanner.setContinuousScan(false);
                mScanner.startScan();
                break;
            case 2: // continuous
                mScanner.setContinuousScan(true);
                mScanner.startScan();
                break;
            case -1: // stop
                mScanner.setContinuousScan(false);
                mScanner.stopScan();
                break;
            default:
                break;
        }
    }

}
