/*
 * Immutable Wire message whose only field is a ResponseHeader under tag 1. The Builder sets or
 * copies that header, and build() passes it through the field constructor. Equality and the hash
 * depend on the header alone, so two responses with equal headers are equal.
 */
package com.dalveren.protocol.spu.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeValueRelationResponse extends Message {
    public static final long serialVersionUID = 0;
    @ProtoField(tag = 1)
    public final ResponseHeader header;

    public static final class Builder extends com.squareup.wire.Message.Builder<SetAttributeValueRelationResponse> {
        public ResponseHeader header;

        public Builder() {
        }

        public Builder(SetAttributeValueRelationResponse message) {
            super(message);
            // Seeding from null yields a builder with no header.
            if (message != null) {
                this.header = message.header;
            }
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        @Override
        public SetAttributeValueRelationResponse build() {
            return new SetAttributeValueRelationResponse(this);
        }
    }

    public SetAttributeValueRelationResponse(ResponseHeader header) {
        this.header = header;
    }

    public SetAttributeValueRelationResponse(Builder builder) {
        this(builder.header);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetAttributeValueRelationResponse)) {
            return false;
        }
        // The instanceof test above already rejects null and other types, so this cast cannot
        // fail.
        return equals(this.header, ((SetAttributeValueRelationResponse) obj).header);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        ResponseHeader responseHeader = this.header;
        // With one field, the hash is just the header's hash, or 0 for a null header, and a 0
        // result misses the cache on each call.
        result = responseHeader != null ? responseHeader.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
