package com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: preupload of a generic upload (event 90012).
 */
public final class MMSGenericUploadPreUploadEvent extends Message {

    public static final Integer DEFAULT_SERVICE_COUNT = 0;
    public static final String DEFAULT_FIRST_SERVICE_ID = "";
    public static final Integer DEFAULT_FILE_ID_COUNT = 0;
    public static final Integer DEFAULT_HIT_FINGERPRINT_COUNT = 0;
    public static final Integer DEFAULT_HIT_FINGERPRINT_SIZE = 0;
    public static final Integer DEFAULT_HIT_BLACK_FINGERPRINT_COUNT = 0;
    public static final Boolean DEFAULT_USE_CACHE_ID = false;
    public static final Integer DEFAULT_RETRY_COUNT = 0;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final MMSGenericUploadEventCommon common;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer service_count;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String first_service_id;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer file_id_count;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer hit_fingerprint_count;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer hit_fingerprint_size;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer hit_black_fingerprint_count;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean use_cache_id;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer retry_count;

    public MMSGenericUploadPreUploadEvent(MMSGenericUploadEventCommon common, Integer service_count, String first_service_id, Integer file_id_count, Integer hit_fingerprint_count, Integer hit_fingerprint_size, Integer hit_black_fingerprint_count, Boolean use_cache_id, Integer retry_count) {
        this.common = common;
        this.service_count = service_count;
        this.first_service_id = first_service_id;
        this.file_id_count = file_id_count;
        this.hit_fingerprint_count = hit_fingerprint_count;
        this.hit_fingerprint_size = hit_fingerprint_size;
        this.hit_black_fingerprint_count = hit_black_fingerprint_count;
        this.use_cache_id = use_cache_id;
        this.retry_count = retry_count;
    }

    public MMSGenericUploadPreUploadEvent(MMSGenericUploadPreUploadEvent.Builder builder) {
        this(builder.common,
                builder.service_count,
                builder.first_service_id,
                builder.file_id_count,
                builder.hit_fingerprint_count,
                builder.hit_fingerprint_size,
                builder.hit_black_fingerprint_count,
                builder.use_cache_id,
                builder.retry_count);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSGenericUploadPreUploadEvent> {

        public MMSGenericUploadEventCommon common;
        public Integer service_count;
        public String first_service_id;
        public Integer file_id_count;
        public Integer hit_fingerprint_count;
        public Integer hit_fingerprint_size;
        public Integer hit_black_fingerprint_count;
        public Boolean use_cache_id;
        public Integer retry_count;

        public Builder() {
        }

        public Builder(MMSGenericUploadPreUploadEvent message) {
            super(message);
            if (message == null) return;
            this.common = message.common;
            this.service_count = message.service_count;
            this.first_service_id = message.first_service_id;
            this.file_id_count = message.file_id_count;
            this.hit_fingerprint_count = message.hit_fingerprint_count;
            this.hit_fingerprint_size = message.hit_fingerprint_size;
            this.hit_black_fingerprint_count = message.hit_black_fingerprint_count;
            this.use_cache_id = message.use_cache_id;
            this.retry_count = message.retry_count;
        }

        public MMSGenericUploadPreUploadEvent.Builder common(MMSGenericUploadEventCommon common) {
            this.common = common;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder service_count(Integer service_count) {
            this.service_count = service_count;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder first_service_id(String first_service_id) {
            this.first_service_id = first_service_id;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder file_id_count(Integer file_id_count) {
            this.file_id_count = file_id_count;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder hit_fingerprint_count(Integer hit_fingerprint_count) {
            this.hit_fingerprint_count = hit_fingerprint_count;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder hit_fingerprint_size(Integer hit_fingerprint_size) {
            this.hit_fingerprint_size = hit_fingerprint_size;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder hit_black_fingerprint_count(Integer hit_black_fingerprint_count) {
            this.hit_black_fingerprint_count = hit_black_fingerprint_count;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder use_cache_id(Boolean use_cache_id) {
            this.use_cache_id = use_cache_id;
            return this;
        }

        public MMSGenericUploadPreUploadEvent.Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        @Override
        public MMSGenericUploadPreUploadEvent build() {
            return new MMSGenericUploadPreUploadEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSGenericUploadPreUploadEvent)) return false;
        MMSGenericUploadPreUploadEvent o = (MMSGenericUploadPreUploadEvent) other;
        return equals(common, o.common)
                && equals(service_count, o.service_count)
                && equals(first_service_id, o.first_service_id)
                && equals(file_id_count, o.file_id_count)
                && equals(hit_fingerprint_count, o.hit_fingerprint_count)
                && equals(hit_fingerprint_size, o.hit_fingerprint_size)
                && equals(hit_black_fingerprint_count, o.hit_black_fingerprint_count)
                && equals(use_cache_id, o.use_cache_id)
                && equals(retry_count, o.retry_count);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = common != null ? common.hashCode() : 0;
            result = result * 37 + (service_count != null ? service_count.hashCode() : 0);
            result = result * 37 + (first_service_id != null ? first_service_id.hashCode() : 0);
            result = result * 37 + (file_id_count != null ? file_id_count.hashCode() : 0);
            result = result * 37 + (hit_fingerprint_count != null ? hit_fingerprint_count.hashCode() : 0);
            result = result * 37 + (hit_fingerprint_size != null ? hit_fingerprint_size.hashCode() : 0);
            result = result * 37 + (hit_black_fingerprint_count != null ? hit_black_fingerprint_count.hashCode() : 0);
            result = result * 37 + (use_cache_id != null ? use_cache_id.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
