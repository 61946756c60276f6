/*
 * Static checks that decide which trip and stop features the pickup flow shows, plus a text label
 * for a trip stop. Each check reads a different source: the app variant, the config manager, a
 * grey-scale function flag, or the pickup diff interface. Only the stop-navigation check stores
 * its answer after the first read; the others read their source on every call.
 */
package com.dalveren.spx.pickup.helper;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.pickup.diff.IPickupDiff;

public class PickupTripHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String describeTripStop(long tripId, long stopId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(tripId), new Long(stopId)}, null,
                changeQuickRedirect, true, 22432, new Class[]{long.class, long.class}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            // For example, tripId 12 and stopId 3 give "Trip 12, Stop 3".
            return "Trip " + tripId + ", Stop " + stopId;
        }
    }

    public static boolean isStationFeatureEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22429,
                new Class[0], boolean.class);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else {
            return AppEnvironment.isVariantA2();
        }
    }

    /**
     * Null means the config has not been read yet. Once it is set, every later call returns the
     * stored value, and nothing in this class clears it.
     */
    public static Boolean stopNavigationSupportCache = null;
    public static boolean isStopNavigationSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22430,
                new Class[0], boolean.class);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        if(stopNavigationSupportCache == null) {
            stopNavigationSupportCache = ConfigManager.getInstance().showStopInTrip();
        }
        // This log line is written on every call, including calls that are answered from the
        // stored value.
        Logger2.info("ToPickupTripHelper", "supportStopNavigation -> station config = " + stopNavigationSupportCache);
        return stopNavigationSupportCache;
    }

    public static boolean isHideHomeScanSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22431,
                new Class[0], boolean.class);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else {
            // The grey-scale flag "support_hide_scan_home" is read on every call, so a change to
            // it takes effect right away.
            boolean stationSupport = GreyScaleManager.getInstance().isFunctionSupported("support_hide_scan_home");
            Logger2.info("ToPickupTripHelper", "supportHideHomeScan -> station config = " + stationSupport);
            return stationSupport;
        }
    }

    @NonNull
    public static boolean isTripGroupStop(int taskType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(taskType)}, null, changeQuickRedirect,
                true, 22428, new Class[]{int.class}, boolean.class);
        if(proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else {
            // Both conditions must hold, and the diff support check runs first. For example,
            // taskType 8 with trip-group support returns true, while taskType 7 always returns
            // false.
            return (CDiffManager.getInstance().getDiff(IPickupDiff.class)).supportTripGroup() && 8 == taskType;
        }
    }
}
