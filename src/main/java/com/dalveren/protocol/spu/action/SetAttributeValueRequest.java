/*
 * Immutable Wire protobuf message that pairs a request header with an AttributeValueV2 to set. Its
 * Builder gathers both fields, and build() passes the builder to the Builder constructor, which
 * fills the final fields and then attaches the builder's unknown fields.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.AttributeValueV2;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeValueRequest extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 and 2 identify the fields in the encoded bytes, so renumbering them breaks decoding
     * of data written earlier.
     */
    @ProtoField(tag = 1)
    public final RequestHeader header;
    @ProtoField(tag = 2)
    public final AttributeValueV2 value;

    public SetAttributeValueRequest(Builder builder) {
        this(builder.header, builder.value);
        // This call must come after this(...), because Java requires a delegating constructor call
        // to be the first statement; it carries over the builder's unknown fields.
        setBuilder(builder);
    }


    public SetAttributeValueRequest(RequestHeader header, AttributeValueV2 value) {
        this.header = header;
        this.value = value;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetAttributeValueRequest)) return false;
        SetAttributeValueRequest o = (SetAttributeValueRequest) other;
        return equals(header, o.header)
                && equals(value, o.value);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // A cached hash of 0 means it has not been computed yet. For example, a null header and a
        // value hashing to 5 give 0*37+5 = 5, which is stored for later calls.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetAttributeValueRequest> {
        public RequestHeader header;
        public AttributeValueV2 value;

        public Builder() {
        }

        public Builder(SetAttributeValueRequest message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            this.value = message.value;
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder value(AttributeValueV2 value) {
            this.value = value;
            return this;
        }

        @Override public SetAttributeValueRequest build() {
            return new SetAttributeValueRequest(this);
        }
    }
}
