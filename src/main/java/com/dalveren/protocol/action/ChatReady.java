package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire message sent (command 74) when the client is ready to receive chat and notification
 * pushes: the newest in-app timestamp and message id it already has, what it does not need, and
 * the business ids it follows.
 */
public final class ChatReady extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_INAPP_TIMESTAMP = 0;
    public static final Long DEFAULT_LAST_MSGID = 0L;
    public static final Boolean DEFAULT_NO_NEED_CHAT = false;
    public static final Boolean DEFAULT_NO_NEED_NOTI = false;
    public static final List<Integer> DEFAULT_BIZ_IDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer inapp_timestamp;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long last_msgid;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean no_need_chat;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean no_need_noti;
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> biz_ids;

    public ChatReady(String requestid, Integer inapp_timestamp, Long last_msgid, Boolean no_need_chat,
            Boolean no_need_noti, List<Integer> biz_ids) {
        this.requestid = requestid;
        this.inapp_timestamp = inapp_timestamp;
        this.last_msgid = last_msgid;
        this.no_need_chat = no_need_chat;
        this.no_need_noti = no_need_noti;
        this.biz_ids = immutableCopyOf(biz_ids);
    }

    public ChatReady(Builder builder) {
        this(builder.requestid, builder.inapp_timestamp, builder.last_msgid, builder.no_need_chat,
                builder.no_need_noti, builder.biz_ids);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatReady)) {
            return false;
        }
        ChatReady other = (ChatReady) obj;
        return equals(requestid, other.requestid) && equals(inapp_timestamp, other.inapp_timestamp)
                && equals(last_msgid, other.last_msgid) && equals(no_need_chat, other.no_need_chat)
                && equals(no_need_noti, other.no_need_noti) && equals(biz_ids, other.biz_ids);
    }

    public int hashCode() {
        int result = requestid != null ? requestid.hashCode() : 0;
        result = result * 31 + (inapp_timestamp != null ? inapp_timestamp.hashCode() : 0);
        result = result * 31 + (last_msgid != null ? last_msgid.hashCode() : 0);
        result = result * 31 + (no_need_chat != null ? no_need_chat.hashCode() : 0);
        result = result * 31 + (no_need_noti != null ? no_need_noti.hashCode() : 0);
        return result * 31 + (biz_ids != null ? biz_ids.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<ChatReady> {
        public String requestid;
        public Integer inapp_timestamp;
        public Long last_msgid;
        public Boolean no_need_chat;
        public Boolean no_need_noti;
        public List<Integer> biz_ids;

        public Builder() {
        }

        public Builder(ChatReady message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.inapp_timestamp = message.inapp_timestamp;
                this.last_msgid = message.last_msgid;
                this.no_need_chat = message.no_need_chat;
                this.no_need_noti = message.no_need_noti;
                this.biz_ids = copyOf(message.biz_ids);
            }
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder inapp_timestamp(Integer inapp_timestamp) {
            this.inapp_timestamp = inapp_timestamp;
            return this;
        }

        public Builder last_msgid(Long last_msgid) {
            this.last_msgid = last_msgid;
            return this;
        }

        public Builder no_need_chat(Boolean no_need_chat) {
            this.no_need_chat = no_need_chat;
            return this;
        }

        public Builder no_need_noti(Boolean no_need_noti) {
            this.no_need_noti = no_need_noti;
            return this;
        }

        public Builder biz_ids(List<Integer> biz_ids) {
            this.biz_ids = checkForNulls(biz_ids);
            return this;
        }

        @Override
        public ChatReady build() {
            return new ChatReady(this);
        }
    }
}
