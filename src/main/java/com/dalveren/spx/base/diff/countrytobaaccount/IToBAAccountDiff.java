package com.dalveren.spx.base.diff.countrytobaaccount;

import android.content.Context;

import com.dalveren.spx.base.databinding.DebugMainBinding;

public interface IToBAAccountDiff {
    boolean supportToBAccount();
    void switchUseOldLoginView(DebugMainBinding binding);
    void jumpToLogin(boolean isTobAccount,Context context);
}
