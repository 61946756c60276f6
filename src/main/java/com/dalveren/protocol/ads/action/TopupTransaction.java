/*
 * Immutable protobuf message with an int64 order id and amount and int32 user and shop ids, at
 * tags 1 to 4. Values flow from chained Builder setters through build() and the field constructor,
 * which stores them as given, null included. Equality covers all four fields with null-safe
 * comparison. The hash is built once in a 37-multiplier chain and cached in the inherited field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupTransaction extends Message {

    public static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ORDER_ID = 0L;
    /**
     * The Integer defaults match the int32 fields and the Long ones match the int64 fields; the
     * constructors apply none of them.
     */
    public static final Integer DEFAULT_USER_ID = 0;
    public static final Integer DEFAULT_SHOP_ID = 0;
    public static final Long DEFAULT_AMOUNT = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long order_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer user_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer shop_id;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long amount;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupTransaction)) {
            return false;
        }
        TopupTransaction topupTransaction = (TopupTransaction) obj;
        // All four fields must match, and null matches only null.
        return equals(this.order_id, topupTransaction.order_id) && equals(this.user_id, topupTransaction.user_id) && equals(this.shop_id, topupTransaction.shop_id) && equals(this.amount, topupTransaction.amount);
    }

    public int hashCode() {
        // Zero marks not yet computed, so a transaction whose fields all hash to zero, such as an
        // all-null one, is rehashed on each call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Long orderId = this.order_id;
        int lastHash = 0;
        // For example, order_id 2, user_id 3, shop_id null and amount 4 give 2*37=74, then
        // (74+3)*37=2849, then (2849+0)*37=105413, plus 4 = 105417.
        int result = (orderId != null ? orderId.hashCode() : 0) * 37;
        Integer userId = this.user_id;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 37;
        Integer shopId = this.shop_id;
        result = (result + (shopId != null ? shopId.hashCode() : 0)) * 37;
        Long amountValue = this.amount;
        if (amountValue != null) {
            lastHash = amountValue.hashCode();
        }
        int total = result + lastHash;
        this.hashCode = total;
        return total;
    }

    /**
     * There is no range or sign check on the amount or the ids; any value, including a negative
     * one, is stored as given.
     */
    public TopupTransaction(Long order_id, Integer user_id, Integer shop_id, Long amount) {
        this.order_id = order_id;
        this.user_id = user_id;
        this.shop_id = shop_id;
        this.amount = amount;
    }

    public TopupTransaction(Builder builder) {
        this(builder.order_id, builder.user_id, builder.shop_id, builder.amount);
        setBuilder(builder);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopupTransaction> {

        public Long amount;
        public Long order_id;
        public Integer shop_id;
        public Integer user_id;

        public Builder() {
        }

        /**
         * Copying from null yields an empty builder; otherwise the four values are copied so
         * setters can change some fields before building a new transaction.
         */
        public Builder(TopupTransaction topupTransaction) {
            super(topupTransaction);
            if (topupTransaction != null) {
                this.order_id = topupTransaction.order_id;
                this.user_id = topupTransaction.user_id;
                this.shop_id = topupTransaction.shop_id;
                this.amount = topupTransaction.amount;
            }
        }

        /**
         * Fields never set stay null in the result.
         */
        public TopupTransaction build() {
            return new TopupTransaction(this);
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder shop_id(Integer shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }
    }
}
