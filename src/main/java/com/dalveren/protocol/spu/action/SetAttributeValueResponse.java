/*
 * Immutable Wire protobuf reply holding a response header and the int64 id of the attribute value.
 * Its Builder collects both fields, and build() hands itself to the constructor that copies them
 * into final fields.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeValueResponse extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Value a reader can substitute when valueid is null because it was never set.
     */
    public static final Long DEFAULT_VALUEID = 0L;
    @ProtoField(tag = 1)
    public final ResponseHeader header;
    /**
     * The field is a boxed Long, so an absent value (null) differs from an explicit 0. INT64 fixes
     * the wire encoding, so changing the type would misread older bytes.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long valueid;

    public SetAttributeValueResponse(Builder builder) {
        this(builder.header, builder.valueid);
        setBuilder(builder);
    }


    public SetAttributeValueResponse(ResponseHeader header, Long valueid) {
        this.header = header;
        this.valueid = valueid;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetAttributeValueResponse)) return false;
        SetAttributeValueResponse o = (SetAttributeValueResponse) other;
        return equals(header, o.header)
                && equals(valueid, o.valueid);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is computed only while the cached value is 0. For example, a header hashing to
        // 2 and a valueid of 7 give 2*37+7 = 81.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (valueid != null ? valueid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetAttributeValueResponse> {
        public ResponseHeader header;
        public Long valueid;

        public Builder() {
        }

        public Builder(SetAttributeValueResponse message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.valueid = message.valueid;
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder valueid(Long valueid) {
            this.valueid = valueid;
            return this;
        }

        @Override public SetAttributeValueResponse build() {
            return new SetAttributeValueResponse(this);
        }
    }
}
