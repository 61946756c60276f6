package com.dalveren.spx.base.diff.countrytobaaccount;

import android.content.Context;
import android.view.View;

import com.dalveren.spx.base.databinding.DebugMainBinding;
import com.dalveren.spx.login.ui.activity.CheckToBLoginActivity;
import com.dalveren.spx.login.ui.activity.LoginActivity;

import countrydiff.SupportCountries;

import settings.AppSettings;

@SupportCountries(supportCountries= 1)
public class CountryToBAAccountDiff implements IToBAAccountDiff{

    @Override
    public boolean supportToBAccount() {
        return true;
    }

    @Override
    public void switchUseOldLoginView(DebugMainBinding binding) {
        binding.useOldLoginSwitch.setVisibility(View.VISIBLE);
        binding.useOldLoginSwitch.setChecked(AppSettings.settings.isUseOldLoginView());
        binding.useOldLoginSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> AppSettings.settings.setUseOldLoginView(isChecked));
    }

    @Override
    public void jumpToLogin(boolean isTobAccount,Context context) {
        if (isTobAccount){
            CheckToBLoginActivity.start(context);
        }else {
            LoginActivity.start(context);
        }
    }
}
