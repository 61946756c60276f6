package com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: legacy video/audio file transfer event (30004).
 */
public final class MMSFileTransferEvent extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_VID = "";
    public static final Long DEFAULT_COST = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_SERVICE_ID = "";
    public static final Integer DEFAULT_SERVICE_INDEX = 0;
    public static final Integer DEFAULT_FILE_TYPE = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_SDK_CODE = 0;
    public static final String DEFAULT_EXTEND_ID = "";
    public static final Long DEFAULT_FSIZE = 0L;
    public static final String DEFAULT_UPLOAD_DOMAIN = "";
    public static final String DEFAULT_PROTOCOL = "";
    public static final String DEFAULT_TRANSPORT = "";
    public static final String DEFAULT_STORAGE_API_VERSION = "";
    public static final Boolean DEFAULT_BREAK_NOTIFY = false;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vid;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long cost;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer code;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String service_id;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer service_index;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer file_type;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer sdk_code;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String extend_id;
    @ProtoField(tag = 11, type = Message.Datatype.UINT64)
    public final Long fsize;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String upload_domain;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String protocol;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String transport;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String storage_api_version;
    @ProtoField(tag = 16, type = Message.Datatype.BOOL)
    public final Boolean break_notify;

    public MMSFileTransferEvent(Integer action_id, String vid, Long cost, Integer code, String service_id, Integer service_index, Integer file_type, String error_msg, Integer sdk_code, String extend_id, Long fsize, String upload_domain, String protocol, String transport, String storage_api_version, Boolean break_notify) {
        this.action_id = action_id;
        this.vid = vid;
        this.cost = cost;
        this.code = code;
        this.service_id = service_id;
        this.service_index = service_index;
        this.file_type = file_type;
        this.error_msg = error_msg;
        this.sdk_code = sdk_code;
        this.extend_id = extend_id;
        this.fsize = fsize;
        this.upload_domain = upload_domain;
        this.protocol = protocol;
        this.transport = transport;
        this.storage_api_version = storage_api_version;
        this.break_notify = break_notify;
    }

    public MMSFileTransferEvent(MMSFileTransferEvent.Builder builder) {
        this(builder.action_id,
                builder.vid,
                builder.cost,
                builder.code,
                builder.service_id,
                builder.service_index,
                builder.file_type,
                builder.error_msg,
                builder.sdk_code,
                builder.extend_id,
                builder.fsize,
                builder.upload_domain,
                builder.protocol,
                builder.transport,
                builder.storage_api_version,
                builder.break_notify);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSFileTransferEvent> {

        public Integer action_id;
        public String vid;
        public Long cost;
        public Integer code;
        public String service_id;
        public Integer service_index;
        public Integer file_type;
        public String error_msg;
        public Integer sdk_code;
        public String extend_id;
        public Long fsize;
        public String upload_domain;
        public String protocol;
        public String transport;
        public String storage_api_version;
        public Boolean break_notify;

        public Builder() {
        }

        public Builder(MMSFileTransferEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.vid = message.vid;
            this.cost = message.cost;
            this.code = message.code;
            this.service_id = message.service_id;
            this.service_index = message.service_index;
            this.file_type = message.file_type;
            this.error_msg = message.error_msg;
            this.sdk_code = message.sdk_code;
            this.extend_id = message.extend_id;
            this.fsize = message.fsize;
            this.upload_domain = message.upload_domain;
            this.protocol = message.protocol;
            this.transport = message.transport;
            this.storage_api_version = message.storage_api_version;
            this.break_notify = message.break_notify;
        }

        public MMSFileTransferEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSFileTransferEvent.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public MMSFileTransferEvent.Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public MMSFileTransferEvent.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public MMSFileTransferEvent.Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public MMSFileTransferEvent.Builder service_index(Integer service_index) {
            this.service_index = service_index;
            return this;
        }

        public MMSFileTransferEvent.Builder file_type(Integer file_type) {
            this.file_type = file_type;
            return this;
        }

        public MMSFileTransferEvent.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public MMSFileTransferEvent.Builder sdk_code(Integer sdk_code) {
            this.sdk_code = sdk_code;
            return this;
        }

        public MMSFileTransferEvent.Builder extend_id(String extend_id) {
            this.extend_id = extend_id;
            return this;
        }

        public MMSFileTransferEvent.Builder fsize(Long fsize) {
            this.fsize = fsize;
            return this;
        }

        public MMSFileTransferEvent.Builder upload_domain(String upload_domain) {
            this.upload_domain = upload_domain;
            return this;
        }

        public MMSFileTransferEvent.Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public MMSFileTransferEvent.Builder transport(String transport) {
            this.transport = transport;
            return this;
        }

        public MMSFileTransferEvent.Builder storage_api_version(String storage_api_version) {
            this.storage_api_version = storage_api_version;
            return this;
        }

        public MMSFileTransferEvent.Builder break_notify(Boolean break_notify) {
            this.break_notify = break_notify;
            return this;
        }

        @Override
        public MMSFileTransferEvent build() {
            return new MMSFileTransferEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSFileTransferEvent)) return false;
        MMSFileTransferEvent o = (MMSFileTransferEvent) other;
        return equals(action_id, o.action_id)
                && equals(vid, o.vid)
                && equals(cost, o.cost)
                && equals(code, o.code)
                && equals(service_id, o.service_id)
                && equals(service_index, o.service_index)
                && equals(file_type, o.file_type)
                && equals(error_msg, o.error_msg)
                && equals(sdk_code, o.sdk_code)
                && equals(extend_id, o.extend_id)
                && equals(fsize, o.fsize)
                && equals(upload_domain, o.upload_domain)
                && equals(protocol, o.protocol)
                && equals(transport, o.transport)
                && equals(storage_api_version, o.storage_api_version)
                && equals(break_notify, o.break_notify);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            result = result * 37 + (service_index != null ? service_index.hashCode() : 0);
            result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (sdk_code != null ? sdk_code.hashCode() : 0);
            result = result * 37 + (extend_id != null ? extend_id.hashCode() : 0);
            result = result * 37 + (fsize != null ? fsize.hashCode() : 0);
            result = result * 37 + (upload_domain != null ? upload_domain.hashCode() : 0);
            result = result * 37 + (protocol != null ? protocol.hashCode() : 0);
            result = result * 37 + (transport != null ? transport.hashCode() : 0);
            result = result * 37 + (storage_api_version != null ? storage_api_version.hashCode() : 0);
            result = result * 37 + (break_notify != null ? break_notify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
