/*
 * Answers payment and settlement feature questions as booleans by reading ConfigManager hold and
 * delivery-channel settings, FeatureToggles, AppEnvironment build flags and the IAppDiff obtained
 * from CDiffManager. Several checks build on others: isPaymentOptionEnabled calls isAnySwitchOn,
 * which reads the delivery-hold and pickup-hold settings and the toggle for type 0. The
 * current-function checks pass AccountManager's function type into the per-type checks. Every
 * method except the five short aliases and constants at the end first offers the call to
 * PatchProxy.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;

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
        // Passes true as the second argument of isPromptPaySupported, while
        // isCurrentFunctionToggleOn passes false for the current type.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : FeatureToggles.isPromptPaySupported(funcType, true);
    }

    public static boolean isQrphEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14191, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Needs both the delivery-hold setting and COD ticket support in the environment.
        return isShopeePayEnabled() && AppEnvironment.isCodTicketSupported();
    }

    public static boolean isAnySwitchOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14186, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Short-circuits in this order, so the pickup-hold setting and the type 0 toggle are read
        // only when the checks before them are off.
        return isShopeePayEnabled() || isShopeePaymentEnabled() || isFunctionToggleOn(0);
    }

    public static boolean isPaymentOptionEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14190, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Environment flags enable the option even when every switch is off; they are checked only
        // after isAnySwitchOn returns false.
        return isAnySwitchOn() || AppEnvironment.isPlainEnv() || AppEnvironment.isVariantJOrK() || AppEnvironment.isCodTicketSupported();
    }

    public static boolean isShopeePaymentEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14185, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return ConfigManager.getInstance().isPickupHoldEnabled();
    }

    public static boolean isShopeePayEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14184, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return ConfigManager.getInstance().isDeliveryHoldEnabled();
    }

    public static boolean isShopeePayReloadEnabled() {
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
        // Resolved from the IAppDiff implementation that CDiffManager returns, not from a
        // ConfigManager setting.
        return CDiffManager.getInstance().getDiff(IAppDiff.class).supportShopeePaymentSettlement();
    }

    public static boolean isFunctionTypeToggleOn(int functionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(functionType)}, null, changeQuickRedirect, true, 14194, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Type 0 reads the delivery settlement toggle, type 2 reads the pickup settle toggle, and
        // any other type gives false.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : functionType != 0 ? functionType == 2 && FeatureToggles.isWalletPickupSettleSupported() : FeatureToggles.isWalletDeliverySettlementSupported();
    }

    public static boolean isCurrentFunctionToggleOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14193, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Either the current type's first toggle with false as its second argument, or its
        // settlement toggle from isFunctionTypeToggleOn; e.g. type 1 depends only on the first,
        // since isFunctionTypeToggleOn(1) is false.
        return FeatureToggles.isPromptPaySupported(AccountManager.getInstance().getFunctionType(), false) || isFunctionTypeToggleOn(AccountManager.getInstance().getFunctionType());
    }

    public static boolean isSwitchShopeePayEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14187, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when the delivery-hold setting is on and the pickup-hold setting is off.
        return isShopeePayEnabled() && !isShopeePaymentEnabled();
    }

    /** A payment mode switch is on (ShopeePay, ShopeePayment or PromptPay): isAnySwitchOn. */
    public static boolean isAnyModeEnabled() {
        return isAnySwitchOn();
    }

    /** ShopeePay collects as QRPH here: isQrphEnabled. */
    public static boolean isSpecialFeatureEnabled() {
        return isQrphEnabled();
    }

    /** The ShopeePay switch is labelled QRPH: isQrphEnabled. */
    public static boolean isQrph() {
        return isQrphEnabled();
    }

    /** No setting switches real-time detail on, so an offline to-do detail reads the cache first. */
    public static boolean isRealTimeDetailEnabled() {
        return false;
    }

    /** The order detail query mode sent with a cached detail fetch: 0, the plain query. */
    public static int getDetailQueryMode() {
        return 0;
    }
}
