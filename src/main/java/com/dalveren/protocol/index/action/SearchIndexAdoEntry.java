/*
 * Immutable Wire protobuf message for one record carrying itemid, shopid, country,
 * sold_count_avg_7d and cache_time. It is built through the nested Builder or the all-fields
 * constructor, and the runtime encodes it using the tag annotations. Fields left unset stay null.
 * equals compares all five fields, and hashCode caches its result in the base Message.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexAdoEntry extends Message {

    /**
     * These defaults are only descriptive. Neither constructor substitutes them, so an unset field
     * reads as null, not as one of these values.
     */
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Float DEFAULT_SOLD_COUNT_AVG_7D = 0.0f;
    public static final Long DEFAULT_CACHE_TIME = 0L;

    /**
     * Tag numbers identify fields on the wire, so changing one breaks reading data that was
     * encoded with the old number.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String country;

    @ProtoField(tag = 4, type = Datatype.FLOAT)
    public final Float sold_count_avg_7d;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long cache_time;

    public static final long serialVersionUID = 0L;

    /**
     * Copies the builder's fields first, then hands the builder to the base Message through
     * setBuilder.
     */
    public SearchIndexAdoEntry(Builder builder) {
        this(builder.itemid, builder.shopid, builder.country, builder.sold_count_avg_7d, builder.cache_time);
        setBuilder(builder);
    }

    public SearchIndexAdoEntry(
            Long itemid,
            Integer shopid,
            String country,
            Float sold_count_avg_7d,
            Long cache_time
    ) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.country = country;
        this.sold_count_avg_7d = sold_count_avg_7d;
        this.cache_time = cache_time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexAdoEntry)) {
            return false;
        }
        SearchIndexAdoEntry o = (SearchIndexAdoEntry) obj;
        // The static equals helper treats two nulls as equal, so any two entries with every field
        // unset are equal.
        return equals(itemid, o.itemid) &&
                equals(shopid, o.shopid) &&
                equals(country, o.country) &&
                equals(sold_count_avg_7d, o.sold_count_avg_7d) &&
                equals(cache_time, o.cache_time);
    }

    @Override
    public int hashCode() {
        // A cached value of zero means the hash is not yet computed. A result that is itself zero,
        // for example when all five fields are null, is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (itemid != null ? itemid.hashCode() : 0);
            // Each step multiplies by 37 and lets int overflow wrap. With only itemid = 5 set, the
            // running value goes 5, 185, 6845, 253265, 9370805.
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (sold_count_avg_7d != null ? sold_count_avg_7d.hashCode() : 0);
            result = result * 37 + (cache_time != null ? cache_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexAdoEntry> {

        public Long itemid;
        public Integer shopid;
        public String country;
        public Float sold_count_avg_7d;
        public Long cache_time;

        public Builder() {
        }

        /**
         * A null message leaves every field null, the same as the no-argument builder.
         */
        public Builder(SearchIndexAdoEntry message) {
            super(message);
            if (message == null) {
                return;
            }
            itemid = message.itemid;
            shopid = message.shopid;
            country = message.country;
            sold_count_avg_7d = message.sold_count_avg_7d;
            cache_time = message.cache_time;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder sold_count_avg_7d(Float sold_count_avg_7d) {
            this.sold_count_avg_7d = sold_count_avg_7d;
            return this;
        }

        public Builder cache_time(Long cache_time) {
            this.cache_time = cache_time;
            return this;
        }

        @Override
        public SearchIndexAdoEntry build() {
            return new SearchIndexAdoEntry(this);
        }
    }
}
