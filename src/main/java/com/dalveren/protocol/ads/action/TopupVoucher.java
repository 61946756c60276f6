/*
 * Represents a voucher as an immutable Wire message with three optional 64-bit fields: id, amount
 * and expiry date. Its nested Builder is filled through setters, and build() feeds those fields to
 * the three-argument constructor and then registers the builder through setBuilder.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupVoucher extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so unset fields remain null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_AMOUNT = 0L;
    public static final Long DEFAULT_EXPIRY_DATE = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long amount;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long expiry_date;
    public TopupVoucher(Builder builder) {
        this(builder.id, builder.amount, builder.expiry_date);
        setBuilder(builder);
    }

    public TopupVoucher(Long id, Long amount, Long expiry_date) {
        this.id = id;
        this.amount = amount;
        this.expiry_date = expiry_date;
    }

    /**
     * Uses Message's two-argument equals for each field, so null fields on both sides match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupVoucher)) {
            return false;
        }
        TopupVoucher other = (TopupVoucher) obj;
        return equals(id, other.id) && equals(amount, other.amount) && equals(expiry_date, other.expiry_date);
    }

    /**
     * The hash is cached in the inherited field, where 0 means not computed. For example, id 1,
     * amount 2 and a null expiry_date give 1, then 1*37+2 = 39, then 39*37+0 = 1443.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (expiry_date != null ? expiry_date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopupVoucher> {

        public Long id;
        public Long amount;
        public Long expiry_date;

        public Builder() {

        }

        /**
         * A null message leaves all three fields null. Otherwise the builder starts from the
         * message's values.
         */
        public Builder(TopupVoucher message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.amount = message.amount;
            this.expiry_date = message.expiry_date;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * No field is required, so build() never rejects the builder, even when every field is
         * null.
         */
        @Override
        public TopupVoucher build() {
            return new TopupVoucher(this);
        }

        public Builder expiry_date(Long expiry_date) {
            this.expiry_date = expiry_date;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }
    }

}
