/*
 * Immutable Wire message that pairs a BuyerAddress submessage with an int32 shop id, created
 * through Builder or the two-argument constructor. equals and hashCode cover both fields, and the
 * hash is cached in the base Message.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.BuyerAddress;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexBuyerAddress extends Message {

    public static final Integer DEFAULT_SHOPID = 0;

    /**
     * The nested BuyerAddress is held by reference, and equality and hashing defer to its own
     * equals and hashCode.
     */
    @ProtoField(tag = 1)
    public final BuyerAddress buyer_address;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer shopid;

    public static final long serialVersionUID = 0L;

    public SearchIndexBuyerAddress(Builder builder) {
        this(builder.buyer_address, builder.shopid);
        setBuilder(builder);
    }

    public SearchIndexBuyerAddress(BuyerAddress buyer_address, Integer shopid) {
        this.buyer_address = buyer_address;
        this.shopid = shopid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexBuyerAddress)) {
            return false;
        }
        SearchIndexBuyerAddress o = (SearchIndexBuyerAddress) obj;
        return equals(buyer_address, o.buyer_address) &&
                equals(shopid, o.shopid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is buyer_address's hash times 37 plus shopid's hash, with null counted as
            // 0. For a null address and shopid 7 the result is 0 * 37 + 7 = 7.
            result = (buyer_address != null ? buyer_address.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexBuyerAddress> {

        public BuyerAddress buyer_address;
        public Integer shopid;

        public Builder() {
        }

        /**
         * Copies the message's references into the builder, so the address object is shared rather
         * than cloned. A null message leaves both fields null.
         */
        public Builder(SearchIndexBuyerAddress message) {
            super(message);
            if (message == null) {
                return;
            }
            buyer_address = message.buyer_address;
            shopid = message.shopid;
        }

        public Builder buyer_address(BuyerAddress buyer_address) {
            this.buyer_address = buyer_address;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        /**
         * build does no validation, so a message with both fields null is allowed.
         */
        @Override
        public SearchIndexBuyerAddress build() {
            return new SearchIndexBuyerAddress(this);
        }
    }
}
