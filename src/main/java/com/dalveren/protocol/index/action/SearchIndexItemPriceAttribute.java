/*
 * Holds one item's price and stock attributes as an immutable Wire protocol-buffer message with
 * ten optional fields, tagged 1 to 10. Values are set on the nested Builder, and its build()
 * passes the builder to the message constructor. That constructor copies each field through the
 * all-fields constructor and then hands the builder to the inherited setBuilder. Equality and
 * hashing cover the same ten fields, and the hash is stored in the inherited hashCode field once
 * it has been computed as non-zero.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexItemPriceAttribute extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * Default values for each field; neither constructor reads them, so a field that was never set
     * stays null rather than taking these values.
     */
    public static final Long DEFAULT_ITEMID        = 0L;
    public static final Integer DEFAULT_SHOPID       = 0;
    public static final Long DEFAULT_TIMESTAMP     = 0L;
    public static final Long DEFAULT_MIN_PRICE     = 0L;
    public static final Long DEFAULT_MAX_PRICE     = 0L;
    public static final Long DEFAULT_DISCOUNT      = 0L;
    public static final String DEFAULT_COUNTRY       = "";
    public static final Integer DEFAULT_STOCKOUT_TIME = 0;
    public static final Integer DEFAULT_IS_STOCK_OUT = 0;
    public static final Long DEFAULT_DISPLAY_STOCK = 0L;

    /**
     * Tag numbers and wire types identify each field in the encoded form, so changing a tag breaks
     * compatibility with data already written under the old numbering.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long min_price;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long max_price;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long discount;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String country;

    /**
     * Declared UINT32 on the wire yet held in a signed Integer, so values above Integer.MAX_VALUE
     * appear negative in Java.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer stockout_time;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer is_stock_out;

    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long display_stock;

    /**
     * Path used by build(): delegates the ten field copies to the all-fields constructor, then
     * passes the builder to the inherited setBuilder.
     */
    public SearchIndexItemPriceAttribute(Builder builder) {
        this(builder.itemid, builder.shopid, builder.timestamp, builder.min_price, builder.max_price, builder.discount, builder.country, builder.stockout_time, builder.is_stock_out, builder.display_stock);
        setBuilder(builder);
    }

    /**
     * Stores each argument as given, nulls included, with no defaulting or validation; every field
     * is final, so the object cannot change afterwards.
     */
    public SearchIndexItemPriceAttribute(Long itemid, Integer shopid, Long timestamp, Long min_price, Long max_price, Long discount, String country, Integer stockout_time, Integer is_stock_out, Long display_stock) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.timestamp = timestamp;
        this.min_price = min_price;
        this.max_price = max_price;
        this.discount = discount;
        this.country = country;
        this.stockout_time = stockout_time;
        this.is_stock_out = is_stock_out;
        this.display_stock = display_stock;
    }

    /**
     * Checks identity first, then type, then compares all ten fields pairwise through the
     * inherited two-argument equals helper; these are the same fields hashCode uses, so equal
     * messages hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SearchIndexItemPriceAttribute)) return false;
        SearchIndexItemPriceAttribute o = (SearchIndexItemPriceAttribute) obj;
        return equals(itemid, o.itemid)
                && equals(shopid, o.shopid)
                && equals(timestamp, o.timestamp)
                && equals(min_price, o.min_price)
                && equals(max_price, o.max_price)
                && equals(discount, o.discount)
                && equals(country, o.country)
                && equals(stockout_time, o.stockout_time)
                && equals(is_stock_out, o.is_stock_out)
                && equals(display_stock, o.display_stock);
    }

    @Override
    public int hashCode() {
        // Reuses the hash held in the inherited hashCode field; zero means not yet computed, so a
        // message whose hash really is 0, such as one with every field null, recomputes it on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = itemid != null ? itemid.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for itemid 2 and shopid 3 the first two steps give 2*37+3 = 77, and each later null
            // field only multiplies by 37 again.
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (min_price != null ? min_price.hashCode() : 0);
            result = result * 37 + (max_price != null ? max_price.hashCode() : 0);
            result = result * 37 + (discount != null ? discount.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (stockout_time != null ? stockout_time.hashCode() : 0);
            result = result * 37 + (is_stock_out != null ? is_stock_out.hashCode() : 0);
            result = result * 37 + (display_stock != null ? display_stock.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder with public fields; setters return this for chaining, and any field left
     * untouched reaches the message as null.
     */
    public static final class Builder extends Message.Builder<SearchIndexItemPriceAttribute> {

        public Long itemid;
        public Integer shopid;
        public Long timestamp;
        public Long min_price;
        public Long max_price;
        public Long discount;
        public String country;
        public Integer stockout_time;
        public Integer is_stock_out;
        public Long display_stock;

        public Builder() {
        }

        public Builder(SearchIndexItemPriceAttribute message) {
            super(message);
            // A null source leaves an empty builder after super(message); otherwise all ten fields
            // are copied from the message so it can be edited and rebuilt.
            if (message == null) return;
            this.itemid = message.itemid;
            this.shopid = message.shopid;
            this.timestamp = message.timestamp;
            this.min_price = message.min_price;
            this.max_price = message.max_price;
            this.discount = message.discount;
            this.country = message.country;
            this.stockout_time = message.stockout_time;
            this.is_stock_out = message.is_stock_out;
            this.display_stock = message.display_stock;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder min_price(Long min_price) {
            this.min_price = min_price;
            return this;
        }

        public Builder max_price(Long max_price) {
            this.max_price = max_price;
            return this;
        }

        public Builder discount(Long discount) {
            this.discount = discount;
            return this;
        }

        public Builder country (String country) {
            this.country = country;
            return this;
        }

        public Builder stockout_time (Integer stockout_time) {
            this.stockout_time = stockout_time;
            return this;
        }

        public Builder is_stock_out (Integer is_stock_out) {
            this.is_stock_out = is_stock_out;
            return this;
        }

        public Builder display_stock (Long display_stock) {
            this.display_stock = display_stock;
            return this;
        }
        /**
         * Builds a new message from the builder's current field values, so setter calls made later
         * do not alter messages already built.
         */
        @Override
        public SearchIndexItemPriceAttribute build() {
            return new SearchIndexItemPriceAttribute(this);
        }
    }
}
