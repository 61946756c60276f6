package com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: legacy image notify event (80005).
 */
public final class MMSImgNotifyEvent extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_IMGID = "";
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_SERVICE_ID = "";
    public static final Integer DEFAULT_STRATEGY_VER = 0;
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Boolean DEFAULT_BREAK_NOTIFY = false;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String imgid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cost;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer code;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String service_id;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer strategy_ver;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer retry_count;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean break_notify;

    public MMSImgNotifyEvent(Integer action_id, String imgid, Integer cost, Integer code, String service_id, Integer strategy_ver, Integer retry_count, String error_msg, Boolean break_notify) {
        this.action_id = action_id;
        this.imgid = imgid;
        this.cost = cost;
        this.code = code;
        this.service_id = service_id;
        this.strategy_ver = strategy_ver;
        this.retry_count = retry_count;
        this.error_msg = error_msg;
        this.break_notify = break_notify;
    }

    public MMSImgNotifyEvent(MMSImgNotifyEvent.Builder builder) {
        this(builder.action_id,
                builder.imgid,
                builder.cost,
                builder.code,
                builder.service_id,
                builder.strategy_ver,
                builder.retry_count,
                builder.error_msg,
                builder.break_notify);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSImgNotifyEvent> {

        public Integer action_id;
        public String imgid;
        public Integer cost;
        public Integer code;
        public String service_id;
        public Integer strategy_ver;
        public Integer retry_count;
        public String error_msg;
        public Boolean break_notify;

        public Builder() {
        }

        public Builder(MMSImgNotifyEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.imgid = message.imgid;
            this.cost = message.cost;
            this.code = message.code;
            this.service_id = message.service_id;
            this.strategy_ver = message.strategy_ver;
            this.retry_count = message.retry_count;
            this.error_msg = message.error_msg;
            this.break_notify = message.break_notify;
        }

        public MMSImgNotifyEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSImgNotifyEvent.Builder imgid(String imgid) {
            this.imgid = imgid;
            return this;
        }

        public MMSImgNotifyEvent.Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        public MMSImgNotifyEvent.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public MMSImgNotifyEvent.Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public MMSImgNotifyEvent.Builder strategy_ver(Integer strategy_ver) {
            this.strategy_ver = strategy_ver;
            return this;
        }

        public MMSImgNotifyEvent.Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        public MMSImgNotifyEvent.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public MMSImgNotifyEvent.Builder break_notify(Boolean break_notify) {
            this.break_notify = break_notify;
            return this;
        }

        @Override
        public MMSImgNotifyEvent build() {
            return new MMSImgNotifyEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSImgNotifyEvent)) return false;
        MMSImgNotifyEvent o = (MMSImgNotifyEvent) other;
        return equals(action_id, o.action_id)
                && equals(imgid, o.imgid)
                && equals(cost, o.cost)
                && equals(code, o.code)
                && equals(service_id, o.service_id)
                && equals(strategy_ver, o.strategy_ver)
                && equals(retry_count, o.retry_count)
                && equals(error_msg, o.error_msg)
                && equals(break_notify, o.break_notify);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (imgid != null ? imgid.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            result = result * 37 + (strategy_ver != null ? strategy_ver.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (break_notify != null ? break_notify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
