/*
 * Carries one live-agent chat text as a single-field immutable Wire protobuf message. The
 * Builder's text goes through build() into the constructor, and equals and hashCode depend on that
 * text alone.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMsgLiveAgent extends Message {

    /**
     * The constructors don't substitute this empty default, so an unset text is null, and null and
     * "" are not equal.
     */
    public static final String DEFAULT_TEXT = "";
    public static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public final String text;

    public ChatMsgLiveAgent(ChatMsgLiveAgent.Builder builder) {
        this(builder.text);
        this.setBuilder(builder);
    }

    public ChatMsgLiveAgent(String text) {
        this.text = text;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof ChatMsgLiveAgent) {
                ChatMsgLiveAgent other = (ChatMsgLiveAgent) obj;
                return this.equals(this.text, other.text);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The text's own hash is used with no 37 multiplier; null and the empty string both
            // give 0, so their hash is recomputed every call.
            result = this.text != null ? this.text.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgLiveAgent> {

        public String text;

        public Builder() {
        }

        /**
         * A null message leaves text null.
         */
        public Builder(ChatMsgLiveAgent message) {
            super(message);
            if (message != null) {
                this.text = message.text;
            }

        }

        public ChatMsgLiveAgent.Builder text(String text) {
            this.text = text;
            return this;
        }

        public ChatMsgLiveAgent build() {
            return new ChatMsgLiveAgent(this);
        }
    }
}
