/*
 * Immutable Wire message holding a RequestHeader under tag 1 and an Attribute under tag 2. The
 * Builder gathers both fields, either fresh or copied from an existing message, and build() feeds
 * them through the field constructor. No field is required, so either may be null. equals and
 * hashCode cover both fields.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.Attribute;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeRequest extends Message {
    public static final long serialVersionUID = 0;
    @ProtoField(tag = 2)
    public final Attribute attribute;
    @ProtoField(tag = 1)
    public final RequestHeader header;

    public static final class Builder extends com.squareup.wire.Message.Builder<SetAttributeRequest> {
        public Attribute attribute;
        public RequestHeader header;

        public Builder() {
        }

        public Builder(SetAttributeRequest message) {
            super(message);
            // A null message leaves both fields null, which gives an empty builder.
            if (message != null) {
                this.header = message.header;
                this.attribute = message.attribute;
            }
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder attribute(Attribute attribute) {
            this.attribute = attribute;
            return this;
        }

        @Override
        public SetAttributeRequest build() {
            return new SetAttributeRequest(this);
        }
    }

    public SetAttributeRequest(RequestHeader header, Attribute attribute) {
        this.header = header;
        this.attribute = attribute;
    }

    public SetAttributeRequest(Builder builder) {
        this(builder.header, builder.attribute);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetAttributeRequest)) {
            return false;
        }
        SetAttributeRequest o = (SetAttributeRequest) obj;
        // Both fields must match under the base class's null-safe equals, so two null headers
        // count as equal.
        if (!(equals(this.header, o.header) && equals(this.attribute, o.attribute))) {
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
        RequestHeader requestHeader = this.header;
        int i = 0;
        // The hash is the header hash times 37 plus the attribute hash; for example, header 2 and
        // attribute 5 give 79. A null part counts as 0, and overflow wraps as in int arithmetic.
        result = (requestHeader != null ? requestHeader.hashCode() : 0) * 37;
        Attribute attribute = this.attribute;
        if (attribute != null) {
            i = attribute.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
