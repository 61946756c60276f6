/*
 * Immutable Wire message holding a ResponseHeader under tag 1 and a 64-bit attribute id under tag
 * 2. The Builder setters fill the fields, and build() routes them through the field constructor,
 * which stores them as given. equals and hashCode use both fields.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeResponse extends Message {
    /**
     * The constructors here never apply DEFAULT_ATTRID, so an unset attrid stays null rather than
     * 0.
     */
    public static final Long DEFAULT_ATTRID = Long.valueOf(0);
    public static final long serialVersionUID = 0;
    /**
     * INT64 is encoded as a signed varint, and the boxed Long lets an absent value be told apart
     * from 0.
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long attrid;
    @ProtoField(tag = 1)
    public final ResponseHeader header;

    public static final class Builder extends com.squareup.wire.Message.Builder<SetAttributeResponse> {
        public Long attrid;
        public ResponseHeader header;

        public Builder() {
        }

        public Builder(SetAttributeResponse message) {
            super(message);
            if (message != null) {
                this.header = message.header;
                this.attrid = message.attrid;
            }
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder attrid(Long attrid) {
            this.attrid = attrid;
            return this;
        }

        @Override
        public SetAttributeResponse build() {
            return new SetAttributeResponse(this);
        }
    }

    public SetAttributeResponse(ResponseHeader header, Long attrid) {
        this.header = header;
        this.attrid = attrid;
    }

    public SetAttributeResponse(Builder builder) {
        this(builder.header, builder.attrid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetAttributeResponse)) {
            return false;
        }
        SetAttributeResponse o = (SetAttributeResponse) obj;
        if (!(equals(this.header, o.header) && equals(this.attrid, o.attrid))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        ResponseHeader responseHeader = this.header;
        int i = 0;
        // This uses the same scheme as the request: the header hash times 37 plus the attrid hash.
        // Long.hashCode XORs the high and low 32 bits, so attrid 1 with a null header gives 1.
        result = (responseHeader != null ? responseHeader.hashCode() : 0) * 37;
        Long attrid = this.attrid;
        if (attrid != null) {
            i = attrid.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
