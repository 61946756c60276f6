/*
 * Address label provider tagged with @CountrySupport for one country value, returning the fixed
 * text "Town".
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {4})
public class TownLabelProvider implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "Town";
    }
}
