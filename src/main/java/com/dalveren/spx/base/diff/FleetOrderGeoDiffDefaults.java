/*
 * Shared false results for the four fleet order GEO features. They are used by
 * DefaultFleetOrderGeoDiff, CountryFleetOrderGeoDiff and the IFleetOrderGeoDiff default methods.
 */
package com.dalveren.spx.base.diff;

/**
 * Default implementations shared by the fleet order GEO diff classes.
 */
public final class FleetOrderGeoDiffDefaults {

    public static boolean supportRecommendReceiverGeo(final IFleetOrderGeoDiff diff) {
        return false;
    }

    public static boolean supportPinnedGeo(final IFleetOrderGeoDiff diff) {
        return false;
    }

    public static boolean supportPin(final IFleetOrderGeoDiff diff) {
        return false;
    }

    public static boolean supportFleetOrderGeo(final IFleetOrderGeoDiff diff){
        return false;
    }
}
