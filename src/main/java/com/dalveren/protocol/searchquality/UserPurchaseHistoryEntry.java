/*
 * Holds one purchase record (item id, shop id, sold count and timestamp) as an immutable Wire
 * protobuf message, the element type of the purchase-history list. Callers set fields on the
 * nested Builder, build() passes it to the constructor that copies the four values, and equals and
 * hashCode cover those same four fields. The hash is cached in the inherited hashCode field once
 * it is nonzero.
 */
package com.dalveren.protocol.searchquality;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserPurchaseHistoryEntry extends Message {

    /**
     * These zero defaults are not applied by the constructors shown; an unset Builder field stays
     * null in the built message.
     */
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Long DEFAULT_SOLD = 0L;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 fix the protobuf field numbers; sold is INT64 like itemid, while shopid is
     * INT32, and changing a tag or type breaks compatibility with data already encoded.
     */
    @ProtoField(
            tag = 1,
            type = Message.Datatype.INT64
    )
    public final Long itemid;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer shopid;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.INT64
    )
    public final Long sold;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT64
    )
    public final Long timestamp;

    public UserPurchaseHistoryEntry(UserPurchaseHistoryEntry.Builder builder) {
        this(builder.itemid, builder.shopid, builder.sold, builder.timestamp);
        this.setBuilder(builder);
    }

    public UserPurchaseHistoryEntry(Long itemid, Integer shopid, Long sold, Long timestamp) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.sold = sold;
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof UserPurchaseHistoryEntry) {
                UserPurchaseHistoryEntry other = (UserPurchaseHistoryEntry) obj;
                return this.equals(this.itemid, other.itemid) && this.equals(this.shopid, other.shopid) && this.equals(this.sold, other.sold) && this.equals(this.timestamp, other.timestamp);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The cache check treats 0 as not computed, so an all-null or all-zero entry is rehashed
        // each call. Example: itemid 7, shopid 3, sold 10 and timestamp null give 7*37=259,
        // 259+3=262, 262*37+10=9704, 9704*37+0=359048.
        if (result == 0) {
            result = (this.itemid != null ? this.itemid.hashCode() : 0) * 37;
            result += this.shopid != null ? this.shopid.hashCode() : 0;
            result = result * 37 + (this.sold != null ? this.sold.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserPurchaseHistoryEntry> {

        public Long itemid;
        public Integer shopid;
        public Long sold;
        public Long timestamp;

        public Builder() {
        }

        /**
         * Copies an existing entry's fields so some can be changed before a new build; a null
         * message leaves all four fields null.
         */
        public Builder(UserPurchaseHistoryEntry message) {
            super(message);
            if (message != null) {
                this.itemid = message.itemid;
                this.shopid = message.shopid;
                this.sold = message.sold;
                this.timestamp = message.timestamp;
            }

        }

        public UserPurchaseHistoryEntry.Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public UserPurchaseHistoryEntry.Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public UserPurchaseHistoryEntry.Builder sold(Long sold) {
            this.sold = sold;
            return this;
        }

        public UserPurchaseHistoryEntry.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public UserPurchaseHistoryEntry build() {
            return new UserPurchaseHistoryEntry(this);
        }
    }
}
