/*
 * Immutable protobuf message that bundles a request header with a transaction, a voucher and a
 * package, each a nested message, at tags 1 to 4. Builder setters fill the four references, and
 * build() hands them through the field constructor. The built object keeps the same instances the
 * builder held rather than copies. Equality and the cached hash recurse into each nested message's
 * own equals and hashCode.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupRequest extends Message {

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final RequestHeader header;

    @ProtoField(tag = 2)
    public final TopupTransaction transaction;

    @ProtoField(tag = 3)
    public final TopupVoucher voucher;

    @ProtoField(tag = 4)
    public final TopupPackage pack;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupRequest)) {
            return false;
        }
        TopupRequest other = (TopupRequest) obj;
        // This is a deep comparison: two requests are equal when each nested message is equal by
        // its own equals, or both are null.
        return equals(this.header, other.header) && equals(this.transaction, other.transaction) && equals(this.voucher, other.voucher) && equals(this.pack, other.pack);
    }

    public int hashCode() {
        // Zero means not yet computed. Because the nested messages cache their hashes too, a
        // repeat call on an unchanged tree recomputes nothing.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        RequestHeader requestHeader = this.header;
        int lastHash = 0;
        // This uses the same 37-multiplier chain as the field messages. With only a package whose
        // hash is 5, the three null slots give 0*37=0, 0*37=0, 0*37=0, and the total is 0+5=5.
        int result = (requestHeader != null ? requestHeader.hashCode() : 0) * 37;
        TopupTransaction topupTransaction = this.transaction;
        result = (result + (topupTransaction != null ? topupTransaction.hashCode() : 0)) * 37;
        TopupVoucher topupVoucher = this.voucher;
        result = (result + (topupVoucher != null ? topupVoucher.hashCode() : 0)) * 37;
        TopupPackage topupPackage = this.pack;
        if (topupPackage != null) {
            lastHash = topupPackage.hashCode();
        }
        int total = result + lastHash;
        this.hashCode = total;
        return total;
    }

    public TopupRequest(RequestHeader header, TopupTransaction topupTransaction, TopupVoucher topupVoucher, TopupPackage topupPackage) {
        this.header = header;
        this.transaction = topupTransaction;
        this.voucher = topupVoucher;
        this.pack = topupPackage;
    }

    public TopupRequest(Builder builder) {
        this(builder.header, builder.transaction, builder.voucher, builder.pack);
        // Hands the builder to the Wire base class once all four references are stored.
        setBuilder(builder);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopupRequest> {

        public RequestHeader header;
        public TopupPackage pack;
        public TopupTransaction transaction;
        public TopupVoucher voucher;

        public Builder() {
        }

        /**
         * The copy shares the nested message instances with the source, and a null source leaves
         * all four fields null.
         */
        public Builder(TopupRequest message) {
            super(message);
            if (message != null) {
                this.header = message.header;
                this.transaction = message.transaction;
                this.voucher = message.voucher;
                this.pack = message.pack;
            }
        }

        public TopupRequest build() {
            return new TopupRequest(this);
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder pack(TopupPackage topupPackage) {
            this.pack = topupPackage;
            return this;
        }

        public Builder transaction(TopupTransaction topupTransaction) {
            this.transaction = topupTransaction;
            return this;
        }

        public Builder voucher(TopupVoucher topupVoucher) {
            this.voucher = topupVoucher;
            return this;
        }
    }
}
