package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message (command 61) acknowledging a received chat message.
 */
public final class MsgAck extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_CHATID = 0L;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long chatid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long msgid;

    public MsgAck(String requestid, Long chatid, Long msgid) {
        this.requestid = requestid;
        this.chatid = chatid;
        this.msgid = msgid;
    }

    public MsgAck(Builder builder) {
        this(builder.requestid, builder.chatid, builder.msgid);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MsgAck)) {
            return false;
        }
        MsgAck other = (MsgAck) obj;
        return equals(requestid, other.requestid) && equals(chatid, other.chatid) && equals(msgid, other.msgid);
    }

    public int hashCode() {
        int result = requestid != null ? requestid.hashCode() : 0;
        result = result * 31 + (chatid != null ? chatid.hashCode() : 0);
        return result * 31 + (msgid != null ? msgid.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<MsgAck> {
        public String requestid;
        public Long chatid;
        public Long msgid;

        public Builder() {
        }

        public Builder(MsgAck message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.chatid = message.chatid;
                this.msgid = message.msgid;
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder chatid(Long chatid) {
            this.chatid = chatid;
            return this;
        }

        public Builder msgid(Long msgid) {
            this.msgid = msgid;
            return this;
        }

        @Override
        public MsgAck build() {
            return new MsgAck(this);
        }
    }
}
