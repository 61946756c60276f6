package com.dalveren.protocol.coreserver.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire header in front of every core server packet: app type, command, message type, and for
 * extended packets the service id.
 */
public final class MessageHeader extends Message {
    public static final long serialVersionUID = 0;
    public static final Integer DEFAULT_APP_TYPE = 0;
    public static final Integer DEFAULT_CMD = 0;
    public static final Integer DEFAULT_MESSAGE_TYPE = 0;
    public static final Boolean DEFAULT_EXTENDED_SERVICE = false;
    public static final Integer DEFAULT_SERVICE_ID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer app_type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cmd;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer message_type;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean extended_service;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer service_id;

    public MessageHeader(Integer app_type, Integer cmd, Integer message_type, Boolean extended_service, Integer service_id) {
        this.app_type = app_type;
        this.cmd = cmd;
        this.message_type = message_type;
        this.extended_service = extended_service;
        this.service_id = service_id;
    }

    public MessageHeader(Builder builder) {
        this(builder.app_type, builder.cmd, builder.message_type, builder.extended_service, builder.service_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageHeader)) {
            return false;
        }
        MessageHeader other = (MessageHeader) obj;
        return equals(app_type, other.app_type)
                && equals(cmd, other.cmd)
                && equals(message_type, other.message_type)
                && equals(extended_service, other.extended_service)
                && equals(service_id, other.service_id);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (app_type != null ? app_type.hashCode() : 0);
        result = result * 31 + (cmd != null ? cmd.hashCode() : 0);
        result = result * 31 + (message_type != null ? message_type.hashCode() : 0);
        result = result * 31 + (extended_service != null ? extended_service.hashCode() : 0);
        result = result * 31 + (service_id != null ? service_id.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<MessageHeader> {
        public Integer app_type;
        public Integer cmd;
        public Integer message_type;
        public Boolean extended_service;
        public Integer service_id;

        public Builder() {
        }

        public Builder(MessageHeader message) {
            super(message);
            if (message != null) {
                this.app_type = message.app_type;
                this.cmd = message.cmd;
                this.message_type = message.message_type;
                this.extended_service = message.extended_service;
                this.service_id = message.service_id;
            }
        }

        public Builder app_type(Integer app_type) {
            this.app_type = app_type;
            return this;
        }

        public Builder cmd(Integer cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder extended_service(Boolean extended_service) {
            this.extended_service = extended_service;
            return this;
        }

        public Builder service_id(Integer service_id) {
            this.service_id = service_id;
            return this;
        }

        @Override
        public MessageHeader build() {
            return new MessageHeader(this);
        }
    }
}
