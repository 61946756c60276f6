/*
 * Immutable protobuf message that pairs id fields, a 64-bit flags value, a placement number and a
 * timestamp with two raw byte payloads. It is built through the nested Builder or the public
 * constructor and encoded by Wire from the ProtoField tags. The payloads are opaque here, so
 * whatever fills them must also parse them. equals and hashCode span all eight fields, and the
 * hash is cached after the first call.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AdKeywordAuditLog extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * Scalar defaults are published for readers of the message; the constructors never apply them,
     * so unset fields remain null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_EVENTID = 0L;
    public static final Long DEFAULT_ADSID = 0L;
    public static final Long DEFAULT_UPDATE_FLAGS = 0L;
    public static final Integer DEFAULT_AD_PLACEMENT = 0;
    public static final Long DEFAULT_CTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long eventid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long adsid;

    /**
     * update_flags is an unsigned 64-bit field held in a signed Long. A value with the top bit
     * set, such as 1L << 63, reads as negative, so compare it with bit tests or
     * Long.compareUnsigned rather than < or >.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long update_flags;

    /**
     * Empty defaults for the byte payloads. As with the other defaults, a null payload in the
     * builder stays null in the message.
     */
    public static final ByteString DEFAULT_OLD_DATA = ByteString.EMPTY;
    /**
     * Bytes are kept as an okio ByteString, whose equals and hashCode use content, so separate
     * instances holding identical payload bytes compare equal.
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString old_data;

    public static final ByteString DEFAULT_NEW_DATA = ByteString.EMPTY;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString new_data;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer ad_placement;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long ctime;

    /**
     * Routes the builder's eight values through the public constructor, then passes the builder to
     * the Wire base class.
     */
    private AdKeywordAuditLog(Builder builder) {
        this(builder.id, builder.eventid, builder.adsid, builder.update_flags, builder.old_data, builder.new_data, builder.ad_placement, builder.ctime);
        setBuilder(builder);
    }

    public AdKeywordAuditLog(Long id, Long eventid, Long adsid, Long update_flags, ByteString old_data, ByteString new_data, Integer ad_placement, Long ctime) {
        this.id = id;
        this.eventid = eventid;
        this.adsid = adsid;
        this.update_flags = update_flags;
        this.old_data = old_data;
        this.new_data = new_data;
        this.ad_placement = ad_placement;
        this.ctime = ctime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AdKeywordAuditLog)) return false;
        AdKeywordAuditLog o = (AdKeywordAuditLog)obj;
        // Fields are compared in tag order, stopping at the first that differs; payloads are
        // compared by content, not identity.
        return equals(id, o.id)
                && equals(eventid, o.eventid)
                && equals(adsid, o.adsid)
                && equals(update_flags, o.update_flags)
                && equals(old_data, o.old_data)
                && equals(new_data, o.new_data)
                && equals(ad_placement, o.ad_placement)
                && equals(ctime, o.ctime);
    }

    @Override
    public int hashCode() {
        // Cached in the base class field, where 0 marks "not computed". For example, with only
        // adsid = 3L set, the two fields before it contribute 0, giving 3 * 37^5 = 208031871.
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (eventid != null ? eventid.hashCode() : 0);
            result = result * 37 + (adsid != null ? adsid.hashCode() : 0);
            result = result * 37 + (update_flags != null ? update_flags.hashCode() : 0);
            result = result * 37 + (old_data != null ? old_data.hashCode() : 0);
            result = result * 37 + (new_data != null ? new_data.hashCode() : 0);
            result = result * 37 + (ad_placement != null ? ad_placement.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdKeywordAuditLog> {

        public Long id;
        public Long eventid;
        public Long adsid;
        public Long update_flags;
        public ByteString old_data;
        public ByteString new_data;
        public Integer ad_placement;
        public Long ctime;

        public Builder() {
            super();
        }

        /**
         * Copies all eight fields by reference from an existing log so one can be edited and
         * rebuilt; a null message leaves the builder empty.
         */
        public Builder(AdKeywordAuditLog message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.eventid = message.eventid;
            this.adsid = message.adsid;
            this.update_flags = message.update_flags;
            this.old_data = message.old_data;
            this.new_data = message.new_data;
            this.ad_placement = message.ad_placement;
            this.ctime = message.ctime;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder eventid(Long eventid) {
            this.eventid = eventid;
            return this;
        }

        public Builder adsid(Long adsid) {
            this.adsid = adsid;
            return this;
        }

        public Builder update_flags(Long update_flags) {
            this.update_flags = update_flags;
            return this;
        }

        public Builder old_data(ByteString old_data) {
            this.old_data = old_data;
            return this;
        }

        public Builder new_data(ByteString new_data) {
            this.new_data = new_data;
            return this;
        }

        public Builder ad_placement(Integer ad_placement) {
            this.ad_placement = ad_placement;
            return this;
        }

        public Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        @Override
        public AdKeywordAuditLog build() {
            // Creates a fresh immutable message on each call; the builder keeps its values and can
            // be reused.
            return new AdKeywordAuditLog(this);
        }
    }

}
