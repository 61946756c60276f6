/*
 * Wire protocol message that holds one shop's sold score as shopid, country, sold_score and userid
 * under tags 1 to 4, encoded as int32, string, int64 and int32. It is filled through a Builder
 * with chained setters. build passes the builder to a private constructor that copies all four
 * fields and calls setBuilder, while the public constructor takes the four values directly. equals
 * and hashCode compare the four fields in tag order, and any of them may be null.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexShopSoldScoreEntry extends Message {

    public static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_SOLD_SCORE = 0L;
    /**
     * This points at the same Integer as DEFAULT_SHOPID, so both defaults are 0. The constructors
     * apply none of the defaults.
     */
    public static final Integer DEFAULT_USERID = DEFAULT_SHOPID;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String country;

    /**
     * Held as Long to match the int64 wire type, so scores beyond the int range fit.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long sold_score;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer userid;

    private SearchIndexShopSoldScoreEntry(Builder builder) {
        this(builder.shopid, builder.country, builder.sold_score, builder.userid);
        setBuilder(builder);
    }

    public SearchIndexShopSoldScoreEntry(Integer shopid, String country, Long sold_score, Integer userid) {
        this.shopid = shopid;
        this.country = country;
        this.sold_score = sold_score;
        this.userid = userid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexShopSoldScoreEntry)) {
            return false;
        }
        SearchIndexShopSoldScoreEntry other = (SearchIndexShopSoldScoreEntry) obj;
        return equals(shopid, other.shopid)
                && equals(country, other.country)
                && equals(sold_score, other.sold_score)
                && equals(userid, other.userid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field and recomputed while that field reads
        // 0. Example: shopid 1, country null, sold_score 2 and userid 3 give 1, then 37, then
        // 1371, then 50730.
        int result = hashCode;
        if (result == 0) {
            result = shopid != null ? shopid.hashCode() : 0;
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (sold_score != null ? sold_score.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexShopSoldScoreEntry> {

        public Integer shopid;

        public String country;

        public Long sold_score;

        public Integer userid;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null, the same as the no-argument
         * constructor.
         */
        public Builder(SearchIndexShopSoldScoreEntry message) {
            super(message);
            if (message == null) {
                return;
            }
            this.shopid = message.shopid;
            this.country = message.country;
            this.sold_score = message.sold_score;
            this.userid = message.userid;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder sold_score(Long sold_score) {
            this.sold_score = sold_score;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public SearchIndexShopSoldScoreEntry build() {
            return new SearchIndexShopSoldScoreEntry(this);
        }
    }

}
