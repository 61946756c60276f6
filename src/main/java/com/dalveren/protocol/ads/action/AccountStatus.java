/*
 * Lists account states, each tied to the integer code that Wire uses through getValue when it
 * encodes the enum.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum AccountStatus implements ProtoEnum {
    // 已删除
    ACC_DELETED(0),

    // 正常
    ACC_NORMAL(1),

    // 已封禁
    ACC_BANNED(2),

    // 已暂停
    ACC_PAUSED(3);

    public final int value;

    private AccountStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
