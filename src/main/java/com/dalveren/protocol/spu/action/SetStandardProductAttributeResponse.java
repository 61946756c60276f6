/*
 * Immutable Wire protobuf reply holding a response header and an int64 id. The Builder collects
 * both, and build() turns them into a message, carrying the builder's unknown fields along.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetStandardProductAttributeResponse extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Substitute for id when it is null because no id was set.
     */
    public static final Long DEFAULT_ID = 0L;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    /**
     * A boxed Long, so an unset id stays null rather than reading as 0.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long id;

    public SetStandardProductAttributeResponse(Builder builder) {
        this(builder.header, builder.id);
        // This has to come after this(...), which Java requires first; it copies the builder's
        // unknown fields onto the message.
        setBuilder(builder);
    }


    public SetStandardProductAttributeResponse(ResponseHeader header, Long id) {
        this.header = header;
        this.id = id;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetStandardProductAttributeResponse)) return false;
        SetStandardProductAttributeResponse o = (SetStandardProductAttributeResponse) other;
        return equals(header, o.header)
                && equals(id, o.id);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // A 0 in the cache means the hash is not yet computed. For example, a null header and an
        // id of 9 give 0*37+9 = 9.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetStandardProductAttributeResponse> {
        public ResponseHeader header;
        public Long id;

        public Builder() {
        }

        public Builder(SetStandardProductAttributeResponse message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.id = message.id;
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        /**
         * No field is required, so build() does not fail on a missing header or id.
         */
        @Override public SetStandardProductAttributeResponse build() {
            return new SetStandardProductAttributeResponse(this);
        }
    }
}
