/*
 * Immutable Wire message that wraps one Collection submessage under tag 1. Collection here is the
 * imported shop type, not java.util.Collection.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Collection;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexCollection extends Message {

    @ProtoField(tag = 1)
    public final Collection collection;

    public static final long serialVersionUID = 0L;

    public SearchIndexCollection(Builder builder) {
        this(builder.collection);
        setBuilder(builder);
    }

    /**
     * Stores the reference as given, so no copy of the Collection is made and null is accepted.
     */
    public SearchIndexCollection(Collection collection) {
        this.collection = collection;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexCollection)) {
            return false;
        }
        SearchIndexCollection o = (SearchIndexCollection) obj;
        // Two wrappers are equal when both hold null or their collections are equal.
        return equals(collection, o.collection);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash equals the collection's own hash. A zero result, such as from a null
            // collection, is not cached and is recomputed on each call.
            result = collection != null ? collection.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexCollection> {

        public Collection collection;

        public Builder() {
        }

        public Builder(SearchIndexCollection message) {
            super(message);
            if (message == null) {
                return;
            }
            collection = message.collection;
        }

        public Builder collection(Collection collection) {
            this.collection = collection;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current field value.
         */
        @Override
        public SearchIndexCollection build() {
            return new SearchIndexCollection(this);
        }
    }
}
