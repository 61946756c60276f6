package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Services behind the core server connection that extended commands are addressed to.
 */
public enum ServerID implements ProtoEnum {
    CORE_SERVER_EXT(1);

    public final int value;

    ServerID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
