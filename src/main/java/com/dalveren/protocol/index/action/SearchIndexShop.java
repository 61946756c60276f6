/*
 * Immutable Wire protocol message that pairs a shop id with optional Shop, BuyerAddress and
 * Account sub-messages under tags 1 to 4. Callers fill a mutable Builder through its chained
 * setters and call build. build passes the builder to a private constructor, which copies each
 * field and then hands the builder to setBuilder, while the public constructor takes the four
 * values directly. Equality and hashing compare all four fields, and any of them may be null.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Account;
import com.dalveren.protocol.shop.BuyerAddress;
import com.dalveren.protocol.shop.Shop;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexShop extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Zero is the value readers should assume for an absent shopid. The constructors never apply
     * it, so an unset shopid stays null.
     */
    public static final Integer DEFAULT_SHOPID = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 2)
    public final Shop shop;

    @ProtoField(tag = 3)
    public final BuyerAddress buyer_address;

    @ProtoField(tag = 4)
    public final Account account;

    private SearchIndexShop(Builder builder) {
        this(builder.shopid, builder.shop, builder.buyer_address, builder.account);
        setBuilder(builder);
    }

    public SearchIndexShop(Integer shopid, Shop shop, BuyerAddress buyer_address, Account account) {
        this.shopid = shopid;
        this.shop = shop;
        this.buyer_address = buyer_address;
        this.account = account;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexShop)) {
            return false;
        }
        SearchIndexShop other = (SearchIndexShop) obj;
        return equals(shopid, other.shopid)
                && equals(shop, other.shop)
                && equals(buyer_address, other.buyer_address)
                && equals(account, other.account);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed,
        // so a message whose hash works out to 0 is recomputed on every call. Example: shopid 5
        // with the other fields null gives 5, then 185, then 6845, then 253265.
        int result = hashCode;
        if (result == 0) {
            result = shopid != null ? shopid.hashCode() : 0;
            result = result * 37 + (shop != null ? shop.hashCode() : 0);
            result = result * 37 + (buyer_address != null ? buyer_address.hashCode() : 0);
            result = result * 37 + (account != null ? account.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexShop> {

        public Integer shopid;

        public Shop shop;

        public BuyerAddress buyer_address;

        public Account account;

        public Builder() {
        }

        /**
         * Copies the message's fields so that a changed copy can be built. A null message leaves
         * all fields null.
         */
        public Builder(SearchIndexShop message) {
            super(message);
            if (message == null) {
                return;
            }
            this.shopid = message.shopid;
            this.shop = message.shop;
            this.buyer_address = message.buyer_address;
            this.account = message.account;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder shop(Shop shop) {
            this.shop = shop;
            return this;
        }

        public Builder buyer_address(BuyerAddress buyer_address) {
            this.buyer_address = buyer_address;
            return this;
        }

        public Builder account(Account account) {
            this.account = account;
            return this;
        }

        @Override
        public SearchIndexShop build() {
            return new SearchIndexShop(this);
        }
    }

}
