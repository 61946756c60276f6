package com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: legacy video/audio get-token event (30002).
 */
public final class MMSGetTokenEvent extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_VID = "";
    public static final Long DEFAULT_COST = 0L;
    public static final Boolean DEFAULT_USE_CACHE_ID = false;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_SDK_CODE = 0;
    public static final Integer DEFAULT_HIT_FINGERPRINT_COUNT = 0;
    public static final Integer DEFAULT_HIT_FINGERPRINT_TOTAL_SIZE = 0;
    public static final String DEFAULT_FIRST_SERVICEID = "";
    public static final Integer DEFAULT_SERVICES_LEN = 0;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vid;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long cost;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean use_cache_id;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer sdk_code;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer hit_fingerprint_count;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer hit_fingerprint_total_size;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String first_serviceid;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer services_len;

    public MMSGetTokenEvent(Integer action_id, String vid, Long cost, Boolean use_cache_id, String error_msg, Integer sdk_code, Integer hit_fingerprint_count, Integer hit_fingerprint_total_size, String first_serviceid, Integer services_len) {
        this.action_id = action_id;
        this.vid = vid;
        this.cost = cost;
        this.use_cache_id = use_cache_id;
        this.error_msg = error_msg;
        this.sdk_code = sdk_code;
        this.hit_fingerprint_count = hit_fingerprint_count;
        this.hit_fingerprint_total_size = hit_fingerprint_total_size;
        this.first_serviceid = first_serviceid;
        this.services_len = services_len;
    }

    public MMSGetTokenEvent(MMSGetTokenEvent.Builder builder) {
        this(builder.action_id,
                builder.vid,
                builder.cost,
                builder.use_cache_id,
                builder.error_msg,
                builder.sdk_code,
                builder.hit_fingerprint_count,
                builder.hit_fingerprint_total_size,
                builder.first_serviceid,
                builder.services_len);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSGetTokenEvent> {

        public Integer action_id;
        public String vid;
        public Long cost;
        public Boolean use_cache_id;
        public String error_msg;
        public Integer sdk_code;
        public Integer hit_fingerprint_count;
        public Integer hit_fingerprint_total_size;
        public String first_serviceid;
        public Integer services_len;

        public Builder() {
        }

        public Builder(MMSGetTokenEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.vid = message.vid;
            this.cost = message.cost;
            this.use_cache_id = message.use_cache_id;
            this.error_msg = message.error_msg;
            this.sdk_code = message.sdk_code;
            this.hit_fingerprint_count = message.hit_fingerprint_count;
            this.hit_fingerprint_total_size = message.hit_fingerprint_total_size;
            this.first_serviceid = message.first_serviceid;
            this.services_len = message.services_len;
        }

        public MMSGetTokenEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSGetTokenEvent.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public MMSGetTokenEvent.Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public MMSGetTokenEvent.Builder use_cache_id(Boolean use_cache_id) {
            this.use_cache_id = use_cache_id;
            return this;
        }

        public MMSGetTokenEvent.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public MMSGetTokenEvent.Builder sdk_code(Integer sdk_code) {
            this.sdk_code = sdk_code;
            return this;
        }

        public MMSGetTokenEvent.Builder hit_fingerprint_count(Integer hit_fingerprint_count) {
            this.hit_fingerprint_count = hit_fingerprint_count;
            return this;
        }

        public MMSGetTokenEvent.Builder hit_fingerprint_total_size(Integer hit_fingerprint_total_size) {
            this.hit_fingerprint_total_size = hit_fingerprint_total_size;
            return this;
        }

        public MMSGetTokenEvent.Builder first_serviceid(String first_serviceid) {
            this.first_serviceid = first_serviceid;
            return this;
        }

        public MMSGetTokenEvent.Builder services_len(Integer services_len) {
            this.services_len = services_len;
            return this;
        }

        @Override
        public MMSGetTokenEvent build() {
            return new MMSGetTokenEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSGetTokenEvent)) return false;
        MMSGetTokenEvent o = (MMSGetTokenEvent) other;
        return equals(action_id, o.action_id)
                && equals(vid, o.vid)
                && equals(cost, o.cost)
                && equals(use_cache_id, o.use_cache_id)
                && equals(error_msg, o.error_msg)
                && equals(sdk_code, o.sdk_code)
                && equals(hit_fingerprint_count, o.hit_fingerprint_count)
                && equals(hit_fingerprint_total_size, o.hit_fingerprint_total_size)
                && equals(first_serviceid, o.first_serviceid)
                && equals(services_len, o.services_len);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (use_cache_id != null ? use_cache_id.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (sdk_code != null ? sdk_code.hashCode() : 0);
            result = result * 37 + (hit_fingerprint_count != null ? hit_fingerprint_count.hashCode() : 0);
            result = result * 37 + (hit_fingerprint_total_size != null ? hit_fingerprint_total_size.hashCode() : 0);
            result = result * 37 + (first_serviceid != null ? first_serviceid.hashCode() : 0);
            result = result * 37 + (services_len != null ? services_len.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
