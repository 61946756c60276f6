/*
 * Address label provider tagged with @CountrySupport for one country value, returning the fixed
 * text "post code".
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {2})
public class PostCodeLabelProvider implements AddressLabelProvider {
    @Override
    public String getLabel() {
        return "post code";
    }
}
