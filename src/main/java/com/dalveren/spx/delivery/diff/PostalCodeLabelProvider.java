/*
 * Address label provider tagged with @CountrySupport for one country value, returning the fixed
 * text "Postal Code".
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {6})
public class PostalCodeLabelProvider implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "Postal Code";
    }
}
