package com.dalveren.spx.base.diff.countrytobaaccount;

import android.content.Context;
import android.view.View;

import com.dalveren.spx.base.databinding.DebugMainBinding;
import com.dalveren.spx.login.ui.activity.LoginActivity;

import countrydiff.SupportCountries;

@SupportCountries
public class DefaultToBAAccountDiff implements IToBAAccountDiff{
    @Override
    public boolean supportToBAccount() {
        return false;
    }

    @Override
    public void switchUseOldLoginView(DebugMainBinding binding) {
        binding.useOldLoginSwitch.setVisibility(View.GONE);
    }

    @Override
    public void jumpToLogin(boolean isTobAccount,Context context) {
        LoginActivity.start(context);
    }
}
