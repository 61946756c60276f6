/*
 * Variant annotated without country arguments; it always reports external sellers as unsupported.
 */
package com.dalveren.spx.base.bean.rts.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
public class DefaultReturnExternalDiff implements IReturnExternalDiff {
    @Override
    public boolean isSupportExternalSeller() {
        return false;
    }
}
