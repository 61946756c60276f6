/*
 * Counterpart of the disabled variant for its listed supportCountries values. Sort codes pass
 * through normalizeSortCode unchanged, resolveSortCode always yields null, compareSortKeys returns
 * sortKey, and last-mile sort codes are reported as supported.
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport(supportCountries = {2, 4, 6, 7, 12, 5})
public class SortCodeEnabledDiff implements LastMileSortHelper {

    @Override
    public Integer normalizeSortCode(Integer sortCode) {
        return sortCode;
    }

    @Override
    public long compareSortKeys(long sortKey, long numOfDigit) {
        return sortKey;
    }

    @Override
    public Integer resolveSortCode(Integer manualSortCode) {
        return null;
    }

    @Override
    public boolean supportLastMileSortCode() {
        return true;
    }
}
