/*
 * Records one audit entry as an immutable Wire message. It holds ids, an update_flags number, old
 * and new data as opaque bytes, a placement code and a ctime. A Builder gathers the eight fields,
 * and build hands them to the all-arguments constructor, which stores them unchanged, nulls
 * included. equals compares all eight fields, and hashCode combines them in tag order with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class AdAuditLog extends Message {

    /**
     * Defaults for absent fields. The constructors never substitute them, so an unset field stays
     * null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_EVENTID = 0L;
    public static final Long DEFAULT_ADSID = 0L;
    public static final Long DEFAULT_UPDATE_FLAGS = 0L;
    public static final ByteString DEFAULT_OLD_DATA = ByteString.EMPTY;
    public static final ByteString DEFAULT_NEW_DATA = ByteString.EMPTY;
    public static final Integer DEFAULT_AD_PLACEMENT = 0;
    public static final Long DEFAULT_CTIME = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * id and update_flags are UINT64 but held in a signed Long, so values above Long.MAX_VALUE
     * appear negative.
     */
    @ProtoField(tag = 1, type = UINT64)
    public final Long id;
    @ProtoField(tag = 2, type = INT64)
    public final Long eventid;
    @ProtoField(tag = 3, type = INT64)
    public final Long adsid;
    @ProtoField(tag = 4, type = UINT64)
    public final Long update_flags;
    /**
     * old_data and new_data are not decoded here, and equals compares them byte for byte.
     */
    @ProtoField(tag = 5, type = BYTES)
    public final ByteString old_data;
    @ProtoField(tag = 6, type = BYTES)
    public final ByteString new_data;
    @ProtoField(tag = 7, type = INT32)
    public final Integer ad_placement;
    @ProtoField(tag = 8, type = INT64)
    public final Long ctime;

    /**
     * Builder path: the fields are copied first, and only then is the builder given to the Wire
     * base class.
     */
    public AdAuditLog(Builder builder) {
        this(builder.id, builder.eventid, builder.adsid, builder.update_flags, builder.old_data, builder.new_data, builder.ad_placement, builder.ctime);
        setBuilder(builder);
    }

    public AdAuditLog(Long id, Long eventid, Long adsid, Long update_flags, ByteString old_data, ByteString new_data, Integer ad_placement, Long ctime) {
        this.id = id;
        this.eventid = eventid;
        this.adsid = adsid;
        this.update_flags = update_flags;
        this.old_data = old_data;
        this.new_data = new_data;
        this.ad_placement = ad_placement;
        this.ctime = ctime;
    }

    /**
     * Equal only when all eight fields match under Wire's null-aware comparison, so null and 0 are
     * different.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdAuditLog)) {
            return false;
        }
        return equals(this.id, ((AdAuditLog) obj).id) &&
                equals(this.eventid, ((AdAuditLog) obj).eventid) &&
                equals(this.adsid, ((AdAuditLog) obj).adsid) &&
                equals(this.update_flags, ((AdAuditLog) obj).update_flags) &&
                equals(this.old_data, ((AdAuditLog) obj).old_data) &&
                equals(this.new_data, ((AdAuditLog) obj).new_data) &&
                equals(this.ad_placement, ((AdAuditLog) obj).ad_placement) &&
                equals(this.ctime, ((AdAuditLog) obj).ctime);
    }

    /**
     * Multiplies the running total by 37 before adding each field's hash, using 0 for null. For
     * example, with only ctime=5 set the result is 5, since every earlier term is 0. With only
     * adsid=1 set the result is 37^5 = 69343957. A computed 0 is not cached and is recomputed on
     * each call.
     */
    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Long l = this.id;
        int hashCode = ((l != null ? l.hashCode() : 0) * 37) + (this.eventid != null ? this.eventid.hashCode() : 0);
        l = this.adsid;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        l = this.update_flags;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        ByteString byteString = this.old_data;
        hashCode = (hashCode * 37) + (byteString != null ? byteString.hashCode() : 0);
        byteString = this.new_data;
        hashCode = (hashCode * 37) + (byteString != null ? byteString.hashCode() : 0);
        Integer num = this.ad_placement;
        hashCode = (hashCode * 37) + (num != null ? num.hashCode() : 0);
        l = this.ctime;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Setters return this for chaining. build may run any number of times, and each call produces
     * a new AdAuditLog from the current values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdAuditLog> {
        public Long id;
        public Long eventid;
        public Long adsid;
        public Long update_flags;
        public ByteString old_data;
        public ByteString new_data;
        public Integer ad_placement;
        public Long ctime;

        public Builder() {
        }

        /**
         * Starts from an existing log's values, shared by reference; passing null leaves every
         * field null.
         */
        public Builder(AdAuditLog AdAuditLog) {
            super(AdAuditLog);
            if (AdAuditLog != null) {
                this.id = AdAuditLog.id;
                this.eventid = AdAuditLog.eventid;
                this.adsid = AdAuditLog.adsid;
                this.update_flags = AdAuditLog.update_flags;
                this.old_data = AdAuditLog.old_data;
                this.new_data = AdAuditLog.new_data;
                this.ad_placement = AdAuditLog.ad_placement;
                this.ctime = AdAuditLog.ctime;
            }
        }

        public Builder id(Long value) {
            this.id = value;
            return this;
        }

        public Builder eventid(Long value) {
            this.eventid = value;
            return this;
        }

        public Builder adsid(Long value) {
            this.adsid = value;
            return this;
        }

        public Builder update_flags(Long value) {
            this.update_flags = value;
            return this;
        }

        public Builder old_data(ByteString value) {
            this.old_data = value;
            return this;
        }

        public Builder new_data(ByteString value) {
            this.new_data = value;
            return this;
        }

        public Builder ad_placement(Integer value) {
            this.ad_placement = value;
            return this;
        }

        public Builder ctime(Long value) {
            this.ctime = value;
            return this;
        }

        @Override
        public AdAuditLog build() {
            return new AdAuditLog(this);
        }
    }
}
