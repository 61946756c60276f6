/*
 * Protobuf enum mapping NORMAL to 0 and BUYER_SEGMENT to 1, with getValue returning that integer.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum TargetAdsSubType implements ProtoEnum {
	NORMAL(0),
	BUYER_SEGMENT(1);
	
	public final int value;

    private TargetAdsSubType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
