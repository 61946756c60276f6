/*
 * Immutable Wire protobuf reply carrying a response header and the int64 id of the root attribute.
 * The Builder gathers the two fields, and build() turns them into a message through the Builder
 * constructor.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetRootAttributeResponse extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Value to substitute when attrid is null because the sender never set it.
     */
    public static final Long DEFAULT_ATTRID = 0L;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long attrid;

    public SetRootAttributeResponse(Builder builder) {
        this(builder.header, builder.attrid);
        // This runs after the field constructor, which Java requires to be the first statement,
        // and copies the builder's unknown fields onto the message.
        setBuilder(builder);
    }


    public SetRootAttributeResponse(ResponseHeader header, Long attrid) {
        this.header = header;
        this.attrid = attrid;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetRootAttributeResponse)) return false;
        SetRootAttributeResponse o = (SetRootAttributeResponse) other;
        return equals(header, o.header)
                && equals(attrid, o.attrid);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is computed on first use and stored. For example, a null header and an attrid
        // of 3 give 0*37+3 = 3. A total of 0 is never kept and is recomputed on each call.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (attrid != null ? attrid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetRootAttributeResponse> {
        public ResponseHeader header;
        public Long attrid;

        public Builder() {
        }

        public Builder(SetRootAttributeResponse message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.attrid = message.attrid;
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder attrid(Long attrid) {
            this.attrid = attrid;
            return this;
        }

        @Override public SetRootAttributeResponse build() {
            return new SetRootAttributeResponse(this);
        }
    }
}
