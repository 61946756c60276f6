/*
 * Holds one immutable protobuf message with six optional scalar fields about a credit order and
 * its balance. Callers fill the nested Builder with chained setters, and build passes the builder
 * to the constructor, which stores each field and then calls setBuilder. equals and hashCode read
 * the same six fields, and the hash is cached in the inherited hashCode field after its first
 * computation.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdsCreditInfo extends Message {

    /**
     * Neither constructor applies these defaults, so a field left unset on the Builder stays null
     * in the message rather than taking its default.
     */
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_ORDER_TYPE = 0;
    public static final Long DEFAULT_BALANCE_BEFORE = 0L;
    public static final Long DEFAULT_BALANCE_AFTER = 0L;
    public static final Integer DEFAULT_MAIN_TYPE = 0;
    public static final Boolean DEFAULT_WITH_EXPIRY = Boolean.FALSE;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long order_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer order_type;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long balance_before;
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long balance_after;
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer main_type;
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public final Boolean with_expiry;
    public static final long serialVersionUID = 0L;

    public AdsCreditInfo(Long order_id, Integer order_type, Long balance_before,
                          Long balance_after, Integer main_type, Boolean with_expiry) {
        this.order_id = order_id;
        this.order_type = order_type;
        this.balance_before = balance_before;
        this.balance_after = balance_after;
        this.main_type = main_type;
        this.with_expiry = with_expiry;
    }

    public AdsCreditInfo(Builder builder) {
        this(builder.order_id, builder.order_type, builder.balance_before, builder.balance_after,
             builder.main_type, builder.with_expiry);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdsCreditInfo)) {
            return false;
        }
        AdsCreditInfo o = (AdsCreditInfo) obj;
        // Fields are compared in declaration order with the inherited two-argument equals helper,
        // and the chain stops at the first mismatch.
        if (equals(this.order_id, o.order_id) && equals(this.order_type, o.order_type) && equals(
            this.balance_before, o.balance_before) && equals(this.balance_after, o.balance_after) && equals(
            this.main_type, o.main_type) && equals(this.with_expiry, o.with_expiry)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A stored value of zero means the hash is not yet computed. A message whose fields all
        // hash to zero, such as one with every field null, therefore recomputes on each call but
        // still returns zero.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        Long orderId = this.order_id;
        // Each step adds one field's hash to the running total and multiplies by 37, and a null
        // field adds 0. With only order_id set to 1, the total goes 37, 1369, 50653, 1874161,
        // 69343957 and ends there because the remaining fields add nothing.
        int withOrderId = (orderId != null ? orderId.hashCode() : 0) * 37;
        Integer orderType = this.order_type;
        int withOrderType = (withOrderId + (orderType != null ? orderType.hashCode() : 0)) * 37;
        Long balanceBefore = this.balance_before;
        int withBalanceBefore = (withOrderType + (balanceBefore != null ? balanceBefore.hashCode() : 0)) * 37;
        Long balanceAfter = this.balance_after;
        int withBalanceAfter = (withBalanceBefore + (balanceAfter != null ? balanceAfter.hashCode() : 0)) * 37;
        Integer mainType = this.main_type;
        int withMainType = (withBalanceAfter + (mainType != null ? mainType.hashCode() : 0)) * 37;
        Boolean withExpiry = this.with_expiry;
        // The last field is added without the multiplier, so with only with_expiry set to true the
        // result is Boolean.TRUE's hash, 1231.
        int combined = withMainType + (withExpiry != null ? withExpiry.hashCode() : 0);
        this.hashCode = combined;
        return combined;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdsCreditInfo> {
        public Long balance_after;
        public Long balance_before;
        public Integer main_type;
        public Long order_id;
        public Integer order_type;
        public Boolean with_expiry;

        public Builder() {
        }

        /**
         * Starts from an existing message and copies all six fields when it is not null. With null
         * it leaves every field null, like the no-argument constructor.
         */
        public Builder(AdsCreditInfo message) {
            super(message);
            if (message != null) {
                this.order_id = message.order_id;
                this.order_type = message.order_type;
                this.balance_before = message.balance_before;
                this.balance_after = message.balance_after;
                this.main_type = message.main_type;
                this.with_expiry = message.with_expiry;
            }
        }

        /**
         * Each setter stores its argument as given, null included, and returns the same builder so
         * calls can be chained.
         */
        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder balance_before(Long balance_before) {
            this.balance_before = balance_before;
            return this;
        }

        public Builder balance_after(Long balance_after) {
            this.balance_after = balance_after;
            return this;
        }

        public Builder main_type(Integer main_type) {
            this.main_type = main_type;
            return this;
        }

        public Builder with_expiry(Boolean with_expiry) {
            this.with_expiry = with_expiry;
            return this;
        }

        @Override
        public AdsCreditInfo build() {
            return new AdsCreditInfo(this);
        }
    }
}
