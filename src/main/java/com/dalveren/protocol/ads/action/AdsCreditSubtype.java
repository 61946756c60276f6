/*
 * Gives protobuf codes 0 to 5 for ads credit subtypes, repeating AdsCreditMainType's codes and
 * adding 4 for paid and free credit together.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

/**
 * 用于表示 ads credit 的子类型
 */
public enum AdsCreditSubtype implements ProtoEnum {
    MAIN_TYPE_UNKNOWN(0),
    MAIN_TYPE_NOT_SET(1),
    MAIN_TYPE_PAID_CREDIT(2),
    MAIN_TYPE_FREE_CREDIT(3),
    MAIN_TYPE_PAID_AND_FREE_CREDIT(4),
    MAIN_TYPE_SVS_VOUCHER_AND_PACKAGE(5);

    public final int value;

    private AdsCreditSubtype(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
