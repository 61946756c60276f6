/*
 * Immutable protobuf reply message pairing a response header (tag 1) with an int64 order id (tag
 * 2). The Builder gathers both values, and build() passes them through the two-argument
 * constructor and then to the Wire base class. Equals and the cached hashCode compare and combine
 * exactly those two fields.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupResponse extends Message {

    /**
     * Fallback for readers when order_id is absent; the constructors keep null rather than
     * applying it.
     */
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final ResponseHeader header;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long order_id;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupResponse)) {
            return false;
        }
        TopupResponse other = (TopupResponse) obj;
        return equals(this.header, other.header) && equals(this.order_id, other.order_id);
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        ResponseHeader responseHeader = this.header;
        int lastHash = 0;
        // The hash is the header hash times 37 plus the order id's hash. For example, a null
        // header and order_id 10 give 0*37+10 = 10.
        int result = (responseHeader != null ? responseHeader.hashCode() : 0) * 37;
        Long orderId = this.order_id;
        if (orderId != null) {
            lastHash = orderId.hashCode();
        }
        int total = result + lastHash;
        this.hashCode = total;
        return total;
    }

    public TopupResponse(ResponseHeader responseHeader, Long order_id) {
        this.header = responseHeader;
        this.order_id = order_id;
    }

    public TopupResponse(Builder builder) {
        this(builder.header, builder.order_id);
        setBuilder(builder);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopupResponse> {

        public ResponseHeader header;
        public Long order_id;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, the same as the no-argument builder.
         */
        public Builder(TopupResponse message) {
            super(message);
            if (message != null) {
                this.header = message.header;
                this.order_id = message.order_id;
            }
        }

        public TopupResponse build() {
            return new TopupResponse(this);
        }

        public Builder header(ResponseHeader responseHeader) {
            this.header = responseHeader;
            return this;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }
    }
}
