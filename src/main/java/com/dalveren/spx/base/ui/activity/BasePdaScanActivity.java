package com.dalveren.spx.base.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LogUtils;

public abstract class BasePdaScanActivity extends BaseActivity {

    public boolean pdaScanEnabled = false;

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String barcode1 = intent.getStringExtra("SCAN_BARCODE1");
            intent.getStringExtra("SCAN_BARCODE2");
            intent.getIntExtra("SCAN_BARCODE_TYPE", -1);
            String error = intent.getStringExtra("SCAN_STATE");

            if ("ok".equals(error)) {
                LogUtils.log("onReceive result: " + barcode1);

                String result = barcode1;
                if (!TextUtils.isEmpty(barcode1)) {
                    result = barcode1.trim();
                }
                if (!TextUtils.isEmpty(result)) {
                    dispatchScanResult(BasePdaScanActivity.this, result);
                }
            }
        }

    };

    public static void dispatchScanResult(BasePdaScanActivity activity, String result) {
        activity.submitScanResult(result);
    }

    public void setPdaScanEnabled(boolean pdaScanEnabled) {
        this.pdaScanEnabled = pdaScanEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPageHelper().setInputCodeListener(code -> {
            if (!TextUtils.isEmpty(code)) {
                submitScanResult(code);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerScanner();
    }

    // 注册扫描头相关
    public final void registerScanner() {
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        intent.putExtra("EXTRA_SCAN_AUTOENT", 0);
        sendBroadcast(intent);

        IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");
        registerReceiver(scanReceiver, filter);


    }

    public void onScanTriggerChanged(int triggerValue) {
        if (triggerValue == 2) {
            sendScanTrigger();
        }
    }

    // 触发扫描
    public final void sendScanTrigger() {
        Intent intent = new Intent("nlscan.action.SCANNER_TRIG");
        sendBroadcast(intent);
    }

    public final void submitScanResult(@NonNull String result) {
        if (pdaScanEnabled && !isScanAllowed()) {
            return;
        }
        onScanCodeAccepted(result);
    }

    public boolean isScanAllowed() {
        return false;
    }

    public abstract void onScanCodeAccepted(@NonNull String result);
}
