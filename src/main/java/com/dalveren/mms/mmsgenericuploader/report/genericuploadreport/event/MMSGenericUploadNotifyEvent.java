package com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: notify step of a generic upload (event 90014).
 */
public final class MMSGenericUploadNotifyEvent extends Message {

    public static final String DEFAULT_FILE_ID = "";
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final Boolean DEFAULT_BREAK_NOTIFY = false;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final MMSGenericUploadEventCommon common;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String file_id;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer retry_count;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean break_notify;

    public MMSGenericUploadNotifyEvent(MMSGenericUploadEventCommon common, String file_id, Integer retry_count, Boolean break_notify) {
        this.common = common;
        this.file_id = file_id;
        this.retry_count = retry_count;
        this.break_notify = break_notify;
    }

    public MMSGenericUploadNotifyEvent(MMSGenericUploadNotifyEvent.Builder builder) {
        this(builder.common,
                builder.file_id,
                builder.retry_count,
                builder.break_notify);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSGenericUploadNotifyEvent> {

        public MMSGenericUploadEventCommon common;
        public String file_id;
        public Integer retry_count;
        public Boolean break_notify;

        public Builder() {
        }

        public Builder(MMSGenericUploadNotifyEvent message) {
            super(message);
            if (message == null) return;
            this.common = message.common;
            this.file_id = message.file_id;
            this.retry_count = message.retry_count;
            this.break_notify = message.break_notify;
        }

        public MMSGenericUploadNotifyEvent.Builder common(MMSGenericUploadEventCommon common) {
            this.common = common;
            return this;
        }

        public MMSGenericUploadNotifyEvent.Builder file_id(String file_id) {
            this.file_id = file_id;
            return this;
        }

        public MMSGenericUploadNotifyEvent.Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        public MMSGenericUploadNotifyEvent.Builder break_notify(Boolean break_notify) {
            this.break_notify = break_notify;
            return this;
        }

        @Override
        public MMSGenericUploadNotifyEvent build() {
            return new MMSGenericUploadNotifyEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSGenericUploadNotifyEvent)) return false;
        MMSGenericUploadNotifyEvent o = (MMSGenericUploadNotifyEvent) other;
        return equals(common, o.common)
                && equals(file_id, o.file_id)
                && equals(retry_count, o.retry_count)
                && equals(break_notify, o.break_notify);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = common != null ? common.hashCode() : 0;
            result = result * 37 + (file_id != null ? file_id.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (break_notify != null ? break_notify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
