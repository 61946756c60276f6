/*
 * Marked by @CountrySupport for countries 8 and 10, this variant returns the 3PL tracking-number
 * format and reports SLS tracking numbers as supported.
 */
package com.dalveren.spx.rts.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.rts.StringResources;

@CountrySupport(supportCountries = {8, 10})
public class CountryReturnDiff implements IReturnDiff {

    @Override
    public int get4plDesc() {
        return StringResources.format_3pl_tn;
    }

    @Override
    public boolean isSupportSlsTrackingNumber() {
        return true;
    }

}
