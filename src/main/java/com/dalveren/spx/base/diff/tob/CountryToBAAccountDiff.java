/*
 * Turns the ToB account path on behind IToBAAccountDiff. It reports support, asks
 * NetworkStatusManager's shared instance for network status, routes login either through
 * CheckToBLoginActivity or straight to LoginActivity, and shows a debug switch backed by
 * CacheAccess.DebugSettings.
 */
package com.dalveren.spx.base.diff.tob;

import android.content.Context;
import android.view.View;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.databinding.DebugMainBinding;
import com.dalveren.spx.base.manager.NetworkStatusManager;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;

@CountrySupport(supportCountries = {1, 2, 3, 4, 5, 6, 7, 12, 9})
public class CountryToBAAccountDiff implements IToBAAccountDiff {
    @Override
    public boolean supportToBAccount() {
        return true;
    }

    @Override
    public void getNetworkStatus() {
        NetworkStatusManager.INSTANCE.getNetworkStatus();
    }

    @Override
    public void jumpToLogin(boolean checkBtoB, Context context, boolean switchLogin) {
        // checkBtoB picks which screen opens, and switchLogin is passed unchanged to whichever one
        // does.
        if (checkBtoB) {
            CheckToBLoginActivity.open(context, switchLogin);
        } else {
            LoginActivity.startLogin(context, switchLogin);
        }
    }

    @Override
    public void switchUseOldLoginView(DebugMainBinding binding) {
        binding.switchUseOldLogin.setVisibility(View.VISIBLE);
        // The switch is seeded from the stored setting before the listener is attached, so setting
        // its initial state writes nothing back.
        binding.switchUseOldLogin.setChecked(CacheAccess.DebugSettings.isUseOldLoginAlways());
        binding.switchUseOldLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CacheAccess.DebugSettings.setUseOldLoginAlways(isChecked);
        });
    }
}
