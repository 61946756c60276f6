/*
 * Describes one item entry as an immutable Wire message: a shop id, an item id, a float score and
 * two free-text strings, from and info. Values are set on the Builder, and build passes them to
 * the constructor unchanged. equals and hashCode cover all five fields. The hash is cached in the
 * inherited hashCode field once a nonzero result has been computed.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class AdItem extends Message {

    /**
     * shop_id is a 32-bit INT32 while item_id is a 64-bit INT64, so their setters take Integer and
     * Long respectively.
     */
    public static final Integer DEFAULT_SHOP_ID = 0;
    public static final Long DEFAULT_ITEM_ID = 0L;
    public static final Float DEFAULT_SCORE = 0.0f;
    public static final String DEFAULT_FROM = "";
    public static final String DEFAULT_INFO = "";
    public static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = INT32)
    public final Integer shop_id;
    @ProtoField(tag = 2, type = INT64)
    public final Long item_id;
    /**
     * score is compared with Float.equals, so NaN equals NaN, while 0.0f and -0.0f are different.
     */
    @ProtoField(tag = 3, type = FLOAT)
    public final Float score;
    @ProtoField(tag = 4, type = STRING)
    public final String from;
    @ProtoField(tag = 5, type = STRING)
    public final String info;

    public AdItem(Builder builder) {
        this(builder.shop_id, builder.item_id, builder.score, builder.from, builder.info);
        setBuilder(builder);
    }

    public AdItem(Integer shop_id, Long item_id, Float score, String from, String info) {
        this.shop_id = shop_id;
        this.item_id = item_id;
        this.score = score;
        this.from = from;
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdItem)) {
            return false;
        }
        return equals(this.shop_id, ((AdItem) obj).shop_id) &&
                equals(this.item_id, ((AdItem) obj).item_id) &&
                equals(this.score, ((AdItem) obj).score) &&
                equals(this.from, ((AdItem) obj).from) &&
                equals(this.info, ((AdItem) obj).info);
    }

    /**
     * For example, shop_id=3 and item_id=5 with the others null give 3*37+5=116. Score, from and
     * info each then multiply by 37 and add 0, giving 116*37^3 = 5875748.
     */
    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Integer num = this.shop_id;
        i = (num != null ? num.hashCode() : 0) * 37;
        Long l = this.item_id;
        i += l != null ? l.hashCode() : 0;
        i = (i * 37) + (this.score != null ? this.score.hashCode() : 0);
        String str = this.from;
        i = (i * 37) + (str != null ? str.hashCode() : 0);
        str = this.info;
        i = (i * 37) + (str != null ? str.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdItem> {
        public Integer shop_id;
        public Long item_id;
        public Float score;
        public String from;
        public String info;

        public Builder() {
        }

        /**
         * Copies all five values from an existing item; a null item leaves them all null.
         */
        public Builder(AdItem AdItem) {
            super(AdItem);
            if (AdItem != null) {
                this.shop_id = AdItem.shop_id;
                this.item_id = AdItem.item_id;
                this.score = AdItem.score;
                this.from = AdItem.from;
                this.info = AdItem.info;
            }
        }

        public Builder shop_id(Integer value) {
            this.shop_id = value;
            return this;
        }

        public Builder item_id(Long value) {
            this.item_id = value;
            return this;
        }

        public Builder score(Float value) {
            this.score = value;
            return this;
        }

        public Builder from(String value) {
            this.from = value;
            return this;
        }

        public Builder info(String value) {
            this.info = value;
            return this;
        }

        /**
         * No field is required, so build succeeds with any mix of null values.
         */
        @Override
        public AdItem build() {
            return new AdItem(this);
        }
    }
}
