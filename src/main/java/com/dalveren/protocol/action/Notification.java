package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message of a server push (command 24): an id to acknowledge, the task name or notification
 * code that selects its handlers, its time, and the payload as JSON text or bytes.
 */
public final class Notification extends Message {
    public static final long serialVersionUID = 0;
    public static final Long DEFAULT_ID = 0L;
    public static final Integer DEFAULT_NOTICODE = 0;
    public static final String DEFAULT_TASK_NAME = "";
    public static final Integer DEFAULT_CTIME = 0;
    public static final String DEFAULT_CUSTOM_DATA = "";
    public static final ByteString DEFAULT_GENERAL_BYTES = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer noticode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String task_name;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer ctime;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String custom_data;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString general_bytes;

    public Notification(Long id, Integer noticode, String task_name, Integer ctime, String custom_data, ByteString general_bytes) {
        this.id = id;
        this.noticode = noticode;
        this.task_name = task_name;
        this.ctime = ctime;
        this.custom_data = custom_data;
        this.general_bytes = general_bytes;
    }

    public Notification(Builder builder) {
        this(builder.id, builder.noticode, builder.task_name, builder.ctime, builder.custom_data, builder.general_bytes);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification other = (Notification) obj;
        return equals(id, other.id)
                && equals(noticode, other.noticode)
                && equals(task_name, other.task_name)
                && equals(ctime, other.ctime)
                && equals(custom_data, other.custom_data)
                && equals(general_bytes, other.general_bytes);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (noticode != null ? noticode.hashCode() : 0);
        result = result * 31 + (task_name != null ? task_name.hashCode() : 0);
        result = result * 31 + (ctime != null ? ctime.hashCode() : 0);
        result = result * 31 + (custom_data != null ? custom_data.hashCode() : 0);
        result = result * 31 + (general_bytes != null ? general_bytes.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<Notification> {
        public Long id;
        public Integer noticode;
        public String task_name;
        public Integer ctime;
        public String custom_data;
        public ByteString general_bytes;

        public Builder() {
        }

        public Builder(Notification message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.noticode = message.noticode;
                this.task_name = message.task_name;
                this.ctime = message.ctime;
                this.custom_data = message.custom_data;
                this.general_bytes = message.general_bytes;
            }
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder noticode(Integer noticode) {
            this.noticode = noticode;
            return this;
        }

        public Builder task_name(String task_name) {
            this.task_name = task_name;
            return this;
        }

        public Builder ctime(Integer ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder custom_data(String custom_data) {
            this.custom_data = custom_data;
            return this;
        }

        public Builder general_bytes(ByteString general_bytes) {
            this.general_bytes = general_bytes;
            return this;
        }

        @Override
        public Notification build() {
            return new Notification(this);
        }
    }
}
