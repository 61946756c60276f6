/*
 * Wire protocol message that wraps one SearchIndexShopSoldScoreEntry together with an
 * update_cache_only flag, under tags 1 and 2. Values go into a Builder whose setters return the
 * builder for chaining. build hands it to a private constructor that copies both fields and then
 * calls setBuilder. Equality and the cached hash compare both fields, and either may be null.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexShopSoldScore extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * False is the default a reader should assume for an unset flag. The constructors leave an
     * unset flag null rather than false, so equals and hashCode treat null and false as different
     * values.
     */
    public static final Boolean DEFAULT_UPDATE_CACHE_ONLY = false;

    @ProtoField(tag = 1)
    public final SearchIndexShopSoldScoreEntry entry;

    @ProtoField(tag = 2, type = Datatype.BOOL)
    public final Boolean update_cache_only;

    private SearchIndexShopSoldScore(Builder builder) {
        this(builder.entry, builder.update_cache_only);
        setBuilder(builder);
    }

    public SearchIndexShopSoldScore(SearchIndexShopSoldScoreEntry entry, Boolean update_cache_only) {
        this.entry = entry;
        this.update_cache_only = update_cache_only;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexShopSoldScore)) {
            return false;
        }
        SearchIndexShopSoldScore other = (SearchIndexShopSoldScore) obj;
        return equals(entry, other.entry)
                && equals(update_cache_only, other.update_cache_only);
    }

    @Override
    public int hashCode() {
        // Example: a null entry and a true flag give 0 * 37 + 1231 = 1231, since Boolean.TRUE
        // hashes to 1231.
        int result = hashCode;
        if (result == 0) {
            result = entry != null ? entry.hashCode() : 0;
            result = result * 37 + (update_cache_only != null ? update_cache_only.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexShopSoldScore> {

        public SearchIndexShopSoldScoreEntry entry;

        public Boolean update_cache_only;

        public Builder() {
        }

        /**
         * A null message returns early and leaves both fields null.
         */
        public Builder(SearchIndexShopSoldScore message) {
            super(message);
            if (message == null) {
                return;
            }
            this.entry = message.entry;
            this.update_cache_only = message.update_cache_only;
        }

        public Builder entry(SearchIndexShopSoldScoreEntry entry) {
            this.entry = entry;
            return this;
        }

        public Builder update_cache_only(Boolean update_cache_only) {
            this.update_cache_only = update_cache_only;
            return this;
        }

        @Override
        public SearchIndexShopSoldScore build() {
            return new SearchIndexShopSoldScore(this);
        }
    }

}
