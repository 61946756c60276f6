/*
 * An immutable Wire protocol-buffer message for one upload report event. It carries an action id,
 * a vid, a cost, result and SDK codes, the service id and index, a file type, an error message and
 * a break-notify flag. Values are set on the nested Builder through chained setters and frozen by
 * build(), which hands the builder to the constructor that copies each field. A Builder can also
 * be seeded from an existing message to make a changed copy. equals compares all ten fields, and
 * hashCode caches its value after the first computation.
 */
package com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMSReportUploadEvent extends Message {

    /**
     * Defaults for each field as declared in the schema. The constructors never apply them, so a
     * field left unset on the Builder stays null in the built message.
     */
    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_VID = "";
    public static final Long DEFAULT_COST = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_SERVICE_ID = "";
    public static final Integer DEFAULT_SERVICE_INDEX = 0;
    public static final Integer DEFAULT_FILE_TYPE = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Boolean DEFAULT_BREAK_NOTIFY = false;

    public static final Integer DEFAULT_SDK_CODE = 0;

    public static final long serialVersionUID = 0L;
    /**
     * Each tag number is the field's key in the encoded bytes, so tags must stay unchanged for
     * already written data to decode into the same fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vid;
    /**
     * UINT64 maps to a signed Java Long, so a wire value above Long.MAX_VALUE reads back as
     * negative.
     */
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
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean break_notify;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer sdk_code;

    /**
     * Assigns every field exactly as given, with no null checks or defaults; null arguments stay
     * null.
     */
    public MMSReportUploadEvent(Integer action_id, String vid, Long cost, Integer code, String service_id, Integer service_index, Integer file_type, String error_msg, Boolean break_notify, Integer sdk_code) {
        this.action_id = action_id;
        this.vid = vid;
        this.cost = cost;
        this.code = code;
        this.service_id = service_id;
        this.service_index = service_index;
        this.file_type = file_type;
        this.error_msg = error_msg;
        this.break_notify = break_notify;
        this.sdk_code = sdk_code;
    }

    /**
     * Copies the builder's current values, then registers the builder with the Message base. The
     * builder itself is not cleared, so it can be reused.
     */
    public MMSReportUploadEvent(MMSReportUploadEvent.Builder builder) {
        this(builder.action_id,
                builder.vid,
                builder.cost,
                builder.code,
                builder.service_id,
                builder.service_index,
                builder.file_type,
                builder.error_msg,
                builder.break_notify,
                builder.sdk_code);
        setBuilder(builder);
    }

    /**
     * Mutable holder for the ten fields. Its setters return the same builder so calls chain, and a
     * later call to the same setter overwrites the earlier value.
     */
    public static final class Builder extends Message.Builder<MMSReportUploadEvent> {

        public Integer action_id;
        public String vid;
        public Long cost;
        public Integer code;
        public String service_id;
        public Integer service_index;
        public Integer file_type;
        public String error_msg;
        public Boolean break_notify;
        public Integer sdk_code;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message to make a modified copy. super runs first, and
         * a null message returns an empty builder with all fields null.
         */
        public Builder(MMSReportUploadEvent message) {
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
            this.break_notify = message.break_notify;
            this.sdk_code = message.sdk_code;
        }

        public MMSReportUploadEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSReportUploadEvent.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public MMSReportUploadEvent.Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public MMSReportUploadEvent.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public MMSReportUploadEvent.Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public MMSReportUploadEvent.Builder service_index(Integer service_index) {
            this.service_index = service_index;
            return this;
        }

        public MMSReportUploadEvent.Builder file_type(Integer file_type) {
            this.file_type = file_type;
            return this;
        }

        public MMSReportUploadEvent.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public MMSReportUploadEvent.Builder break_notify(Boolean break_notify) {
            this.break_notify = break_notify;
            return this;
        }

        public MMSReportUploadEvent.Builder sdk_code(Integer sdk_code) {
            this.sdk_code = sdk_code;
            return this;
        }

        @Override
        public MMSReportUploadEvent build() {
            return new MMSReportUploadEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        // An identity short-circuit, then a type check that also rejects null, before the ten
        // fields are compared pairwise with the equals helper inherited from Message.
        if (other == this) return true;
        if (!(other instanceof MMSReportUploadEvent)) return false;
        MMSReportUploadEvent o = (MMSReportUploadEvent) other;
        return equals(action_id, o.action_id)
                && equals(vid, o.vid)
                && equals(cost, o.cost)
                && equals(code, o.code)
                && equals(service_id, o.service_id)
                && equals(service_index, o.service_index)
                && equals(file_type, o.file_type)
                && equals(error_msg, o.error_msg)
                && equals(break_notify, o.break_notify)
                && equals(sdk_code, o.sdk_code);
    }

    @Override
    public int hashCode() {
        // hashCode is a field inherited from Message and used as a cache, where 0 means not yet
        // computed. A message whose fields hash to 0, such as one with every field null,
        // recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, action_id 1 and vid null give 1 * 37 + 0 = 37 after this line.
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            result = result * 37 + (service_index != null ? service_index.hashCode() : 0);
            result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (break_notify != null ? break_notify.hashCode() : 0);
            result = result * 37 + (sdk_code != null ? sdk_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
