/*
 * Handles sort codes with last-mile sort codes turned off: normalizeSortCode always yields null,
 * and resolveSortCode passes the manual code through. compareSortKeys returns numOfDigit while
 * ignoring sortKey.
 */
package com.dalveren.spx.delivery.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
public class SortCodeDisabledDiff implements LastMileSortHelper {

    @Override
    public Integer normalizeSortCode(Integer sortCode) {
        return null;
    }

    @Override
    public long compareSortKeys(long sortKey, long numOfDigit) {
        return numOfDigit;
    }

    @Override
    public Integer resolveSortCode(Integer manualSortCode) {
        return manualSortCode;
    }

    @Override
    public boolean supportLastMileSortCode() {
        return false;
    }
}
