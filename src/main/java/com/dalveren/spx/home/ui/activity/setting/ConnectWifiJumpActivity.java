/*
 * A pass-through activity with no layout. onCreate launches the system Wi-Fi settings screen and
 * finishes at once, so only the settings screen stays on top. If no app can handle the Wi-Fi
 * settings intent, the failure is logged and a short toast is shown instead. The remaining
 * overrides only add ActivityLifecycleManager markers.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.HomeStringIds;

public class ConnectWifiJumpActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        openWifiSettings();
        // finish is called whether or not the launch succeeded, so this activity never stays in
        // the back stack.
        finish();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void openWifiSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            LegacyLogUtils.logFatal("open wifi setting failed: " + e);
            ToastUtils.showShortToast(HomeStringIds.msg_no_app_can_connect_wifi);
        }
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
