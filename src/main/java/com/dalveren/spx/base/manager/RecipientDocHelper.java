package com.dalveren.spx.base.manager;

import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.constant.AppEnvironment;

import java.util.List;

/**
 * 收件人证件上传功能
 */
public final class RecipientDocHelper {

    /**
     * 收件人证件上传功能是否开启
     */
    public static boolean isRecipientDocEnabled() {
        DeliveryConfigInfo deliveryConfigInfo = ConfigManager.getInstance().getDeliveryConfigModel().getValue();
        // When the config has not loaded yet, the feature is off.
        if (deliveryConfigInfo == null) {
            return false;
        }

        // 条件1： full release(true)
        if (deliveryConfigInfo.getScope().isRecipientDocumentFullRelease()) {
            return true;
        }

        // 条件2： beta station(not null，空list也是有效beta station)
        List<String> betaStationList = deliveryConfigInfo.getScope().getRecipientDocStationWhitelist();
        // A null whitelist means no beta. An empty list is a beta with no stations, so it also
        // gives false.
        if (betaStationList == null) {
            return false;
        }
        // The station id is compared as a string, and the A2 variant is required as well.
        return betaStationList.contains(String.valueOf(AccountManager.getInstance().getStationId()))
                && AppEnvironment.isVariantA2();
    }
}
