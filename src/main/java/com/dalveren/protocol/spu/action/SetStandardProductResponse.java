/*
 * Immutable Wire protobuf reply with a response header and an int64 spuid. The Builder gathers
 * both values, and build() passes itself to the Builder constructor, which fills the final fields
 * and copies the builder's unknown fields.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetStandardProductResponse extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Value to use when spuid is null because it was not set.
     */
    public static final Long DEFAULT_SPUID = 0L;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    /**
     * INT64 sets the wire encoding; changing the type or the tag would misread bytes written
     * before.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long spuid;

    public SetStandardProductResponse(Builder builder) {
        this(builder.header, builder.spuid);
        setBuilder(builder);
    }


    public SetStandardProductResponse(ResponseHeader header, Long spuid) {
        this.header = header;
        this.spuid = spuid;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetStandardProductResponse)) return false;
        SetStandardProductResponse o = (SetStandardProductResponse) other;
        return equals(header, o.header)
                && equals(spuid, o.spuid);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is computed only while the cached value is 0. For example, a null header and a
        // spuid of 12 give 0*37+12 = 12, and a total of 0 is recomputed on every call.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (spuid != null ? spuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetStandardProductResponse> {
        public ResponseHeader header;
        public Long spuid;

        public Builder() {
        }

        public Builder(SetStandardProductResponse message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.spuid = message.spuid;
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Passing null clears spuid, so the built message holds no id.
         */
        public Builder spuid(Long spuid) {
            this.spuid = spuid;
            return this;
        }

        @Override public SetStandardProductResponse build() {
            return new SetStandardProductResponse(this);
        }
    }
}
