/*
 * A fallback IToBAAccountDiff with ToB off: network status is not fetched, login always opens
 * LoginActivity whatever checkBtoB says, and the debug old-login switch is hidden.
 */
package com.dalveren.spx.base.diff.tob;

import android.content.Context;
import android.view.View;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.databinding.DebugMainBinding;
import com.dalveren.spx.login.ui.activity.LoginActivity;

@CountrySupport
public class DefaultToBAAccountDiff implements IToBAAccountDiff{
    @Override
    public boolean supportToBAccount() {
        return false;
    }

    @Override
    public void getNetworkStatus() {
    }

    @Override
    public void jumpToLogin(boolean checkBtoB, Context context, boolean switchLogin) {
        LoginActivity.startLogin(context, switchLogin);
    }

    @Override
    public void switchUseOldLoginView(DebugMainBinding binding) {
        // GONE rather than INVISIBLE, so the hidden switch takes no layout space.
        binding.switchUseOldLogin.setVisibility(View.GONE);
    }
}
