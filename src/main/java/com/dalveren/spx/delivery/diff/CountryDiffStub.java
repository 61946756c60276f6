/*
 * Marker type tagged with a single supportCountries value that carries only the static Robust
 * patch hook field.
 */
package com.dalveren.spx.delivery.diff;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = 6)
public class CountryDiffStub implements FeatureMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
}
