/*
 * Immutable Wire protobuf request carrying a request header and the StandardProduct to set. Values
 * reach the final fields through the Builder's setters and build(), whose constructor then
 * attaches the builder's unknown fields.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.StandardProduct;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetStandardProductRequest extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * The header is at tag 1 and the product at tag 2; renumbering either breaks decoding of
     * earlier bytes.
     */
    @ProtoField(tag = 1)
    public final RequestHeader header;
    @ProtoField(tag = 2)
    public final StandardProduct product;

    public SetStandardProductRequest(Builder builder) {
        this(builder.header, builder.product);
        setBuilder(builder);
    }


    public SetStandardProductRequest(RequestHeader header, StandardProduct product) {
        this.header = header;
        this.product = product;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetStandardProductRequest)) return false;
        SetStandardProductRequest o = (SetStandardProductRequest) other;
        // Both fields must match; the instanceof test above also makes a null argument unequal.
        return equals(header, o.header)
                && equals(product, o.product);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            // For example, a header hashing to 3 and a product hashing to 5 give 3*37+5 = 116,
            // which is cached for later calls because it is nonzero.
            result = result * 37 + (product != null ? product.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetStandardProductRequest> {
        public RequestHeader header;
        public StandardProduct product;

        public Builder() {
        }

        public Builder(SetStandardProductRequest message) {
            super(message);
            // A null source leaves an empty builder with header and product both null.
            if (message == null) return;
            this.header = message.header;
            this.product = message.product;
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder product(StandardProduct product) {
            this.product = product;
            return this;
        }

        @Override public SetStandardProductRequest build() {
            return new SetStandardProductRequest(this);
        }
    }
}
