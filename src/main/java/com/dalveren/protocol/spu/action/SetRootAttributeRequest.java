/*
 * Immutable Wire protobuf request pairing a request header with the RootAttribute to set. Values
 * go into the Builder's public fields, and build() runs the Builder constructor, which fills the
 * final fields and then attaches the builder's unknown fields.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.RootAttribute;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetRootAttributeRequest extends Message {

    public static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final RequestHeader header;
    @ProtoField(tag = 2)
    public final RootAttribute root_attribute;

    public SetRootAttributeRequest(Builder builder) {
        this(builder.header, builder.root_attribute);
        setBuilder(builder);
    }


    public SetRootAttributeRequest(RequestHeader header, RootAttribute root_attribute) {
        this.header = header;
        this.root_attribute = root_attribute;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetRootAttributeRequest)) return false;
        SetRootAttributeRequest o = (SetRootAttributeRequest) other;
        // Only header and root_attribute decide equality; the identity check above returns early
        // for the same instance.
        return equals(header, o.header)
                && equals(root_attribute, o.root_attribute);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash starts from the header's hash and folds in root_attribute with multiplier 37; a
        // missing field counts as 0.
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (root_attribute != null ? root_attribute.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetRootAttributeRequest> {
        public RequestHeader header;
        public RootAttribute root_attribute;

        public Builder() {
        }

        public Builder(SetRootAttributeRequest message) {
            super(message);
            // A null message yields an empty builder with both fields null. Otherwise both fields
            // are taken over by reference.
            if (message == null) return;
            this.header = message.header;
            this.root_attribute = message.root_attribute;
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder root_attribute(RootAttribute root_attribute) {
            this.root_attribute = root_attribute;
            return this;
        }

        /**
         * No field is required, so build() succeeds even when header or root_attribute is still
         * null.
         */
        @Override public SetRootAttributeRequest build() {
            return new SetRootAttributeRequest(this);
        }
    }
}
