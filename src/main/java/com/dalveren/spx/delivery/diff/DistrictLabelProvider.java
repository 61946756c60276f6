/*
 * Address label provider tagged with @CountrySupport for one country value, returning the fixed
 * text "district".
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {3})
public class DistrictLabelProvider implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "district";
    }
}
