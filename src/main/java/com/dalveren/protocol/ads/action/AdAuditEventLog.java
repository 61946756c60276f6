/*
 * Holds one audit event record as an immutable Wire protobuf message with thirteen optional
 * fields, tagged 1 through 13. Callers fill a Builder through its chained setters and call build.
 * build passes every builder field to the all-arguments constructor, which then hands the builder
 * to the Wire base class. Fields left unset stay null: the DEFAULT_ constants are never
 * substituted here, so readers must map null to them themselves. equals compares all thirteen
 * fields, and hashCode folds the same fields in the same order and caches the result in the
 * inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class AdAuditEventLog extends Message {

    /**
     * Defaults for absent fields. No constructor applies them, so to equals and hashCode a null
     * field and its default value are different.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_EVENTID = 0L;
    public static final Integer DEFAULT_AUDIT_EVENT = 0;
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final Long DEFAULT_CTIME = 0L;
    public static final Integer DEFAULT_OPERATORID = 0;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Long DEFAULT_CAMPAIGNID = 0L;
    public static final Long DEFAULT_CLIENT_IP = 0L;
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final String DEFAULT_OPERATOR = "";
    public static final long serialVersionUID = 0L;
    /**
     * UINT64 values are held in a signed Long, so values above Long.MAX_VALUE read back as
     * negative numbers.
     */
    @ProtoField(tag = 1, type = UINT64)
    public final Long id;
    @ProtoField(tag = 2, type = INT64)
    public final Long eventid;
    @ProtoField(tag = 3, type = INT32)
    public final Integer audit_event;
    /**
     * Raw bytes kept opaque; nothing in this class parses them, and equals compares them byte for
     * byte.
     */
    @ProtoField(tag = 4, type = BYTES)
    public final ByteString extinfo;
    @ProtoField(tag = 5, type = INT64)
    public final Long ctime;
    @ProtoField(tag = 6, type = INT32)
    public final Integer operatorid;
    @ProtoField(tag = 7, type = UINT64)
    public final Long userid;
    @ProtoField(tag = 8, type = UINT64)
    public final Long shopid;
    @ProtoField(tag = 9, type = INT64)
    public final Long itemid;
    @ProtoField(tag = 10, type = INT64)
    public final Long campaignid;
    @ProtoField(tag = 11, type = INT64)
    public final Long client_ip;
    @ProtoField(tag = 12, type = INT32)
    public final Integer platform;
    @ProtoField(tag = 13, type = STRING)
    public final String operator;

    /**
     * Used by Builder.build. Java requires this(...) to be the first statement, so setBuilder runs
     * only after all thirteen fields are assigned.
     */
    public AdAuditEventLog(Builder builder) {
        this(builder.id, builder.eventid, builder.audit_event, builder.extinfo, builder.ctime,
                builder.operatorid, builder.userid, builder.shopid, builder.itemid,
                builder.campaignid, builder.client_ip, builder.platform, builder.operator);
        setBuilder(builder);
    }

    /**
     * Stores each argument exactly as given, nulls included, with no defaulting or validation.
     */
    public AdAuditEventLog(Long id, Long eventid, Integer audit_event, ByteString extinfo, Long ctime, Integer operatorid, Long userid, Long shopid, Long itemid, Long campaignid, Long client_ip, Integer platform, String operator) {
        this.id = id;
        this.eventid = eventid;
        this.audit_event = audit_event;
        this.extinfo = extinfo;
        this.ctime = ctime;
        this.operatorid = operatorid;
        this.userid = userid;
        this.shopid = shopid;
        this.itemid = itemid;
        this.campaignid = campaignid;
        this.client_ip = client_ip;
        this.platform = platform;
        this.operator = operator;
    }

    /**
     * Two logs are equal only when all thirteen fields match under Wire's null-aware equals
     * helper. Two nulls match, but null and 0 do not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdAuditEventLog)) {
            return false;
        }
        return equals(this.id, ((AdAuditEventLog) obj).id) &&
                equals(this.eventid, ((AdAuditEventLog) obj).eventid) &&
                equals(this.audit_event, ((AdAuditEventLog) obj).audit_event) &&
                equals(this.extinfo, ((AdAuditEventLog) obj).extinfo) &&
                equals(this.ctime, ((AdAuditEventLog) obj).ctime) &&
                equals(this.operatorid, ((AdAuditEventLog) obj).operatorid) &&
                equals(this.userid, ((AdAuditEventLog) obj).userid) &&
                equals(this.shopid, ((AdAuditEventLog) obj).shopid) &&
                equals(this.itemid, ((AdAuditEventLog) obj).itemid) &&
                equals(this.campaignid, ((AdAuditEventLog) obj).campaignid) &&
                equals(this.client_ip, ((AdAuditEventLog) obj).client_ip) &&
                equals(this.platform, ((AdAuditEventLog) obj).platform) &&
                equals(this.operator, ((AdAuditEventLog) obj).operator);
    }

    /**
     * Builds a base-37 polynomial over the fields in tag order, using 0 for any null field and
     * wrapping on int overflow. For example, id=1 and eventid=2 with the rest null give 1*37+2=39,
     * which is then multiplied by 37 once for each of the eleven later fields. A result that
     * happens to be 0 is not cached, so it is recomputed on every call.
     */
    @Override
    public int hashCode() {
        // A value of 0 in the inherited field means nothing has been cached yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Long l = this.id;
        int operatorHash = 0;
        // Seeds the hash with id and eventid in one step: id's hash times 37, plus eventid's hash.
        int hashCode = ((l != null ? l.hashCode() : 0) * 37) + (this.eventid != null ? this.eventid.hashCode() : 0);
        Integer num = this.audit_event;
        hashCode = (hashCode * 37) + (num != null ? num.hashCode() : 0);
        ByteString byteString = this.extinfo;
        hashCode = (hashCode * 37) + (byteString != null ? byteString.hashCode() : 0);
        l = this.ctime;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        num = this.operatorid;
        hashCode = (hashCode * 37) + (num != null ? num.hashCode() : 0);
        l = this.userid;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        l = this.shopid;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        l = this.itemid;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        l = this.campaignid;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        l = this.client_ip;
        hashCode = (hashCode * 37) + (l != null ? l.hashCode() : 0);
        num = this.platform;
        hashCode = (hashCode * 37) + (num != null ? num.hashCode() : 0);
        String operator = this.operator;
        // operator is folded in last, after platform; operatorHash stays 0 when it is null.
        if (operator != null) {
            operatorHash = operator.hashCode();
        }
        hashCode = (hashCode * 37) + operatorHash;
        // The cached value stays valid because every field is final.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Mutable holder for the thirteen fields. Setters return this so calls can chain, and each
     * build call constructs a new message from the current values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdAuditEventLog> {
        public Long id;
        public Long eventid;
        public Integer audit_event;
        public ByteString extinfo;
        public Long ctime;
        public Integer operatorid;
        public Long userid;
        public Long shopid;
        public Long itemid;
        public Long campaignid;
        public Long client_ip;
        public Integer platform;
        public String operator;

        public Builder() {
        }

        /**
         * Copies every field by reference from an existing log so it can be changed and rebuilt; a
         * null argument leaves all fields null.
         */
        public Builder(AdAuditEventLog AdAuditEventLog) {
            super(AdAuditEventLog);
            if (AdAuditEventLog != null) {
                this.id = AdAuditEventLog.id;
                this.eventid = AdAuditEventLog.eventid;
                this.audit_event = AdAuditEventLog.audit_event;
                this.extinfo = AdAuditEventLog.extinfo;
                this.ctime = AdAuditEventLog.ctime;
                this.operatorid = AdAuditEventLog.operatorid;
                this.userid = AdAuditEventLog.userid;
                this.shopid = AdAuditEventLog.shopid;
                this.itemid = AdAuditEventLog.itemid;
                this.campaignid = AdAuditEventLog.campaignid;
                this.client_ip = AdAuditEventLog.client_ip;
                this.platform = AdAuditEventLog.platform;
                this.operator = AdAuditEventLog.operator;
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

        public Builder audit_event(Integer value) {
            this.audit_event = value;
            return this;
        }

        public Builder extinfo(ByteString value) {
            this.extinfo = value;
            return this;
        }

        public Builder ctime(Long value) {
            this.ctime = value;
            return this;
        }

        public Builder operatorid(Integer value) {
            this.operatorid = value;
            return this;
        }

        public Builder userid(Long value) {
            this.userid = value;
            return this;
        }

        public Builder shopid(Long value) {
            this.shopid = value;
            return this;
        }

        public Builder itemid(Long value) {
            this.itemid = value;
            return this;
        }

        public Builder campaignid(Long value) {
            this.campaignid = value;
            return this;
        }

        public Builder client_ip(Long value) {
            this.client_ip = value;
            return this;
        }

        public Builder platform(Integer value) {
            this.platform = value;
            return this;
        }

        public Builder operator(String value) {
            this.operator = value;
            return this;
        }

        /**
         * Performs no required-field checks, so any field of the result may be null.
         */
        @Override
        public AdAuditEventLog build() {
            return new AdAuditEventLog(this);
        }
    }
}
