/*
 * An immutable Wire protobuf message that wraps a single nested ChatMsg at tag 1. The Builder sets
 * it, build passes it through the Builder-taking constructor, and equals and hashCode defer to the
 * nested message.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BizChatRecvData extends Message {

  public static final long serialVersionUID = 0L;
  /**
   * With no type given, this field is declared as a nested message of type ChatMsg.
   */
  @ProtoField(
          tag = 1
  )
  public final ChatMsg chat_msg;

  public BizChatRecvData(ChatMsg chat_msg) {
    this.chat_msg = chat_msg;
  }

  public BizChatRecvData(Builder builder) {
    this(builder.chat_msg);
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof BizChatRecvData)) {
      return false;
    } else {
      BizChatRecvData o = (BizChatRecvData) other;
      // A null chat_msg on both sides counts as equal.
      return equals(this.chat_msg, o.chat_msg);
    }
  }

  public int hashCode() {
    // The hash is the nested message's hash, cached. A null chat_msg gives 0, which is recomputed
    // on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = this.chat_msg != null ? this.chat_msg.hashCode() : 0;
      this.hashCode = result;
    }

    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BizChatRecvData> {

    public ChatMsg chat_msg;

    public Builder() {
    }

    public BizChatRecvData.Builder chat_msg(ChatMsg chat_msg) {
      this.chat_msg = chat_msg;
      return this;
    }

    /**
     * A null message leaves chat_msg null.
     */
    public Builder(BizChatRecvData message) {
      super(message);
      if (message == null) {
        return;
      }
      this.chat_msg = message.chat_msg;
    }

    public BizChatRecvData build() {
      return new BizChatRecvData(this);
    }
  }
}
