/*
 * Launches the grouped line-haul detail screen as this class, using the base activity's behaviour
 * unchanged. Only its entry point and the page name it reports differ.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.transport.bean.GroupedPathBean;

public class LineHaulGroupTaskActivity extends LineHaulGroupBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startTaskActivity(Context context, GroupedPathBean groupedPath) {
        if (PatchProxy.proxy(new Object[]{context, groupedPath}, null, changeQuickRedirect, true, 3005, new Class[]{Context.class, GroupedPathBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing false means no FLAG_ACTIVITY_CLEAR_TOP is added, so each call stacks a new
        // screen.
        startTripActivity(context, LineHaulGroupTaskActivity.class, groupedPath, false);
    }

    @Override
    public String getPageName() {
        // Overrides the page name reported by the base activity, so this task screen is identified
        // separately from the order screen.
        return "lh_task_info_un_old";
    }
}
