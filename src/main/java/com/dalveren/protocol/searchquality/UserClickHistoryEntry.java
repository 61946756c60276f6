/*
 * Holds one click record (item id, shop id, location and timestamp) as an immutable Wire protobuf
 * message. Callers fill the nested Builder's public fields or chain its setters, then build()
 * passes the Builder to the message constructor, which copies the four values and hands the
 * builder to the base Message through setBuilder. equals and hashCode both cover the same four
 * fields, and the hash is cached in the inherited hashCode field after it is first computed.
 */
package com.dalveren.protocol.searchquality;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserClickHistoryEntry extends Message {

    /**
     * The constructors shown never apply these DEFAULT_ values, so a field left unset in the
     * Builder stays null in the message.
     */
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Integer DEFAULT_LOCATION = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 are the protobuf field numbers used on the wire; renumbering or retyping a field
     * stops the message from reading data encoded with the old layout.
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
            type = Message.Datatype.INT32
    )
    public final Integer location;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT64
    )
    public final Long timestamp;

    public UserClickHistoryEntry(UserClickHistoryEntry.Builder builder) {
        this(builder.itemid, builder.shopid, builder.location, builder.timestamp);
        this.setBuilder(builder);
    }

    public UserClickHistoryEntry(Long itemid, Integer shopid, Integer location, Long timestamp) {
        this.itemid = itemid;
        this.shopid = shopid;
        this.location = location;
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof UserClickHistoryEntry) {
                UserClickHistoryEntry other = (UserClickHistoryEntry) obj;
                return this.equals(this.itemid, other.itemid) && this.equals(this.shopid, other.shopid) && this.equals(this.location, other.location) && this.equals(this.timestamp, other.timestamp);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // A stored 0 means the hash is not yet computed, so a message whose fields hash to 0 is
        // rehashed on every call; a null field and a zero field both add 0. Example: itemid 5,
        // shopid 2, location 0 and timestamp null give 5*37=185, 185+2=187, 187*37+0=6919,
        // 6919*37+0=256003.
        if (result == 0) {
            result = (this.itemid != null ? this.itemid.hashCode() : 0) * 37;
            result += this.shopid != null ? this.shopid.hashCode() : 0;
            result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserClickHistoryEntry> {

        public Long itemid;
        public Integer shopid;
        public Integer location;
        public Long timestamp;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a caller can change some fields and build
         * a new one; the original keeps its final fields, and a null message leaves every field
         * null.
         */
        public Builder(UserClickHistoryEntry message) {
            super(message);
            if (message != null) {
                this.itemid = message.itemid;
                this.shopid = message.shopid;
                this.location = message.location;
                this.timestamp = message.timestamp;
            }

        }

        public UserClickHistoryEntry.Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public UserClickHistoryEntry.Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public UserClickHistoryEntry.Builder location(Integer location) {
            this.location = location;
            return this;
        }

        public UserClickHistoryEntry.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public UserClickHistoryEntry build() {
            return new UserClickHistoryEntry(this);
        }
    }
}
