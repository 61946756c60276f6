/*
 * Names two search ads boost states, each bound to the integer that getValue gives the Wire
 * runtime for encoding.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum SearchAdsBoostStatus implements ProtoEnum {
    NONE_BOOST(0),
    SIMPLE_ADS_COLD_START(1);
    public final int value;

    private SearchAdsBoostStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
