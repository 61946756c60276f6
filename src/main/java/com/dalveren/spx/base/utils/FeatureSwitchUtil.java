package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;

/**
 * Read-only checks combining ConfigManager switches, FeatureToggles and AppEnvironment flags.
 */
public class FeatureSwitchUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isCurrentFunctionSwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14195, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return ConfigManager.getInstance().isDeliveryChannelEnabled(AccountManager.getInstance().getFunctionType());
    }

    public static boolean isFunctionToggleOn(int funcType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(funcType)}, null, changeQuickRedirect, true, 14192, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Passes true as the second FeatureToggles argument, while isCurrentFunctionToggleOn
        // passes false in the same call.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : FeatureToggles.isPromptPaySupported(funcType, true);
    }

    public static boolean isMainSwitchOnInEnvironment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14191, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both the config switch and the environment flag must hold.
        return isMainSwitchOn() && AppEnvironment.isCodTicketSupported();
    }

    public static boolean isAnySwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14186, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The function-0 toggle goes through isFunctionToggleOn, so it is checked with the true
        // argument.
        return isMainSwitchOn() || isExtraSwitchOn() || isFunctionToggleOn(0);
    }

    public static boolean isAnySwitchOrEnvironmentOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14190, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True if any switch is on, or if any of the three environment flags is set even when
        // every switch is off.
        return isAnySwitchOn() || AppEnvironment.isPlainEnv() || AppEnvironment.isVariantJOrK() || AppEnvironment.isCodTicketSupported();
    }

    public static boolean isExtraSwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14185, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return ConfigManager.getInstance().isPickupHoldEnabled();
    }

    public static boolean isMainSwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14184, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return ConfigManager.getInstance().isDeliveryHoldEnabled();
    }

    public static boolean isGlobalToggleOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14189, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return FeatureToggles.isWalletPickupCollectSupported();
    }

    public static boolean supportShopeePaymentSettlement() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14188, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return CDiffManager.getInstance().getDiff(IAppDiff.class).supportShopeePaymentSettlement();
    }

    public static boolean isFunctionTypeToggleOn(int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(functionType)}, null, changeQuickRedirect, true, 14194, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Only type 0 (delivery toggle) and type 2 (pickup toggle) have a type-specific toggle,
        // and every other type gives false.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : functionType != 0 ? functionType == 2 && FeatureToggles.isWalletPickupSettleSupported() : FeatureToggles.isWalletDeliverySettlementSupported();
    }

    public static boolean isCurrentFunctionToggleOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14193, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Either the generic per-function toggle or the type-specific one is enough, and both read
        // the account's current function type.
        return FeatureToggles.isPromptPaySupported(AccountManager.getInstance().getFunctionType(), false) || isFunctionTypeToggleOn(AccountManager.getInstance().getFunctionType());
    }

    public static boolean isOnlyMainSwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14187, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when the main switch is on and the extra switch is off.
        return isMainSwitchOn() && !isExtraSwitchOn();
    }
}
