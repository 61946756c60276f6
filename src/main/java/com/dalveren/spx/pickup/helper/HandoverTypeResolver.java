/*
 * Chooses which handover flow pickup uses from the app environment, an account flag and a config
 * flag. It checks the skip, hand-shake, driver-to-station and by-task flows in that fixed order,
 * and the first match wins.
 */
package com.dalveren.spx.pickup.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.pickup.constant.HandoverType;

public class HandoverTypeResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static HandoverType resolveHandoverType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22377, new Class[0], HandoverType.class);
        if (proxyResult.isSupported) {
            return (HandoverType) proxyResult.result;
        }
        // The order matters: on variant A2 both the skip and hand-shake checks can pass, and an
        // account with pickup handover disabled then gets SKIP rather than HAND_SHAKE.
        if (isSkipHandover()) {
            return HandoverType.HANDOVER_TYPE_SKIP;
        } else if (isHandShakeMode()) {
            return HandoverType.HANDOVER_TYPE_HAND_SHAKE;
        } else if (isDriverToStation()) {
            return HandoverType.HANDOVER_TYPE_DRIVER_TO_STATION;
        } else {
            // Falls through to BY_TASK when no other check passes, such as in a standard
            // environment that is not variant A2.
            return HandoverType.HANDOVER_TYPE_BY_TASK;
        }
    }

    public static boolean isSkipHandover() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22378, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both conditions must hold; outside variant A2 the && short-circuits and the account flag
        // is never read.
        return HandoverTypeResolver.isHandoverEnabled() && AccountManager.getInstance().isPickupHandoverDisabled();
    }

    public static boolean isDriverToStation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22381, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Standard environments always get false. In a non-standard one, variant L follows the
        // hide-handover config and every other variant gets true.
        if (AppEnvironment.isNonStandardEnv()) {
            if (AppEnvironment.isVariantL()) {
                return !ConfigManager.getInstance().isHideHandover();
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isHandShakeMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22380, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return AppEnvironment.isVariantA2();
    }

    public static boolean isHandoverEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22379, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Same test as isHandShakeMode, so the two always agree.
        return AppEnvironment.isVariantA2();
    }
}
