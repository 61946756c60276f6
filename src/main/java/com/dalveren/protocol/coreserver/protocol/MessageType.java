package com.dalveren.protocol.coreserver.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of a core server packet, written into MessageHeader.message_type.
 */
public enum MessageType implements ProtoEnum {
    MESSAGE_TYPE_REQUEST(1);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
