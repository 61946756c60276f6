/*
 * Wire protocol message whose only content is an optional ShopCollection under tag 1. A Builder
 * collects the value, and build passes it through a private constructor that assigns the field and
 * then calls setBuilder. Equality and the cached hash rest on that one field.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.ShopCollection;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexShopCollection extends Message {

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final ShopCollection shopcollection;

    private SearchIndexShopCollection(Builder builder) {
        // The field is assigned through the public constructor first, and setBuilder then receives
        // the builder.
        this(builder.shopcollection);
        setBuilder(builder);
    }

    public SearchIndexShopCollection(ShopCollection shopcollection) {
        this.shopcollection = shopcollection;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexShopCollection)) {
            return false;
        }
        SearchIndexShopCollection other = (SearchIndexShopCollection) obj;
        // Either side may hold null, and the inherited two-argument equals compares them.
        return equals(shopcollection, other.shopcollection);
    }

    @Override
    public int hashCode() {
        // The hash is the ShopCollection's own hash, or 0 when it is null. Because 0 also marks an
        // uncomputed cache, that case is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = shopcollection != null ? shopcollection.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexShopCollection> {

        public ShopCollection shopcollection;

        public Builder() {
        }

        /**
         * A null message returns early and leaves shopcollection null.
         */
        public Builder(SearchIndexShopCollection message) {
            super(message);
            if (message == null) {
                return;
            }
            this.shopcollection = message.shopcollection;
        }

        public Builder shopcollection(ShopCollection shopcollection) {
            this.shopcollection = shopcollection;
            return this;
        }

        @Override
        public SearchIndexShopCollection build() {
            return new SearchIndexShopCollection(this);
        }
    }

}
