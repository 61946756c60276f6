/*
 * Immutable Wire protobuf message carrying one item's order statistics under tags 1 to 9, all
 * optional. It holds the item id, shop id and region, then 7-day and 30-day pairs of placed order
 * count, items sold and gmv. A nested Builder collects the values through chaining setters or
 * copies them from an existing message. build passes the builder to the constructor, which assigns
 * each field directly since none is a collection. equals requires all nine fields to match, and
 * hashCode folds them in declaration order and caches the result.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ItemOrderMartData extends Message {

    public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
    public static final Integer DEFAULT_SHOP_ID = Integer.valueOf(0);
    public static final String DEFAULT_REGION = "";
    /**
     * Each counter default reuses the same boxed zero as the item id default. They share one Long
     * instance, which matters only for reference comparison, not for equals.
     */
    public static final Long DEFAULT_PLACED_ORDER_CNT_7D = DEFAULT_ITEM_ID;
    public static final Long DEFAULT_PLACED_ORDER_CNT_30D = DEFAULT_ITEM_ID;
    public static final Long DEFAULT_ITEM_SOLD_7D = DEFAULT_ITEM_ID;
    public static final Long DEFAULT_ITEM_SOLD_30D = DEFAULT_ITEM_ID;
    public static final Long DEFAULT_GMV_7D = DEFAULT_ITEM_ID;
    public static final Long DEFAULT_GMV_30D = DEFAULT_ITEM_ID;

    public static final long serialVersionUID = 0L;

    public ItemOrderMartData(ItemOrderMartData.Builder builder) {
        // Arguments follow the declared tag order. Because six of them are Long, swapping two
        // counters here would still compile, so positions must stay in step with the field
        // constructor below.
        this(builder.item_id, builder.shop_id, builder.region, builder.placed_order_cnt_7d, builder.placed_order_cnt_30d, builder.item_sold_7d, builder.item_sold_30d, builder.gmv_7d, builder.gmv_30d);
        setBuilder(builder);
    }

    /**
     * Fields are assigned as given, with no null checks or defaulting, so an unset counter stays
     * null rather than becoming 0.
     */
    public ItemOrderMartData(Long item_id, Integer shop_id, String region, Long placed_order_cnt_7d, Long placed_order_cnt_30d, Long item_sold_7d, Long item_sold_30d, Long gmv_7d, Long gmv_30d) {
        this.item_id = item_id;
        this.shop_id = shop_id;
        this.region = region;
        this.placed_order_cnt_7d = placed_order_cnt_7d;
        this.placed_order_cnt_30d = placed_order_cnt_30d;
        this.item_sold_7d = item_sold_7d;
        this.item_sold_30d = item_sold_30d;
        this.gmv_7d = gmv_7d;
        this.gmv_30d = gmv_30d;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ItemOrderMartData)) {
            return false;
        }
        ItemOrderMartData other = (ItemOrderMartData) object;
        // A null field matches only another null, so a message with gmv_7d unset is not equal to
        // one with gmv_7d explicitly 0.
        return equals(item_id, other.item_id)
                && equals(shop_id, other.shop_id)
                && equals(region, other.region)
                && equals(placed_order_cnt_7d, other.placed_order_cnt_7d)
                && equals(placed_order_cnt_30d, other.placed_order_cnt_30d)
                && equals(item_sold_7d, other.item_sold_7d)
                && equals(item_sold_30d, other.item_sold_30d)
                && equals(gmv_7d, other.gmv_7d)
                && equals(gmv_30d, other.gmv_30d);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Fields fold in declaration order, so each earlier field is multiplied by 37 once more
        // than the next, and int overflow wraps silently. Example: with only gmv_7d 1 and gmv_30d
        // 7 set, the first seven steps give 0, then 1, then 1*37+7=44. A message whose hash comes
        // out 0, such as one with every field null, is recomputed on each call.
        if (result == 0) {
            result = item_id != null ? item_id.hashCode() : 0;
            result = result * 37 + (shop_id != null ? shop_id.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            result = result * 37 + (placed_order_cnt_7d != null ? placed_order_cnt_7d.hashCode() : 0);
            result = result * 37 + (placed_order_cnt_30d != null ? placed_order_cnt_30d.hashCode() : 0);
            result = result * 37 + (item_sold_7d != null ? item_sold_7d.hashCode() : 0);
            result = result * 37 + (item_sold_30d != null ? item_sold_30d.hashCode() : 0);
            result = result * 37 + (gmv_7d != null ? gmv_7d.hashCode() : 0);
            result = result * 37 + (gmv_30d != null ? gmv_30d.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long item_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer shop_id;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String region;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long placed_order_cnt_7d;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long placed_order_cnt_30d;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long item_sold_7d;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long item_sold_30d;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long gmv_7d;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long gmv_30d;

    public static final class Builder extends Message.Builder<ItemOrderMartData> {

        public Long item_id;
        public Integer shop_id;
        public String region;
        public Long placed_order_cnt_7d;
        public Long placed_order_cnt_30d;
        public Long item_sold_7d;
        public Long item_sold_30d;
        public Long gmv_7d;
        public Long gmv_30d;

        public Builder() {
            super();
        }

        /**
         * This copies all nine fields by reference. With a null message the early return leaves
         * every field null.
         */
        public Builder(ItemOrderMartData message) {
            super(message);
            if (message == null) {
                return;
            }
            this.item_id = message.item_id;
            this.shop_id = message.shop_id;
            this.region = message.region;
            this.placed_order_cnt_7d = message.placed_order_cnt_7d;
            this.placed_order_cnt_30d = message.placed_order_cnt_30d;
            this.item_sold_7d = message.item_sold_7d;
            this.item_sold_30d = message.item_sold_30d;
            this.gmv_7d = message.gmv_7d;
            this.gmv_30d = message.gmv_30d;
        }

        public ItemOrderMartData.Builder item_id(Long item_id) {
            this.item_id = item_id;
            return this;
        }

        public ItemOrderMartData.Builder shop_id(Integer shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public ItemOrderMartData.Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * Counter setters store the value unchecked, so negative or null values pass straight
         * through to the message.
         */
        public ItemOrderMartData.Builder placed_order_cnt_7d(Long placed_order_cnt_7d) {
            this.placed_order_cnt_7d = placed_order_cnt_7d;
            return this;
        }

        public ItemOrderMartData.Builder placed_order_cnt_30d(Long placed_order_cnt_30d) {
            this.placed_order_cnt_30d = placed_order_cnt_30d;
            return this;
        }

        public ItemOrderMartData.Builder item_sold_7d(Long item_sold_7d) {
            this.item_sold_7d = item_sold_7d;
            return this;
        }

        public ItemOrderMartData.Builder item_sold_30d(Long item_sold_30d) {
            this.item_sold_30d = item_sold_30d;
            return this;
        }

        public ItemOrderMartData.Builder gmv_7d(Long gmv_7d) {
            this.gmv_7d = gmv_7d;
            return this;
        }

        public ItemOrderMartData.Builder gmv_30d(Long gmv_30d) {
            this.gmv_30d = gmv_30d;
            return this;
        }

        @Override
        public ItemOrderMartData build() {
            return new ItemOrderMartData(this);
        }
    }
}
