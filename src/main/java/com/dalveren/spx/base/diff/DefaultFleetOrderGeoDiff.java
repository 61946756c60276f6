/*
 * Baseline IFleetOrderGeoDiff, marked @CountrySupport with no countries, that forwards all four
 * methods to FleetOrderGeoDiffDefaults. All four features therefore report false, as those helpers
 * do.
 */
package com.dalveren.spx.base.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
public class DefaultFleetOrderGeoDiff implements IFleetOrderGeoDiff {

    @Override
    public boolean supportFleetOrderGeo() {
        return FleetOrderGeoDiffDefaults.supportFleetOrderGeo(this);
    }

    @Override
    public boolean supportPin() {
        return FleetOrderGeoDiffDefaults.supportPin(this);
    }

    @Override
    public boolean supportPinnedGeo() {
        return FleetOrderGeoDiffDefaults.supportPinnedGeo(this);
    }

    @Override
    public boolean supportRecommendReceiverGeo() {
        return FleetOrderGeoDiffDefaults.supportRecommendReceiverGeo(this);
    }

}
