/*
 * Four yes/no switches for optional transport features and notice types.
 */
package com.dalveren.spx.transport.diff;

public interface ITransportDiff {

    boolean supportCheckPoint();

    boolean supportCheckInNotice();

    boolean supportCheckOutNotice();

    boolean supportTripRemovedNotice();

}
