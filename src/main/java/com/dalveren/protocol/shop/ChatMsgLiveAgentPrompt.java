/*
 * Defines a prompt message with no fields; its Builder only passes an existing instance on to the
 * base Builder.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;

public final class ChatMsgLiveAgentPrompt extends Message {

    public static final long serialVersionUID = 0L;

    public ChatMsgLiveAgentPrompt(ChatMsgLiveAgentPrompt.Builder builder) {
        this();
        this.setBuilder(builder);
    }

    public ChatMsgLiveAgentPrompt() {
    }

    public boolean equals(Object obj) {
        // With no fields, type alone decides equality, so any two instances are equal, and the
        // constant hash of 0 keeps them consistent with that.
        return obj instanceof ChatMsgLiveAgentPrompt;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<ChatMsgLiveAgentPrompt> {

        public Builder() {
        }

        public Builder(ChatMsgLiveAgentPrompt message) {
            super(message);
        }

        public ChatMsgLiveAgentPrompt build() {
            return new ChatMsgLiveAgentPrompt(this);
        }
    }
}
