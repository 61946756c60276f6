/*
 * Immutable Wire protobuf message with eleven optional fields: three ids, a creation time, a
 * voucher code, three integer type codes, a minimum spend and two nested info messages. Instances
 * are made through the nested Builder. Its build() passes the builder to a constructor that copies
 * each builder field into a final field and then calls setBuilder. Builder(UserVoucher) goes the
 * other way, for copy-and-modify. Fields left unset stay null rather than taking the DEFAULT_
 * values. equals and hashCode cover all eleven fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserVoucher extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so a field left unset in the Builder stays null
     * on the message rather than taking this value.
     */
    public static final Long DEFAULT_USER_ID = 0L;
    public static final Long DEFAULT_CREATE_TIME = 0L;
    public static final Long DEFAULT_PROMOTION_ID = 0L;
    public static final String DEFAULT_VOUCHER_CODE = "";
    public static final Integer DEFAULT_VOUCHER_MARKET_TYPE = 0;
    public static final Integer DEFAULT_USE_TYPE = 0;
    public static final Integer DEFAULT_REWARD_TYPE = 0;
    public static final Long DEFAULT_SHOP_ID = 0L;
    public static final Long DEFAULT_MIN_SPEND = 0L;

    /**
     * Tags 1 to 11 are each field's identity in the encoded protobuf bytes; changing or reusing a
     * tag makes previously encoded messages decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long user_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long create_time;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long promotion_id;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String voucher_code;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer voucher_market_type;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer use_type;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer reward_type;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long shop_id;
    
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long min_spend;

    /**
     * No Datatype is given for tags 10 and 11, so they are encoded as nested messages of the
     * field's declared class.
     */
    @ProtoField(tag = 10)
    public final DiscountVoucherInfo discount_info;

    @ProtoField(tag = 11)
    public final CoinCashbackVoucherInfo coin_cashback_info;


    /**
     * Stores every argument as is, null included, with no defaults and no validation, so any
     * combination of fields is accepted.
     */
    public UserVoucher(Long user_id, Long create_time, Long promotion_id, String voucher_code, Integer voucher_market_type, Integer use_type, Integer reward_type, Long shop_id, Long min_spend, DiscountVoucherInfo discount_info, CoinCashbackVoucherInfo coin_cashback_info) {
        this.user_id = user_id;
        this.create_time = create_time;
        this.promotion_id = promotion_id;
        this.voucher_code = voucher_code;
        this.voucher_market_type = voucher_market_type;
        this.use_type = use_type;
        this.reward_type = reward_type;
        this.shop_id = shop_id;
        this.min_spend = min_spend;
        this.discount_info = discount_info;
        this.coin_cashback_info = coin_cashback_info;
    }

    /**
     * This is the path Builder.build() takes: it copies the builder's fields, then setBuilder lets
     * the Wire base class take state held by the builder, such as unknown fields kept from
     * decoding.
     */
    public UserVoucher(UserVoucher.Builder builder) {
        this(builder.user_id, builder.create_time, builder.promotion_id, builder.voucher_code, builder.voucher_market_type, builder.use_type, builder.reward_type, builder.shop_id, builder.min_spend, builder.discount_info, builder.coin_cashback_info);
        setBuilder(builder);
    }

    /**
     * Compares only the eleven declared fields with the base class's null-safe equals helper, so
     * two nulls match; because the class is final, the instanceof check is an exact type check.
     */
    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof UserVoucher)) return false;
        UserVoucher o = (UserVoucher) other;
        return (equals(user_id, o.user_id))
                && (equals(create_time, o.create_time))
                && (equals(promotion_id, o.promotion_id))
                && (equals(voucher_code, o.voucher_code))
                && (equals(voucher_market_type, o.voucher_market_type))
                && (equals(use_type, o.use_type))
                && (equals(reward_type, o.reward_type))
                && (equals(shop_id, o.shop_id))
                && (equals(min_spend, o.min_spend))
                && (equals(discount_info, o.discount_info))
                && (equals(coin_cashback_info, o.coin_cashback_info));
    }

    /**
     * Caches the result in the inherited hashCode field, which works because every field is final.
     * A cached 0 means the hash is not yet computed, so a combination that hashes to exactly 0 is
     * recomputed on each call. Each step multiplies by 37 and adds the next field's hash; a null
     * field adds 0, and int overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (promotion_id != null ? promotion_id.hashCode() : 0);
            result = result * 37 + (voucher_code != null ? voucher_code.hashCode() : 0);
            result = result * 37 + (voucher_market_type != null ? voucher_market_type.hashCode() : 0);
            result = result * 37 + (use_type != null ? use_type.hashCode() : 0);
            result = result * 37 + (reward_type != null ? reward_type.hashCode() : 0);
            result = result * 37 + (shop_id != null ? shop_id.hashCode() : 0);
            result = result * 37 + (min_spend != null ? min_spend.hashCode() : 0);
            result = result * 37 + (discount_info != null ? discount_info.hashCode() : 0);
            result = result * 37 + (coin_cashback_info != null ? coin_cashback_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unsynchronized holder whose public fields can be set directly or through the
     * chaining setters. One builder may build many messages, each taking the field values present
     * at that call.
     */
    public static final class Builder extends Message.Builder<UserVoucher> {
        
        public Long user_id;
        public Long create_time;
        public Long promotion_id;
        public String voucher_code;
        public Integer voucher_market_type;
        public Integer use_type;
        public Integer reward_type;
        public Long shop_id;
        public Long min_spend;
        public DiscountVoucherInfo discount_info;
        public CoinCashbackVoucherInfo coin_cashback_info;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message for copy-and-modify, and a null message gives an empty
         * builder. Nested info messages are shared by reference, not copied.
         */
        public Builder(UserVoucher message) {
            super(message);
            if(message == null) return;
            this.user_id = message.user_id;
            this.create_time = message.create_time;
            this.promotion_id = message.promotion_id;
            this.voucher_code = message.voucher_code;
            this.voucher_market_type = message.voucher_market_type;
            this.use_type = message.use_type;
            this.reward_type = message.reward_type;
            this.shop_id = message.shop_id;
            this.min_spend = message.min_spend;
            this.discount_info = message.discount_info;
            this.coin_cashback_info = message.coin_cashback_info;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder promotion_id(Long promotion_id) {
            this.promotion_id = promotion_id;
            return this;
        }

        public Builder voucher_code(String voucher_code) {
            this.voucher_code = voucher_code;
            return this;
        }

        public Builder voucher_market_type(Integer voucher_market_type) {
            this.voucher_market_type = voucher_market_type;
            return this;
        }

        public Builder use_type(Integer use_type) {
            this.use_type = use_type;
            return this;
        }

        public Builder reward_type(Integer reward_type) {
            this.reward_type = reward_type;
            return this;
        }

        public Builder shop_id(Long shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public Builder min_spend(Long min_spend) {
            this.min_spend = min_spend;
            return this;
        }

        public Builder discount_info(DiscountVoucherInfo discount_info) {
            this.discount_info = discount_info;
            return this;
        }

        public Builder coin_cashback_info(CoinCashbackVoucherInfo coin_cashback_info) {
            this.coin_cashback_info = coin_cashback_info;
            return this;
        }

        /**
         * Performs no checks, so building with nothing set yields a message whose fields are all
         * null.
         */
        @Override
        public UserVoucher build() {
            return new UserVoucher(this);
        }

    }


}
