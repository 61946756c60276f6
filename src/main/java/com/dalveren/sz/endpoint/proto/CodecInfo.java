package com.dalveren.sz.endpoint.proto;

import com.squareup.wire.Message;

/**
 * Wire protobuf message: one media codec of the device, the repeated field 1 of MmsDeviceInfoEvent.
 * No caller reads or sets a field of it.
 */
public final class CodecInfo extends Message {

    public static final long serialVersionUID = 0L;

    public CodecInfo() {
    }

    private CodecInfo(CodecInfo.Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CodecInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<CodecInfo> {

        public Builder() {
        }

        public Builder(CodecInfo message) {
            super(message);
        }

        @Override
        public CodecInfo build() {
            return new CodecInfo(this);
        }
    }
}
