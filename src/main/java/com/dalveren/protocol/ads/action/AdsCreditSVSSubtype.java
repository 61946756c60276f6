/*
 * Maps the two SVS subtypes to protobuf codes 1 and 2, returned through getValue; no constant has
 * code 0.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

/**
 * 用于表示SVS的子类型
 */
public enum AdsCreditSVSSubtype implements ProtoEnum {
    SVS_SUBTYPE_VOUCHER(1),
    SVS_SUBTYPE_PACKAGE(2);
    
    public final int value;

    private AdsCreditSVSSubtype(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
