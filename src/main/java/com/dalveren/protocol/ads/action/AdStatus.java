/*
 * Small immutable protobuf message of three scalar fields, built through the nested Builder or the
 * public constructor and encoded by Wire from the ProtoField tags. equals compares all three
 * fields, and hashCode folds them with the multiplier 37 and caches the result in the base class.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdStatus extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults; an unset field stays null.
     */
    public static final Long DEFAULT_ADSID = 0L;
    public static final Integer DEFAULT_AD_PLACEMENT = 0;
    public static final Integer DEFAULT_STATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long adsid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ad_placement;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer status;

    private AdStatus(Builder builder) {
        this(builder.adsid, builder.ad_placement, builder.status);
        setBuilder(builder);
    }

    public AdStatus(Long adsid, Integer ad_placement, Integer status) {
        this.adsid = adsid;
        this.ad_placement = ad_placement;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AdStatus)) return false;
        AdStatus o = (AdStatus)obj;
        return equals(adsid, o.adsid)
                && equals(ad_placement, o.ad_placement)
                && equals(status, o.status);
    }

    @Override
    public int hashCode() {
        // 0 marks the cache as empty. For example, adsid = 5L, ad_placement = 2, status = 1 gives
        // 5, then 5*37 + 2 = 187, then 187*37 + 1 = 6920.
        int result = hashCode;
        if (result == 0) {
            result = (adsid != null ? adsid.hashCode() : 0);
            result = result * 37 + (ad_placement != null ? ad_placement.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdStatus> {

        public Long adsid;
        public Integer ad_placement;
        public Integer status;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing status so a single field can be changed and rebuilt; a null
         * argument leaves all three fields null.
         */
        public Builder(AdStatus message) {
            super(message);
            if (message == null) return;
            this.adsid = message.adsid;
            this.ad_placement = message.ad_placement;
            this.status = message.status;
        }

        public Builder adsid(Long adsid) {
            this.adsid = adsid;
            return this;
        }

        public Builder ad_placement(Integer ad_placement) {
            this.ad_placement = ad_placement;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public AdStatus build() {
            // Each call builds a new message from the builder's current field values.
            return new AdStatus(this);
        }
    }

}
