/*
 * Evaluates one feature gate. It is true only when the delivery-flow toggle is on, the pickup scan
 * setting has not been auto-shown, the account uses the pickup homepage, and
 * EnvManager.isNewlandDevice is false. The checks short-circuit in that order.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;

public final class FeatureGateUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14175, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : FeatureToggles.isDeliveryFlowEnabled() && !CacheAccess.AppSettings.isPickupScanSettingAutoShown() && AccountManager.getInstance().isPickupHomepage() && !EnvManager.isNewlandDevice;
    }
}
