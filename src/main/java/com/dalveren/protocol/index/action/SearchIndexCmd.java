/*
 * Enumerates the INSERT, UPDATE and DELETE commands, exposing their fixed wire numbers 1 to 3
 * through getValue.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.ProtoEnum;

public enum SearchIndexCmd implements ProtoEnum {

    INSERT(1),
    UPDATE(2),
    DELETE(3);

    public final int value;

    SearchIndexCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
