/*
 * Immutable protobuf message with four optional int64 fields at tags 1 to 4. Values are built
 * either through the nested Builder or through the four-argument constructor. Builder collects
 * values by chained setters, and build() passes them to the Builder constructor, which delegates
 * to the field constructor and then hands the builder to the Wire base class. Equality and hashing
 * cover all four fields and treat null as a value of its own. The hash is computed once and cached
 * in the inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupPackage extends Message {

    /**
     * These are fallbacks for the Wire runtime when a field is absent. The constructors never
     * substitute them, so an unset field stays null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_ORIGINAL_PRICE = 0L;
    public static final Long DEFAULT_DISCOUNT_PRICE = 0L;
    public static final Long DEFAULT_EXPIRY_DATE = 0L;
    public static final long serialVersionUID = 0L;

    /**
     * Tag numbers fix the wire encoding, so changing one breaks compatibility with data already
     * written.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long original_price;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long discount_price;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long expiry_date;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupPackage)) {
            return false;
        }
        TopupPackage other = (TopupPackage) obj;
        // Uses the base class's null-safe two-argument equals, so a field that is null in both
        // packages counts as equal.
        return equals(this.id, other.id) && equals(this.original_price, other.original_price) && equals(this.discount_price, other.discount_price) && equals(this.expiry_date, other.expiry_date);
    }

    public int hashCode() {
        // Zero means not yet computed, so a hash that truly sums to zero is recomputed on every
        // call, which still gives the same result.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Long idValue = this.id;
        int lastHash = 0;
        // Each step multiplies the running sum by 37 before adding the next field, and int
        // overflow wraps silently. For example, id=1 with every other field null gives 1*37=37,
        // then 37*37=1369, then 1369*37=50653, plus 0 for expiry_date, so 50653.
        int result = (idValue != null ? idValue.hashCode() : 0) * 37;
        Long originalPrice = this.original_price;
        result = (result + (originalPrice != null ? originalPrice.hashCode() : 0)) * 37;
        Long discountPrice = this.discount_price;
        result = (result + (discountPrice != null ? discountPrice.hashCode() : 0)) * 37;
        Long expiryDate = this.expiry_date;
        if (expiryDate != null) {
            lastHash = expiryDate.hashCode();
        }
        int total = result + lastHash;
        this.hashCode = total;
        return total;
    }

    public TopupPackage(Long id, Long original_price, Long discount_price, Long expiry_date) {
        this.id = id;
        this.original_price = original_price;
        this.discount_price = discount_price;
        this.expiry_date = expiry_date;
    }

    public TopupPackage(Builder builder) {
        this(builder.id, builder.original_price, builder.discount_price, builder.expiry_date);
        // Runs after the fields are stored, so the base class can take over whatever else the
        // builder holds, such as unknown fields.
        setBuilder(builder);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopupPackage> {

        public Long discount_price;
        public Long expiry_date;
        public Long id;
        public Long original_price;

        public Builder() {
        }

        /**
         * A null message yields an empty builder; otherwise all four values are copied so callers
         * can change some and build a new package.
         */
        public Builder(TopupPackage message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.original_price = message.original_price;
                this.discount_price = message.discount_price;
                this.expiry_date = message.expiry_date;
            }
        }

        /**
         * Builds with whatever is set; missing fields become null and nothing requires any of
         * them.
         */
        public TopupPackage build() {
            return new TopupPackage(this);
        }

        public Builder discount_price(Long discount_price) {
            this.discount_price = discount_price;
            return this;
        }

        public Builder expiry_date(Long expiry_date) {
            this.expiry_date = expiry_date;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder original_price(Long original_price) {
            this.original_price = original_price;
            return this;
        }
    }
}
