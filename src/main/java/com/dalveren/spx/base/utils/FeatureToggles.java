/*
 * Answers yes-or-no feature checks by combining the account's function type from AccountManager
 * with several other sources: grey-scale function flags from GreyScaleManager, build and
 * environment checks from AppEnvironment and EnvManager, guide settings from AppSettings, config
 * from ConfigManager and RemoteConfigManager, and the IAppDiff service looked up through
 * CDiffManager. Every method is static and nothing is cached here, so each answer reflects what
 * those sources return at the moment of the call. Several checks build on others:
 * isOfflineModeAllowed uses isDeliveryOfflineModeEnabled, isRequiredCountValid uses
 * isChatEnabledForPickup, and the alert, own-fleet and recommend-group checks forward to the
 * geo-fence, boundary and grouping checks. Most bodies start with a Robust PatchProxy call, and
 * when that call reports a supported result, its value is returned instead of the local logic.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.GeoFenceConfigBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.CacheAccess.AppSettings;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;

/**
 * Feature switches evaluated from account functions, grey-scale flags,
 * environment settings and app-diff configuration.
 */
public class FeatureToggles {
    /**
     * When a Robust patch installs a redirect here, PatchProxy.proxy can answer for a guarded
     * method, and the method returns the patched result without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The transferring tag shows only to a driver who may transfer parcels (parcelTransferFlag). */
    public static boolean isTransferringTagEnabled() {
        return AccountManager.getInstance().isSupportTransfer();
    }

