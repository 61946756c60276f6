/*
 * Lists the numeric codes for an ads credit main type, each returned by getValue; no constant here
 * uses code 4.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

/**
 * 用于表示 ads credit 的主类型
 */
public enum AdsCreditMainType implements ProtoEnum {
    TYPE_UNKNOWN(0),
    NOT_SET(1),
    PAID_CREDIT(2),
    FREE_CREDIT(3),
    SVS_VOUCHER_AND_PACKAGE(5);

    public final int value;

    private AdsCreditMainType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
