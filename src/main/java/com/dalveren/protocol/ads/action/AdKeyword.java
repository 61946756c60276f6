/*
 * Immutable protobuf message of twelve scalar fields. It is built either directly through the
 * public constructor or through the nested Builder, whose setters fill public fields and whose
 * build() passes itself to the private constructor. The Wire library encodes and decodes it from
 * the ProtoField tags, so the tag numbers and datatypes define the wire format, not the Java field
 * order. equals and hashCode cover all twelve fields, and the hash is cached in the base class
 * field after it is first computed.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdKeyword extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * These defaults are exposed for callers only. Neither constructor substitutes them, so a
     * field left unset stays null in the message.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_ADSID = 0L;
    public static final Long DEFAULT_CAMPAIGNID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_TERM = "";
    public static final Long DEFAULT_PRICE = 0L;
    public static final Integer DEFAULT_KW_STATUS = 0;
    public static final Integer DEFAULT_MATCH_TYPE = 0;
    public static final String DEFAULT_ALGO = "";
    public static final Long DEFAULT_CTIME = 0L;
    public static final Long DEFAULT_MTIME = 0L;
    public static final Boolean DEFAULT_DELETED = false;

    /**
     * UINT64 is carried in a signed Long, so values above Long.MAX_VALUE read back as negative
     * numbers; the same holds for userid.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long adsid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long campaignid;

    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long userid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String term;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer kw_status;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer match_type;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String algo;

    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long ctime;

    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long mtime;

    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean deleted;

    /**
     * Copies the builder's fields through the public constructor first, then hands the builder to
     * the Wire base class; build() is its only caller.
     */
    private AdKeyword(Builder builder) {
        this(builder.id, builder.adsid, builder.campaignid, builder.userid, builder.term, builder.price, builder.kw_status, builder.match_type, builder.algo, builder.ctime, builder.mtime, builder.deleted);
        setBuilder(builder);
    }

    /**
     * Stores each argument as given, null included, with no validation or default substitution, so
     * two messages built from the same values are equal.
     */
    public AdKeyword(Long id, Long adsid, Long campaignid, Long userid, String term, Long price, Integer kw_status, Integer match_type, String algo, Long ctime, Long mtime, Boolean deleted) {
        this.id = id;
        this.adsid = adsid;
        this.campaignid = campaignid;
        this.userid = userid;
        this.term = term;
        this.price = price;
        this.kw_status = kw_status;
        this.match_type = match_type;
        this.algo = algo;
        this.ctime = ctime;
        this.mtime = mtime;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit, then a type check that excludes nothing extra because the class
        // is final. The base equals(a, b) helper treats two nulls as equal, so two messages with
        // every field unset are equal.
        if (obj == this) return true;
        if (!(obj instanceof AdKeyword)) return false;
        AdKeyword o = (AdKeyword)obj;
        return equals(id, o.id)
                && equals(adsid, o.adsid)
                && equals(campaignid, o.campaignid)
                && equals(userid, o.userid)
                && equals(term, o.term)
                && equals(price, o.price)
                && equals(kw_status, o.kw_status)
                && equals(match_type, o.match_type)
                && equals(algo, o.algo)
                && equals(ctime, o.ctime)
                && equals(mtime, o.mtime)
                && equals(deleted, o.deleted);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class cache field, with 0 meaning not yet computed. A message whose
        // hash works out to 0, such as one with every field null, is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, with only id = 2L set the result is 2 * 37^11, and the int overflow
            // wraps silently.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (adsid != null ? adsid.hashCode() : 0);
            result = result * 37 + (campaignid != null ? campaignid.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (term != null ? term.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (kw_status != null ? kw_status.hashCode() : 0);
            result = result * 37 + (match_type != null ? match_type.hashCode() : 0);
            result = result * 37 + (algo != null ? algo.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            result = result * 37 + (deleted != null ? deleted.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder whose public fields and chained setters may be assigned in any order. Nothing
     * is checked before build(), and one builder can produce several messages.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdKeyword> {

        public Long id;
        public Long adsid;
        public Long campaignid;
        public Long userid;
        public String term;
        public Long price;
        public Integer kw_status;
        public Integer match_type;
        public String algo;
        public Long ctime;
        public Long mtime;
        public Boolean deleted;

        public Builder() {
            super();
        }

        /**
         * Seeds every field from an existing message so a modified copy can be built. A null
         * message leaves all fields null, as with the no-argument constructor.
         */
        public Builder(AdKeyword message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.adsid = message.adsid;
            this.campaignid = message.campaignid;
            this.userid = message.userid;
            this.term = message.term;
            this.price = message.price;
            this.kw_status = message.kw_status;
            this.match_type = message.match_type;
            this.algo = message.algo;
            this.ctime = message.ctime;
            this.mtime = message.mtime;
            this.deleted = message.deleted;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder adsid(Long adsid) {
            this.adsid = adsid;
            return this;
        }

        public Builder campaignid(Long campaignid) {
            this.campaignid = campaignid;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder term(String term) {
            this.term = term;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder kw_status(Integer kw_status) {
            this.kw_status = kw_status;
            return this;
        }

        public Builder match_type(Integer match_type) {
            this.match_type = match_type;
            return this;
        }

        public Builder algo(String algo) {
            this.algo = algo;
            return this;
        }

        public Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder mtime(Long mtime) {
            this.mtime = mtime;
            return this;
        }

        public Builder deleted(Boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        @Override
        public AdKeyword build() {
            // Each call creates a new message from the current field values, so later setter calls
            // do not alter messages already built.
            return new AdKeyword(this);
        }
    }

}
