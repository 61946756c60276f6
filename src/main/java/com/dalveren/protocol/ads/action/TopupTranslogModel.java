/*
 * Holds one top-up transaction record as an immutable Wire protocol-buffer message with fifteen
 * optional fields covering the order, user and shop, amount, status, a notified flag, times,
 * package pricing and voucher details. Callers fill the nested Builder with chained setters, or
 * seed it from an existing message, then call build(). build() passes every builder field to the
 * field-by-field constructor and then hands the builder to setBuilder. equals compares all fifteen
 * fields, and hashCode folds them into a cached value. The Status enum maps three outcome names to
 * the wire numbers 0 to 2.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class TopupTranslogModel extends Message {

    /**
     * Each default is zero or false, but neither constructor reads these constants, so a field the
     * builder never set stays null in the message rather than taking the value here.
     */
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_ORDER_TYPE = 0;
    public static final Integer DEFAULT_USER_ID = 0;
    public static final Integer DEFAULT_SHOP_ID = 0;
    public static final Long DEFAULT_AMOUNT = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Boolean DEFAULT_NOTIFIED = false;
    public static final Long DEFAULT_ORDER_TIME = 0L;
    public static final Long DEFAULT_PACKAGE_ID = 0L;
    public static final Long DEFAULT_DISCOUNT_PRICE = 0L;
    public static final Long DEFAULT_ORIGINAL_PRICE = 0L;
    public static final Long DEFAULT_PACKAGE_EXPIRY = 0L;
    public static final Long DEFAULT_VOUCHER_ID = 0L;
    public static final Long DEFAULT_VOUCHER_AMOUNT = 0L;
    public static final Long DEFAULT_VOUCHER_EXPIRY = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * Each ProtoField annotation fixes the field's tag and wire type used in encoding. Changing a
     * tag or type makes already-encoded data decode into the wrong field. Tags 1 to 15 each fit in
     * a one-byte key under the protobuf encoding.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long order_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer order_type;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer user_id;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer shop_id;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long amount;
    /**
     * status is a plain Integer, not the Status enum declared below, so any number, including one
     * outside 0 to 2, is stored and encoded unchecked.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer status;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public final Boolean notified;
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long order_time;
    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long package_id;
    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long discount_price;
    @ProtoField(tag = 11, type = Datatype.INT64)
    public final Long original_price;
    @ProtoField(tag = 12, type = Datatype.INT64)
    public final Long package_expiry;
    @ProtoField(tag = 13, type = Datatype.INT64)
    public final Long voucher_id;
    @ProtoField(tag = 14, type = Datatype.INT64)
    public final Long voucher_amount;
    @ProtoField(tag = 15, type = Datatype.INT64)
    public final Long voucher_expiry;
    /**
     * The arguments must stay in the exact order of the fifteen-parameter constructor. Many of its
     * parameters share the type Long or Integer, so swapping two of them would still compile and
     * silently put values in the wrong fields. setBuilder runs only after all fields are assigned.
     */
    public TopupTranslogModel(Builder builder) {
        this(builder.order_id, builder.order_type, builder.user_id, builder.shop_id, builder.amount, builder.status,
                builder.notified, builder.order_time, builder.package_id, builder.discount_price,
                builder.original_price, builder.package_expiry, builder.voucher_id, builder.voucher_amount,
                builder.voucher_expiry);
        setBuilder(builder);
    }

    /**
     * Assigns each reference as given, with no validation, so any field may be null. This path
     * skips the builder and setBuilder entirely.
     */
    public TopupTranslogModel(Long order_id, Integer order_type, Integer user_id, Integer shop_id, Long amount,
            Integer status, Boolean notified, Long order_time, Long package_id, Long discount_price,
            Long original_price, Long package_expiry, Long voucher_id, Long voucher_amount, Long voucher_expiry) {
        this.order_id = order_id;
        this.order_type = order_type;
        this.user_id = user_id;
        this.shop_id = shop_id;
        this.amount = amount;
        this.status = status;
        this.notified = notified;
        this.order_time = order_time;
        this.package_id = package_id;
        this.discount_price = discount_price;
        this.original_price = original_price;
        this.package_expiry = package_expiry;
        this.voucher_id = voucher_id;
        this.voucher_amount = voucher_amount;
        this.voucher_expiry = voucher_expiry;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupTranslogModel)) {
            return false;
        }
        TopupTranslogModel other = (TopupTranslogModel) obj;
        // Uses Message's two-argument equals to compare each pair of fields in declaration order,
        // stopping at the first mismatch. Two messages whose fields are all null therefore compare
        // equal.
        return equals(order_id, other.order_id) && equals(order_type, other.order_type) && equals(user_id,
                other.user_id) && equals(shop_id, other.shop_id) && equals(amount, other.amount) && equals(status,
                other.status) && equals(notified, other.notified) && equals(order_time,
                other.order_time) && equals(package_id, other.package_id) && equals(discount_price,
                other.discount_price) && equals(original_price, other.original_price) && equals(package_expiry,
                other.package_expiry) && equals(voucher_id, other.voucher_id) && equals(voucher_amount,
                other.voucher_amount) && equals(voucher_expiry, other.voucher_expiry);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
     * field is mixed in as result * 37 + its hash, with 0 for null. For example, order_id 1 and
     * order_type 2 with the rest null give 1*37+2 = 39, then 39 times 37 for each of the thirteen
     * remaining null fields. A message whose hash comes out to 0, such as one with every field
     * null, is recomputed on every call, which still yields the same value.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (shop_id != null ? shop_id.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (notified != null ? notified.hashCode() : 0);
            result = result * 37 + (order_time != null ? order_time.hashCode() : 0);
            result = result * 37 + (package_id != null ? package_id.hashCode() : 0);
            result = result * 37 + (discount_price != null ? discount_price.hashCode() : 0);
            result = result * 37 + (original_price != null ? original_price.hashCode() : 0);
            result = result * 37 + (package_expiry != null ? package_expiry.hashCode() : 0);
            result = result * 37 + (voucher_id != null ? voucher_id.hashCode() : 0);
            result = result * 37 + (voucher_amount != null ? voucher_amount.hashCode() : 0);
            result = result * 37 + (voucher_expiry != null ? voucher_expiry.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each constant carries its wire number, and getValue returns that number for ProtoEnum.
     */
    public enum Status implements ProtoEnum {
        PROCESSING(0),
        FAIL(1),
        SUCCESS(2);

        public final int value;

        private Status(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Holds public mutable copies of all fifteen fields. Each setter assigns one field and returns
     * this for chaining, and passing null clears that field. The setters appear alphabetically,
     * not in tag order.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TopupTranslogModel> {

        public Long order_id;
        public Integer order_type;
        public Integer user_id;
        public Integer shop_id;
        public Long amount;
        public Integer status;
        public Boolean notified;
        public Long order_time;
        public Long package_id;
        public Long discount_price;
        public Long original_price;
        public Long package_expiry;
        public Long voucher_id;
        public Long voucher_amount;
        public Long voucher_expiry;

        public Builder() {

        }

        /**
         * super(message) lets the base builder take what it keeps from the message. A null message
         * returns early, leaving every field null as with the no-argument builder.
         */
        public Builder(TopupTranslogModel message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.order_type = message.order_type;
            this.user_id = message.user_id;
            this.shop_id = message.shop_id;
            this.amount = message.amount;
            this.status = message.status;
            this.notified = message.notified;
            this.order_time = message.order_time;
            this.package_id = message.package_id;
            this.discount_price = message.discount_price;
            this.original_price = message.original_price;
            this.package_expiry = message.package_expiry;
            this.voucher_id = message.voucher_id;
            this.voucher_amount = message.voucher_amount;
            this.voucher_expiry = message.voucher_expiry;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * No field here is labelled REQUIRED, so build() runs no checks. Each call creates a new
         * message holding the current field values. Later setter calls do not alter messages
         * already built, because the wrapper values are immutable and the message fields are
         * final.
         */
        @Override
        public TopupTranslogModel build() {
            return new TopupTranslogModel(this);
        }

        public Builder discount_price(Long discount_price) {
            this.discount_price = discount_price;
            return this;
        }

        public Builder notified(Boolean notified) {
            this.notified = notified;
            return this;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder order_time(Long order_time) {
            this.order_time = order_time;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder original_price(Long original_price) {
            this.original_price = original_price;
            return this;
        }

        public Builder package_expiry(Long package_expiry) {
            this.package_expiry = package_expiry;
            return this;
        }

        public Builder package_id(Long package_id) {
            this.package_id = package_id;
            return this;
        }

        public Builder shop_id(Integer shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder voucher_amount(Long voucher_amount) {
            this.voucher_amount = voucher_amount;
            return this;
        }

        public Builder voucher_expiry(Long voucher_expiry) {
            this.voucher_expiry = voucher_expiry;
            return this;
        }

        public Builder voucher_id(Long voucher_id) {
            this.voucher_id = voucher_id;
            return this;
        }
    }

}
