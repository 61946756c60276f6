/*
 * Holds one banner record as an immutable Wire protocol message with eight optional fields, tagged
 * 1 through 8 on the wire. Values are collected in the mutable nested Builder, whose build()
 * passes the builder to a constructor that copies each field through the all-fields constructor
 * and then records the builder with setBuilder. Equality compares all eight fields pairwise, and
 * hashCode folds the same fields into one value that it caches in the inherited hashCode field.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrackingBanner extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults: an unset field stays null in the message, so
     * callers needing a value must fall back to these constants themselves.
     */
    public static final Long DEFAULT_BANNERID = 0L;
    public static final Integer DEFAULT_SOURCE = 0;
    public static final Integer DEFAULT_CAMPAIGN_UNITID = 0;
    public static final Integer DEFAULT_SLOTID = 0;
    public static final String DEFAULT_JSON_DATA = "";
    public static final String DEFAULT_IMAGE_HASH = "";
    public static final String DEFAULT_TARGET_URL = "";
    public static final String DEFAULT_DL_JSON_DATA = "";

    /**
     * Tag numbers identify fields in encoded data, so renumbering or reusing one breaks
     * compatibility with messages already written under the old tags.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long bannerid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer source;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer campaign_unitid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer slotid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String json_data;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String image_hash;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String target_url;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String dl_json_data;

    public TrackingBanner(TrackingBanner.Builder builder) {
        // Values are read from the builder once, here, so later changes to the builder do not
        // reach this message.
        this(builder.bannerid, builder.source, builder.campaign_unitid, builder.slotid, builder.json_data, builder.image_hash, builder.target_url, builder.dl_json_data);
        // This call comes after the delegation because Java requires this(...) to be the
        // constructor's first statement.
        this.setBuilder(builder);
    }

    public TrackingBanner(Long bannerid, Integer source, Integer campaign_unitid, Integer slotid, String json_data, String image_hash, String target_url, String dl_json_data) {
        this.bannerid = bannerid;
        this.source = source;
        this.campaign_unitid = campaign_unitid;
        this.slotid = slotid;
        this.json_data = json_data;
        this.image_hash = image_hash;
        this.target_url = target_url;
        this.dl_json_data = dl_json_data;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TrackingBanner)) {
            return false;
        } else {
            TrackingBanner o = (TrackingBanner)other;
            // Fields are compared in declaration order through the inherited two-argument equals
            // helper, and the chain stops at the first mismatch.
            return equals(this.bannerid, o.bannerid) && equals(this.source, o.source) && equals(this.campaign_unitid, o.campaign_unitid) && equals(this.slotid, o.slotid) && equals(this.json_data, o.json_data) && equals(this.image_hash, o.image_hash) && equals(this.target_url, o.target_url) && equals(this.dl_json_data, o.dl_json_data);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncomputed hash, so a message whose fields fold to 0, such as one with
        // every field null, recomputes on each call; caching is sound only because every field is
        // final.
        if (result == 0) {
            // Example: bannerid 5 and source 2 with the rest null gives 5, then 5*37+2=187, then
            // 187*37=6919 and so on, each null adding 0 before the next multiply.
            result = this.bannerid != null ? this.bannerid.hashCode() : 0;
            result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
            result = result * 37 + (this.campaign_unitid != null ? this.campaign_unitid.hashCode() : 0);
            result = result * 37 + (this.slotid != null ? this.slotid.hashCode() : 0);
            result = result * 37 + (this.json_data != null ? this.json_data.hashCode() : 0);
            result = result * 37 + (this.image_hash != null ? this.image_hash.hashCode() : 0);
            result = result * 37 + (this.target_url != null ? this.target_url.hashCode() : 0);
            result = result * 37 + (this.dl_json_data != null ? this.dl_json_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Mutable and unsynchronized; fields can be set directly or through the chaining setters, each
     * returning this builder.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TrackingBanner> {
        public Long bannerid;
        public Integer source;
        public Integer campaign_unitid;
        public Integer slotid;
        public String json_data;
        public String image_hash;
        public String target_url;
        public String dl_json_data;

        public Builder() {
        }

        /**
         * A null message leaves every field null, as with the no-argument constructor; otherwise
         * all eight references are copied.
         */
        public Builder(TrackingBanner message) {
            super(message);
            if (message != null) {
                this.bannerid = message.bannerid;
                this.source = message.source;
                this.campaign_unitid = message.campaign_unitid;
                this.slotid = message.slotid;
                this.json_data = message.json_data;
                this.image_hash = message.image_hash;
                this.target_url = message.target_url;
                this.dl_json_data = message.dl_json_data;
            }

        }

        public TrackingBanner.Builder bannerid(Long bannerid) {
            this.bannerid = bannerid;
            return this;
        }

        public TrackingBanner.Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public TrackingBanner.Builder campaign_unitid(Integer campaign_unitid) {
            this.campaign_unitid = campaign_unitid;
            return this;
        }

        public TrackingBanner.Builder slotid(Integer slotid) {
            this.slotid = slotid;
            return this;
        }

        public TrackingBanner.Builder json_data(String json_data) {
            this.json_data = json_data;
            return this;
        }

        public TrackingBanner.Builder image_hash(String image_hash) {
            this.image_hash = image_hash;
            return this;
        }

        public TrackingBanner.Builder target_url(String target_url) {
            this.target_url = target_url;
            return this;
        }

        public TrackingBanner.Builder dl_json_data(String dl_json_data) {
            this.dl_json_data = dl_json_data;
            return this;
        }

        /**
         * Each call makes a new message from the current values, so one builder can produce
         * several messages.
         */
        public TrackingBanner build() {
            return new TrackingBanner(this);
        }
    }
}
