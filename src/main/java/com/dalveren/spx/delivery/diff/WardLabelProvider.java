/*
 * Address label provider tagged with @CountrySupport for one country value, returning the fixed
 * text "ward".
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {5})
public class WardLabelProvider implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "ward";
    }
}
