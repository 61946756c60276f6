/*
 * Maps subtype status to protobuf codes, 0 for unknown, 1 for deleted and 2 for active, each
 * returned by getValue.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

/**
 * 用于表示 ads credit 的子类型状态
 */
public enum AdsCreditSubtypeStatus implements ProtoEnum {
    STATUS_UNKNOWN(0),
    DELETED(1),
    ACTIVE(2);

    public final int value;

    private AdsCreditSubtypeStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
