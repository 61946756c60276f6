/*
 * Country-dependent return settings: the tracking-number format resource and whether SLS tracking
 * is supported.
 */
package com.dalveren.spx.rts.diff;

public interface IReturnDiff {

    int get4plDesc();

    boolean isSupportSlsTrackingNumber();
}
