/*
 * Three index update kinds, each carrying the integer 1, 2 or 3 that getValue reports as its
 * protobuf enum number.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum IndexUpdateType implements ProtoEnum {
    INDEX_UPDATE_TYPE_INDEX(1),
    INDEX_UPDATE_TYPE_UPDATE(2),
    INDEX_UPDATE_TYPE_REMOVE(3);

    public final int value;
    IndexUpdateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
