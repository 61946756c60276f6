/*
 * A static cache of the latest location from two sources, GMS and the system, each seeded with a
 * default GeoInfo so neither is null at start. updateCache files a reading by its source code. The
 * getters choose among the valid cached readings and fall back to a new default when neither is
 * valid.
 */
package com.dalveren.sc.android.business.locate;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.locate.log.LocateLogger;
import com.dalveren.sc.android.business.locate.model.GeoInfo;

/**
 * current best geo info class
 *
 */
public final class GeoInfoCache {

    public static @NonNull
    GeoInfo gmsGeo;

    public static @NonNull GeoInfo systemGeo;

    static {
        gmsGeo = GeoInfo.createDefaultGeoInfo();
        systemGeo = GeoInfo.createDefaultGeoInfo();
    }

    @NonNull
    public static GeoInfo getValidGeo() {
        // Prefers the GMS reading whenever it is valid, whatever the timestamps.
        if (gmsGeo.isValid()) {
            return gmsGeo;
        }

        if (systemGeo.isValid()) {
            return systemGeo;
        }

        return GeoInfo.createDefaultGeoInfo();
    }

    /**
     * curTime faster
     */
    @NonNull
    public static GeoInfo getBestGeo() {
        if (gmsGeo.isValid() && systemGeo.isValid()) {
            // The newer reading wins; on equal timestamps the GMS reading is kept.
            return (gmsGeo.getCTimeMillis() >= systemGeo.getCTimeMillis()) ? gmsGeo : systemGeo;
        }

        if (gmsGeo.isValid()) {
            return gmsGeo;
        }

        if (systemGeo.isValid()) {
            return systemGeo;
        }

        return GeoInfo.createDefaultGeoInfo();
    }

    /**
     * Readings whose source code is neither 1 nor 2 are dropped and leave the cache unchanged.
     */
    public static void updateCache(@NonNull GeoInfo geo) {
        // 1: gms geo, 2: system geo
        if (geo.getGeoFrom() == 1) {
            gmsGeo = geo;
            LocateLogger.logInfo("update gms geo info: " + geo.getLng() + "," + geo.getLat());
        } else if (geo.getGeoFrom() == 2) {
            LocateLogger.logInfo("update system geo info: " + geo.getLng() + "," + geo.getLat());
            systemGeo = geo;
        }
    }
}
