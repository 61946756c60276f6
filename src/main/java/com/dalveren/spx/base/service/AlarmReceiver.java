/*
 * Receives whatever broadcast this receiver is registered for, logs it, and asks ServiceUtil to
 * start the location upload service. ServiceUtil itself does nothing unless the account reports
 * isFakeLoggedIn.
 */
package com.dalveren.spx.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;

public class AlarmReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a Robust patch covers this method, PatchProxy reports isSupported and the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 12376, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logWarn("AlarmReceiver", "onReceive...startUploadLocation");
        ServiceUtil.startUploadLocation2(context);
    }
}
