/*
 * Fallback implementation of the transport feature switches that turns every one off: all four
 * methods return false unconditionally.
 */
package com.dalveren.spx.transport.diff;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
public class DefaultTransportDiff implements ITransportDiff {

    @Override
    public boolean supportCheckPoint() {
        return false;
    }

    @Override
    public boolean supportCheckInNotice() {
        return false;
    }

    @Override
    public boolean supportCheckOutNotice() {
        return false;
    }

    @Override
    public boolean supportTripRemovedNotice() {
        return false;
    }
}
