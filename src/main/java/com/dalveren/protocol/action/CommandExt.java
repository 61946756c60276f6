package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Commands of the extended core server service (sent as command 255 with ServerID and this value
 * in the first two data bytes).
 */
public enum CommandExt implements ProtoEnum {
    CMD_CLIENT_STATS(1),
    CMD_TOB_TOKEN_LOGIN(2),
    CMD_TOB_LOGOUT(3);

    public final int value;

    CommandExt(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
