package com.dalveren.mms.mmsgenericuploader.report.olduploadreport.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire protobuf message: legacy video/audio preupload event (30003).
 */
public final class MMSPreUploadEvent extends Message {

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_VID = "";
    public static final Long DEFAULT_COST = 0L;
    public static final Integer DEFAULT_FILE_TYPE = 0;

    public static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vid;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long cost;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer file_type;

    public MMSPreUploadEvent(Integer action_id, String vid, Long cost, Integer file_type) {
        this.action_id = action_id;
        this.vid = vid;
        this.cost = cost;
        this.file_type = file_type;
    }

    public MMSPreUploadEvent(MMSPreUploadEvent.Builder builder) {
        this(builder.action_id,
                builder.vid,
                builder.cost,
                builder.file_type);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MMSPreUploadEvent> {

        public Integer action_id;
        public String vid;
        public Long cost;
        public Integer file_type;

        public Builder() {
        }

        public Builder(MMSPreUploadEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.vid = message.vid;
            this.cost = message.cost;
            this.file_type = message.file_type;
        }

        public MMSPreUploadEvent.Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public MMSPreUploadEvent.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public MMSPreUploadEvent.Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public MMSPreUploadEvent.Builder file_type(Integer file_type) {
            this.file_type = file_type;
            return this;
        }

        @Override
        public MMSPreUploadEvent build() {
            return new MMSPreUploadEvent(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSPreUploadEvent)) return false;
        MMSPreUploadEvent o = (MMSPreUploadEvent) other;
        return equals(action_id, o.action_id)
                && equals(vid, o.vid)
                && equals(cost, o.cost)
                && equals(file_type, o.file_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
