/*
 * Decides whether parcel transfer is enabled and whether its important notice should appear. The
 * notice's shown flag is stored in KeyValueCache under a key prefixed with the user id, so each
 * account keeps its own flag. setImportantNoticeShown writes that flag and
 * shouldShowImportantNotice reads it.
 */
package com.dalveren.spx.delivery.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;

public class ParcelTransferNoticeUtil {

    public static boolean isParcelTransferEnabled() {
        DeliveryListConfig diff = CDiffManager.getInstance().getDiff(DeliveryListConfig.class);
        // Requires both the delivery-list diff's show-pod flag and the cross-region check from
        // ConfigManager.
        return diff.isShowPod() && ConfigManager.getInstance().isCrossRegionCheck();
    }

    /**
     * Set Important Notice whether shown to users
     */
    public static void setImportantNoticeShown(@NonNull Context context, boolean show) {
        String key = AccountManager.getInstance().getUserId() + "_has_shown_parcel_transfer_important_notice";
        KeyValueCache.of(context).putBoolean(key, show);
    }

    /**
     * should show parcel transfer important notice
     */
    public static boolean shouldShowImportantNotice(@NonNull Context context) {
        // Outside variant A2 the notice never shows, whatever is stored.
        if (!AppEnvironment.isVariantA2()) {
            return false;
        }
        String key = AccountManager.getInstance().getUserId() + "_has_shown_parcel_transfer_important_notice";
        if (!KeyValueCache.of(context).getBoolean(key, false)) {
            // Driver type 1 qualifies while the flag is unset, type 2 also needs the
            // forbid-own-fleet config, and any other type never qualifies. Example: type 2 with
            // the forbid config off returns false.
            boolean isForbidTransferOwnFleet = CacheAccess.AppSettings.getOwnFleetDriverType() == 2 && ConfigManager.getInstance().isForbidTransferOwnFleet();
            boolean isOSFTransferNoticeType = CacheAccess.AppSettings.getOwnFleetDriverType() == 1;
            return isOSFTransferNoticeType || isForbidTransferOwnFleet;
        }
        return false;
    }
}
