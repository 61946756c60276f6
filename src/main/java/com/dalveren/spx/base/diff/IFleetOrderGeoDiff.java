package com.dalveren.spx.base.diff;

/**
 * Extends IDiffValues for bare country codes. The pin defaults resolve to
 * FleetOrderGeoDiffDefaults, which returns false.
 */
public interface IFleetOrderGeoDiff extends IDiffValues {

    /**
     * whether to support FO GEO
     *
     * @return Default is false
     */
    boolean supportFleetOrderGeo();

    boolean supportRecommendReceiverGeo();

    /**
     * whether to support pin on GEO
     */
    default boolean supportPinnedGeo() {
        return FleetOrderGeoDiffDefaults.supportPinnedGeo(this);
    }

    /**
     * whether to support New Pinned function
     */
    default boolean supportPin() {
        return FleetOrderGeoDiffDefaults.supportPin(this);
    }
}
