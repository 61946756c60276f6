/*
 * Immutable Wire message holding a RequestHeader under tag 1 and an AttributeValueRelation under
 * tag 3, with tag 2 unused by this class. The Builder, optionally seeded from an existing message,
 * collects the two fields. build() passes them through the field constructor and then attaches the
 * builder to the base class through setBuilder. equals and hashCode depend on these two fields
 * only.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.AttributeValueRelation;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAttributeValueRelationRequest extends Message {
    public static final long serialVersionUID = 0;
    @ProtoField(tag = 1)
    public final RequestHeader header;
    /**
     * Tag 3, not the order of declaration, fixes this field on the wire, so it must stay 3 to
     * match peers.
     */
    @ProtoField(tag = 3)
    public final AttributeValueRelation relation;

    public static final class Builder extends com.squareup.wire.Message.Builder<SetAttributeValueRelationRequest> {
        public RequestHeader header;
        public AttributeValueRelation relation;

        public Builder() {
        }

        public Builder(SetAttributeValueRelationRequest message) {
            super(message);
            if (message != null) {
                this.header = message.header;
                this.relation = message.relation;
            }
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder relation(AttributeValueRelation relation) {
            this.relation = relation;
            return this;
        }

        @Override
        public SetAttributeValueRelationRequest build() {
            return new SetAttributeValueRelationRequest(this);
        }
    }

    public SetAttributeValueRelationRequest(RequestHeader header, AttributeValueRelation relation) {
        this.header = header;
        this.relation = relation;
    }

    public SetAttributeValueRelationRequest(Builder builder) {
        this(builder.header, builder.relation);
        // setBuilder runs after both fields are set, which lets the base class take over whatever
        // the builder holds beyond the declared fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetAttributeValueRelationRequest)) {
            return false;
        }
        SetAttributeValueRelationRequest o = (SetAttributeValueRelationRequest) obj;
        if (!(equals(this.header, o.header) && equals(this.relation, o.relation))) {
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
        // For example, a null header and a relation hashing to 7 give 0*37 + 7 = 7. A result of 0
        // is recomputed on every call, because 0 marks the cache as empty.
        result = (requestHeader != null ? requestHeader.hashCode() : 0) * 37;
        AttributeValueRelation attributeValueRelation = this.relation;
        if (attributeValueRelation != null) {
            i = attributeValueRelation.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
