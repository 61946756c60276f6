/*
 * Variant annotated for supportCountries 3 and 5; it always reports external sellers as supported.
 */
package com.dalveren.spx.base.bean.rts.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {3, 5})
public class CountryReturnExternalDiff implements IReturnExternalDiff {
    @Override
    public boolean isSupportExternalSeller() {
        return true;
    }
}
