/*
 * Marked by @CountrySupport with no countries, this variant returns the 4PL tracking-number format
 * and reports SLS tracking numbers as unsupported.
 */
package com.dalveren.spx.rts.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.rts.StringResources;

@CountrySupport
public class DefaultReturnDiff implements IReturnDiff {

    @Override
    public int get4plDesc() {
        return StringResources.format_4pl_tn;
    }

    @Override
    public boolean isSupportSlsTrackingNumber() {
        return false;
    }

}
