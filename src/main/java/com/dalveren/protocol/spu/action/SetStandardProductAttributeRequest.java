/*
 * Immutable Wire protobuf request pairing a request header with a StandardProductAttribute to set.
 * The Builder's setters return the builder for chaining, and build() passes it to the Builder
 * constructor, which fills the final fields and then attaches the builder's unknown fields.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.StandardProductAttribute;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetStandardProductAttributeRequest extends Message {

    public static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final RequestHeader header;
    /**
     * Nested message at tag 2; the tag, not the field name, identifies it in encoded bytes.
     */
    @ProtoField(tag = 2)
    public final StandardProductAttribute attribute;

    public SetStandardProductAttributeRequest(Builder builder) {
        this(builder.header, builder.attribute);
        setBuilder(builder);
    }


    public SetStandardProductAttributeRequest(RequestHeader header, StandardProductAttribute attribute) {
        this.header = header;
        this.attribute = attribute;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetStandardProductAttributeRequest)) return false;
        SetStandardProductAttributeRequest o = (SetStandardProductAttributeRequest) other;
        // Only header and attribute are compared; after the instanceof check, the cast cannot
        // fail.
        return equals(header, o.header)
                && equals(attribute, o.attribute);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            // Multiplier 37 folds the two hashes together. For example, a header hashing to 4 and
            // an attribute hashing to 6 give 4*37+6 = 154, which is cached unless the total is 0.
            result = result * 37 + (attribute != null ? attribute.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetStandardProductAttributeRequest> {
        public RequestHeader header;
        public StandardProductAttribute attribute;

        public Builder() {
        }

        public Builder(SetStandardProductAttributeRequest message) {
            super(message);
            // A null source gives an empty builder; otherwise both fields are taken by reference
            // from the source.
            if (message == null) return;
            this.header = message.header;
            this.attribute = message.attribute;
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder attribute(StandardProductAttribute attribute) {
            this.attribute = attribute;
            return this;
        }

        @Override public SetStandardProductAttributeRequest build() {
            return new SetStandardProductAttributeRequest(this);
        }
    }
}
