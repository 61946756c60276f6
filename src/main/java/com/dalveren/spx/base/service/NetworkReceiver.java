/*
 * Reacts to broadcasts by triggering PnDataUploader's pending uploads. The trigger is throttled
 * through a static timestamp, so a burst of broadcasts starts the uploads at most once per window.
 */
package com.dalveren.spx.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.spx.base.network.PnDataUploader;

public class NetworkReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the throttle window is shared by all receiver instances; it starts at 0, so the
     * first connected broadcast runs.
     */
    public static long lastRunMillis;
    public long nowMillis;

    public NetworkReceiver() {
        this.nowMillis = 0L;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 12380, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: after a run at 10 000 ms, a broadcast at 14 000 ms is skipped and one at 15 001
        // ms runs. The timestamp advances only on a connected run, so broadcasts received while
        // offline leave the window open.
        this.nowMillis = System.currentTimeMillis();
        // Run the offline tasks at most once every 5 seconds and only when connected
        if (this.nowMillis - lastRunMillis > 5000 && NetworkUtils2.isNetworkConnected(context)) {
            lastRunMillis = this.nowMillis;
            LegacyLogUtils.logWarn("NetworkReceiver", "----offline task running---- ");
            PnDataUploader.getInstance().triggerUploads();
        }
    }
}
