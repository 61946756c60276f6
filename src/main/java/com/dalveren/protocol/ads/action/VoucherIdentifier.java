/*
 * Immutable Wire protobuf message with three optional fields: a promotion id, a voucher code and a
 * signature string. It is built through its nested Builder in the same way as UserVoucher: build()
 * passes the builder to a constructor that copies the three fields and then calls setBuilder.
 * Unset fields stay null rather than taking the DEFAULT_ values, and equals and hashCode cover
 * exactly these three fields.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoucherIdentifier extends Message {

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_PROMOTION_ID = 0L;
    public static final String DEFAULT_VOUCHER_CODE = "";
    public static final String DEFAULT_SIGNATURE = "";

    /**
     * Tags 1 to 3 identify the fields in encoded bytes and must stay fixed for existing data to
     * decode.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long promotion_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String voucher_code;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String signature;


    public VoucherIdentifier(Long promotion_id, String voucher_code, String signature) {
        this.promotion_id = promotion_id;
        this.voucher_code = voucher_code;
        this.signature = signature;
    }

    public VoucherIdentifier(VoucherIdentifier.Builder builder) {
        this(builder.promotion_id, builder.voucher_code, builder.signature);
        setBuilder(builder);
    }

    /**
     * Only the three declared fields are compared, with null matching null.
     */
    @Override
    public boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof VoucherIdentifier)) return false;
        VoucherIdentifier o = (VoucherIdentifier) other;
        return (equals(promotion_id, o.promotion_id))
                && (equals(voucher_code, o.voucher_code))
                && (equals(signature, o.signature));
    }

    /**
     * Uses the same cached 37-multiplier hash as UserVoucher. For example, promotion_id 1 with
     * both strings null gives 1, then 1*37+0 = 37, then 37*37+0 = 1369.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            result = promotion_id != null ? promotion_id.hashCode() : 0;
            result = result * 37 + (voucher_code != null ? voucher_code.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VoucherIdentifier> {
        
        public Long promotion_id;
        public String voucher_code;
        public String signature;

        public Builder() {
            super();
        }

        /**
         * A null message yields an empty builder; otherwise all three fields are copied for
         * editing.
         */
        public Builder(VoucherIdentifier message) {
            super(message);
            if(message == null) return;
            this.promotion_id = message.promotion_id;
            this.voucher_code = message.voucher_code;
            this.signature = message.signature;
        }

        public Builder promotion_id(Long promotion_id) {
            this.promotion_id = promotion_id;
            return this;
        }

        public Builder voucher_code(String voucher_code) {
            this.voucher_code = voucher_code;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        @Override
        public VoucherIdentifier build() {
            return new VoucherIdentifier(this);
        }

    }


}
