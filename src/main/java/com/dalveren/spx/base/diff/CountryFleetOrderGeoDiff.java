/*
 * Country-specific fleet order GEO flags. Fleet order GEO is enabled for ID, BR and MX, and
 * receiver GEO recommendation for BR. Pin and pinned GEO forward to FleetOrderGeoDiffDefaults and
 * report false.
 */
package com.dalveren.spx.base.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

public class CountryFleetOrderGeoDiff implements IFleetOrderGeoDiff {

    @Override
    @CountrySupport(supportCountries = {
            ID,
            BR,
            MX
    })
    public boolean supportFleetOrderGeo() {
        return true;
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
    @CountrySupport(supportCountries = {
            BR
    })
    public boolean supportRecommendReceiverGeo() {
        return true;
    }
}
