/*
 * Immutable Wire message that wraps a single Category submessage under tag 1, built through
 * Builder or the one-argument constructor.
 */
package com.dalveren.protocol.index.action;

import com.dalveren.protocol.shop.Category;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexCategory extends Message {

    @ProtoField(tag = 1)
    public final Category category;

    public static final long serialVersionUID = 0L;

    public SearchIndexCategory(Builder builder) {
        this(builder.category);
        setBuilder(builder);
    }

    public SearchIndexCategory(Category category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexCategory)) {
            return false;
        }
        SearchIndexCategory o = (SearchIndexCategory) obj;
        // Two wrappers are equal when both category references are null or the categories are
        // equal by Category.equals.
        return equals(category, o.category);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The wrapper's hash is exactly the category's hash. A null category hashes to 0, which
        // leaves the cache empty, so this branch runs again on every call.
        if (result == 0) {
            result = category != null ? category.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexCategory> {

        public Category category;

        public Builder() {
        }

        /**
         * Passing null yields an empty builder, whose build() produces a message with a null
         * category.
         */
        public Builder(SearchIndexCategory message) {
            super(message);
            if (message == null) {
                return;
            }
            category = message.category;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        @Override
        public SearchIndexCategory build() {
            return new SearchIndexCategory(this);
        }
    }
}
