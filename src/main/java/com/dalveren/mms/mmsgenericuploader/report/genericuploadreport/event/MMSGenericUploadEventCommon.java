package com.dalveren.mms.mmsgenericuploader.report.genericuploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: the fields every generic upload event shares (action, file type, cost, error, upload id).
 */
public final class MMSGenericUploadEventCommon extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final Integer DEFAULT_FILE_TYPE = 0;
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_ERR_CODE = 0;
    public static final String DEFAULT_ERR_MSG = "";
    public static final String DEFAULT_UPLOAD_ID = "";

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer file_type;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cost;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer err_code;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String err_msg;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String upload_id;

    public MMSGenericUploadEventCommon(Integer action_id, Integer file_type, Integer cost, Integer err_code, String err_msg, String upload_id) {
        this.action_id = action_id;
        this.file_type = file_type;
        this.cost = cost;
        this.err_code = err_code;
        this.err_msg = err_msg;
        this.upload_id = upload_id;
    }

    public MMSGenericUploadEventCommon(MMSGenericUploadEventCommon.Builder builder) {
        this(builder.action_id,
                builder.file_type,
                builder.cost,
                builder.err_code,
                builder.err_msg,
                builder.upload_id);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSGenericUploadEventCommon> {

        public Integer action_id;
        public Integer file_type;
        public Integer cost;
        public Integer err_code;
        public String err_msg;
        public String upload_id;

        public Builder() {
        }

        public Builder(MMSGenericUploadEventCommon message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.file_type = message.file_type;
            this.cost = message.cost;
            this.err_code = message.err_code;
            this.err_msg = message.err_msg;
            this.upload_id = message.upload_id;
        }

        public MMSGenericUploadEventCommon.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSGenericUploadEventCommon.Builder file_type(Integer file_type) {
            this.file_type = file_type;
            return this;
        }

        public MMSGenericUploadEventCommon.Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        public MMSGenericUploadEventCommon.Builder err_code(Integer err_code) {
            this.err_code = err_code;
            return this;
        }

        public MMSGenericUploadEventCommon.Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public MMSGenericUploadEventCommon.Builder upload_id(String upload_id) {
            this.upload_id = upload_id;
            return this;
        }

        @Override
        public MMSGenericUploadEventCommon build() {
            return new MMSGenericUploadEventCommon(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSGenericUploadEventCommon)) return false;
        MMSGenericUploadEventCommon o = (MMSGenericUploadEventCommon) other;
        return equals(action_id, o.action_id)
                && equals(file_type, o.file_type)
                && equals(cost, o.cost)
                && equals(err_code, o.err_code)
                && equals(err_msg, o.err_msg)
                && equals(upload_id, o.upload_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (err_code != null ? err_code.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (upload_id != null ? upload_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
