/*
 * Contract for ToB account behaviour: a support flag, a network status request, login routing and
 * the debug old-login switch.
 */
package com.dalveren.spx.base.diff.tob;

import android.content.Context;

import com.dalveren.spx.base.databinding.DebugMainBinding;

public interface IToBAAccountDiff {
    boolean supportToBAccount();
    void getNetworkStatus();
    void jumpToLogin(boolean checkBtoB, Context context, boolean switchLogin);
    void switchUseOldLoginView(DebugMainBinding binding);
}
