/*
 * Launches the grouped line-haul detail screen as this class, with no behaviour beyond the base
 * activity other than its own entry point. Callers use startOrderActivity to open it.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.transport.bean.GroupedPathBean;

public class LineHaulGroupOrderActivity extends LineHaulGroupBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startOrderActivity(Context context, GroupedPathBean groupedPath) {
        if (PatchProxy.proxy(new Object[]{context, groupedPath}, null, changeQuickRedirect, true, 3004, new Class[]{Context.class, GroupedPathBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing false means no FLAG_ACTIVITY_CLEAR_TOP is added, so each call stacks a new
        // detail screen on top of the current one.
        startTripActivity(context, LineHaulGroupOrderActivity.class, groupedPath, false);
    }
}