    public static boolean isAwbHintEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14024, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the "support_awb_hint" grey-scale flag decides this; the account type and
        // environment play no part.
        return GreyScaleManager.getInstance().isFunctionSupported("support_awb_hint");
    }

    public static boolean isBoundaryFeatureEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14016, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the build variant decides this, not the account. isOwnFleetEnabled forwards here,
        // so changing this line also changes that check.
        return AppEnvironment.isVariantA2();
    }

    public static boolean isChatEnabledForPickup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14014, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // All three conditions must hold, and evaluation stops at the first false one: a to-B
        // login, the driver-chat function in config, then the in-app chat grey-scale flag.
        // isRequiredCountValid builds on this result.
        return AccountManager.getInstance().isToBLoggedIn() && ConfigManager.getInstance().hasDriverChatFunction() && isInAppChatEnabled();
    }

    public static boolean isCollectionPaymentSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14000, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The log line evaluates both inputs, and the return line evaluates them again, so each
        // app-diff query runs twice per call.
        Logger2.debug("collection", "supportShopeePayPickupCollection:" + isWalletPickupCollectSupported() + ",supportPromptPay: " + isPromptPaySupported(2, true));
        // Either wallet pickup collection or prompt-pay is enough. The prompt-pay check always
        // receives the fixed arguments (2, true) here.
        return isWalletPickupCollectSupported() || isPromptPaySupported(2, true);
    }

    public static boolean isDeliveryFlowEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14005, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Function type two is accepted before any environment check, so it yields true in every
        // variant.
        if (AccountManager.getInstance().isFunctionTypeTwo()) {
            return true;
        }
        // Delivery and type-four accounts also need variant J or K, type-five accounts need the
        // default environment, and any other account gets false. For example, a delivery account
        // where neither isVariantJ nor isVariantK holds gets false.
        if (AccountManager.getInstance().isDeliveryFunction() || AccountManager.getInstance().isFunctionTypeFour()) {
            return AppEnvironment.isVariantJ() || AppEnvironment.isVariantK();
        } else if (AccountManager.getInstance().isFunctionTypeFive()) {
            return AppEnvironment.isDefaultEnv();
        } else {
            return false;
        }
    }

    public static boolean isDeliveryOfflineModeEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14012, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        GreyScaleManager greyScaleManager = GreyScaleManager.getInstance();
        // Three conditions must hold together: the A flag, a delivery account and the
        // "support_delivery_offline_mode" flag. Because && short-circuits, the grey-scale lookup
        // runs only if the first two pass.
        return AppEnvironment.isVariantAFlag() && AccountManager.getInstance().isDeliveryFunction() && greyScaleManager.isFunctionSupported("support_delivery_offline_mode");
    }

    public static boolean isDeliveryOrPickupActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14009, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This is true for delivery accounts and for function type two, with no environment or
        // grey-scale condition.
        return AccountManager.getInstance().isDeliveryFunction() || AccountManager.getInstance().isFunctionTypeTwo();
    }

    public static boolean isDriverGroupingEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14002, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Multi-language support and the "DRIVER_GROUPING" grey-scale flag must both hold.
        // isRecommendGroupEnabled forwards here.
        return AppEnvironment.isMultiLanguageEnabled() && GreyScaleManager.getInstance().isFunctionSupported("DRIVER_GROUPING");
    }

    public static boolean isDriverProfileEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14004, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // SLPS drivers (isSlpsDriver) and function type three are excluded before the
        // "driver_profile" flag is consulted.
        return !AppEnvironment.isSlpsDriver() && !AccountManager.getInstance().isFunctionTypeThree() && GreyScaleManager.getInstance().isFunctionSupported("driver_profile");
    }

    public static boolean isGreyscaleDeliveryEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13993, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Two account branches are joined by OR: a delivery account whose isLastmileGuideFlow() is
        // false, or a type-two account whose isPickupGuideFlow() is false. Logging must be enabled
        // in either case. For example, a delivery account with logging on gives true until
        // isLastmileGuideFlow() turns true; after that it gives false unless it is also a type-two
        // account with the pickup setting still false.
        return ((AccountManager.getInstance().isDeliveryFunction() && !AppSettings.isLastmileGuideFlow()) || (AccountManager.getInstance().isFunctionTypeTwo() && !AppSettings.isPickupGuideFlow())) && AppEnvironment.isLoggingEnabled();
    }

    public static boolean isInAppChatEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14022, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // isChatEnabledForPickup calls this, so turning the flag off disables pickup chat even
        // when the config function is present.
        return GreyScaleManager.getInstance().isFunctionSupported("in_app_chat_greyscale");
    }

    public static boolean isMergePickupReturnEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14017, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        GreyScaleManager greyScaleManager = GreyScaleManager.getInstance();
        // The legacy environment and the merge-pickup-return grey-scale flag must both hold.
        return AppEnvironment.isLegacyEnv() && greyScaleManager.isFunctionSupported("support_merge_pickup_return_function");
    }

    public static boolean isOfflineCapable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13992, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The account test matches isDeliveryOrPickupActive, but for those accounts the answer
        // comes from the logging flag; every other account gets false.
        if (AccountManager.getInstance().isDeliveryFunction() || AccountManager.getInstance().isFunctionTypeTwo()) {
            return AppEnvironment.isLoggingEnabled();
        }
        return false;
    }

    public static boolean isOfflineModeAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14008, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Either the local offline check or the remote-config flag enables this, so the remote
        // flag alone can allow offline work.
        return isDeliveryOfflineModeEnabled() || RemoteConfigManager.getInstance().isDeliveryOfflineWork();
    }

    public static boolean isOrderStatusActive(DeliveryOrderBean deliveryOrderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderBean}, null, changeQuickRedirect, true, 13994, new Class[]{DeliveryOrderBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null order gives false.
        if (deliveryOrderBean != null) {
            // Only status 1, 2 or 3 returns true; any other value, 0 included, gives false.
            return 1 == deliveryOrderBean.getStatus() || 2 == deliveryOrderBean.getStatus() || 3 == deliveryOrderBean.getStatus();
        }
        return false;
    }

    public static boolean isPickupGeoFenceAllPickedEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14019, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The cached geo-fence config may be absent, hence the null check below. The grey-scale
        // flag is read before that check, so it is queried even when the config is missing. The
        // three geo-fence methods differ only in the flag name.
        GeoFenceConfigBean geoFenceConfig = ConfigManager.getInstance().getContactConfigModel().getCachedData();
        boolean isFunctionSupported = GreyScaleManager.getInstance().isFunctionSupported("pickup_geo_fence_all_picked");
        return geoFenceConfig != null && geoFenceConfig.isSwitchOn() && isFunctionSupported;
    }

    public static boolean isPickupGeoFenceOnHoldEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14018, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        GeoFenceConfigBean geoFenceConfig = ConfigManager.getInstance().getContactConfigModel().getCachedData();
        // This uses the all-on-hold flag with the same config switch; isOnHoldOnlyAlertEnabled
        // forwards here.
        boolean isFunctionSupported = GreyScaleManager.getInstance().isFunctionSupported("pickup_geo_fence_all_onhold");
        return geoFenceConfig != null && geoFenceConfig.isSwitchOn() && isFunctionSupported;
    }

    public static boolean isPickupGeoFencePartialOnHoldEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14020, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        GeoFenceConfigBean geoFenceConfig = ConfigManager.getInstance().getContactConfigModel().getCachedData();
        // This uses the partial-on-hold flag with the same config switch; isMixedAlertEnabled
        // forwards here.
        boolean isFunctionSupported = GreyScaleManager.getInstance().isFunctionSupported("pickup_geo_fence_partial_onhold");
        return geoFenceConfig != null && geoFenceConfig.isSwitchOn() && isFunctionSupported;
    }

    public static boolean isPickupOfflineModeEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14011, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // These early exits come first, so an account with wallet pickup collection or a local
        // function merge never gets pickup offline mode, whatever the grey-scale flag says.
        if (isWalletPickupCollectSupported() || AccountManager.getInstance().isLocalFunctionMerge()) {
            return false;
        }
        GreyScaleManager greyScaleManager = GreyScaleManager.getInstance();
        // Past the exits, three conditions must all hold: any C variant, a type-two account and
        // the "support_pickup_offline_mode" flag.
        return AppEnvironment.isAnyVariantC() && AccountManager.getInstance().isFunctionTypeTwo() && greyScaleManager.isFunctionSupported("support_pickup_offline_mode");
    }

    public static boolean isReturnOfflineModeEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14013, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A merged local function blocks return offline mode before any other test runs.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            return false;
        }
        GreyScaleManager greyScaleManager = GreyScaleManager.getInstance();
        // This needs the A flag, the "support_return_offline_mode" flag, and either a type-four
        // account or, in a debug build only, a delivery account. For example, a delivery account
        // in a non-debug build gets false even with the flag on.
        return AppEnvironment.isVariantAFlag() && ((AccountManager.getInstance().isFunctionTypeFour() || (AppEnvironment.isDebugBuild() && AccountManager.getInstance().isDeliveryFunction())) && greyScaleManager.isFunctionSupported("support_return_offline_mode"));
    }

    public static boolean isRequiredCountValid(int requiredCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(requiredCount)}, null, changeQuickRedirect, true, 14015, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A count of zero gives false even when pickup chat is enabled; any non-zero count,
        // negative included, passes.
        return isChatEnabledForPickup() && requiredCount != 0;
    }

    public static boolean isSmartSequenceEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14023, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the grey-scale flag decides this; there is no account check.
        return GreyScaleManager.getInstance().isFunctionSupported("smart_sequence_for_LM_drivers");
    }

    public static boolean isSpecialDeliveryEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13998, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A grouped variant and a delivery account are both required.
        return AppEnvironment.isGroupedVariant() && AccountManager.getInstance().isDeliveryFunction();
    }

    public static boolean isWalletDeliverySettlementSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13997, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The three wallet checks each query the IAppDiff service from CDiffManager, so their
        // answers depend on the registered implementation. Within this class, the pickup-collect
        // check feeds isCollectionPaymentSupported and blocks isPickupOfflineModeEnabled.
        return CDiffManager.getInstance().getService(IAppDiff.class).supportShopeePayDeliverySettlement();
    }

    public static boolean isWalletPickupCollectSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13995, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return CDiffManager.getInstance().getService(IAppDiff.class).supportShopeePayPickupCollect();
    }

    public static boolean isWalletPickupSettleSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13996, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return CDiffManager.getInstance().getService(IAppDiff.class).supportShopeePayPickupSettle();
    }

    public static boolean isStandaloneModeAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14007, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // EnvManager values 0 and 2 give false, as does function type three; any other environment
        // value passes. The environment value is read once for each comparison.
        return EnvManager.getEnvironmentValue() != 0 && EnvManager.getEnvironmentValue() != 2 && !AccountManager.getInstance().isFunctionTypeThree();
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static boolean isNotRestrictedMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14006, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns the plain inverse of isFunctionTypeThree. The other checks that look at
        // type three test it directly rather than calling this method.
        return !AccountManager.getInstance().isFunctionTypeThree();
    }

    /** The user guide (the web tour of the pickup or last-mile work flow) is there for pickup and delivery drivers. */
    public static boolean isUserGuideEnabled() {
        return AccountManager.getInstance().isFunctionTypeTwo() || AccountManager.getInstance().isDeliveryFunction();
    }

    /** The guide's red dot shows until the driver has opened the guide of its function. */
    public static boolean shouldShowUserGuideRedDot() {
        // A type-two account looks only at the pickup setting, and every other account looks at
        // the last-mile setting.
        return AccountManager.getInstance().isFunctionTypeTwo() ? !AppSettings.isPickupGuideFlow() : !AppSettings.isLastmileGuideFlow();
    }

    public static boolean isTicketSystemEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13991, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The account must be a delivery or type-three account.
        boolean hasSupportedFunction = AccountManager.getInstance().isDeliveryFunction() || AccountManager.getInstance().isFunctionTypeThree();
        boolean supportTicketSystem = CDiffManager.getInstance().getService(IAppDiff.class).supportTicketSystem();
        boolean isFunctionSupported = GreyScaleManager.getInstance().isFunctionSupported("ticketing_system");
        // After the account test, either app-diff ticket support or the "ticketing_system" flag is
        // enough. All three values are computed before this line, so both lookups run even when
        // the account test fails.
        return hasSupportedFunction && (supportTicketSystem || isFunctionSupported);
    }

    public static boolean hasExtraAppDiffSupport() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14003, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Both values are computed before the return line, which needs the account and environment
        // lookups to run.
        boolean isVariantDeliveryFunction = (AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) && (AccountManager.getInstance().isDeliveryFunction() || AccountManager.getInstance().isFunctionTypeFour());
        boolean isDefaultFunctionTypeFive = AccountManager.getInstance().isFunctionTypeFive() && AppEnvironment.isDefaultEnv();
        // isAlwaysEnabled returns true, so this OR is true whatever the two computed values are.
        return isAlwaysEnabled() || isVariantDeliveryFunction || isDefaultFunctionTypeFive;
    }

    public static boolean isPromptPaySupported(int type, boolean flag) {
        // For the patch proxy the boolean is packed as a byte of 1 or 0, while its declared
        // parameter class stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13999, new Class[]{Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The type and flag go straight to the app-diff service; isCollectionPaymentSupported
        // calls this with (2, true).
        return CDiffManager.getInstance().getService(IAppDiff.class).supportPromptPay(type, flag);
    }

    public static boolean isVariantCFeatureEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14010, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This forwards to isVariantC. isPickupOfflineModeEnabled uses isAnyVariantC instead,
        // which is a separate check.
        return AppEnvironment.isVariantC();
    }

    /** The newer parcel-transfer flow (feature V): on where the server's transfer flag is on. */
    public static boolean isFeatureV() {
        return ConfigManager.getInstance().isTransferUseFlag();
    }

    /**
     * Whether the inbox holds unread notices (NotificationCountManager's last count); the drawer's
     * help centre entry shows its red dot for these as well as for unread ticket notices.
     */
    public static boolean hasUnreadNotice() {
        // Only a count above zero gives true.
        return com.dalveren.spx.base.manager.NotificationCountManager.getInstance().getUnreadCount() > 0;
    }

    /**
     * Pickup signature files are named after their task ("<taskId>_pickup_..._signature.jpg")
     * where this grey-scale function is on for the driver.
     */
    public static boolean isTaskIdPrefixEnabled() {
        return GreyScaleManager.getInstance().isFunctionSupported("support_pickup_sign_task_id_prefix");
    }

    /** The pickup geo-fence alerts by what a signature submits: on-hold only, picked only, or both. */
    public static boolean isOnHoldOnlyAlertEnabled() {
        return isPickupGeoFenceOnHoldEnabled();
    }

    public static boolean isSuccessOnlyAlertEnabled() {
        // This forwards to the all-picked check, so it needs the cached config switch on and the
        // "pickup_geo_fence_all_picked" flag.
        return isPickupGeoFenceAllPickedEnabled();
    }

    public static boolean isMixedAlertEnabled() {
        // This forwards to the partial-on-hold check and shares its config and flag conditions.
        return isPickupGeoFencePartialOnHoldEnabled();
    }

    /**
     * Own-fleet scanning has the gate under which the delivery home asks the server whether the
     * driver is an own-fleet driver; the server then tells per task whether it is an own-fleet one.
     */
    public static boolean isOwnFleetEnabled() {
        return isBoundaryFeatureEnabled();
    }

    /** Recommended groups come with driver grouping, as the grouping tab requests them. */
    public static boolean isRecommendGroupEnabled() {
        return isDriverGroupingEnabled();
    }
}
