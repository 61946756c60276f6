/*
 * Turns two kinds of UI events into tracking event names and sends them with
 * TrackingUtils.logEvent. For order status codes, a caller-given prefix gets one of three page
 * suffixes. For account menu routes, the last path segment gets a page name chosen from the
 * logged-in user's function_type. Codes that have no mapping send nothing.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.manager.AccountManager;

public class ReportHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportOrderStatus(int status, String pagePrefix) {
        if (PatchProxy.proxy(
                new Object[]{new Integer(status), pagePrefix},
                null,
                changeQuickRedirect,
                true,
                14115,
                new Class[]{int.class, String.class},
                void.class).isSupported) {return;}

        switch (status) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 8:
                String pageName = null;
                switch (status) {
                    case 0:
                    case 4:
                        pageName = pagePrefix + "_todo_order";
                        break;
                    case 1:
                    case 5:
                        pageName = pagePrefix + "_delivered_order";
                        break;
                    case 3:
                    case 8:
                        pageName = pagePrefix + "_onhold_order";
                        break;
                }
                TrackingUtils.logEvent(pageName);
                break;
            default:
                break;
        }
    }

    public static void reportAccountMenuItem(Context context, String route) {
        if (PatchProxy.proxy(
                new Object[]{context, route},
                null,
                changeQuickRedirect,
                true,
                14116,
                new Class[]{Context.class, String.class},
                void.class).isSupported) {return;}
        if (TextUtils.isEmpty(route)) {
            return;
        }

        String page = null;
        // function_type 4 and unlisted values go to default and log nothing. Type 2 splits again:
        // local function type 100 gives the merged pickup/return name, and any other value gives
        // "fm_account".
        switch (AccountManager.getInstance().getUserInfo2().function_type) {
            case 2:
                page = AccountManager.getInstance().getLocalFunctionType() == 100 ? "merge_pickup_return_account" : "fm_account";
                break;
            case 0:
                page = "lm_account";
                break;
            case 1:
                page = "lh_account";
                break;
            case 3:
                page = "p2p_account";
                break;
            case 5:
                page = "fm_sprinter_account";
                break;
            default:
                LegacyLogUtils.logDebug("reportMenuItem page null");
                return;
        }

        // "/a/account/settings" yields "settings", so a type-0 user logs "lm_account_settings".
        // split drops trailing empty strings, so "a/b/" gives "b". "/" gives an empty array, which
        // the length check skips.
        String[] paths = route.split("/");
        if (paths.length > 0) {
            route = paths[paths.length - 1];
            TrackingUtils.logEvent(page + "_" + route);
        }
    }
}
