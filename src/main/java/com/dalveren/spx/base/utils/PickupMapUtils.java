/*
 * Decides whether pickup screens use maps. isMapEnabled depends only on the app variant.
 * isSupportDisplayMap logs and combines a grey-scale function flag and a config toggle.
 */
package com.dalveren.spx.base.utils;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;

public class PickupMapUtils {
    public static boolean isMapEnabled() {
        return AppEnvironment.isVariantA2();
    }

    public static boolean isSupportDisplayMap() {
        boolean isShowOnStation =
                GreyScaleManager.getInstance()
                        .isFunctionSupported("support_pickup_display_map");
        boolean isShowPickupDisplayMap =
                ConfigManager.getInstance().isShowPickupDisplayMap();
        Logger2.debug("PickupMapConfig", "supportDisplayMap -> station config = " + isShowOnStation + " beToggle = " + isShowPickupDisplayMap);
        // Both switches must be on; if either one is off, the result is false.
        return isShowOnStation && isShowPickupDisplayMap;
    }
}
