/*
 * Builds the delivery and pickup workflow page addresses once, at class load, from EnvManager's
 * host prefix. Under the six-country set it also uses AppEnvironment's encoded platform tag; other
 * configs use a fixed domain.
 */
package com.dalveren.spx.base.constant;

import com.dalveren.spx.base.utils.EnvManager;

public class WorkFlowUrls {

    /**
     * These are computed at class load and never rebuilt, so a later setEnvironment does not
     * change them; set the environment before this class is first used.
     */
    public static final String deliveryWorkFlowUrl = buildDeliveryWorkFlowUrl();
    public static final String pickupWorkFlowUrl = buildPickupWorkFlowUrl();

    public static String buildDeliveryWorkFlowUrl() {
        if (AppEnvironment.isAnyExtendedVariantFlag()) {
            return "https://" + EnvManager.getHostPrefix() + "courier." + AppEnvironment.getEncodedPlatformTag() + "/courier-website/courier-driver-app-h5/deliveryWorkFlow.html";
        }
        return "https://" + EnvManager.getHostPrefix() + ".courier.example/courier-driver-app-h5/deliveryWorkFlow.html";
    }

    public static String buildPickupWorkFlowUrl() {
        if (AppEnvironment.isAnyExtendedVariantFlag()) {
            return "https://" + EnvManager.getHostPrefix() + "courier." + AppEnvironment.getEncodedPlatformTag() + "/courier-website/courier-driver-app-h5/pickupWorkFlow.html";
        }
        return "https://" + EnvManager.getHostPrefix() + ".courier.example/courier-driver-app-h5/pickupWorkFlow.html";
    }

}
